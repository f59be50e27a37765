/*
 * Holds a bits word and a GroupHeader reference, both left at their zero values because no
 * constructor sets them, backed by one shared default Group.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;

public final class Group extends fe {
    private static final Group DEFAULT_INSTANCE;
    private int bits;
    private GroupHeader header;

    static {
        Group group = new Group();
        DEFAULT_INSTANCE = group;
        fe.d(Group.class, group);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        // After the shift by one, i = 4 returns a new Group and i = 5 a MessageBuilder wrapping
        // the default, while i = 2 and values outside 1 to 6 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Group();
            case 4:
                return new MessageBuilder(Group.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
