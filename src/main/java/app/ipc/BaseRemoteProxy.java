/*
 * Client side of a Binder call. A caller gets a request parcel from newRequestParcel, which writes
 * the interface token first, fills in the arguments, and passes the parcel to one transact method
 * with a call code. Every transact method recycles the request parcel, so it must not be used
 * again afterwards. The ForReply and WithReply methods hand the reply to the caller, who must
 * recycle it; the Check and Discard methods recycle the reply themselves. The version field only
 * picks a switch branch, and each branch does the same work.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseRemoteProxy implements IInterface {
    public final int version;
    public final IBinder remote;
    public final String descriptor;

    public BaseRemoteProxy(IBinder remote, String descriptor, int version) {
        this.version = version;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * readException rethrows an exception that the remote side wrote into the reply; in that case
     * the reply is recycled here before the exception propagates, and otherwise it becomes the
     * caller's to read and recycle.
     */
    public final Parcel transactForReply(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Unlike the other transact methods it declares no RemoteException: anything thrown, checked
     * or not, reaches the caller through rethrowUnchecked.
     */
    public final void transactAndCheck(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled whether the call succeeds or fails, so no reply data
                // is returned.
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The token must come first in the parcel, because the receiving side checks it with
     * enforceInterface before reading any argument, as BaseRemoteStub does.
     */
    public final Parcel newRequestParcel() {
        switch (this.version) {
            case 1: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
            case 2: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
            default: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
        }
    }

    public final Parcel transactWithReply(Parcel parcel, int code) throws RemoteException {
        switch (this.version) {
            case 2: {
                Parcel reply = Parcel.obtain();
                try {
                    this.remote.transact(code, parcel, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    parcel.recycle();
                }
            }
            default: {
                Parcel reply = Parcel.obtain();
                try {
                    this.remote.transact(code, parcel, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    parcel.recycle();
                }
            }
        }
    }

    /**
     * Follows the same call pattern as transactAndCheck, but declares RemoteException instead of
     * rethrowing it unchecked, and recycles both parcels on every path.
     */
    public final void transactAndDiscard(Parcel parcel, int code) throws RemoteException {
        switch (this.version) {
            case 2: {
                Parcel reply = Parcel.obtain();
                try {
                    this.remote.transact(code, parcel, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    parcel.recycle();
                    reply.recycle();
                }
            }
            default: {
                Parcel reply = Parcel.obtain();
                try {
                    this.remote.transact(code, parcel, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    parcel.recycle();
                    reply.recycle();
                }
            }
        }
    }
}
