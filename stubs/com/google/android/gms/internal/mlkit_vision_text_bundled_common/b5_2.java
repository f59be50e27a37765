// Stand-in for ML Kit's internal message type b5_2, which app/text holds only as a field type.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class b5_2 {
}
