// Stand-in for AndroidX Activity's ActivityResultLauncher (obfuscated name): b(input) launches the request.
package androidx.activity.result;

public abstract class d_2<I> {
    public abstract void b(I input);
}
