// Stand-in for ML Kit's internal message type b2_2, which app/text holds only as a field type.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class b2_2 {
}
