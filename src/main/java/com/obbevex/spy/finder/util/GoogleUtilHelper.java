package com.obbevex.spy.finder.util;

import billing.BillingOutcome;

import functions.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs one GoogleUtil with one Callback, so each billing result and its purchases goes to
 * GoogleUtil's static handlers with the same pair.
 */
public final class GoogleUtilHelper {
    public final GoogleUtil googleUtil;
    public final Callback listener;

    public GoogleUtilHelper(GoogleUtil googleUtil, Callback listener) {
        this.googleUtil = googleUtil;
        this.listener = listener;
    }

    public void requestList(BillingOutcome product, List purchases) {
        GoogleUtil.checkSubCallback(this.googleUtil, this.listener, product, purchases);
    }

    public void requestArrayList(BillingOutcome product, ArrayList purchases) {
        GoogleUtil.getDetailCallback(this.googleUtil, this.listener, product, purchases);
    }
}
