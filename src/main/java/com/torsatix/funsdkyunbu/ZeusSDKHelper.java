/*
 * Implements the AbsFunSDKCommon hooks on top of the Zeus user, pay, cdkey, platform and ads SDKs,
 * and reports results to the game as JSON strings through the IFunSDKCallBack saved by init.
 * onCreate sets up the shared utilities, the platform and ads, while init saves the activity and
 * callback here and in ZeusAPI. Login, pay, enterGame and onBackPressed all read those saved
 * fields, so init must have run before them. Payments use a two-step handshake: paid or recovered
 * orders are cached in waitingOrders and announced with msgType 1004, and payCash later reports
 * the order complete and drops it from the cache. Lifecycle hooks are forwarded unchanged to
 * ZeusPlatform.Lifecycle.
 */
package com.torsatix.funsdkyunbu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.torsatix.funsdkcommon.AbsFunSDKCommon;
import com.torsatix.funsdkcommon.FunUtils;
import com.torsatix.funsdkcommon.IFunSDKCallBack;
import com.torsatix.funsdkcommon.LogUtil;
import com.torsatix.funsdkcommon.SPUtil;
import com.zeus.ads.api.ZeusAds;
import com.zeus.ads.api.reward.ZeusRewardVideoAd;
import com.zeus.cdkey.api.OnUseCdKeyListener;
import com.zeus.cdkey.api.ZeusCdkey;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.OnQueryPayOrderListener;
import com.zeus.pay.api.ZeusPay;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;
import com.zeus.user.api.OnLoginListener;
import com.zeus.user.api.OnLogoutListener;
import com.zeus.user.api.ZeusUser;
import com.zeus.user.api.entity.ExtraPlayerInfo;
import com.zeus.user.api.entity.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZeusSDKHelper extends AbsFunSDKCommon {
	private static String TAG = "ZeusSDKHelper >>";

	/**
	 * activity 上下文
	 */
	private static Activity currentActivity;
	/**
	 * Set only by init and shared by every asynchronous listener below.
	 */
	private static IFunSDKCallBack callBack;

	/**
	 * 是否初始化成功
	 */
	private static boolean mIsInit;
	
	/**
	 * Orders paid but not yet confirmed by the game, keyed by getOrderId. It is filled by pay's
	 * success path and by the recovery query in enterGame, and emptied by payCash. A repeated id
	 * overwrites the earlier entry.
	 */
	private static HashMap<String, PayOrderInfo> waitingOrders = new HashMap<String, PayOrderInfo>();
	
	private static String yunbuPlayerName = "";
	private static boolean mIsLogin  = false;
	
	public static void GameForum() {
		ZeusUser.getInstance().gameForum();
	}
	
	public static void LeisureGameSubject(){
		ZeusUser.getInstance().leisureGameSubject();
	}

	/**
	 * Enforces a single instance through the inherited This field: a second construction throws
	 * RuntimeException, so the host must create exactly one.
	 */
	public ZeusSDKHelper() {
		if (This != null) {
			throw new RuntimeException("can not create more than one instance of class " + This.getClass());
		}
		This = this;
	}

	/**
	 * type and index are ignored. Nothing happens when the SDK reports binding as unsupported, and
	 * a successful bind sends nothing to the game; only failures are logged.
	 */
	@Override
	public void bindAccount(int type, String index) {
		if (!ZeusUser.getInstance().isSupportBindAccount()) {
			return;
		}
		
		ZeusUser.getInstance().bindAccount(currentActivity, new OnLoginListener() {

			@Override
			public void onLoginSuccess(UserInfo userInfo) {
				
			}

			@Override
			public void onLoginFailed(int errorCode, String message) {
				LogUtil.e(TAG + "onBindAccountLoginFailed failed with code: " + errorCode + " msg: " + message);
			}
		});
	}

	/**
	 * Recovers paid orders the SDK still holds. Each one is cached and re-announced to the game as
	 * a successful 1004 payment, so the game can grant it and then call payCash.
	 */
	@Override
	public void enterGame(String userID) {
		LogUtil.i(TAG + "enterGame:" + (userID == null ? "" : userID));
		
		ZeusPay.getInstance().queryPayOrderInfo(new OnQueryPayOrderListener() {
			@Override
			public void onQueryFailed(int code, String msg) {
				LogUtil.e(TAG + "QueryPayOrderInfo failed with code: " + code + " msg: " + msg);
			}

			@Override
			public void onQuerySuccess(List<PayOrderInfo> payOrderInfos) {
				for(PayOrderInfo payOrderInfo : payOrderInfos) {
					waitingOrders.put(payOrderInfo.getOrderId(), payOrderInfo);
					
					JSONObject data = new JSONObject();
					try {
						data.put("msgType",1004);
						data.put("status",0);
						data.put("productId",payOrderInfo.getProductId());
						data.put("orderId",payOrderInfo.getOrderId());
						data.put("thirdOrderId",payOrderInfo.getZeusOrderId());
						// isReorder marks recovered orders; pay's onPaySuccess sends the same
						// message without this field.
						data.put("isReorder",true);
						LogUtil.i("queryPayOrderInfo result:" + data.toString());
						callBack.invoke(data.toString());
					} catch (JSONException e) {
						LogUtil.e("JSONObject:",e);
					}
				}
			}
		});
	}

	@Override
	public void exchangeCode(String codeJson) {
		try {
			if (null == codeJson || codeJson.isEmpty()) 
				return;
			
			LogUtil.w(TAG + "exchangeCode:" + codeJson);
			
			JSONObject args = new JSONObject(codeJson);
			ZeusCdkey.getInstance().useCdKey(args.getString("code"), args.getString("roleId"), new OnUseCdKeyListener() {
				@Override
				public void onFailed(int errorCode, String message) {
					FunUtils.showToast("错误的兑换码");
					LogUtil.e(TAG + "Failed,code:" + errorCode + " ,msg:" + message);
				}

				@Override
				public void onSuccess(String productId) {
					LogUtil.w("发货，兑换商品ID:" + productId);
					
					JSONObject data = new JSONObject();
					try {
						data.put("msgType",1004);
						data.put("status",0);
						data.put("productId",productId);
						callBack.invoke(data.toString());
					} catch (JSONException e) {
						LogUtil.e("JSONObject:",e);
					}
				}
			});
		} catch (JSONException e) {
			LogUtil.e("JSONObject",e);
		}
		
	}

	@Override
	public void exit() {
		Log.w(TAG, "exit game");
		ZeusPlatform.getInstance().exitGame();
	}


	/**
	 * Resolves keys in a fixed order: three fixed channel keys, then yunbu_-prefixed remote
	 * switches, then a string resource of the same name. Example: "yunbu_ad_open" queries switch
	 * "ad_open" and returns "true" or "false", and an unknown key with no matching resource
	 * returns "". A null key passes the equals checks and throws NullPointerException at
	 * startsWith.
	 */
	@Override
	public String getPlatformInfoBy(String key) {
		if("FUN_GAME_CHANNEL".equals(key)) {
			return "AD_YUNBU";
		}
		
		if("FUN_GAME_SUB_CHANNEL".equals(key)) {
			// An empty channel name from the platform falls back to a fixed string.
			String channel = ZeusPlatform.getInstance().getChannelName();
			if(FunUtils.isStringEmpty(channel)) {
				channel = "AD_YUBUN";
			}
			return channel;
		}
		
		if("FUN_GAME_3RD_TYPE".equals(key)) {
			return "1";
		}
		
		if(key.startsWith("yunbu_")) {
		    // The prefix sits at index 0, so this keeps everything after its six characters.
		    String switchkey = key.substring(key.indexOf("yunbu_") + 6);
		    Log.i(TAG, "switch key:"+switchkey);
			if(ZeusPlatform.getInstance().getSwitchState(switchkey)) {
				return "true";
			} else {
				return "false";
			}
		}
		
		String pkgName = currentActivity.getPackageName();
		// getIdentifier returns 0 when no string resource has that name, which the check turns
		// into "" instead of calling getString.
		int resId = currentActivity.getResources().getIdentifier(key, "string", pkgName);
		if(resId <= 0) {
			return "";
		}
		return currentActivity.getString(resId);
	}

	/**
	 * Logs the previous log level, then forces Log.DEBUG. The callBack parameter shadows the static
	 * field, hence the qualified assignment. Any exception is logged as a warning and swallowed,
	 * so later fields may stay unset.
	 */
	@Override
	public void init(Activity act, final IFunSDKCallBack callBack) {
		try {
			Log.i(TAG, "logLevel:"+LogUtil.getLogLevel());
			LogUtil.setLogLevel(Log.DEBUG);
		    
			LogUtil.i("begin to call sdk init");
			
			currentActivity = act;
			ZeusSDKHelper.callBack = callBack;
			
			ZeusAPI.init(act, callBack);
			
			LogUtil.i("end to call sdk init");
		} catch (Exception e) {
			LogUtil.w("sdk init",e);
		}
	}

	/**
	 * On success this marks the session logged in and sends msgType 1001. The message holds the
	 * user's name, id and token, a fixed loginType of 6, and the age from real-name certification.
	 * Failures are only logged, so the game gets no callback.
	 */
	@Override
	public void login() {
		ZeusUser.getInstance().login(currentActivity, new OnLoginListener() {

			@Override
			public void onLoginSuccess(UserInfo userInfo) {
				yunbuPlayerName = userInfo.getUserName();
				
				JSONObject data = new JSONObject();
				mIsLogin = true;
				try {
					data.put("msgType",1001);
					data.put("userName",userInfo.getUserName());
					data.put("userId",userInfo.getUserId());
					data.put("token",userInfo.getToken());
					data.put("loginType",6);
					data.put("age",ZeusAPI.getUserAge());
					LogUtil.i("login result:" + data.toString());
					callBack.invoke(data.toString());
				} catch (JSONException e) {
					LogUtil.e("JSONObject:",e);
				}
			}

			@Override
			public void onLoginFailed(int resultCode, String msg) {
				LogUtil.e(TAG + "onLoginFailed failed with code: " +resultCode +" msg: " + msg);
			}
		});
	}
	
	@Override
	public void logout() {
		// Logout completion is only logged; nothing is sent to the game and the login flag is not
		// cleared here.
		ZeusUser.getInstance().logout(new OnLogoutListener() {
			@Override
			public void onLogout() {
				LogUtil.i(TAG + "logout");
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		ZeusPlatform.Lifecycle.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Does not leave the game itself; it only sends msgType 1020 so the game can decide what to
	 * do.
	 */
	@Override
	public void onBackPressed() {
		LogUtil.w(TAG + "onBackPressed");
		JSONObject data = new JSONObject();
		try {
			data.put("msgType",1020);
			callBack.invoke(data.toString());
		} catch (JSONException e) {
			LogUtil.e("JSONObject:",e);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		ZeusPlatform.Lifecycle.onConfigurationChanged(newConfig);
	}

	/**
	 * Utilities are set up first. On API 23 and above, if external-storage writing is not yet
	 * granted, that permission is handed to the platform before ZeusPlatform.init. Ads are
	 * initialised last, after the platform.
	 */
	@Override
	public void onCreate(Activity activity) {
		LogUtil.w(TAG + "onCreate");
		
		FunUtils.setContext(activity);
		SPUtil.init(activity);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				ZeusPlatform.getInstance().addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
		}

		ZeusPlatform.getInstance().init(activity);
		ZeusAds.getInstance().init(activity);
	}

	@Override
	public void onDestroy() {
		// Besides the platform hook, this also destroys the reward-video singleton.
		ZeusPlatform.Lifecycle.onDestroy();
		ZeusRewardVideoAd.getInstance().destroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		ZeusPlatform.Lifecycle.onNewIntent(intent);
	}

	@Override
	public void onPause() {
		ZeusPlatform.Lifecycle.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		LogUtil.w("onRequestPermissionsResult:");
		ZeusPlatform.Lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onRestart() {
		ZeusPlatform.Lifecycle.onRestart();
	}

	@Override
	public void onResume() {
		ZeusPlatform.Lifecycle.onResume();
	}

	@Override
	public void onStart() {
		ZeusPlatform.Lifecycle.onStart();
	}

	@Override
	public void onStop() {
		ZeusPlatform.Lifecycle.onStop();
	}

	@Override
	public void openUrl(String url) {
		currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * payInfo is JSON with price as an int in fen (600 means 6.00 yuan), goodId, productName
	 * (reused as the description) and orderNo. productCategory is optional and becomes shop_pack
	 * when empty; payload is also optional. A missing required key throws JSONException before
	 * ZeusPay.pay is reached, so the SDK is never called.
	 */
	@Override
	public void pay(String payInfo) {
		try {
			if (null == payInfo || payInfo.isEmpty()) {
				return;
			}
			
			LogUtil.w(TAG + "pay:" + payInfo);
			
			final JSONObject jsonObj = new JSONObject(payInfo);
			PayParams payParams = new PayParams();
			payParams.setPrice(jsonObj.getInt("price"));
			payParams.setUnit(PayParams.UNIT.RMB_FEN);
			payParams.setProductId(jsonObj.getString("goodId"));
			payParams.setProductName(jsonObj.getString("productName"));
			payParams.setProductDesc(jsonObj.getString("productName"));
			String category = jsonObj.optString("productCategory");
			if(FunUtils.isStringEmpty(category)) {
				category = "shop_pack";
			}
			payParams.setProductCategory(category);
			// optString yields "" when payload is absent.
			payParams.setDeveloperPayload(jsonObj.optString("payload"));
			payParams.setOrderId(jsonObj.getString("orderNo"));
			
			ZeusPay.getInstance().pay(currentActivity, payParams, new OnPayListener() {
				@Override
				public void onPayFailed(int errorCode, String msg) {
					LogUtil.i(TAG + "onPayFailed:" + errorCode + "," + msg);
					
					JSONObject data = new JSONObject();
					try {
						data.put("msgType", 1004);
						data.put("status", 1);
						data.put("orderId", jsonObj.getString("orderNo"));
						data.put("errorCode", errorCode);
						data.put("errorMessage", msg);
						callBack.invoke(data.toString());
					} catch (JSONException e) {
						LogUtil.e("JSONObject:",e);
					}
				}

				@Override
				public void onPayCancel() {
					LogUtil.i(TAG + "onPayCancel:");
					
					JSONObject data = new JSONObject();
					try {
						data.put("msgType",1004);
						data.put("status",-1);
						data.put("orderId",jsonObj.getString("orderNo"));
						LogUtil.i("pay result:" + data.toString());
						callBack.invoke(data.toString());
					} catch (JSONException e) {
						LogUtil.e("JSONObject:",e);
					}
				}

				@Override
				public void onPaySuccess(PayOrderInfo payOrderInfo) {
					LogUtil.i(TAG + "onPaySuccess:" + payOrderInfo);
					
					waitingOrders.put(payOrderInfo.getOrderId(), payOrderInfo);
					JSONObject data = new JSONObject();
					try {
						data.put("msgType",1004);
						data.put("status",0);

						data.put("productId",payOrderInfo.getProductId());
						data.put("orderId",payOrderInfo.getOrderId());
						data.put("thirdOrderId",payOrderInfo.getZeusOrderId());
						LogUtil.i("pay result:" + data.toString());
						callBack.invoke(data.toString());
					} catch (JSONException e) {
						LogUtil.e("JSONObject:",e);
					}
				}
			});
		} catch (JSONException e) {
			LogUtil.e("JSONObject",e);
		}
	}

	/**
	 * orderJson is a JSON string holding orderId. The matching key is
	 * removed only after the loop, so the map is not modified while it is being iterated. An id
	 * that is not cached, including a second call for the same id, only logs an error.
	 */
	@Override
	public void payCash(String orderJson) {
		try {
			if (null == orderJson || orderJson.isEmpty()) {
				return;
			}
			LogUtil.w(TAG + "payCash" + orderJson);
			final JSONObject args = new JSONObject(orderJson);
			String orderID =args.getString("orderId");
			String key = "";
			for (Map.Entry<String, PayOrderInfo> entry : waitingOrders.entrySet()) {
				if (entry.getKey().equals(orderID)) {
					// Runs at most once per call because of the break; the meaning of the false
					// flag is up to ZeusPay.
					ZeusPay.getInstance().reportOrderComplete(entry.getValue(), false);
					key = entry.getKey();
					break;
				}
			}

			if (!key.isEmpty()) {
				waitingOrders.remove(key);
			} else {
				LogUtil.e(TAG + "HandlePaySuccess failed with orderId: " + orderID);
			}
		} catch (JSONException e) {
			LogUtil.e("JSONObject",e);
		}
	}

	@Override
	public boolean showAgreement(IFunSDKCallBack callback) {
		// Always returns false and never uses the callback.
		return false;
	}

	@Override
	public void submitPlayerInfo(String json) {
		// Absent keys fall back to 0 or "" through the opt getters, so ids and levels become "0".
		// Example: playerId 12345 becomes roleId "12345", and a missing level becomes "0".
		// Malformed JSON is logged and nothing is submitted.
		try {
			JSONObject jsonObj = new JSONObject(json);
			ExtraPlayerInfo extraPlayerInfo = new ExtraPlayerInfo();

			extraPlayerInfo.setType(jsonObj.optInt("type"));
			extraPlayerInfo.setCoinNum(jsonObj.optInt("coin"));
			extraPlayerInfo.setRoleCreateTime(jsonObj.optLong("createTime"));
            extraPlayerInfo.setRoleId(Long.toString(jsonObj.optLong("playerId")));
            extraPlayerInfo.setRoleName(jsonObj.optString("playerName"));
			extraPlayerInfo.setRoleLevel(Integer.toString(jsonObj.optInt("level")));
			extraPlayerInfo.setServerId(Integer.toString(jsonObj.optInt("serverId")));
			extraPlayerInfo.setServerName(jsonObj.optString("serverName"));
			extraPlayerInfo.setVip(Integer.toString(jsonObj.optInt("vipLevel")));

			// 提交玩家信息，包含玩家在游戏中的角色ID、角色名称、角色等级、VIP等级、玩家当前所在游戏大区/服务器ID、名称等
			ZeusUser.getInstance().submitPlayerInfo(extraPlayerInfo);

		} catch (JSONException e) {
			LogUtil.e("JSONObject",e);
		}
	}

	@Override
	public void switchAccount() {
        // Re-runs login without logging out first; a successful login sends another 1001 message.
        login();
	}
	
	@Override
	public void trackEvent(int event, String data) {
		ZeusAPI.trackCustomEventParams(Integer.toString(event), data);
	}


	@Override
	public void userCenter() {
		Log.i(TAG, "usercenter");
		ZeusPlatform.getInstance().showUserCenter(currentActivity);
	}
}
