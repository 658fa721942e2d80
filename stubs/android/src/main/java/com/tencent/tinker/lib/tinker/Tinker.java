// Stand-in for Tinker's com.tencent.tinker.lib.tinker.Tinker (hot-patch library; the served aar
// needs TinkerInstaller.install before with() works): reports that no patch is loaded.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

public class Tinker {
    private static Tinker instance;

    private Tinker() {
    }

    public static synchronized Tinker with(Context context) {
        if (instance == null) {
            instance = new Tinker();
        }
        return instance;
    }

    public boolean isTinkerLoaded() {
        return false;
    }

    /** No patch is loaded, so there is no load result. */
    public TinkerLoadResult getTinkerLoadResultIfPresent() {
        return null;
    }
}
