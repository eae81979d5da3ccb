/*
 * Acts as the billing listener, sends each successful purchase to cloud verification and, once it
 * is verified, asks the billing helper to consume it. A successful verification dismisses the
 * loading dialog, records the purchase state in the database and posts PurchaseEvent(true) on the
 * EventBus. The activity reference is cleared after each final outcome.
 */
package unnamed;

import android.app.Activity;

import com.ixbetia.eagle.data.DBManager;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class PurchaseFlow implements InAppBillingHelper.PurchaseListener {

    public static int STATUS_SUCCESS = -1;
    public static int STATUS_FAILED = -2;
    public static String TAG = PurchaseFlow.class.getSimpleName();
    public static PurchaseFlow INSTANCE = new PurchaseFlow();
    public LoadingDialog dialog;
    private InAppBillingHelper billing = null;
    private Activity activity;

    public static PurchaseFlow getInstance() {
        return INSTANCE;
    }

    public void dispose() {
        if (this.billing != null) {
            this.billing.disconnect();
            this.billing = null;
        }
    }

    public InAppBillingHelper getBillingHelper() {
        return this.billing;
    }

    private void notifyPurchaseSuccess(Activity activity, int sku) {
        Logger2.info(TAG, "notifyPurchaseSuccess");
        dismissDialog();
        DBManager.getInstance().updateProplayerPurchaseState(sku, 1);
        EventBus.getDefault().post(new PurchaseEvent(true));
    }

    private void notifyPurchaseFailure(Activity activity, int errorCode) {
    }

    public void onActivityEvent(int requestCode, final Activity activity) {
    }

    private void dismissDialog() {
        Logger2.info(TAG, "dialog =" + dialog);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPurchaseSucceeded(final String productId, String purchaseData, String signature) {
        if (activity != null) {
            dialog = new LoadingDialog(activity);
            // 8 is the value of View.GONE, so the dialog is shown with its message view hidden.
            dialog.getMessageView().setVisibility(8);
            dialog.show();
        }
        Logger2.info(TAG, "onItemPurchased");
        try {
            final JSONObject jo = new JSONObject(purchaseData);
            // getString throws if purchaseToken is absent, which lands in the catch below, so
            // verification is never requested for that purchase.
            final String purchaseToken = jo.getString("purchaseToken");
            Logger2.info(TAG, "purchaseToken received");
            // onVerified triggers consumption, while onSuccess and onFailure report the final
            // outcome and then drop the activity reference.
            CloudService.getInstance().verifyPurchase(13, purchaseData, signature, new VerifyCallback() {

                @Override
                public void onSuccess(int sku) {
                    PurchaseFlow.this.notifyPurchaseSuccess(PurchaseFlow.this.activity, sku);
                    PurchaseFlow.this.activity = null;
                }

                @Override
                public void onFailure(int sku) {
                    PurchaseFlow.this.notifyPurchaseFailure(PurchaseFlow.this.activity, sku);
                    PurchaseFlow.this.activity = null;
                }

                @Override
                public void onVerified() {
                    if (purchaseToken != null) {
                        Logger2.info(PurchaseFlow.TAG, "onPurchaseVerified");
                        PurchaseFlow.this.billing.consumePurchase(productId, purchaseToken);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchaseFailed(int errorCode) {
        // 7 is the billing response for an item already owned. Instead of a failure, owned
        // purchases are queried again so the item returns through onPurchaseSucceeded, and
        // activity is kept for that path.
        if (errorCode == 7) {
            Logger2.info(TAG, "onPurchaseError =" + errorCode);
            this.billing.queryOwnedPurchases();
            return;
        }
        notifyPurchaseFailure(this.activity, errorCode);
        this.activity = null;
    }

}
