package app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Objects;

/**
 * 描述：Activity栈
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile keeps the double-checked lock in getInstance from publishing a partly built
     * instance to another thread.
     */
    private static volatile ActivityStack instance;
    private Application application;
    private final ArrayMap<String, Activity> activities = new ArrayMap<>();
    private String currentKey, previousKey;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    private static String activityKey(Object activity) {
        // Class name plus hex hash code, so two live instances of the same class get separate
        // keys.
        return activity.getClass().getName() + Integer.toHexString(activity.hashCode());
    }

    /**
     * 结束所有 Activity
     */
    public void finishAll() {
        // This passes an array holding one null element, not a null array. No activity class
        // equals null, so every tracked activity is finished.
        finishActivitiesExcept((Class<? extends Activity>) null);
    }

    @SafeVarargs
    public final void finishActivitiesExcept(Class<? extends Activity>... cls) {
        // The keys are copied first because entries are removed inside the loop.
        String[] keySet = activities.keySet().toArray(new String[0]);
        for (String key : keySet) {
            Activity activity = activities.get(key);
            // Activities that are already finishing are skipped. They leave the map later, in
            // onActivityDestroyed.
            if (activity != null && !activity.isFinishing()) {
                boolean finish = true;
                if (cls != null) {
                    for (Class<? extends Activity> activityClass : cls) {
                        // Only an exact class match keeps an activity; subclasses of a listed
                        // class are still finished.
                        if (activity.getClass() == activityClass) {
                            finish = false;
                            break;
                        }
                    }
                }
                if (finish) {
                    activity.finish();
                    activities.remove(key);
                }
            }
        }
    }

    public void register(Application application) {
        this.application = application;
        // Only activities created after this call are tracked.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@NonNull final Activity activity, @Nullable Bundle bundle) {
        Objects.requireNonNull(activity);
        currentKey = activityKey(activity);
        // currentKey is also overwritten on start and resume, so it follows whichever of these
        // events came last.
        activities.put(activityKey(activity), activity);
    }

    /**
     * Perform any final cleanup before an activity is destroyed.
     * This can happen either because the activity is finishing (someone called finish() on it),
     * or because the system is temporarily destroying this instance of the activity to save space.
     * You can distinguish between these two scenarios with the isFinishing() method.
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Objects.requireNonNull(activity);
        activities.remove(activityKey(activity));
        // previousKey is set on pause, stop and destroy. currentKey is cleared only when the
        // destroyed activity is the current one.
        previousKey = activityKey(activity);
        if (activityKey(activity).equals(currentKey)) {
            currentKey = null;
        }
    }

    /**
     * Called as part of the activity lifecycle when an activity is going into the background, but has not (yet) been killed.
     * The counterpart to onResume.When activity B is launched in front of activity A, this callback will be invoked on A.
     * B will not be created until A's onPause returns, so be sure to not do anything lengthy here.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Objects.requireNonNull(activity);
        previousKey = activityKey(activity);
    }

    /**
     * Called after onStart() when the current activity is visible again.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Objects.requireNonNull(activity);
        currentKey = activityKey(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        Objects.requireNonNull(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Objects.requireNonNull(activity);
        currentKey = activityKey(activity);
    }

    /**
     * Called when the activity is no longer visible to the user, because another activity has been resumed and is covering this one.
     * This may happen because one is being started, or one that was already running in the background is appearing again.
     * This is typically used to stop animations and refreshing of the UI, etc.
     */
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Objects.requireNonNull(activity);
        previousKey = activityKey(activity);
    }

}
