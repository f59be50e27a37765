/*
 * Holds a bits word, a timestamp, a text and two le fields, elements and lines, that both start as
 * the same hf.e reference; i uses an if chain instead of a switch.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.le;

public final class Point extends fe {
    private static final Point DEFAULT_INSTANCE;
    private int bits;
    private long timestamp;
    private String text = "";
    private le elements;
    private le lines;

    static {
        Point point = new Point();
        DEFAULT_INSTANCE = point;
        fe.d(Point.class, point);
    }

    public Point() {
        this.elements = hf.e;
        this.lines = hf.e;
    }

    public static Point getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object i(fe message, int i) {
        // i = 1 gives byte 1, i = 2 null, i = 3 skips the chain to build the if_, i = 4 a new
        // Point, i = 5 jh(12, 0) and i = 6 the default; other values give null.
        int op = i - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 1) {
            return null;
        }
        if (op != 2) {
            if (op == 3) {
                return new Point();
            }
            if (op == 4) {
                return new jh(12, 0);
            }
            if (op != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] objects = {"", "", "", "", Element.class, ""};
        return new if_(DEFAULT_INSTANCE, "", objects);
    }

}
