/*
 * Forwards Play Billing callbacks to static methods of GoogleUtil, passing along the GoogleUtil
 * instance and the no-argument function given at construction. A purchases query result goes to
 * checkSubCallback, and a SKU details result goes to getDetailCallback, each with its
 * BillingResult and list unchanged.
 */
package com.obbevex.spy.finder.util;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class GoogleUtilHelper implements PurchasesResponseListener, SkuDetailsResponseListener {
    public final GoogleUtil googleUtil;
    public final Function0 listener;

    public GoogleUtilHelper(GoogleUtil googleUtil, Function0 listener) {
        this.googleUtil = googleUtil;
        this.listener = listener;
    }

    public void onQueryPurchasesResponse(BillingResult product, List purchases) {
        GoogleUtil.checkSubCallback(this.googleUtil, this.listener, product, purchases);
    }

    public void onSkuDetailsResponse(BillingResult product, List purchases) {
        GoogleUtil.getDetailCallback(this.googleUtil, this.listener, product, purchases);
    }
}
