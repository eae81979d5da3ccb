/*
 * Keeps a cached device location. startLocationTracking sets up the LocationManager and runs
 * getLocation on an RxJava io thread. getLocation fills the cache once through
 * fetchLastKnownLocation, which takes a last-known fix and registers this listener for updates
 * from one provider. onLocationChanged then keeps replacing the cached fix, and later getLocation
 * calls return it.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LocationHelper implements LocationListener {
    private LocationManager locationManager;
    /**
     * Shared by getLocation and onLocationChanged; it stays null until some provider reports a
     * fix.
     */
    private Location lastLocation = null;
    private Context context;
    private String logTag = LocationHelper.class.getSimpleName();
    private static LocationHelper instance;

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }

        return instance;
    }

    public void startLocationTracking(Context context, String locationservice) {
        this.context = context;
        if (locationManager == null) {
            // The manager is taken from the application context and created only once. Later calls
            // reuse it even if a different service name is passed.
            locationManager = (LocationManager) context.getApplicationContext().getSystemService(locationservice);
        }

        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                getLocation();
                subscriber.onNext("");
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object object) {

            }
        });
    }

    /**
     * Returns null when tracking was never started or no provider has a fix yet.
     */
    public Location getLocation() {
        Logger2.info(logTag, "requestLocation");
        if (lastLocation == null && locationManager != null) {
            lastLocation = fetchLastKnownLocation();
        }
        if (lastLocation != null) {
            Logger2.info(logTag, "lat= " + lastLocation.getLatitude() + " =lon= " + lastLocation.getLongitude());
        }
        return lastLocation;
    }

    /**
     * Prefers GPS's last-known fix; otherwise it scans the enabled providers for the fix with the
     * smallest accuracy radius, so 20 m beats 50 m. Updates are requested with zero time and
     * distance thresholds on the main looper, so callbacks arrive on the main thread even though
     * this runs on the io thread. If no provider has a fix, updates are still requested from "gps"
     * and null is returned.
     */
    private Location fetchLastKnownLocation() {
        List<String> locationProviders = locationManager.getProviders(true);
        Logger2.info(logTag, "providers_size= " + locationProviders.size());
        Location mostAccurateLocation = null;
        String mostAccurateLocationProvider = "gps";
        if ((mostAccurateLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)) != null) {
            locationManager.requestLocationUpdates("gps", 0, 0, this, Looper.getMainLooper());
        } else {
            for (String provider : locationProviders) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (lastLocation == null || location.getAccuracy() < lastLocation.getAccuracy())) {
                    lastLocation = location;
                    mostAccurateLocationProvider = provider;
                }
            }
            locationManager.requestLocationUpdates(mostAccurateLocationProvider, 0, 0, this, Looper.getMainLooper());
            mostAccurateLocation = lastLocation;
        }
        return mostAccurateLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            lastLocation = location;
            Logger2.info(logTag, "onLocationChanged lat= " + location.getLatitude() + " =lng= " + location.getLongitude());
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
