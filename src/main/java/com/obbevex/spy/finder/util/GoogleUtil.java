package com.obbevex.spy.finder.util;

import F2.g;

import G1.w0_2;

import J3.w_2;

import N0.p_2;
import N0.t_2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.B_2;
import com.google.android.gms.internal.play_billing.S_2;
import com.google.android.gms.internal.play_billing.o0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import z0.y_2;

public final class GoogleUtil {

    private Activity activity;

    private boolean haveSub;

    private BillingClient mBillingClient;
    private final Context mContext;

    private final PreferenceUtil preferenceUtil;
    private final String subId;
    private final String subId1;
    private final String subId2;
    private String price1 = "";
    private String price1Week = "";
    private String price2 = "";
    private String price2Week = "";
    private String price3 = "";
    private String price3Week = "";

    public GoogleUtil(Context mContext, PreferenceUtil preferenceUtil) {
        Intrinsics.e("mContext", mContext);
        Intrinsics.e("preferenceUtil", preferenceUtil);
        this.mContext = mContext;
        this.preferenceUtil = preferenceUtil;
        this.subId1 = "com.obbevex.spy.finder.wk";
        this.subId = "com.obbevex.spy.finder.th";
        this.subId2 = "com.obbevex.spy.finder.yr";
    }

    public static void dispatchCheckSub(GoogleUtil googleUtil, Function0 function0, BillingResult billingResult, List purchasesList) {
        checkSubResult(googleUtil, function0, billingResult, purchasesList);
    }

    public static void dispatchGetDetail(GoogleUtil googleUtil, Function0 function0, BillingResult billingResult, ArrayList list) {
        getDetailResult(googleUtil, function0, billingResult, list);
    }

    public static void dispatchHandlePurchase(BillingResult it) {
        handlePurchaseResult(it);
    }

    // Marks the user as subscribed if any purchased product is one of the subscriptions;
    // the listener runs only when no subscription was found.
    private static final void checkSubResult(GoogleUtil googleUtil, Function0 function0, BillingResult billingResult, List purchasesList) {
        int i;
        Intrinsics.e("this$0", googleUtil);
        Intrinsics.e("$listener", function0);
        Intrinsics.e("billingResult", billingResult);
        Intrinsics.e("purchasesList", purchasesList);
        if (billingResult.a == 0) {
            Log.e("TAG", purchasesList.toString());
            Iterator it = purchasesList.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                JSONObject json = purchase.c;
                // 1 = purchased, 2 = pending
                if (json.optInt("purchaseState", 1) != 4) {
                    i = 1;
                } else {
                    i = 2;
                }
                if (i != 1) {
                    continue;
                } else {
                    ArrayList<String> arrayList = new ArrayList<>();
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
            if (!googleUtil.haveSub) {
                function0.invoke();
            }
        }
    }

    // Stores each product's details and builds the full and per-week price texts.
    private static final void getDetailResult(GoogleUtil googleUtil, Function0 function0, BillingResult billingResult, List list) {
        Intrinsics.e("this$0", googleUtil);
        Intrinsics.e("$listener", function0);
        Intrinsics.e("billingResult", billingResult);
        if (billingResult.a != 0 || list == null || list.size() <= 0) {
            y_2.M(googleUtil.mContext, "请联系管理员");
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SkuDetails skuDetails = (SkuDetails) it.next();
            PreferenceUtil preferenceUtil = googleUtil.preferenceUtil;
            String sku = skuDetails.getSku();
            Intrinsics.d("getSku(...)", sku);
            String originalJson = skuDetails.a;
            Intrinsics.d("getOriginalJson(...)", originalJson);
            preferenceUtil.saveDetail(sku, originalJson);
            if (skuDetails.getSku().equals(googleUtil.subId)) {
                StringBuilder tab = new StringBuilder();
                tab.append(skuDetails.b());
                Object[] args = {Float.valueOf(skuDetails.a() / 1000000.0f)};
                String format = String.format("%.2f", Arrays.copyOf(args, args.length));
                tab.append(format);
                googleUtil.price1 = tab.toString();
                StringBuilder tab2 = new StringBuilder();
                tab2.append(skuDetails.b());
                Object[] args2 = {Float.valueOf(skuDetails.a() / 4000000.0f)};
                String format2 = String.format("%.2f", Arrays.copyOf(args2, args2.length));
                tab2.append(format2);
                tab2.append("/week");
                googleUtil.price1Week = tab2.toString();
            } else if (skuDetails.getSku().equals(googleUtil.subId1)) {
                StringBuilder tab3 = new StringBuilder();
                tab3.append(skuDetails.b());
                Object[] args3 = {Float.valueOf(skuDetails.a() / 1000000.0f)};
                String format3 = String.format("%.2f", Arrays.copyOf(args3, args3.length));
                tab3.append(format3);
                googleUtil.price2 = tab3.toString();
                StringBuilder tab4 = new StringBuilder();
                tab4.append(skuDetails.b());
                Object[] args4 = {Float.valueOf(skuDetails.a() / 1000000.0f)};
                String format4 = String.format("%.2f", Arrays.copyOf(args4, args4.length));
                tab4.append(format4);
                tab4.append("/week");
                googleUtil.price2Week = tab4.toString();
            } else if (skuDetails.getSku().equals(googleUtil.subId2)) {
                StringBuilder tab5 = new StringBuilder();
                tab5.append(skuDetails.b());
                Object[] args5 = {Float.valueOf(skuDetails.a() / 1000000.0f)};
                String format5 = String.format("%.2f", Arrays.copyOf(args5, args5.length));
                tab5.append(format5);
                googleUtil.price3 = tab5.toString();
                StringBuilder tab6 = new StringBuilder();
                tab6.append(skuDetails.b());
                Object[] args6 = {Float.valueOf(skuDetails.a() / 5.2E7f)};
                String format6 = String.format("%.2f", Arrays.copyOf(args6, args6.length));
                tab6.append(format6);
                tab6.append("/week");
                googleUtil.price3Week = tab6.toString();
            }
        }
        function0.invoke();
    }

    private static final void handlePurchaseResult(BillingResult it) {
        Intrinsics.e("it", it);
    }

    public final void buy(int i) {
        startBuy(i);
    }

    // Queries owned subscriptions, reporting an error result to the listener
    // when the client is not ready or the query cannot be scheduled.
    public final void checkSub(Function0 listener) {
        Intrinsics.e("listener", listener);
        BillingClient billingClient = this.mBillingClient;
        Intrinsics.checkNotNull(billingClient);
        GoogleUtilHelper helper = new GoogleUtilHelper(this, listener);
        BillingClientImpl client = (BillingClientImpl) billingClient;
        if (!client.isReady()) {
            BillingResult result = t_2.m;
            client.s(2, 9, result);
            com.google.android.gms.internal.play_billing.y_2 ignored = B_2.s;
            helper.a(result, S_2.v);
        } else if (TextUtils.isEmpty("subs")) {
            o0_2.f("BillingClient", "Please provide a valid product type.");
            BillingResult result = t_2.h;
            client.s(50, 9, result);
            com.google.android.gms.internal.play_billing.y_2 ignored = B_2.s;
            helper.a(result, S_2.v);
        } else if (BillingClientImpl.f(new w0_2(client, helper), 30000L, new p2.a_2(client, 18, helper), client.q(), client.i()) == null) {
            BillingResult result = client.g();
            client.s(25, 9, result);
            com.google.android.gms.internal.play_billing.y_2 ignored = B_2.s;
            helper.a(result, S_2.v);
        }
    }

    public final void getDetail(Function0 listener) {
        Intrinsics.e("listener", listener);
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
        if (billingClient != null) {
            I0.c params = new I0.c(4, false);
            params.s = "subs";
            params.t = skuList;
            billingClient.c(params, new GoogleUtilHelper(this, listener));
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
        Intrinsics.e("purchase", purchase);
        JSONObject json = purchase.c;
        if (json.optInt("purchaseState", 1) != 4) {
            i = 1;
        } else {
            i = 2;
        }
        if (i != 1 || json.optBoolean("acknowledged", true)) {
            return;
        }
        String purchaseToken = json.optString("token", json.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        w_2 params = new w_2();
        params.b = purchaseToken;
        BillingClient billingClient = this.mBillingClient;
        Intrinsics.checkNotNull(billingClient);
        billingClient.a(params, new g(1));
    }

    public final void initGoogle(Activity mActivity, Function0 listener) {
        BillingClientImpl builder;
        Intrinsics.e("mActivity", mActivity);
        Intrinsics.e("listener", listener);
        this.activity = mActivity;
        if (this.mBillingClient == null) {
            Context context = this.mContext;
            N0.a_2 clientBuilder = new N0.a_2(context);
            final class PurchaseListener implements PurchasesUpdatedListener {
                @Override
                public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                    Intrinsics.e("p0", result);
                    if (result.a == 0 && purchases != null) {
                        GoogleUtil.this.handlePurchase(purchases.get(0));
                    }
                }
            }
            clientBuilder.c = new PurchaseListener();
            clientBuilder.b = new s2.b_2(25);
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (((PurchasesUpdatedListener) clientBuilder.c) == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (((s2.b_2) clientBuilder.b) == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            if (((PurchasesUpdatedListener) clientBuilder.c) == null) {
                s2.b_2 pendingParams = (s2.b_2) clientBuilder.b;
                if (clientBuilder.a()) {
                    builder = new p_2(pendingParams, context);
                } else {
                    builder = new BillingClientImpl(pendingParams, context);
                }
            } else {
                s2.b_2 pendingParams = (s2.b_2) clientBuilder.b;
                PurchasesUpdatedListener purchasesListener = (PurchasesUpdatedListener) clientBuilder.c;
                if (clientBuilder.a()) {
                    builder = new p_2(pendingParams, context, purchasesListener);
                } else {
                    builder = new BillingClientImpl(pendingParams, context, purchasesListener);
                }
            }
            this.mBillingClient = builder;
            if (!builder.isReady()) {
                BillingClient billingClient = this.mBillingClient;
                Intrinsics.checkNotNull(billingClient);
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                        y_2.M(GoogleUtil.this.mContext, "谷歌服务不可用");
                    }

                    @Override
                    public void onBillingSetupFinished(BillingResult p0) {
                        Intrinsics.e("p0", p0);
                        if (p0.a == 0) {
                            GoogleUtil.this.checkSub(new Function0() {
                                @Override
                                public Object invoke() {
                                    return Unit.INSTANCE;
                                }
                            });
                            GoogleUtil.this.getDetail(listener);
                            return;
                        }
                        Log.e("TAG", "11112");
                        y_2.M(GoogleUtil.this.mContext, "谷歌服务不可用");
                    }
                });
            }
        }
    }

    public final boolean isHaveSub() {
        return this.haveSub;
    }

    public final void setPrice1(String str) {
        Intrinsics.e("<set-?>", str);
        this.price1 = str;
    }

    public final void setPrice1Week(String str) {
        Intrinsics.e("<set-?>", str);
        this.price1Week = str;
    }

    public final void setPrice2(String str) {
        Intrinsics.e("<set-?>", str);
        this.price2 = str;
    }

    public final void setPrice2Week(String str) {
        Intrinsics.e("<set-?>", str);
        this.price2Week = str;
    }

    public final void setPrice3(String str) {
        Intrinsics.e("<set-?>", str);
        this.price3 = str;
    }

    public final void setPrice3Week(String str) {
        Intrinsics.e("<set-?>", str);
        this.price3Week = str;
    }

    // Builds the billing flow parameters from the stored product details and launches the purchase.
    public final void startBuy(int i) {
        String str;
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
        String detail = this.preferenceUtil.getDetail(str);
        if (!detail.equals("")) {
            SkuDetails skuDetails = new SkuDetails(detail);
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
                        String packageName = ((SkuDetails) arrayList.get(0)).b.optString("packageName");
                        int size2 = arrayList.size();
                        for (int i3 = 0; i3 < size2; i3++) {
                            SkuDetails skuDetails3 = arrayList.get(i3);
                            if (!skuType.equals("play_pass_subs") && !skuDetails3.getType().equals("play_pass_subs") && !packageName.equals(skuDetails3.b.optString("packageName"))) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    BillingFlowParams flowParams = new BillingFlowParams();
                    flowParams.a = z && !((SkuDetails) arrayList.get(0)).b.optString("packageName").isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
                        z = false;
                    }
                    if (z && !TextUtils.isEmpty(null)) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    B.d_2 updateParams = new B.d_2();
                    updateParams.b = null;
                    updateParams.a = 0;
                    updateParams.c_2 = null;
                    flowParams.d = updateParams;
                    flowParams.f = new ArrayList<>(arrayList);
                    flowParams.g = false;
                    com.google.android.gms.internal.play_billing.y_2 ignored = B_2.s;
                    flowParams.e = S_2.v;
                    BillingClient billingClient = this.mBillingClient;
                    Intrinsics.checkNotNull(billingClient);
                    Activity activity = this.activity;
                    if (activity != null) {
                        Intrinsics.d("launchBillingFlow(...)", billingClient.launchBillingFlow(activity, flowParams));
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
}
