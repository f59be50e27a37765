/*
 * Receiving side of a Binder call. The constructor registers this object under the descriptor.
 * onTransact checks the caller's interface token for ordinary call codes and then routes the call
 * by variant. Variant 0 goes to dispatchTransaction, and any other variant goes to
 * handleLegacyTransaction, which here handles nothing and returns false.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseRemoteStub extends Binder implements IInterface {
    public final int variant;

    public BaseRemoteStub(String descriptor, int variant) {
        this.variant = variant;
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Its result is returned as-is from onTransact, where true tells Binder that the code was
     * handled.
     */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);

    public boolean handleLegacyTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    // Codes above the last user call code (0xFFFFFF) go to Binder's own handling first.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.variant) {
            default:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // A system code that Binder itself does not handle falls through to here without
                // any interface check.
                return handleLegacyTransaction(code, data, reply);
            case 0:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchTransaction(code, data, reply);
        }
    }
}
