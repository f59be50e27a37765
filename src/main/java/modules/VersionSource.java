/*
 * Reports a named module's local and remote version numbers for a context.
 */
package modules;

import android.content.Context;

public interface VersionSource {
    int getLocalVersion(Context context, String name);

    int getRemoteVersion(Context context, String name, boolean show);
}
