/*
 * Installs itself as the process-wide uncaught-exception handler and, on a crash, writes a
 * plain-text report to a crash directory before ending the process. init stores the context and
 * the previous default handler. uncaughtException runs handleException, which fills the shared
 * infos map with app, thread and Build details, adds the stack trace and writes one log file. Once
 * a report is handled, the code pauses for three seconds, sends an analytics kill notice, calls
 * finishAll on ActivityStack and kills its own process.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import app.storage.CacheFiles;
import com.obmevia.yoga.YogaApp;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * UncaughtException handler. When an UncaughtException happens,
 * the CrashHandler calls back directly to the local error log.
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = CrashHandler.class.getSimpleName();
    /**
     * Created eagerly when the class loads, so the application instance must already exist then,
     * because the constructor reads it to build crashDir.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();
    private final String crashDir;
    /**
     * Key/value details for the report. The map is shared across crashes, so entries from an
     * earlier collection stay and keys with the same name are overwritten.
     */
    private final Map<String, String> infos = new HashMap<>();
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
        crashDir = CacheFiles.getYogaDirPath(YogaApp.getInstance()) + File.separator + ".crash/";
    }

    /**
     * @return The singleton instance of CrashHandler.
     */
    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * init
     *
     * @param context context
     */
    public void init(Context context) {
        this.context = context;
        // The previous handler is kept so crashes not handled here can still reach it. init must
        // run before any crash, since handleException uses the context stored here.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {
        // The crash is passed on only when handling fails, which happens just for a null
        // throwable, and a previous handler exists. Every other case shuts the process down below.
        if (!handleException(thread, ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // Waits 3000 ms before shutting down; an interrupt only cuts the wait short.
                Thread.sleep(3000);
            } catch (InterruptedException ignored) {

            }

            MobclickAgent.onKillProcess(context);
            ActivityStack.getInstance().finishAll();
            // Kills the current process, so this thread never returns to the runtime's own crash
            // handling.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private boolean handleException(Thread thread, Throwable ex) {
        if (ex == null) {
            return false;
        }
        // Collection runs before formatting because buildReport reads only what is already in
        // infos.
        collectDeviceInfo(thread, context);
        String report = buildReport(ex);
        writeToFile(report);
        return true;
    }

    private String buildReport(Throwable ex) {
        StringBuilder builder = new StringBuilder();
        // Writes one "key=value" line per entry, so an entry versionCode→12 becomes
        // "versionCode=12\n". HashMap order is used, so line order is not fixed.
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.append(key).append("=").append(value).append("\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // After the full trace, each cause in the chain is printed again as its own trace,
        // outermost first.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String error = writer.toString();
        builder.append(error);
        return builder.toString();
    }

    private void writeToFile(String report) {
        // Any I/O failure is swallowed so the shutdown in uncaughtException still runs; the report
        // is then lost.
        try {
            String time = dateFormat.format(new Date());
            long timestamp = System.currentTimeMillis();
            // Name pattern is crash-<yyyy-MM-dd-HH-mm-ss>-<epoch millis>.log. The millisecond
            // value keeps two reports from the same second from sharing a name.
            String fileName = "crash-" + time + "-" + timestamp + ".log";
            if (crashDir != null) {
                File dir = new File(crashDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // crashDir already ends with "/", so the file name is appended directly.
                FileOutputStream fos = new FileOutputStream(crashDir + fileName);
                fos.write(report.getBytes());
                fos.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * collect device message
     *
     * @param ctx context
     */
    public void collectDeviceInfo(Thread t, Context ctx) {
        try {
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing version name is stored as the text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        try {
            // Records the id of the thread running this method, not of the parameter t.
            infos.put("currentThreadId", String.valueOf(Thread.currentThread().getId()));
            MMKV kv = MMKV.defaultMMKV();
            // Reads the int stored under "moveId" from the default MMKV store. Any failure in this
            // block, including the thread id step, is ignored.
            infos.put("moveId", "" + kv.decodeInt("moveId"));
        } catch (Exception e) {

        }
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // Each declared field of Build is read statically. A null value makes
                // requireNonNull throw, and that field is skipped, like any field that fails to
                // read.
                infos.put(field.getName(), Objects.requireNonNull(field.get(null)).toString());

                String TAG = field.getName() + " : " + field.get(null);

            } catch (Exception ignored) {
            }
        }
    }
}
