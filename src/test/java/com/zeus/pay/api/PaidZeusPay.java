/*
 * install replaces the static ZeusPay instance that getInstance returns, so every pay made
 * afterwards lands here until uninstall puts back a plain ZeusPay. queryPayOrderInfo answers with
 * a copy of held.
 */
package com.zeus.pay.api;

import android.app.Activity;
import android.util.Log;

import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests only: a ZeusPay that is paid. Each pay answers the given order, which is held until it is
 * reported complete.
 */
public class PaidZeusPay extends ZeusPay {
    private final PayOrderInfo order;
    private final List<PayOrderInfo> held = new ArrayList<>();

    private PaidZeusPay(PayOrderInfo order) { this.order = order; }

    public static void install(PayOrderInfo order) { instance = new PaidZeusPay(order); }

    public static void uninstall() { instance = new ZeusPay(); }

    @Override
    public void pay(Activity activity, PayParams params, OnPayListener listener) {
        Log.i("Zeus", "pay " + params);
        held.add(order);
        listener.onPaySuccess(order);
    }

    @Override
    public void queryPayOrderInfo(OnQueryPayOrderListener listener) {
        listener.onQuerySuccess(new ArrayList<>(held));
    }

    @Override
    public void reportOrderComplete(PayOrderInfo order, boolean flag) {
        super.reportOrderComplete(order, flag);
        // remove drops the first entry equal to order; PayOrderInfo defines no equals, so only the
        // very object handed out by pay matches.
        held.remove(order);
    }
}
