/*
 * Picks a module for a name, reading versions through the given VersionSource.
 */
package modules;

import android.content.Context;

public interface VersionPolicy {
    ModuleSelection selectModule(Context context, String name, VersionSource source);
}
