/*
 * Wraps the Play Billing client for three subscription products. initGoogle builds and connects
 * one client, and once setup succeeds it checks owned subscriptions and then loads product
 * details. getDetailResult receives those details, saves each product's JSON through
 * PreferenceUtil and fills the price strings that the getters expose. startBuy later rebuilds a
 * SkuDetails from that saved JSON to launch the purchase flow, and purchases reported to the
 * client's listener go to handlePurchase for acknowledgement. checkSub, handlePurchase and
 * startBuy need the client that initGoogle creates, and startBuy also needs getDetail to have
 * saved the chosen product's details.
 */
package com.obbevex.spy.finder.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleUtil {

    /**
     * Set on every initGoogle call; startBuy needs it to launch the billing flow and throws if it
     * is still null.
     */
    private Activity activity;

    /**
     * Only ever set to true, by checkSubResult; nothing in this class resets it, so once a
     * subscription is seen it stays true for this object's lifetime.
     */
    private boolean haveSub;

    /**
     * Created once by initGoogle and then reused; methods that pass it to Intrinsics.checkNotNull
     * throw a NullPointerException if called before initGoogle.
     */
    private BillingClient mBillingClient;
    private final Context mContext;

    /**
     * Holds each product's details JSON keyed by product id; getDetailResult writes to it and
     * startBuy reads from it.
     */
    private final PreferenceUtil preferenceUtil;
    /**
     * The three subscription product ids: getDetail queries them, checkSubResult matches purchases
     * against them, and startBuy maps index 0 to subId, 1 to subId1 and 2 to subId2.
     */
    private final String subId;
    private final String subId1;
    private final String subId2;
    /**
     * An empty string means not loaded yet: getDetail skips its query only when price1, price2 and
     * price3 are all non-empty. The Week fields hold a scaled amount followed by "/week".
     */
    private String price1 = "";
    private String price1Week = "";
    private String price2 = "";
    private String price2Week = "";
    private String price3 = "";
    private String price3Week = "";

    public GoogleUtil(Context mContext, PreferenceUtil preferenceUtil) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(preferenceUtil, "preferenceUtil");
        this.mContext = mContext;
        this.preferenceUtil = preferenceUtil;
        this.subId1 = "com.obbevex.spy.finder.wk";
        this.subId = "com.obbevex.spy.finder.th";
        this.subId2 = "com.obbevex.spy.finder.yr";
    }

    /**
     * Passes its arguments unchanged to checkSubResult, giving code outside the class a public way
     * to run the private handler.
     */
    public static void checkSubCallback(GoogleUtil googleUtil, Function0 function0, BillingResult billingResult, List purchasesList) {
        checkSubResult(googleUtil, function0, billingResult, purchasesList);
    }

    /**
     * Passes its arguments unchanged to getDetailResult, the public route to the private
     * product-details handler.
     */
    public static void getDetailCallback(GoogleUtil googleUtil, Function0 function0, BillingResult billingResult, List list) {
        getDetailResult(googleUtil, function0, billingResult, list);
    }

    /**
     * handlePurchase passes this as the acknowledgement listener through a method reference; it
     * forwards to handlePurchaseResult.
     */
    public static void dispatchHandlePurchase(BillingResult it) {
        handlePurchaseResult(it);
    }

    // Marks the user as subscribed if any purchased product is one of the subscriptions;
    // the listener runs only when no subscription was found.
    private static final void checkSubResult(GoogleUtil googleUtil, Function0 function0, BillingResult billingResult, List purchasesList) {
        int i;
        Intrinsics.checkNotNullParameter(googleUtil, "this$0");
        Intrinsics.checkNotNullParameter(function0, "$listener");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        // A non-zero response code skips everything, so neither haveSub nor the listener is
        // touched when the query fails.
        if (billingResult.getResponseCode() == 0) {
            Log.e("TAG", purchasesList.toString());
            Iterator it = purchasesList.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                JSONObject json = json(purchase.getOriginalJson());
                // 1 = purchased, 2 = pending
                if (json.optInt("purchaseState", 1) != 4) {
                    i = 1;
                } else {
                    i = 2;
                }
                // A missing purchaseState reads as 1 and counts as purchased; only a purchaseState
                // of exactly 4 maps to 2 and is skipped.
                if (i != 1) {
                    continue;
                } else {
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Ids come from a productIds array when present, otherwise from a single
                    // productId field; if neither exists the list stays empty and the purchase
                    // cannot set haveSub.
                    if (json.has("productIds")) {
                        JSONArray optJSONArray = json.optJSONArray("productIds");
                        if (optJSONArray != null) {
                            int length = optJSONArray.length();
                            for (int i2 = 0; i2 < length; i2++) {
                                arrayList.add(optJSONArray.optString(i2));
                            }
                        }
                    } else if (json.has("productId")) {
                        arrayList.add(json.optString("productId"));
                    }
                    for (String str : arrayList) {
                        if (str.equals(googleUtil.subId)) {
                            googleUtil.haveSub = true;
                        } else if (str.equals(googleUtil.subId1)) {
                            googleUtil.haveSub = true;
                        } else if (str.equals(googleUtil.subId2)) {
                            googleUtil.haveSub = true;
                        }
                    }
                }
            }
            // Checked once after all purchases; because haveSub is never cleared, a true value
            // left by an earlier check also suppresses the listener.
            if (!googleUtil.haveSub) {
                function0.invoke();
            }
        }
    }

    // Stores each product's details and builds the full and per-week price texts.
    private static final void getDetailResult(GoogleUtil googleUtil, Function0 function0, BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(googleUtil, "this$0");
        Intrinsics.checkNotNullParameter(function0, "$listener");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A failed response, a null list or an empty list shows a toast and returns without
        // invoking the listener, so the caller's callback never runs in that case.
        if (billingResult.getResponseCode() != 0 || list == null || list.size() <= 0) {
            Toast.makeText(googleUtil.mContext, "请联系管理员", 0).show();
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SkuDetails skuDetails = (SkuDetails) it.next();
            PreferenceUtil preferenceUtil = googleUtil.preferenceUtil;
            String sku = skuDetails.getSku();
            Intrinsics.checkNotNullExpressionValue(sku, "getSku(...)");
            String originalJson = skuDetails.getOriginalJson();
            Intrinsics.checkNotNullExpressionValue(originalJson, "getOriginalJson(...)");
            // Every returned product's JSON is saved under its id, including ids that match none
            // of the three; startBuy reads it back by id.
            preferenceUtil.saveDetail(sku, originalJson);
            if (skuDetails.getSku().equals(googleUtil.subId)) {
                StringBuilder tab = new StringBuilder();
                tab.append(skuDetails.getPriceCurrencyCode());
                // priceAmountMicros is the price in millionths of a currency unit, so 12,000,000
                // micros with code USD gives "USD12.00". The format uses the default locale, so
                // the decimal separator can vary.
                Object[] args = {Float.valueOf(skuDetails.getPriceAmountMicros() / 1000000.0f)};
                String format = String.format("%.2f", Arrays.copyOf(args, args.length));
                tab.append(format);
                googleUtil.price1 = tab.toString();
                StringBuilder tab2 = new StringBuilder();
                tab2.append(skuDetails.getPriceCurrencyCode());
                // Dividing micros by 4,000,000 gives a quarter of the full price: 12,000,000
                // micros becomes "USD3.00/week".
                Object[] args2 = {Float.valueOf(skuDetails.getPriceAmountMicros() / 4000000.0f)};
                String format2 = String.format("%.2f", Arrays.copyOf(args2, args2.length));
                tab2.append(format2);
                tab2.append("/week");
                googleUtil.price1Week = tab2.toString();
            } else if (skuDetails.getSku().equals(googleUtil.subId1)) {
                StringBuilder tab3 = new StringBuilder();
                tab3.append(skuDetails.getPriceCurrencyCode());
                Object[] args3 = {Float.valueOf(skuDetails.getPriceAmountMicros() / 1000000.0f)};
                String format3 = String.format("%.2f", Arrays.copyOf(args3, args3.length));
                tab3.append(format3);
                googleUtil.price2 = tab3.toString();
                StringBuilder tab4 = new StringBuilder();
                tab4.append(skuDetails.getPriceCurrencyCode());
                // This divisor matches the full price's, so price2Week carries the same amount as
                // price2 with "/week" appended.
                Object[] args4 = {Float.valueOf(skuDetails.getPriceAmountMicros() / 1000000.0f)};
                String format4 = String.format("%.2f", Arrays.copyOf(args4, args4.length));
                tab4.append(format4);
                tab4.append("/week");
                googleUtil.price2Week = tab4.toString();
            } else if (skuDetails.getSku().equals(googleUtil.subId2)) {
                StringBuilder tab5 = new StringBuilder();
                tab5.append(skuDetails.getPriceCurrencyCode());
                Object[] args5 = {Float.valueOf(skuDetails.getPriceAmountMicros() / 1000000.0f)};
                String format5 = String.format("%.2f", Arrays.copyOf(args5, args5.length));
                tab5.append(format5);
                googleUtil.price3 = tab5.toString();
                StringBuilder tab6 = new StringBuilder();
                tab6.append(skuDetails.getPriceCurrencyCode());
                // 5.2E7 is 52 times 1,000,000, so the weekly amount is one fifty-second of the
                // price: 104,000,000 micros gives "USD104.00" for price3 and "USD2.00/week" here.
                Object[] args6 = {Float.valueOf(skuDetails.getPriceAmountMicros() / 5.2E7f)};
                String format6 = String.format("%.2f", Arrays.copyOf(args6, args6.length));
                tab6.append(format6);
                tab6.append("/week");
                googleUtil.price3Week = tab6.toString();
            }
        }
        // Runs once after every product is processed, even if none matched a known id and the
        // prices stayed empty.
        function0.invoke();
    }

    private static final void handlePurchaseResult(BillingResult it) {
        // Apart from this null check, the acknowledgement result is not examined.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    public final void buy(int i) {
        startBuy(i);
    }

    // Queries owned subscriptions, reporting an error result to the listener
    // when the client is not ready or the query cannot be scheduled.
    public final void checkSub(Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        BillingClient billingClient = this.mBillingClient;
        // Throws if initGoogle has not yet created the client.
        Intrinsics.checkNotNull(billingClient);
        // getDetail uses the same helper type for its product-details query.
        GoogleUtilHelper helper = new GoogleUtilHelper(this, listener);
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), helper);
    }

    public final void getDetail(Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // When all three full prices are set, the listener runs at once with no query; the Week
        // fields are not checked.
        if (!this.price1.equals("") && !this.price2.equals("") && !this.price3.equals("")) {
            listener.invoke();
            return;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.subId);
        arrayList.add(this.subId1);
        arrayList.add(this.subId2);
        ArrayList skuList = new ArrayList(arrayList);
        BillingClient billingClient = this.mBillingClient;
        // With no client yet the query is skipped and the listener is never invoked.
        if (billingClient != null) {
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("subs").setSkusList(skuList).build();
            billingClient.querySkuDetailsAsync(params, new GoogleUtilHelper(this, listener));
        }
    }

    public final PreferenceUtil getPreferenceUtil() {
        return this.preferenceUtil;
    }

    public final String getPrice1() {
        return this.price1;
    }

    public final String getPrice1Week() {
        return this.price1Week;
    }

    public final String getPrice2() {
        return this.price2;
    }

    public final String getPrice2Week() {
        return this.price2Week;
    }

    public final String getPrice3() {
        return this.price3;
    }

    public final String getPrice3Week() {
        return this.price3Week;
    }

    public final String getSubId() {
        return this.subId;
    }

    public final String getSubId1() {
        return this.subId1;
    }

    public final String getSubId2() {
        return this.subId2;
    }

    // Acknowledges a purchased (not pending) item that has not been acknowledged yet.
    public final void handlePurchase(Purchase purchase) {
        int i;
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        JSONObject json = json(purchase.getOriginalJson());
        // As in checkSubResult, a missing purchaseState counts as purchased and only 4 is skipped.
        if (json.optInt("purchaseState", 1) != 4) {
            i = 1;
        } else {
            i = 2;
        }
        // A missing acknowledged key defaults to true, so only a purchase whose JSON explicitly
        // says false gets acknowledged.
        if (i != 1 || json.optBoolean("acknowledged", true)) {
            return;
        }
        // Reads token first and falls back to purchaseToken; org.json's optString gives an empty
        // string when neither key exists.
        String purchaseToken = json.optString("token", json.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
        BillingClient billingClient = this.mBillingClient;
        Intrinsics.checkNotNull(billingClient);
        // Needs the client from initGoogle; the response goes to dispatchHandlePurchase.
        billingClient.acknowledgePurchase(params, GoogleUtil::dispatchHandlePurchase);
    }

    public final void initGoogle(Activity mActivity, Function0 listener) {
        BillingClient builder;
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.activity = mActivity;
        // The client is built and connected only on the first call; later calls just replace
        // activity and never invoke the listener.
        if (this.mBillingClient == null) {
            Context context = this.mContext;
            BillingClient.Builder clientBuilder = BillingClient.newBuilder(context);
            final class PurchaseListener implements PurchasesUpdatedListener {
                @Override
                public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                    Intrinsics.checkNotNullParameter(result, "p0");
                    // Only the first purchase in a successful update is passed on; any others in
                    // the same list are not acknowledged here.
                    if (result.getResponseCode() == 0 && purchases != null) {
                        GoogleUtil.this.handlePurchase(purchases.get(0));
                    }
                }
            }
            clientBuilder.setListener(new PurchaseListener());
            clientBuilder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            builder = clientBuilder.build();
            this.mBillingClient = builder;
            // Connecting, and the queries that follow setup, happen only when the new client
            // reports that it is not ready.
            if (!builder.isReady()) {
                BillingClient billingClient = this.mBillingClient;
                Intrinsics.checkNotNull(billingClient);
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                        // A disconnect only shows a toast; no reconnection is attempted here.
                        Toast.makeText(GoogleUtil.this.mContext, "谷歌服务不可用", 0).show();
                    }

                    @Override
                    public void onBillingSetupFinished(BillingResult p0) {
                        Intrinsics.checkNotNullParameter(p0, "p0");
                        if (p0.getResponseCode() == 0) {
                            // Subscription status is refreshed with a no-op listener, so its
                            // outcome is visible only through isHaveSub; getDetail is called right
                            // after without waiting for it, and the caller's listener depends only
                            // on product details.
                            GoogleUtil.this.checkSub(new Function0() {
                                @Override
                                public Object invoke() {
                                    return Unit.INSTANCE;
                                }
                            });
                            GoogleUtil.this.getDetail(listener);
                            return;
                        }
                        // On a setup failure the caller's listener is not invoked; a log line and
                        // a toast are the only signal.
                        Log.e("TAG", "11112");
                        Toast.makeText(GoogleUtil.this.mContext, "谷歌服务不可用", 0).show();
                    }
                });
            }
        }
    }

    /**
     * False until a successful purchase query in checkSubResult finds one of the three ids.
     */
    public final boolean isHaveSub() {
        return this.haveSub;
    }

    /**
     * Setting price1 through price3 to non-empty values also makes getDetail skip its query.
     */
    public final void setPrice1(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.price1 = str;
    }

    public final void setPrice1Week(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.price1Week = str;
    }

    public final void setPrice2(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.price2 = str;
    }

    public final void setPrice2Week(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.price2Week = str;
    }

    public final void setPrice3(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.price3 = str;
    }

    public final void setPrice3Week(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.price3Week = str;
    }

    // Builds the billing flow parameters from the stored product details and launches the purchase.
    public final void startBuy(int i) {
        String str;
        // Index 0 selects subId, 1 subId1 and 2 subId2; any other value falls back to subId1, so 5
        // buys the same product as 1.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    str = this.subId1;
                } else {
                    str = this.subId2;
                }
            } else {
                str = this.subId1;
            }
        } else {
            str = this.subId;
        }
        // An empty stored detail makes the method return without launching anything, so getDetail
        // must have succeeded for this product first.
        String detail = this.preferenceUtil.getDetail(str);
        if (!detail.equals("")) {
            // Rebuilding SkuDetails from the saved text throws IllegalArgumentException if that
            // text is not valid JSON.
            SkuDetails skuDetails = skuDetails(detail);
            ArrayList<SkuDetails> arrayList = new ArrayList<>();
            arrayList.add(skuDetails);
            boolean z = !arrayList.isEmpty();
            if (!z) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (z) {
                if (!arrayList.contains(null)) {
                    if (arrayList.size() > 1) {
                        String skuType = ((SkuDetails) arrayList.get(0)).getType();
                        int size = arrayList.size();
                        for (int i2 = 0; i2 < size; i2++) {
                            SkuDetails skuDetails2 = arrayList.get(i2);
                            if (!skuType.equals("play_pass_subs") && !skuDetails2.getType().equals("play_pass_subs") && !skuType.equals(skuDetails2.getType())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String packageName = json(((SkuDetails) arrayList.get(0)).getOriginalJson()).optString("packageName");
                        int size2 = arrayList.size();
                        for (int i3 = 0; i3 < size2; i3++) {
                            SkuDetails skuDetails3 = arrayList.get(i3);
                            if (!skuType.equals("play_pass_subs") && !skuDetails3.getType().equals("play_pass_subs") && !packageName.equals(json(skuDetails3.getOriginalJson()).optString("packageName"))) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    // The flow is built from this single product's details.
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                    if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
                        z = false;
                    }
                    if (z && !TextUtils.isEmpty(null)) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    BillingClient billingClient = this.mBillingClient;
                    Intrinsics.checkNotNull(billingClient);
                    Activity activity = this.activity;
                    // activity is set only by initGoogle; without it an exception is thrown
                    // instead of launching.
                    if (activity != null) {
                        // The launch result is only null-checked; purchase outcomes arrive through
                        // the listener that initGoogle sets on the client.
                        Intrinsics.checkNotNullExpressionValue(billingClient.launchBillingFlow(activity, flowParams), "launchBillingFlow(...)");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            throw null;
        }
    }

    // The JSON that the billing client hands out as a purchase's or product's original JSON.
    private static JSONObject json(String originalJson) {
        try {
            // Malformed JSON is rethrown as an unchecked IllegalArgumentException, so
            // checkSubResult, handlePurchase and startBuy need no JSONException handling.
            return new JSONObject(originalJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // A product's details from the JSON saved by getDetail.
    private static SkuDetails skuDetails(String originalJson) {
        try {
            // Invalid JSON likewise surfaces as IllegalArgumentException to startBuy.
            return new SkuDetails(originalJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
