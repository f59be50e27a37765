/*
 * Message type with a name, an int kind, an Object-typed value and a bit field, whose shared
 * default comes from getDefaultInstance.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class NamedValueMessage extends fe {
    private static final NamedValueMessage DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * value is typed only as Object and starts null; kind starts at 0 and name at the empty
     * string.
     */
    private Object value;
    private int kind = 0;
    private String name = "";

    static {
        NamedValueMessage instance = new NamedValueMessage();
        DEFAULT_INSTANCE = instance;
        fe.d(NamedValueMessage.class, instance);
    }

    public static NamedValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object i(fe message, int method) {
        switch (method-1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ValuePayload.class});
            case 3:
                return new NamedValueMessage();
            case 4:
                // Code 5 builds a jh from 25 and null, and ValuePayload.class appears in the info
                // array returned for code 3.
                return new jh(25, null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
