package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for client-side Binder proxies.
 *
 * Holds the remote {@link IBinder} handle and the interface descriptor string.
 * Subclasses call {@link #newRequestParcel()} and {@link #transactAndRead}
 * to build and send requests.
 */
public abstract class BaseRemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseRemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** Sends the request and returns the reply; the request parcel is always recycled. */
    protected final Parcel transactAndRead(Parcel data, int transactionCode) throws RemoteException {
        // On success the caller owns the reply and must recycle it. A RemoteException or RuntimeException, including
        // one rethrown by readException, recycles the reply here first.
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a two-way call that blocks until the remote side returns.
            remote.transact(transactionCode, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    protected final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        // The interface token must come before any arguments, because the stub's enforceInterface
        // checks it against its own descriptor.
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
