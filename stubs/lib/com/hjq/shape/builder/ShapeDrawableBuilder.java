// Stand-in for hjq ShapeView's ShapeDrawableBuilder (library not served): builds a GradientDrawable background for a shape view.
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

/**
 * Holds the shape of one view and, on {@link #intoBackground()}, sets it as that view's background.
 * Layouts give shape views no shape attributes, so the starting values are read from the view's
 * own background when that is a shape drawable (android:background), else a plain rectangle.
 */
public class ShapeDrawableBuilder {
    private final View view;
    private int shape = GradientDrawable.RECTANGLE;
    private int solidColor;
    private int[] gradientColors;
    private float radius;
    private float[] radii;
    private int strokeColor;
    private int strokeWidth;
    private boolean strokeWidthSet;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) background;
            shape = drawable.getShape();
            if (drawable.getColor() != null) {
                solidColor = drawable.getColor().getDefaultColor();
            }
            gradientColors = drawable.getColors();
            radius = drawable.getCornerRadius();
            radii = drawable.getCornerRadii();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        gradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        gradientColors = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        radii = null;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        strokeWidth = width;
        strokeWidthSet = true;
        return this;
    }

    public void intoBackground() {
        // Only one state is built, so pressed, checked or disabled colours and shadows that the
        // library's shape drawable supports are not drawn by this stub.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (gradientColors != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        if (radii != null) {
            drawable.setCornerRadii(radii);
        } else {
            drawable.setCornerRadius(radius);
        }
        int width = strokeWidth;
        if (!strokeWidthSet && strokeColor != 0) {
            // A stroke colour with no width from the code draws a 1dp line: the layouts carry no
            // stroke width attribute.
            width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    view.getResources().getDisplayMetrics()));
        }
        if (width > 0) {
            drawable.setStroke(width, strokeColor);
        }
        view.setBackground(drawable);
    }
}
