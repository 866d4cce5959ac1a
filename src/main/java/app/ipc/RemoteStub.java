package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for server-side Binder stubs.
 *
 * Provides the {@link #onTransact} boilerplate: framework transaction forwarding,
 * interface descriptor enforcement, and dispatch to a method-specific handler.
 * Subclasses override {@link #handleTransaction} to handle their method codes.
 */
public abstract class RemoteStub extends Binder implements IInterface {
    protected RemoteStub(String descriptor) {
        // attachInterface lets queryLocalInterface return this object to callers in the same
        // process, so no parceling is needed.
        attachInterface(this, descriptor);
    }

    /** Override to handle interface method transactions. */
    protected boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Framework codes above LAST_CALL_TRANSACTION go to Binder first. If Binder does not
        // handle one, it reaches handleTransaction without an interface check.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Interface calls must carry the token written by newRequestParcel; a mismatch throws
            // SecurityException.
            data.enforceInterface(getInterfaceDescriptor());
        }

        return handleTransaction(code, data, reply);
    }
}
