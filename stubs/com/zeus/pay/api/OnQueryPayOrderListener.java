/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.pay.api;

import com.zeus.pay.api.entity.PayOrderInfo;

import java.util.List;

public interface OnQueryPayOrderListener {
    void onQueryFailed(int code, String msg);

    void onQuerySuccess(List<PayOrderInfo> payOrderInfos);
}
