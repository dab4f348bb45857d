/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.pay.api;

import android.app.Activity;
import android.util.Log;

import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;

import java.util.ArrayList;

/** A billing stand-in that answers unpaid: no payment goes through and no order is held. */
public class ZeusPay {
    static ZeusPay instance = new ZeusPay();

    public static ZeusPay getInstance() { return instance; }

    public void pay(Activity activity, PayParams params, OnPayListener listener) {
        Log.i("Zeus", "pay " + params);
        listener.onPayFailed(-1, "unpaid");
    }

    public void queryPayOrderInfo(OnQueryPayOrderListener listener) {
        Log.i("Zeus", "queryPayOrderInfo");
        listener.onQuerySuccess(new ArrayList<>());
    }

    public void reportOrderComplete(PayOrderInfo order, boolean flag) {
        Log.i("Zeus", "reportOrderComplete " + order.getOrderId() + " " + flag);
    }
}
