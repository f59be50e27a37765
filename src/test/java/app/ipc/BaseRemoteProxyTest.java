/*
 * Makes a full Binder round trip in one process: Proxy writes an int into a request parcel,
 * transactForReply passes it to a Doubler stub, and the stub writes either an exception or twice
 * the value into the reply. The tests expect 21 to come back as 42, the stub's exception to be
 * rethrown with its message, and a SecurityException when the proxy's descriptor differs from the
 * stub's.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRemoteProxyTest {
    static final String DESCRIPTOR = "app.ipc.IDoubler";

    static final class Doubler extends BaseRemoteStub {
        Doubler() {
            super(DESCRIPTOR, 0);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
            int value = data.readInt();
            if (value < 0) {
                // writeException stores the exception in the reply so the reading side can rethrow
                // it.
                reply.writeException(new IllegalArgumentException("negative"));
            } else {
                reply.writeNoException();
                reply.writeInt(value * 2);
            }
            return true;
        }
    }

    static final class Proxy extends BaseRemoteProxy {
        Proxy(String descriptor) {
            super(new Doubler(), descriptor, 1);
        }

        int twice(int value) throws RemoteException {
            Parcel data = newRequestParcel();
            data.writeInt(value);
            Parcel reply = transactForReply(data, 1);
            try {
                return reply.readInt();
            } finally {
                // The reply is recycled after reading whether or not readInt throws.
                reply.recycle();
            }
        }
    }

    @Test
    public void transactionReachesStubAndReplyComesBack() throws Exception {
        assertEquals(42, new Proxy(DESCRIPTOR).twice(21));
    }

    @Test
    public void remoteExceptionIsCarriedAndWrongTokenIsRefused() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new Proxy(DESCRIPTOR).twice(-1));
        assertEquals("negative", e.getMessage());
        assertThrows(SecurityException.class, () -> new Proxy("other.Descriptor").twice(1));
    }
}
