/*
 * Manages a binding to a remote service through ClientSupervisor and turns it into a typed
 * interface T, using a numbered state (1 unbound, 2 connecting, 3 retrying against the
 * start-service package, 4 connected, 5 suspended) guarded by lock. connect() enters state 2,
 * which binds a ClientServiceConnection. When that connection receives the broker binder it posts
 * a status-0 ErrorNotifyTask, whose progress callback can lead to getRemoteService. The broker's
 * reply comes back as a ValidateServiceTask that checks the binder and moves to state 4. Each
 * message posted here carries the connection id in arg1, and the id is bumped on disconnect and on
 * rebinding, so replies from an older binding are dropped or only released. Failures reach
 * connectionProgressCallbacks, the optional listeners and the overridable hooks through
 * ClientHandler on the looper thread.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.BinderThread;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.zzb;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

/**
 * Base client that binds to a remote service, tracks the connection state and
 * dispatches connection events on the looper's handler.
 */
@KeepForSdk
public abstract class ConnectionClient<T extends IInterface> {
    @KeepForSdk
    public static final String[] SERVICE_NAMES =
            new String[]{"service_esmobile", "service_googleme"};
    /**
     * Shared zero-length array, returned by the default getRequiredFeatures and placed in every
     * request's a_8 field.
     */
    private static final com.google.android.gms.common.Feature[] EMPTY_FEATURES =
            new com.google.android.gms.common.Feature[0];

    private final Context context;
    private final Looper looper;
    private final ClientSupervisor supervisor;
    private final ApiAvailability apiAvailability;
    /**
     * Handler on the client's looper; reactions to binder callbacks run here in posting order.
     */
    final Handler handler;
    /**
     * Guards currentState, service and connection, so that a state change and its bind or unbind
     * side effects happen together.
     */
    private final Object lock;
    /**
     * Guards serviceBroker on its own; ClientServiceConnection takes only this lock when it
     * updates the broker.
     */
    private final Object serviceBrokerLock;
    @GuardedBy("mServiceBrokerLock")
    private ServiceBroker serviceBroker;

    /**
     * Receives failure results from ClientHandler and ErrorNotifyTask; connect() and
     * showResolutionError store it before anything that reports through it is posted.
     */
    @VisibleForTesting
    protected ConnectionProgressCallbacks connectionProgressCallbacks;
    /**
     * Non-null exactly when currentState is 4, which setState enforces.
     */
    @GuardedBy("mLock")
    private T service;
    private final String tag;
    private final int clientVersion;
    private final ConnectionCallbacks connectionCallbacks;
    private final OnConnectionFailedListener connectionFailedListener;
    /**
     * Action, package and bind flags of the current binding; setState uses it to unbind a
     * connection left by an earlier connect().
     */
    @VisibleForTesting
    private ClientIdentity currentConnectionInfo;
    /**
     * Starts at 1; see isConnecting and isConnected for how the values are grouped.
     */
    @GuardedBy("mLock")
    private int currentState;

    @GuardedBy("mLock")
    private ClientServiceConnection connection;
    /**
     * Generation counter for bindings; ClientHandler ignores messages whose arg1 differs. Example:
     * a bind made with id 0, then disconnect() raises it to 1, so a late ValidateServiceTask
     * tagged 0 is only released and never adopted.
     */
    @VisibleForTesting
    protected AtomicInteger currentConnectionId;
    /**
     * Holders that disconnect() clears and empties; ListenerHolder.unregister removes itself under
     * this list's monitor.
     */
    private final ArrayList<ListenerHolder<?>> callbackProxies = new ArrayList<>();

    /**
     * Set when a retry in state 3 also fails; after that isServiceAvailableLocally returns false,
     * so the fallback binding is not tried again.
     */
    private boolean isFailoverPending;
    /**
     * Error from the first generic bind failure (message 4); reported if the retry fails too, and
     * cleared on a successful connection.
     */
    private ConnectionResult connectionResult;
    private long lastConnectedTime;
    private long lastSuspendedTime;
    private int lastFailedStatusCode;
    private int lastSuspendedCause;
    private long lastFailedTime;
    /**
     * Volatile so getAvailableFeatures on any thread sees the info stored from the binder thread
     * by GetServiceCallback.
     */
    private volatile zzb connectionInfo;

    @KeepForSdk
    protected ConnectionClient(Context context, Looper looper, int clientVersion, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener, @Nullable String tag) {
        // Looks up the supervisor and availability singletons and requires both callbacks; the
        // longer constructor accepts null callbacks, which the code below tests before invoking
        // them.
        this(context, looper, ClientSupervisor.getInstance(context), ApiAvailability.getInstance(), clientVersion, Preconditions.checkNotNull(connectionCallbacks), Preconditions.checkNotNull(onConnectionFailedListener), tag);
    }

    /**
     * Constructs a client for the given Looper.
     */
    @VisibleForTesting
    @KeepForSdk
    protected ConnectionClient(Context context, Looper looper, ClientSupervisor clientSupervisor, ApiAvailability apiAvailability, int clientVersion, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener, @Nullable String tag) {
        this.lock = new Object();
        this.serviceBrokerLock = new Object();
        // A new client is unbound, with connection id 0.
        this.currentState = 1;
        this.connectionResult = null;
        this.isFailoverPending = false;
        this.connectionInfo = null;
        this.currentConnectionId = new AtomicInteger(0);
        this.context = Preconditions.checkNotNull(context, "Context must not be null");
        this.looper = Preconditions.checkNotNull(looper, "Looper must not be null");
        this.supervisor = Preconditions.checkNotNull(clientSupervisor, "Supervisor must not be null");
        this.apiAvailability = Preconditions.checkNotNull(apiAvailability, "API availability must not be null");
        this.handler = new ClientHandler(looper);
        this.clientVersion = clientVersion;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = onConnectionFailedListener;
        this.tag = tag;
    }

    /**
     * Package of a fallback service; when it is non-empty and the service descriptor names a
     * loadable class, a failed bind can be retried against it in state 3.
     */
    @KeepForSdk
    @Nullable
    protected String getStartServicePackage() {
        return null;
    }

    @KeepForSdk
    protected String getServicePackageName() {
        return "com.google.android.gms";
    }

    /**
     * When requiresAccount() is true and this returns null, getRemoteService sends a placeholder
     * account instead.
     */
    @KeepForSdk
    public Account getAccount() {
        return null;
    }

    @KeepForSdk
    public Feature[] getRequiredFeatures() {
        return EMPTY_FEATURES;
    }

    /**
     * A fresh Bundle is created for each request and stored in the request's a_7 field.
     */
    @KeepForSdk
    protected Bundle createGetServiceExtras() {
        return new Bundle();
    }

    /**
     * Builds a GetServiceRequest and hands it to the broker received in onServiceConnected, with a
     * GetServiceCallback tagged by the current connection id so its reply can be matched against
     * later disconnects. ResolveConnectionCallback calls it after the status-0 ErrorNotifyTask
     * runs.
     */
    @WorkerThread
    @KeepForSdk
    public void getRemoteService(ServiceCallbacks callback, Set<Scope> scopes) {
        Bundle extraArgs = createGetServiceExtras();
        GetServiceRequest getServiceRequest = new GetServiceRequest(this.clientVersion);
        getServiceRequest.a_4 = this.context.getPackageName();
        getServiceRequest.a_7 = extraArgs;
        if (scopes != null) {
            getServiceRequest.a_6 = scopes.toArray(new Scope[scopes.size()]);
        }
        // Account-requiring clients always send an account, using a placeholder of type com.google
        // when getAccount() is null, and only they pass the callback binder; clients that use the
        // account from the client send getAccount() as it is, possibly null.
        if (requiresAccount()) {
            getServiceRequest.a_5 = this.getAccount() != null ? this.getAccount() : new Account("<<default account>>", "com.google");
            if (callback != null) {
                getServiceRequest.a_9 = callback.asBinder();
            }
        } else if (usesAccountFromClient()) {
            getServiceRequest.a_5 = this.getAccount();
        }
        getServiceRequest.a_8 = EMPTY_FEATURES;
        getServiceRequest.b_4 = this.getRequiredFeatures();
        try {
            // Without a broker, because binding has not finished or disconnect() ran, the request
            // is only logged and nothing is posted for it.
            synchronized(this.serviceBrokerLock) {
                if (this.serviceBroker != null) {
                    this.serviceBroker.getService(new GetServiceCallback(this, this.currentConnectionId.get()), getServiceRequest);
                } else {
                    Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                }
            }
        } catch (DeadObjectException deadObjectException) {
            // A dead broker is treated as a suspension with cause 1, which ClientHandler turns
            // into state 5 and then 1.
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", deadObjectException);
            this.sendSuspendedMessage(1);
        } catch (SecurityException securityException) {
            throw securityException;
        } catch (RemoteException | RuntimeException remoteException) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", remoteException);
            this.onPostInitComplete(8, (IBinder)null, (Bundle)null, this.currentConnectionId.get());
        }
    }

    @KeepForSdk
    public boolean requiresAccount() {
        return false;
    }

    @KeepForSdk
    protected Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    @KeepForSdk
    public final Context getContext() {
        return this.context;
    }

    /**
     * Falls back to the context's class name, so bind and unbind calls get a non-null tag.
     */
    @Nullable
    private final String getStartServiceTag() {
        return this.tag == null ? this.context.getClass().getName() : this.tag;
    }

    @KeepForSdk
    public boolean usesAccountFromClient() {
        return false;
    }

    @KeepForSdk
    public int getGooglePlayServicesVersion() {
        return ApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    /**
     * Null until a broker reply stores connection info through
     * onPostInitCompleteWithConnectionInfo; after that it returns that info's a_3 field.
     */
    @Nullable
    @KeepForSdk
    public final com.google.android.gms.common.Feature[] getAvailableFeatures() {
        zzb info = this.connectionInfo;
        return info == null ? null : info.a_3;
    }

    /**
     * Posts message 7 with an ErrorNotifyTask tagged with connectionId; code 0 continues the
     * handshake and non-zero codes end it with a failure.
     */
    protected final void sendAccountValidationFailure(int connResultCode, @Nullable Bundle resolutionInfo, int connectionId) {
        handler.sendMessage(handler.obtainMessage(7, connectionId, -1, new ErrorNotifyTask(connResultCode, null)));
    }

    /**
     * Posts message 6 with the cause in arg2 under the current id, so ClientHandler runs the
     * suspension sequence.
     */
    @KeepForSdk
    public void sendSuspendedMessage(int suspendedMessage) {
        handler.sendMessage(handler.obtainMessage(6, this.currentConnectionId.get(), suspendedMessage));
    }

    @KeepForSdk
    public boolean requiresGooglePlayServices() {
        return true;
    }

    @KeepForSdk
    public Bundle getConnectionHint() {
        return null;
    }

    /**
     * Hook called under lock on each setState, before the side effects of the new state.
     */
    @KeepForSdk
    void onStateChanged(int stateChange, T newService) {
    }

    /**
     * Runs under lock from setState(4); overrides must call super to keep lastConnectedTime
     * current.
     */
    @CallSuper
    @KeepForSdk
    protected void onConnected(@NonNull T service) {
        this.lastConnectedTime = System.currentTimeMillis();
    }

    @CallSuper
    @KeepForSdk
    protected void onConnectionSuspended(int cause) {
        this.lastSuspendedCause = cause;
        this.lastSuspendedTime = System.currentTimeMillis();
    }

    /**
     * Records result.a_3() and the failure time; called on the looper thread after the listeners.
     */
    @CallSuper
    @KeepForSdk
    protected void onConnectionFailed(ConnectionResult result) {
        this.lastFailedStatusCode = result.a_3();
        this.lastFailedTime = System.currentTimeMillis();
    }

    /**
     * Moves a broker reply onto the looper thread as message 1; ClientHandler runs the
     * ValidateServiceTask only if connectionId still matches and a connect is in progress.
     */
    @KeepForSdk
    protected void onPostInitComplete(int statusCode, IBinder service, Bundle params, int connectionId) {
        this.handler.sendMessage(this.handler.obtainMessage(1, connectionId, -1, new ValidateServiceTask(statusCode, service, params)));
    }

    /**
     * The only place the state changes: it records the state and service, then performs the new
     * state's side effect while holding lock, which is reentrant, so updateState can call it.
     */
    private final void setState(int newState, T service) {
        // Invariant: a service is given for state 4 and only for state 4.
        Preconditions.checkArgument((newState == 4) == (service != null));
        synchronized(this.lock) {
            this.currentState = newState;
            this.service = service;
            this.onStateChanged(newState, service);
            switch(newState) {
                // Releases the current binding and forgets it, so a later connect starts a fresh
                // one.
                case 1:
                    if (this.connection != null) {
                        this.supervisor.unbindService(this.getStartServiceAction(), this.getServicePackageName(), 129, this.connection, this.getStartServiceTag());
                        this.connection = null;
                    }
                    break;
                case 2:
                case 3:
                    // A connection that is still present means connect() ran without disconnect();
                    // the old binding is unbound and the id bumped, so its messages become stale.
                    if (this.connection != null && this.currentConnectionInfo != null) {
                        String action = this.currentConnectionInfo.getAction();
                        String packageName = this.currentConnectionInfo.getPackageName();
                        StringBuilder sb = (new StringBuilder(70 + String.valueOf(action).length() + String.valueOf(packageName).length()));
                        sb.append("Calling connect() while still connected, missing disconnect() for ").append(action).append(" on ").append(packageName);
                        Log.e("GmsClient", String.valueOf(sb));
                        this.supervisor.unbindService(this.currentConnectionInfo.getAction(), this.currentConnectionInfo.getPackageName(), this.currentConnectionInfo.getBindFlags(), this.connection, this.getStartServiceTag());
                        this.currentConnectionId.incrementAndGet();
                    }

                    // The new connection captures the id, so the messages it posts can be matched
                    // by ClientHandler.
                    this.connection = new ClientServiceConnection(this.currentConnectionId.get());
                    // currentState already holds newState here; state 3 builds the identity from
                    // this app's package name and getStartServicePackage(), other cases from the
                    // service package and start action.
                    if (this.currentState == 3 && this.getStartServicePackage() != null) {
                        this.currentConnectionInfo = new ClientIdentity(this.getContext().getPackageName(), this.getStartServicePackage(), true, 129);
                    } else {
                        this.currentConnectionInfo = new ClientIdentity(this.getServicePackageName(), getStartServiceAction(), false, 129);
                    }

                    // A refused bind is reported as status 16 through an ErrorNotifyTask, which on
                    // the handler sets state 1 and delivers ConnectionResult(16, null).
                    if (!this.supervisor.bindService(new ClientSupervisor.ConnectionIdentity(this.currentConnectionInfo.getAction(), this.currentConnectionInfo.getPackageName(), this.currentConnectionInfo.getBindFlags()), this.connection, this.getStartServiceTag())) {
                        String action = this.currentConnectionInfo.getAction();
                        String packageName = this.currentConnectionInfo.getPackageName();
                        StringBuilder errorString = new StringBuilder(34 + String.valueOf(action).length() + String.valueOf(packageName).length());
                        errorString.append("unable to connect to service: ").append(action).append(" on ").append(packageName);
                        Log.e("GmsClient", String.valueOf(errorString));
                        this.sendAccountValidationFailure(16, (Bundle)null, this.currentConnectionId.get());
                    }
                    break;
                // Reaching 4 runs the onConnected hook; falling into 5 and default does nothing
                // more.
                case 4:
                    this.onConnected(service);
                case 5:
                default:
            }
        }
    }

    /**
     * Compare-and-set on the state, so late handler work cannot overwrite a newer state. Example:
     * updateState(5, 1) after a suspension leaves state 2 alone if a callback already called
     * connect().
     */
    private final boolean updateState(int expectState, int newState, T service) {
        synchronized(this.lock) {
            if (this.currentState != expectState) {
                return false;
            } else {
                this.setState(newState, service);
                return true;
            }
        }
    }

    private final boolean isRetrying() {
        synchronized(this.lock) {
            return this.currentState == 3;
        }
    }

    /**
     * Both the first binding and the fallback retry count as connecting.
     */
    @KeepForSdk
    public boolean isConnecting() {
        synchronized(this.lock) {
            return this.currentState == 2 || this.currentState == 3;
        }
    }

    @KeepForSdk
    public boolean isConnected() {
        synchronized(this.lock) {
            return this.currentState == 4;
        }
    }


    /**
     * Any non-zero availability status resets to state 1 and is posted as message 3, which becomes
     * ConnectionResult(status, null) for a ResolveConnectionCallback; status 0 connects with one.
     */
    @KeepForSdk
    public void checkAvailabilityAndConnect() {
        int availability = this.apiAvailability.getAvailabilityStatus(this.context, this.getGooglePlayServicesVersion());
        if (availability != 0) {
            this.setState(1, (T)null);
            this.showResolutionError(new ResolveConnectionCallback(), availability, (PendingIntent)null);
        } else {
            this.connect(new ResolveConnectionCallback());
        }
    }

    /**
     * Stores the progress callbacks and enters state 2, which binds the service; results arrive
     * later on the handler.
     */
    @KeepForSdk
    public void connect(@NonNull ConnectionProgressCallbacks connectionProgressCallbacks) {
        this.connectionProgressCallbacks = Preconditions.checkNotNull(connectionProgressCallbacks, "Connection progress callbacks cannot be null.");
        this.setState(2, (T)null);
    }

    /**
     * Bumps the id first so in-flight messages and GetServiceCallbacks from this binding are
     * stale, then clears queued listener holders and the broker before state 1 unbinds.
     */
    @KeepForSdk
    public void disconnect() {
        this.currentConnectionId.incrementAndGet();
        synchronized(this.callbackProxies) {
            int size = this.callbackProxies.size();

            for(int i = 0; i < size; ++i) {
                this.callbackProxies.get(i).clearListener();
            }

            this.callbackProxies.clear();
        }

        synchronized(this.serviceBrokerLock) {
            this.serviceBroker = null;
        }

        this.setState(1, (T)null);
    }

    @Nullable
    @KeepForSdk
    protected abstract T createServiceInterface(IBinder binder);

    @NonNull
    @KeepForSdk
    protected abstract String getServiceDescriptor();

    @NonNull
    @KeepForSdk
    protected abstract String getStartServiceAction();

    /**
     * Decides whether a failed bind may be retried in state 3: not after a failover, and only when
     * the descriptor and the start-service package are both non-empty and the descriptor names a
     * class that Class.forName can load.
     */
    private boolean isServiceAvailableLocally() {
        if (isFailoverPending) {
            return false;
        }

        String service = getServiceDescriptor();
        String action = getStartServicePackage();
        if (TextUtils.isEmpty(service) || TextUtils.isEmpty(action)) {
            return false;
        }
        boolean hasImplementation = true;
        try {
            Class.forName(getServiceDescriptor());
        } catch (ClassNotFoundException e) {
            hasImplementation = false;
        }

        return hasImplementation;
    }

    @KeepForSdk
    public interface ConnectionCallbacks {
        @KeepForSdk
        void onConnected(@Nullable Bundle connectionHint);

        @KeepForSdk
        void onConnectionSuspended(int cause);
    }

    @KeepForSdk
    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    @KeepForSdk
    public interface Releasable {
        @KeepForSdk
        void execute();
    }

    /**
     * Progress callback used by checkAvailabilityAndConnect: when result.b() is true it continues
     * the handshake by requesting the service with getScopes(); otherwise the result goes to the
     * failure listener, if one was given.
     */
    public class ResolveConnectionCallback implements ConnectionProgressCallbacks {
        @KeepForSdk
        public ResolveConnectionCallback() {
        }

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult result) {
            if (result.b()) {
                ConnectionClient.this.getRemoteService((ServiceCallbacks) null, ConnectionClient.this.getScopes());
            } else if (ConnectionClient.this.connectionFailedListener != null) {
                ConnectionClient.this.connectionFailedListener.onConnectionFailed(result);
            }

        }
    }

    /**
     * Binder-side receiver for one getService call: it forwards the reply with the id captured at
     * request time, then drops the client, so a second reply fails the null check.
     */
    @VisibleForTesting
    public static final class GetServiceCallback extends ServiceCallbacksStub.GetServiceCallbacks {
        private ConnectionClient mClient;
        private final int callbackId;

        public GetServiceCallback(@NonNull ConnectionClient client, int callbackId) {
            this.mClient = client;
            this.callbackId = callbackId;
        }

        @Override
        @BinderThread
        public final void onPostInitComplete(int statusCode, @NonNull IBinder binder, @Nullable Bundle params) {
            Preconditions.checkNotNull(this.mClient, "onPostInitComplete can be called only once per call to getRemoteService");
            this.mClient.onPostInitComplete(statusCode, binder, params, this.callbackId);
            this.mClient = null;
        }

        @Override
        @BinderThread
        public final void onAccountValidationComplete(int statusCode, @Nullable Bundle params) {
            // Deprecated callback; it is only logged and otherwise ignored.
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        }

        /**
         * Stores the connection info first, so getAvailableFeatures can read it, then forwards
         * through onPostInitComplete, which also releases mClient.
         */
        @Override
        @BinderThread
        public final void onPostInitCompleteWithConnectionInfo(int statusCode, @NonNull IBinder binder, @NonNull zzb info) {
            Preconditions.checkNotNull(this.mClient, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            Preconditions.checkNotNull(info);
            this.mClient.setConnectionInfo(info);
            this.onPostInitComplete(statusCode, binder, info.a);
        }
    }

    @KeepForSdk
    public interface ConnectionProgressCallbacks {
        @KeepForSdk
        void onConnectionFailed(@NonNull ConnectionResult result);
    }


    private void setConnectionInfo(zzb connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    /**
     * Throws unless connected with a recorded binding; returns the package of the identity used to
     * bind.
     */
    @KeepForSdk
    public String getConnectedPackageName() {
        if (this.isConnected() && this.currentConnectionInfo != null) {
            return this.currentConnectionInfo.getPackageName();
        } else {
            throw new RuntimeException("Failed to connect when checking package");
        }
    }

    /**
     * ServiceConnection for one binding; the id it carries tags each message it posts, so
     * callbacks from a replaced binding are ignored.
     */
    @VisibleForTesting
    public final class ClientServiceConnection implements ServiceConnection {
        private final int connectionId;
        public ClientServiceConnection(int connectionId) {
            this.connectionId = connectionId;
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder serviceBinder) {
            // A null binder is a generic error 16, which sendGenericErrorMessage routes to a retry
            // or a failure.
            if (serviceBinder == null) {
                sendGenericErrorMessage(16);
            } else {
                synchronized (serviceBrokerLock) {
                    ServiceBroker broker;
                    if (serviceBinder == null) {
                        broker = null;
                    } else {
                        // queryLocalInterface returns the broker object itself when it lives in
                        // this process; otherwise calls go through a proxy over the binder.
                        IInterface localInterface = serviceBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                        broker = localInterface instanceof ServiceBroker ? (ServiceBroker) localInterface : new ServiceBroker.ServiceBrokerStub.ServiceBrokerProxy(serviceBinder);
                    }
                    serviceBroker = broker;
                }
                // Status 0 under this connection's id posts an ErrorNotifyTask that tells the
                // progress callback to continue.
                sendAccountValidationFailure(0, null, connectionId);
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            synchronized(serviceBrokerLock){
                serviceBroker = null;
            }
            handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
        }
    }

    /**
     * Task for a broker reply (message 1): status 0 validates the binder, and other statuses are
     * handled by ConnectionResultTask.
     */
    public final class ValidateServiceTask extends ConnectionResultTask {
        private final IBinder binder;
        @BinderThread
        public ValidateServiceTask(int statusCode, IBinder binder, Bundle params) {
            super(statusCode, params);
            this.binder = binder;
        }


        @Override
        protected final void onConnectionResult(ConnectionResult connectionResult) {
            if (connectionFailedListener != null) {
                connectionFailedListener.onConnectionFailed(connectionResult);
            }
            onConnectionFailed(connectionResult);
        }

        @Override
        protected final boolean attemptConnection() {
            boolean isServiceConnected = true;

            try {
                String interfaceDescriptor = binder.getInterfaceDescriptor();
                if (!getServiceDescriptor().equals(interfaceDescriptor)) {
                    String service = getServiceDescriptor();
                    StringBuilder errorString = new StringBuilder(34 + String.valueOf(service).length() + String.valueOf(interfaceDescriptor).length());
                    errorString.append("service descriptor mismatch: ").append(service).append(" vs. ").append(interfaceDescriptor);
                    Log.e("GmsClient", errorString.toString());
                    isServiceConnected = false;
                } else {
                    T service = createServiceInterface(binder);
                    // Either connecting state is accepted; if disconnect() already set state 1,
                    // both updates fail and the service is not published.
                    if (service == null || !(updateState(2, 4, service) || updateState(3, 4, service))) {
                        isServiceConnected = false;
                        return isServiceConnected;
                    }

                    // Clears the stored bind error and gives getConnectionHint() to the connection
                    // callbacks.
                    connectionResult = null;
                    Bundle connectionHint = getConnectionHint();
                    if (connectionCallbacks != null) {
                        connectionCallbacks.onConnected(connectionHint);
                    }

                }
            } catch (RemoteException remoteException) {
                // A dead binder while reading the descriptor counts as a failed attempt.
                Log.w("GmsClient", "service probably died");
                isServiceConnected = false;
            }

            return isServiceConnected;
        }
    }

    /**
     * Task for message 7, posted when a binding succeeds (status 0) or fails to start (such as
     * 16); its params are not kept, so failures it reports carry no resolution.
     */
    public final class ErrorNotifyTask extends ConnectionResultTask {
        @BinderThread
        public ErrorNotifyTask(int statusCode, @Nullable Bundle params) {
            super(statusCode, null);
        }

        @Override
        protected final void onConnectionResult(ConnectionResult connectionResult) {
            // Failures notify the progress callbacks and then the onConnectionFailed hook.
            ConnectionClient.this.connectionProgressCallbacks.onConnectionFailed(connectionResult);
            onConnectionFailed(connectionResult);
        }

        @Override
        protected final boolean attemptConnection() {
            connectionProgressCallbacks.onConnectionFailed(ConnectionResult.a);
            return true;
        }
    }

    /**
     * Base for tasks posted through the handler; its listener is the Boolean true given to super,
     * so notifyListener calls onListenerReady unless the holder has been cleared.
     */
    abstract class ConnectionResultTask extends ListenerHolder<Boolean> {
        private final int resultCode;
        private final Bundle extras;

        @BinderThread
        protected ConnectionResultTask(int statusCode, Bundle params) {
            super(true);
            this.resultCode = statusCode;
            this.extras = params;
        }

        protected abstract void onConnectionResult(ConnectionResult result);

        protected abstract boolean attemptConnection();

        @Override
        protected final void onListenerReady(Boolean should) {
            PendingIntent resolution = null;
            if (should == null) {
                ConnectionClient.this.setState(1, (T)null);
            } else {
                // Status 0 tries to connect, 10 resets and throws, and any other code resets to
                // state 1 and reports that code with the resolution taken from the extras'
                // pendingIntent entry.
                switch (this.resultCode) {
                    case 0:
                        if (this.attemptConnection()) {
                            return;
                        }

                        // A failed attempt is reported as status 8. Example: a descriptor mismatch
                        // makes attemptConnection return false, so the client returns to state 1
                        // and gets ConnectionResult(8, null).
                        ConnectionClient.this.setState(1, (T)null);
                        this.onConnectionResult(new ConnectionResult(8, null));
                        break;
                    case 10:
                        ConnectionClient.this.setState(1, (T)null);
                        throw new IllegalStateException(String.format("A fatal developer error has occurred. Class name: %s. Start service action: %s. Service Descriptor: %s. ", this.getClass().getSimpleName(), ConnectionClient.this.getStartServiceAction(), ConnectionClient.this.getServiceDescriptor()));
                    default:
                        ConnectionClient.this.setState(1, (T)null);
                        if (this.extras != null) {
                            resolution = this.extras.getParcelable("pendingIntent");
                        }

                        this.onConnectionResult(new ConnectionResult(this.resultCode, resolution));
                }

            }
        }

        /**
         * Nothing to release; ClientHandler.executeCallback calls this when it discards a stale
         * task.
         */
        @Override
        protected final void onListenerUnavailable() {
        }
    }

    /**
     * Runs the releasable on the caller's thread, without locking.
     */
    @KeepForSdk
    public void invokeCallback(@NonNull Releasable listener) {
        listener.execute();
    }

    /**
     * Wraps a listener meant for one delivery: notifyListener delivers it, marks the holder used
     * and unregisters it, and a second delivery is only logged as a warning.
     */
    public abstract class ListenerHolder<TListener> {
        private TListener listener;
        private boolean hasBeenUsed;

        public ListenerHolder(TListener listener) {
            this.listener = listener;
            this.hasBeenUsed = false;
        }

        public final void notifyListener() {
            Object listener;
            // Reading under the holder's monitor pairs with clearListener, which locks the same
            // holder.
            synchronized(this) {
                listener = this.listener;
                if (this.hasBeenUsed) {
                    String self = String.valueOf(this);
                    StringBuilder sb = (new StringBuilder(47 + String.valueOf(self).length()));
                    sb.append("Callback proxy ").append(self).append(" being reused. This is not safe.");
                    Log.w("GmsClient", String.valueOf(sb));
                }
            }

            // A cleared listener goes to onListenerUnavailable. If onListenerReady throws,
            // onListenerUnavailable runs and the exception propagates, skipping the used flag and
            // unregister.
            if (listener != null) {
                try {
                    this.onListenerReady((TListener) listener);
                } catch (RuntimeException e) {
                    this.onListenerUnavailable();
                    throw e;
                }
            } else {
                this.onListenerUnavailable();
            }

            synchronized(this) {
                this.hasBeenUsed = true;
            }

            this.unregister();
        }

        public final void unregister() {
            this.clearListener();
            synchronized(ConnectionClient.this.callbackProxies) {
                ConnectionClient.this.callbackProxies.remove(this);
            }
        }

        public final void clearListener() {
            synchronized(this) {
                this.listener = null;
            }
        }

        protected abstract void onListenerUnavailable();

        protected abstract void onListenerReady(TListener listener);
    }

    final class ClientHandler extends LooperHandler {
        public ClientHandler(Looper looper) {
            super(looper);
        }

        /**
         * Messages: 1 ValidateServiceTask, 7 ErrorNotifyTask, 3 resolution error, 4 and 5 generic
         * bind errors, 6 suspension; arg1 holds the id of the binding each message was posted for.
         */
        @Override
        public final void handleMessage(Message msg) {
            PendingIntent resolution;
            // A message from an older binding is never acted on: task messages are released
            // through executeCallback and the rest are dropped.
            if (ConnectionClient.this.currentConnectionId.get() != msg.arg1) {
                if (isCallbackMessage(msg)) {
                    executeCallback(msg);
                }

            } else if ((msg.what == 1 || msg.what == 7 || msg.what == 4 || msg.what == 5) && !ConnectionClient.this.isConnecting()) {
                // With the right id but no connect in progress, the message is discarded through
                // executeCallback instead of being run.
                executeCallback(msg);
            } else if (msg.what == 4) {
                // A first generic failure records its code and rebinds in state 3 when a fallback
                // exists; otherwise it is reported at once. Example: a null binder in state 2
                // posts code 16 here and, without a fallback, delivers ConnectionResult(16).
                connectionResult = new ConnectionResult(msg.arg2);
                if (isServiceAvailableLocally() && !isFailoverPending) {
                    setState(3, (T)null);
                } else {
                    ConnectionResult result = connectionResult == null ? new ConnectionResult(8) : connectionResult;
                    connectionProgressCallbacks.onConnectionFailed(result);
                    onConnectionFailed(result);
                }
            } else if (msg.what == 5) {
                // The retry failed too: report the code stored by the first failure, or 8 if none
                // was stored.
                ConnectionResult result = connectionResult == null ? new ConnectionResult(8) : connectionResult;
                connectionProgressCallbacks.onConnectionFailed(result);
                onConnectionFailed(result);
            } else if (msg.what == 3) {
                // The resolution comes from obj only when showResolutionError was given a
                // PendingIntent.
                resolution = msg.obj instanceof PendingIntent ? (PendingIntent)msg.obj : null;
                ConnectionResult result = new ConnectionResult(msg.arg2, resolution);
                connectionProgressCallbacks.onConnectionFailed(result);
                onConnectionFailed(result);
            } else if (msg.what == 6) {
                // Suspension passes through state 5, where getService throws DeadObjectException,
                // then notifies the callbacks and the hook; updateState returns to 1 only if
                // nothing reconnected meanwhile.
                setState(5, (T)null);
                if (connectionCallbacks != null) {
                    connectionCallbacks.onConnectionSuspended(msg.arg2);
                }

                onConnectionSuspended(msg.arg2);
                updateState(5, 1, (T)null);
            } else if (msg.what == 2 && !ConnectionClient.this.isConnected()) {
                // Message 2 is released rather than delivered while not connected.
                this.executeCallback(msg);
            } else if (this.isCallbackMessage(msg)) {
                // Remaining task messages with a matching id are delivered to their holder.
                ListenerHolder holder = (ListenerHolder)msg.obj;
                holder.notifyListener();
            } else {
                int what = msg.what;
                StringBuilder sb = (new StringBuilder(45));
                sb.append("Don't know how to handle message: ").append(what);
                // Unknown message codes are logged with a stack trace and otherwise ignored.
                Log.wtf("GmsClient", sb.toString(), new Exception());
            }
        }

        /**
         * Releases a task without running it: onListenerUnavailable, then removal from
         * callbackProxies.
         */
        private void executeCallback(Message msg) {
            ListenerHolder holder = (ListenerHolder)msg.obj;
            holder.onListenerUnavailable();
            holder.unregister();
        }

        /**
         * These are the codes whose obj is a ListenerHolder.
         */
        private boolean isCallbackMessage(Message msg) {
            return msg.what == 2 || msg.what == 1 || msg.what == 7;
        }
    }

    /**
     * State 3 means the fallback binding has failed too, so it posts message 5 and sets
     * isFailoverPending; otherwise message 4 lets the handler decide whether to retry.
     */
    private void sendGenericErrorMessage(int errorCode) {
        int what = this.isRetrying() ? 5 : 4;
        if (what == 5) {
            this.isFailoverPending = true;
        }

        this.handler.sendMessage(this.handler.obtainMessage(what, this.currentConnectionId.get(), errorCode));
    }

    /**
     * Stores the callbacks, then posts message 3 with errorCode in arg2 and the optional
     * PendingIntent as obj, under the current id.
     */
    @KeepForSdk
    @VisibleForTesting
    protected void showResolutionError(@NonNull ConnectionProgressCallbacks connectionCallbacks, int errorCode, @Nullable PendingIntent pendingIntent) {
        this.connectionProgressCallbacks = Preconditions.checkNotNull(connectionCallbacks, "Connection progress callbacks cannot be null.");
        this.handler.sendMessage(this.handler.obtainMessage(3, this.currentConnectionId.get(), errorCode, pendingIntent));
    }

    @KeepForSdk
    protected final void checkConnected() {
        if (!this.isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    /**
     * Returns the bound interface: state 5 throws DeadObjectException so callers see a suspension
     * as a dead binder, and other states except 4 throw IllegalStateException.
     */
    @KeepForSdk
    public final T getService() throws DeadObjectException {
        synchronized(this.lock) {
            if (this.currentState == 5) {
                throw new DeadObjectException();
            } else {
                this.checkConnected();
                Preconditions.checkState(this.service != null, "Client is connected but service is null");
                return this.service;
            }
        }
    }
}
