// Stand-in for ML Kit's internal protobuf array list: its shared empty list.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.AbstractList;

public final class hf<E> extends AbstractList<E> implements le<E> {
    public static final hf e = new hf();

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
