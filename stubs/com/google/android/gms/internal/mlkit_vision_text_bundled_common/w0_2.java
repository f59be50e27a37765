// Stand-in for ML Kit's internal message type w0_2, which app/text holds only as a field type.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class w0_2 {
}
