// Stand-in for hjq ShapeView's ShapeRadioGroup (library not served): a RadioGroup whose background comes from a ShapeDrawableBuilder.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeRadioGroup extends RadioGroup {
    private final ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeRadioGroup(Context context) {
        this(context, null);
    }

    public ShapeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs never reach the builder, so XML shape attributes are ignored here; the library
        // reads them into the background.
        shapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
