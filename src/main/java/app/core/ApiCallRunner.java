/*
 * Runs one listener call against a connection, either registering or removing a listener depending
 * on which public constructor built it. In mode 0 it sends the register call for a
 * RegistrationInfo and records it in the connection's registrations map under its key. In any
 * other mode (1 from the ListenerKey constructor) it takes the entry for a key out of that map and
 * sends the unregister call. execute wraps dispatch and routes every failure into resultCallback.
 * canRun and getRequiredFeatures read the same mode and map.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ApiCallRunner extends ApiCallBase {

    /**
     * Receives the outcome. It gets setResult(false) when a removal finds no entry, and
     * setException for remote or runtime failures.
     */
    public final ResultCallback5 resultCallback;
    public int mode;
    /**
     * Holds a RegistrationInfo in mode 0 and a ListenerKey otherwise; dispatch, canRun and
     * getRequiredFeatures cast it by mode, so it must match mode.
     */
    public Object target;

    /**
     * Registration constructor: passes 3 to the base and selects mode 0.
     */
    public ApiCallRunner(RegistrationInfo registrationInfo,
                         ResultCallback5 resultCallback) {
        this(3, resultCallback);
        mode = 0;
        target = registrationInfo;
    }

    public ApiCallRunner(int i, ResultCallback5 resultCallback) {
        super(i);
        this.resultCallback = resultCallback;
    }

    private void completeForRegistration(ListenerRegistration listenerRegistration, boolean flag) {}

    private void completeForRemoval(ListenerRegistration listenerRegistration, boolean flag) {}

    // Mode 0 registers the listener, mode 1 removes it again.
    public final void dispatch(ConnectionRequest connectionRequest) throws RemoteException {
        switch (mode) {
            case 0:
                ClientOptions clientOptions = ((RegistrationInfo) target).options;
                Client client = connectionRequest.client;
                ResultCallback5 registerCallback = resultCallback;
                // The register call gets the client and the callback; dispatch itself never
                // completes the callback on this path.
                RemoteInvocation registerCall = (RemoteInvocation) ((ListenerPair) clientOptions.listenerPair).registerCall;
                registerCall.accept(client, registerCallback);
                ListenerHolder listenerHolder = (ListenerHolder) clientOptions.listenerHolder;
                ListenerKey remoteListener = (ListenerKey) listenerHolder.key;
                // Only a holder with a key is put in the map. Removal looks entries up by key, so
                // a keyless registration can never be removed through this class.
                if (remoteListener != null) {
                    connectionRequest.registrations.put(remoteListener, (RegistrationInfo) target);
                    return;
                }
                return;
            default:
                // remove looks up and drops the entry in one step, so a second removal of the same
                // key gets false.
                RegistrationInfo registrationInfo = (RegistrationInfo) connectionRequest.registrations.remove((ListenerKey) target);
                ResultCallback5 removalCallback = resultCallback;
                if (registrationInfo == null) {
                    // Unknown key: reports false and makes no remote call.
                    removalCallback.setResult(Boolean.FALSE);
                    return;
                }
                RemoteInvocation unregisterCall = (RemoteInvocation) ((ListenerPair) registrationInfo.unregistration.listenerPair).unregisterCall;
                unregisterCall.accept(connectionRequest.client, removalCallback);
                ListenerHolder heldListener = (ListenerHolder) registrationInfo.options.listenerHolder;
                // The held listener and key are cleared only after the unregister call has been
                // issued.
                heldListener.listener = null;
                heldListener.key = null;
                return;
        }
    }

    @Override
    public final void execute(ConnectionRequest connectionRequest) throws DeadObjectException {
        try {
            dispatch(connectionRequest);
        } catch (DeadObjectException e) {
            onFailure(ApiCallBase.toStatus(e));
            throw e;
        } catch (RemoteException e) {
            onFailure(ApiCallBase.toStatus(e));
        } catch (RuntimeException e) {
            // Runtime errors reach the callback as they are, without conversion to a Status.
            resultCallback.setException(e);
        }
    }

    @Override
    public final void onFailure(Status status) {
        // A failure Status is wrapped in a StatusException so the callback receives it as an
        // exception.
        StatusException statusException = new StatusException(status);
        resultCallback.setException(statusException);
    }

    @Override
    public final boolean canRun(ConnectionRequest connectionRequest) {
        boolean z;

        // Mode 0 can always run; getClass() only forces a dereference of options, so a null
        // options throws. Other modes can run only while the key is still registered.
        switch (mode) {
            case 0:
                ((RegistrationInfo) this.target).options.getClass();
                return true;
            default:
                RegistrationInfo registrationInfo =
                        (RegistrationInfo) connectionRequest.registrations.get((ListenerKey) this.target);
                if (registrationInfo != null) {
                    registrationInfo.options.getClass();
                    z = true;
                } else {
                    z = false;
                }
                return z;
        }
    }

    @Override
    public final Feature2[] getRequiredFeatures(ConnectionRequest connectionRequest) {
        // Returns null on every path; the mode checks only dereference options the same way canRun
        // does.
        switch (mode) {
            case 0:
                ((RegistrationInfo) this.target).options.getClass();
                return null;
            default:
                RegistrationInfo registrationInfo =
                        (RegistrationInfo) connectionRequest.registrations.get((ListenerKey) target);
                if (registrationInfo != null) {
                    registrationInfo.options.getClass();
                    return null;
                }
        }
        return null;
    }

    /**
     * Removal constructor: passes 4 to the base and selects mode 1.
     */
    public ApiCallRunner(ListenerKey listenerKey,
                         ResultCallback5 resultCallback) {
        this(4, resultCallback);
        mode = 1;
        target = listenerKey;
    }

    /**
     * Intentionally does nothing; completion is reported through resultCallback.
     */
    @Override
    public final void onComplete(ListenerRegistration listenerRegistration, boolean flag) {
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        // Runtime failures raised outside execute reach the same callback.
        resultCallback.setException(runtimeException);
    }
}
