// Stand-in for the app store's in-app billing service (the store app is not on this machine).
// It answers "unpaid": no products on sale, nothing owned, and consuming fails as not owned.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public interface BillingService {

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub implements BillingService {

        /** Result code the store gives for an item that is not owned. */
        static final int ITEM_NOT_OWNED = 8;

        public static BillingService asInterface(IBinder binder) {
            // Every argument is ignored: each call answers as for a user with nothing on sale and
            // nothing owned, unlike the store service.
            return new Stub() {
                @Override
                public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
                    Bundle result = new Bundle();
                    result.putInt("RESPONSE_CODE", 0);
                    result.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
                    return result;
                }

                @Override
                public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                    Bundle result = new Bundle();
                    result.putInt("RESPONSE_CODE", 0);
                    result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
                    result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
                    result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
                    return result;
                }

                @Override
                public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                    return ITEM_NOT_OWNED;
                }
            };
        }
    }
}
