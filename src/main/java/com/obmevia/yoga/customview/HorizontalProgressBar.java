/*
 * Draws a flat bar in three layers: a background rectangle across the whole view, a filled
 * rectangle whose width is progress over maxProgress, and optional thin white start and end
 * markers placed at their own fractions of the same maximum. Values come from XML attributes at
 * construction and from the setters afterward. setMax and setProgress request a redraw, while the
 * marker setters only store their value, which shows at the next redraw.
 */
package com.obmevia.yoga.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obmevia.yoga.R;

import app.storage.DisplayUtils;

public class HorizontalProgressBar extends View {
    private int maxProgress;
    private int progress;
    private int startLineProgress;
    private int endLineProgress;

    private int bgColor;
    private int progressColor;
    private Paint mPaint;

    public HorizontalProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        initPaint();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index into the styleable array: 1 is the maximum (default 100), 3
        // the progress (default 0), 0 the background color and 2 the progress color, each default
        // applying when its attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar);
        maxProgress = a.getInteger(1, 100);
        progress = a.getInteger(3, 0);
        bgColor = a.getColor(0, 0xFF3F51B5);
        progressColor = a.getColor(2, 0xFFFF4081);
        a.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(progressColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw BG
        mPaint.setColor(bgColor);
        canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), mPaint);

        // draw Progress
        mPaint.setColor(progressColor);
        // A maximum of 0 skips the progress rectangle and both markers, so no division by zero
        // takes place; multiplying by 1.f makes the ratio a float, because the int division 25/100
        // would give 0, whereas here width 300 and progress 25 give x = 75.
        if (maxProgress != 0) {
            float x = getWidth()*(progress*1.f/maxProgress);
            canvas.drawRect(new RectF(0, 0, x, getHeight()), mPaint);
        }

        // 绘制起止线
        mPaint.setColor(0xffffffff);
        if (maxProgress != 0) {
            float x = getWidth()*(startLineProgress*1.f/maxProgress);
            // A marker value of 0 means no marker; otherwise a strip 2 dp wide starts at the
            // marker's x, so with width 300, maximum 100 and startLineProgress 40 it covers 120 to
            // 120 plus 2 dp.
            if (startLineProgress !=0) {
                canvas.drawRect(x, 0, x + DisplayUtils.dpToPx(getContext(), 2.f), getHeight(), mPaint);
            }
            if (endLineProgress !=0) {
                float x2 = getWidth()*(endLineProgress*1.f/maxProgress);
                canvas.drawRect(x2, 0, x2 + DisplayUtils.dpToPx(getContext(), 2.f), getHeight(), mPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setEndLineProgress(int endLineProgress) {
        this.endLineProgress = endLineProgress;
    }

    public void setMax(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setStartLineProgress(int startLineProgress) {
        this.startLineProgress = startLineProgress;
    }
}
