// Stand-in for ML Kit's internal protobuf list type of repeated message fields.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.List;

public interface le<E> extends List<E> {
}
