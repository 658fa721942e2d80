// Stand-in for Tinker's com.tencent.tinker.lib.tinker.TinkerLoadResult: the result of loading a
// patch. No patch exists here, so it has no package config entries.
package com.tencent.tinker.lib.tinker;

public class TinkerLoadResult {

    public String getPackageConfigByName(String name) {
        return null;
    }
}
