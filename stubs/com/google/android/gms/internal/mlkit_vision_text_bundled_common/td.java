// Stand-in for ML Kit's internal extension registry that parseFrom takes.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class td {
}
