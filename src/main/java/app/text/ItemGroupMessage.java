/*
 * Message type with an int size, a name and an items list, offering parseFrom and read-only
 * getters. TokenListMessage is named in its info object.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.le;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.td;

public final class ItemGroupMessage extends fe {
    private static final ItemGroupMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int size;
    private String name = "";
    private le items = hf.e;

    static {
        ItemGroupMessage instance = new ItemGroupMessage();
        DEFAULT_INSTANCE = instance;
        fe.d(ItemGroupMessage.class, instance);
    }

    public static ItemGroupMessage parseFrom(byte[] bytes, td registry) {
        // fe.m parses against the shared default, and the cast throws ClassCastException if
        // anything other than an ItemGroupMessage comes back.
        return (ItemGroupMessage) fe.m(DEFAULT_INSTANCE, bytes, registry);
    }

    @Override
    public final Object i(fe message, int method) {
        // Code 3 builds the info object, code 4 a new instance and code 6 returns the default.
        // Codes outside 1 to 6 return null.
        switch (method-1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", TokenListMessage.class});
            case 3:
                return new ItemGroupMessage();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getSize() {
        return this.size;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the stored list reference itself, so a caller sees the same le object the message
     * holds.
     */
    public final le getItems() {
        return this.items;
    }
}
