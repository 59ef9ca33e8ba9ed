/*
 * Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions 18.x). XXPermissions is
 * published on JitPack only, which no registry here serves.
 *
 * What it does: the result callback of XXPermissions.request. onDenied is a default method
 * that does nothing, so callers may call super.onDenied.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** @param allGranted true when every requested permission is granted */
    void onGranted(List<String> permissions, boolean allGranted);

    /** @param doNotAskAgain true when a denied permission can no longer be asked for */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
