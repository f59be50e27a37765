// Stand-in for ML Kit's internal enum verifier: tells whether a number is a valid enum value.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public interface he {
    boolean a(int number);
}
