/*
 * Stand-in for com.hjq.permissions.XXPermissions (18.x API). XXPermissions is published on
 * JitPack only, which no registry here serves.
 *
 * What it does: no dialog is shown. request() reads the app's current permission state
 * (Context.checkSelfPermission, which a Robolectric test sets with
 * ShadowApplication.grantPermissions) and calls back at once: onGranted(granted, all) when any
 * permission is granted, onDenied(denied, doNotAskAgain) when any is not. doNotAskAgain is true
 * when the context is an Activity and, for some denied permission, it says no rationale should
 * be shown. startPermissionActivity opens the app's system settings page.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(List<String> permissions) {
        if (permissions != null) {
            for (String p : permissions) {
                if (!this.permissions.contains(p)) {
                    this.permissions.add(p);
                }
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (isGranted(context, p) ? granted : denied).add(p);
        }
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, isDoNotAskAgain(denied));
        }
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                return false;
            }
        }
        return true;
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    private static boolean isGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isDoNotAskAgain(List<String> denied) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return false;
        }
        for (String p : denied) {
            if (!activity.shouldShowRequestPermissionRationale(p)) {
                return true;
            }
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
