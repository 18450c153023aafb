/*
 * Shows a confirm dialog and, only when the user presses confirm, opens the permission settings
 * screen for the given permissions through XXPermissions.
 */
package app.common;

import android.content.Context;

import com.obmevia.yoga.R;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class PermissionHelper {

    /**
     * 展示权限申弹窗
     * @param context
     * @param title
     * @param permissions
     */
    public static void showPermissionDialog(Context context, String title, List<String> permissions){
        // The passed title appears as the dialog's message, not as a heading. The dialog is
        // destroyed on dismiss, and cancel has no listener.
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(null,title,null,context.getString(R.string.confirm),
                        () -> requestPermissions(context,permissions),null,false)
                .show();
    }

    /**
     * 调用权限申请
     * @param context
     * @param permissions
     */
    private static void  requestPermissions(Context context,List permissions){
        XXPermissions.startPermissionActivity(context, permissions);
    }
}
