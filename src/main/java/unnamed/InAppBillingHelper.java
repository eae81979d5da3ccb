/*
 * Works with the in-app billing service through a bound ServiceConnection. Once connected, a
 * background thread fetches price details for the product list into a map and then queries
 * purchases the account already owns. Owned purchases, and results handed to onActivityResult from
 * the purchase screen, are reported to a PurchaseListener. A success carries the raw purchase JSON
 * and its signature, and a failure carries a code. Consuming a purchase runs on its own thread,
 * and disconnect() unbinds and clears context.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class InAppBillingHelper {

    private static final String TAG = InAppBillingHelper.class.getSimpleName();
    /**
     * Sent as ITEM_ID_LIST in the details query; double-brace initialization makes an anonymous
     * ArrayList subclass holding the single product id.
     */
    private static ArrayList<String> PRODUCT_IDS = new ArrayList<String>() {{
        add("pro_player_one_time");
    }};
    /**
     * onActivityResult acts only on results with this request code; any other code is just logged.
     */
    public static final int BILLING_REQUEST_CODE = 9001;

    private BillingServiceConnection serviceConnection;
    protected String packageName;
    private PurchaseListener listener;
    protected Context context;
    private HashMap<String, String> skuPrices;

    static String getTag() {
        return TAG;
    }

    public void disconnect() {
        // Clearing context after unbinding makes a second disconnect() do nothing instead of
        // unbinding again.
        if (context != null) {
            context.unbindService(serviceConnection);
            context = null;
        }
    }

    class BillingServiceConnection implements ServiceConnection {
        /**
         * Set on the first connection so that a reconnect through the same object refreshes
         * service but does not start another fetch thread.
         */
        private boolean bound;
        public BillingService service;
        InAppBillingHelper outer;

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = BillingService.Stub.asInterface(binder);
            if (!bound) {
                bound = true;
                // The remote details and purchase queries run on a new thread rather than on the
                // connection callback's thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bundle params = new Bundle();
                            params.putStringArrayList("ITEM_ID_LIST", PRODUCT_IDS);
                            // API version 3 with item type inapp; the reply carries RESPONSE_CODE
                            // and, when that is 0, a DETAILS_LIST of JSON strings.
                            Bundle details = service.getSkuDetails(3, outer.packageName, "inapp", params);
                            Logger2.debug(TAG, "ITEM_ID_LIST" + String.valueOf(PRODUCT_IDS));
                            int response = details.getInt("RESPONSE_CODE");
                            Logger2.debug(TAG, "RESPONSE_CODE" + String.valueOf(response));
                            if (response != 0) {
                                Logger2.error(TAG, "error getSkuDetails: code " + response);
                            } else {
                                ArrayList<String> responseList = details.getStringArrayList("DETAILS_LIST");
                                Logger2.info(TAG, "getSkuDetails: " + responseList.size() + " products");
                                Logger2.debug(TAG, "getSkuDetails: " + responseList.size() + " products");
                                for (String thisResponse : responseList) {
                                    JSONObject object = new JSONObject(thisResponse);
                                    // getString throws JSONException when a key is absent, so a
                                    // missing productId or price ends the loop in the catch below
                                    // rather than reaching the null check.
                                    String sku = object.getString("productId");
                                    String price = object.getString("price");
                                    Logger2.info(TAG, "product " + sku + ", price " + price);
                                    if (sku != null && price != null) {
                                        outer.skuPrices.put(sku, price);
                                    }
                                }
                            }
                            // Runs whether or not the details query returned 0, but is skipped if
                            // anything above threw.
                            outer.queryOwnedPurchases();
                        } catch (Exception e) {
                            Logger2.warn(TAG, "error getSkuDetails: " + e.getClass().getCanonicalName() + ": " + e.getMessage());
                        }
                    }
                }).start();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is dropped; bound stays true, so a later
            // onServiceConnected does not fetch details again.
            service = null;
        }
    }

    public interface PurchaseListener {

        void onPurchaseFailed(int error);

        void onPurchaseSucceeded(String sku, String info, String signature);
    }

    /**
     * Pages through owned purchases, passing each reply's continuation token to the next call; the
     * first call sends null to get the first page. Paging stops when no token comes back, and a
     * nonzero RESPONSE_CODE returns at once. Each valid owned item goes to onPurchaseSucceeded,
     * the same path as a fresh purchase.
     */
    public void queryOwnedPurchases() {
        try {
            String token = null;
            do {
                Bundle ownedItems = serviceConnection.service.getPurchases(3, packageName, "inapp", token);
                int response = ownedItems.getInt("RESPONSE_CODE");
                Logger2.debug(TAG, "RESPONSE_CODE" + String.valueOf(response));
                if (response != 0) {
                    Logger2.error(TAG, "error getPurchases: code " + response);
                    return;
                }

                token = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                Logger2.debug(TAG, "ownedItems = " + ownedItems.keySet());
                Logger2.debug(TAG, "ownedSkus = " + ownedSkus);
                // If any of the three lists is absent the page is logged and skipped, but paging
                // still continues while a token exists.
                if (ownedSkus == null || purchaseDataList == null || signatureList == null) {
                    Logger2.warn(TAG, "error getPurchases: products " + ownedSkus + " details " + purchaseDataList + " signatures " + signatureList);
                } else {
                    // The three lists are read as parallel arrays: index i in each describes the
                    // same purchase, and entries with any null part are not reported.
                    for (int i = 0; i < ownedSkus.size(); ++i) {
                        String sku = ownedSkus.get(i);
                        Logger2.debug(TAG, "already purchased" + sku);
                        Logger2.info(TAG, "already purchased " + sku);
                        String purchaseData = purchaseDataList.get(i);
                        String signature = signatureList.get(i);
                        if (sku != null && purchaseData != null && signature != null) {
                            listener.onPurchaseSucceeded(sku, purchaseData, signature);
                        }
                    }
                }
            } while (token != null);
        } catch (RemoteException e) {
            Logger2.warn(TAG, "error getPurchases: " + e.getClass().getCanonicalName() + ": " + e.getMessage());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.debug(TAG, "onActivityResult requestCode" + requestCode);
        if (requestCode != BILLING_REQUEST_CODE) {
            Logger2.debug(TAG, "onActivityResult requestCode" + requestCode);
        } else {
            // -1 is the value of Activity.RESULT_OK; any other result is logged, yet processing
            // still goes on from RESPONSE_CODE.
            if (resultCode != -1) {
                Logger2.error(TAG, "error onActivityResult resultCode " + resultCode + " requestCode " + requestCode);
            }
            // An absent RESPONSE_CODE defaults to 0 and is treated as success; any nonzero service
            // code is forwarded to the listener unchanged.
            int response = data.getIntExtra("RESPONSE_CODE", 0);
            if (response != 0) {
                Logger2.error(TAG, "error onActivityResult, response code " + response);
                listener.onPurchaseFailed(response);
            } else {
                try {
                    String info = data.getStringExtra("INAPP_PURCHASE_DATA");
                    if (info == null) {
                        Logger2.error(TAG, "error onActivityResult, null purchaseData");
                        // 101 is the local failure code for missing or unparsable purchase data
                        // and for a missing signature.
                        listener.onPurchaseFailed(101);
                    } else {
                        JSONObject jo = new JSONObject(info);
                        String sku = jo.getString("productId");
                        Logger2.info(TAG, "purchased " + sku);
                        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                        if (sku == null || signature == null) {
                            Logger2.error(TAG, "error onActivityResult, null productId or signature");
                            listener.onPurchaseFailed(101);
                        } else {
                            listener.onPurchaseSucceeded(sku, info, signature);
                        }
                    }
                } catch (Exception e) {
                    Logger2.error(TAG, "error onActivityResult: " + e.getClass().getCanonicalName() + ": " + e.getMessage());
                    listener.onPurchaseFailed(101);
                }
            }
        }
    }

    /**
     * Runs on a background thread with API version 3; the result is only logged and no listener is
     * told, and productId appears only in that log.
     */
    public void consumePurchase(final String productId, final String purchaseToken) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int response = InAppBillingHelper.this.serviceConnection.service.consumePurchase(3, packageName, purchaseToken);
                    if (response != 0) {
                        Logger2.error(getTag(), "error consumePurchase: error code " + response);
                    } else {
                        Logger2.debug(getTag(), "consume product " + productId);
                    }
                } catch (Exception e) {
                    Logger2.error(getTag(), "error consumePurchase: " + e.getClass().getCanonicalName() + ": " + e.getMessage());
                }
            }
        }).start();
    }

}
