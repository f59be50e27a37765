/*
 * Holds one le field, entries, starting as hf.e, with one shared default PointList returned by
 * both getDefaultInstance and i. Its object array names Point.class, and it has no bits word.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.le;

public final class PointList extends fe {
    private static final PointList DEFAULT_INSTANCE;
    private le entries;

    static {
        PointList pointList = new PointList();
        DEFAULT_INSTANCE = pointList;
        fe.d(PointList.class, pointList);
    }

    public PointList() {
        this.entries = hf.e;
    }

    public static PointList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        // i = 3 builds the if_, i = 4 a new PointList, i = 5 jh(11, 0) rather than a wrapper of
        // the default and i = 6 the default; i = 1 gives byte 1, while i = 2 and out-of-range
        // values give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", Point.class};
                return new if_(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PointList();
            case 4:
                return new jh(11, 0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
