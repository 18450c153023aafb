/*
 * Inflates every generated view binding and every layout resource inside a plain AppCompat screen,
 * so a layout that needs a missing attribute, style or custom view fails here and names itself.
 * The binding classes are found by listing the directory that holds the compiled
 * ActivitySplashBinding. Each is loaded by name and its static inflate is called by reflection. A
 * second test lays out the record screen's calendar at a fixed size and draws the app's month
 * view, which runs its drawing code.
 */
package com.obmevia.yoga.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.obmevia.yoga.features.me.view.CustomMonthView;
import com.obmevia.yoga.features.me.view.CustomWeekView;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    /** Every binding class inflates its layout in a screen of the app's theme and finds its views. */
    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // This works only while the binding classes sit as loose files on disk; inside a jar the
        // resource would not map to a directory.
        File dir = new File(ActivitySplashBinding.class.getResource("ActivitySplashBinding.class").toURI())
                .getParentFile();
        String[] names = dir.list((d, name) -> name.endsWith("Binding.class"));
        // Sorting makes the order, and so the first failure reported, the same on every run.
        Arrays.sort(names);
        // A floor on the count catches a listing that found the wrong directory or almost nothing,
        // which would otherwise let the loop pass with nothing checked.
        assertTrue(names.length > 150);
        for (String name : names) {
            Class<?> type = Class.forName("com.obmevia.yoga.databinding." + name.replace(".class", ""));
            ViewGroup parent = new FrameLayout(activity);
            ViewBinding binding;
            try {
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    // The three-argument inflate with attachToParent false builds the root without
                    // adding it to the parent.
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    // A <merge> layout has no root of its own: it binds inside the parent.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so that the real inflation error becomes the
                // cause, reported under the binding's name.
                throw new AssertionError(type.getSimpleName() + " does not inflate and bind", e.getCause());
            }
            assertNotNull(type.getSimpleName(), binding.getRoot());
        }
        // The layouts the code inflates without a binding (popups, pickers, list headers) as well.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            // Maps each file name to its resource id; an unknown name yields 0, which inflate
            // rejects with a runtime exception that the catch below reports.
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                // Inflating into a parent with attach set to true lets merge layouts, which need a
                // parent, inflate as well.
                inflater.inflate(id, new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                throw new AssertionError(name + " does not inflate", e);
            }
        }
    }

    /** The record screen's calendar draws its days through the app's own month view. */
    @Test
    public void recordCalendarDrawsThroughTheAppsDayViews() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityRecordBinding binding = ActivityRecordBinding.inflate(activity.getLayoutInflater());
        CustomMonthView month = null;
        CustomWeekView week = null;
        // The calendar holds month and week views among its children, and the loop keeps the last
        // one of each type.
        for (int i = 0; i < binding.calendarView.getChildCount(); i++) {
            View child = binding.calendarView.getChildAt(i);
            if (child instanceof CustomMonthView) {
                month = (CustomMonthView) child;
            } else if (child instanceof CustomWeekView) {
                week = (CustomWeekView) child;
            }
        }
        assertNotNull(month);
        assertNotNull(week);
        View root = binding.getRoot();
        // An exact 1080 by 2000 measure and layout gives the month view a real size; without it
        // the bitmap below would have zero size, which createBitmap rejects.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        assertTrue(month.getWidth() > 0 && month.getHeight() > 0);
        // Drawing into an offscreen bitmap runs the custom month view's drawing code, and any
        // exception there fails the test.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
