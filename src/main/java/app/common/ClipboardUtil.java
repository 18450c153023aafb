/*
 * Small static helpers that take a Context: opening the phone dialer, checking whether a package
 * is installed, storing a phone number with a request path in the default MMKV store, copying text
 * to the clipboard, and sending the user to an app market page. openAppMarket picks a store
 * package from the device brand, looks for a matching handler of a market intent, and falls back
 * to openWebStore whenever no handler matches or any step throws.
 */
package app.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.obmevia.yoga.R;
import com.tencent.mmkv.MMKV;

import java.util.List;

import toast.ToastUtil;

/**
 * <p>描述：对剪切板的简单封装 </p>
 */
public class ClipboardUtil {

    /**
     * Opens the dialer with the number filled in rather than placing the call; a null or empty
     * number returns without starting anything.
     */
    public static void callPhone(Context context, String num) {
        if (TextUtils.isEmpty(num)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + num);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 判断应用是否安装
     *
     * @return 是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // A null or empty name returns false at once, so the package manager is queried only for a
        // real name.
        if (packageName == null || "".equals(packageName)){
            return false;
        }

        try {
            // getApplicationInfo throws NameNotFoundException when no such package is known, which
            // is what turns into the false result below.
            context.getPackageManager().getApplicationInfo( packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Stores the raw phone number under "phone_code" and, under "sysCodeToken", a request path
     * that embeds that number and ends with the finessTs parameter and no value after it.
     */
    public static void saveLoginInfo(String phoneNum) {
        String sysCodeToken1 = "/fitness/user/getCode1?version=1.4.62" + "&phoneNum=" + phoneNum + "&salt=YOUR_SALT_HERE&finessTs=";
        MMKV.defaultMMKV().encode("phone_code",phoneNum);
        MMKV.defaultMMKV().encode("sysCodeToken",sysCodeToken1);
    }

    public static void copyToClipboard(Context context, String content) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据对象
        ClipData clip = ClipData.newPlainText("Copied Text", content);
        // 设置剪贴数据到剪贴板
        clipboard.setPrimaryClip(clip);
        // The confirmation toast is shown after setPrimaryClip, whatever the content was,
        // including an empty string.
        ToastUtil.show(R.string.copied);
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static void openAppMarket(Context context) {
        try {
            String brand = getDeviceBrand();
            String targetPackage;
            // The brand is upper-cased before matching, so "Xiaomi" and "XIAOMI" pick the same
            // package; any brand not listed falls to the default package.
            switch (brand.toUpperCase()) {
                case "HUAWEI":
                case "HONOR":
                    targetPackage = "com.huawei.appmarket";
                    break;
                case "OPPO":
                    targetPackage = "com.oppo.market";
                    break;
                case "VIVO":
                    targetPackage = "com.bbk.appstore";
                    break;
                case "XIAOMI":
                case "REDMI":
                    targetPackage = "com.xiaomi.market";
                    break;
                default:
                    targetPackage = "com.tencent.android.qqdownloader";
                    break; // 默认使用应用宝
            }

            Uri uri = Uri.parse("market://details?id=com.obmevia.yoga");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> appList = pm.queryIntentActivities(intent, 0);

            // Only a handler whose package name, lower-cased, equals targetPackage is launched,
            // with an explicit component; if the list is empty or nothing matches, control reaches
            // openWebStore below.
            if (appList.size() > 0) {
                for (int i = 0; i < appList.size(); i++) {
                    ResolveInfo info = appList.get(i);
                    String app = info.activityInfo.packageName;
                    if (app.toLowerCase().equals(targetPackage)) {
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setComponent(new ComponentName(app, info.activityInfo.name));
                        context.startActivity(intent);
                        return;
                    }
                }
            }

            // 如果没找到指定的应用市场，则打开网页版应用宝
            openWebStore(context);

        } catch (Exception e) {
            // Any exception, including a failed startActivity, is printed and sent to the web
            // page, so this method never throws to its caller.
            e.printStackTrace();
            openWebStore(context);
        }
    }

    /**
     * Opens the store's web page in a browser; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
     * start it, and any failure is only printed.
     */
    public static void openWebStore(Context context) {
        try {
            Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.obmevia.yoga");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
