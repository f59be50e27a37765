// Stand-in for ML Kit's internal generated message base: dispatch, default instances, builder and parseFrom.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class fe {
    private static final Map<Class<?>, fe> defaultInstances = new ConcurrentHashMap<>();

    // 1-based: 1 memoized-initialized, 2 set it, 3 message info, 4 new instance, 5 new builder, 6 default instance.
    public abstract Object i(fe message, int method);

    public static void d(Class<?> type, fe defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public final ae k() {
        return (ae) i(null, 5);
    }

    // The message's field schema is not at hand, so the bytes are read as wire format and no field is mapped.
    public static fe m(fe defaultInstance, byte[] bytes, td registry) {
        // The registry is ignored and bad input throws IllegalArgumentException, unlike protobuf,
        // which throws InvalidProtocolBufferException and fills the new message from the bytes.
        fe message = (fe) defaultInstance.i(null, 4);
        new WireReader(bytes).fields(0);
        return message;
    }

    private static final class WireReader {
        private final byte[] bytes;
        private int pos;

        WireReader(byte[] bytes) {
            this.bytes = bytes;
        }

        // Reads fields until the input ends (group 0) or the end-group tag of the given field number.
        void fields(int group) {
            while (pos < bytes.length) {
                int tag = (int) varint();
                int number = tag >>> 3;
                if (number == 0) {
                    throw new IllegalArgumentException("Protocol message contained an invalid tag (zero).");
                }
                switch (tag & 7) {
                    case 0:
                        varint();
                        break;
                    case 1:
                        skip(8);
                        break;
                    case 2:
                        skip((int) varint());
                        break;
                    case 3:
                        fields(number);
                        break;
                    case 4:
                        if (number == group) {
                            return;
                        }
                        throw new IllegalArgumentException("Protocol message end-group tag did not match expected tag.");
                    case 5:
                        skip(4);
                        break;
                    default:
                        throw new IllegalArgumentException("Protocol message tag had invalid wire type.");
                }
            }
            if (group != 0) {
                throw truncated();
            }
        }

        private long varint() {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= bytes.length) {
                    throw truncated();
                }
                byte b = bytes[pos++];
                value |= (long) (b & 0x7F) << shift;
                if (b >= 0) {
                    return value;
                }
            }
            throw new IllegalArgumentException("Protocol message contained a malformed varint.");
        }

        private void skip(int size) {
            if (size < 0) {
                throw new IllegalArgumentException("Protocol message claimed a negative size.");
            }
            if (size > bytes.length - pos) {
                throw truncated();
            }
            pos += size;
        }

        private static IllegalArgumentException truncated() {
            return new IllegalArgumentException("Protocol message ended in the middle of a field.");
        }
    }
}
