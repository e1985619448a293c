// Stand-in for the Discord GameSDK bindings' Core and the Discord client behind it.
package de.jcm.discordgamesdk;

import java.io.File;

public class Core {
    private final ActivityManager activityManager = new ActivityManager();

    /**
     * The real one loads the native library from this file.
     */
    public static void init(File library) {
        if (!library.isFile()) {
            throw new IllegalStateException("cannot load native library " + library);
        }
    }

    public Core(CreateParams params) {
    }

    public ActivityManager activityManager() {
        return activityManager;
    }

    public void runCallbacks() {
    }

    public void close() {
    }
}
