/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.pay.api;

import com.zeus.pay.api.entity.PayOrderInfo;

public interface OnPayListener {
    void onPayFailed(int errorCode, String msg);

    void onPayCancel();

    void onPaySuccess(PayOrderInfo payOrderInfo);
}
