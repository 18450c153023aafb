// Stand-in for XXPermissions' Permission (library not served): names of the dangerous permissions the app asks for.
package com.hjq.permissions;

/**
 * Holds only two of the library's names.
 */
public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    private Permission() {
    }
}
