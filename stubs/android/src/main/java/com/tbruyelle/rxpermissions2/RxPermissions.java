// Stand-in for RxPermissions2's RxPermissions (not served by any registry): requestEach emits one
// Permission per name, in order, from the activity's current permission state
// (ContextCompat.checkSelfPermission and ActivityCompat.shouldShowRequestPermissionRationale).
// No system dialog is shown; what the app sees is whatever has been granted beforehand (under
// Robolectric, ShadowApplication.grantPermissions).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                List<Permission> result = new ArrayList<>();
                for (String name : permissions) {
                    boolean granted = ContextCompat.checkSelfPermission(activity, name)
                            == PackageManager.PERMISSION_GRANTED;
                    boolean rationale = !granted
                            && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                    result.add(new Permission(name, granted, rationale));
                }
                return Observable.fromIterable(result);
            }
        });
    }
}
