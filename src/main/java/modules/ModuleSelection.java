package modules;

/**
 * The versions seen and the pick: 1 for remote, -1 for local, 0 for none.
 */
public final class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
