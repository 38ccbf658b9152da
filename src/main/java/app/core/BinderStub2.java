/*
 * Base class for a Binder that serves its own interface in the same process. The constructor
 * registers the object as the local IInterface for the given descriptor, and asBinder returns the
 * object itself. onTransact screens each incoming call before handing it to the subclass's
 * dispatchTransaction.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub2 extends Binder implements IInterface {
    public BinderStub2(String interfaceDescriptor) {
        this.attachInterface(this, interfaceDescriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 lie beyond the user transaction range, so Binder's built-in
        // handling sees them first; only calls it does not claim fall through to
        // dispatchTransaction.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User-range calls must begin with this interface's token; enforceInterface throws
            // when the caller wrote a different descriptor, so dispatchTransaction is never
            // reached for them.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatchTransaction(code, data, reply);
    }

    // Subclass implements actual transaction logic
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
