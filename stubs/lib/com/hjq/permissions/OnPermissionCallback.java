// Stand-in for XXPermissions' OnPermissionCallback (library not served): result of a permission request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the granted permissions; allGranted tells whether every requested one is among them. */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** Called with the denied permissions; doNotAskAgain is true when one of them can no longer be asked for. */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
