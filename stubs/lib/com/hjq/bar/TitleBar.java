// Stand-in for hjq TitleBar (library not served): a FrameLayout with a back view on the left, a centred title and a right text.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The left view shows a back arrow, the right view shows only while it has text (set in code or by
 * the layout's app:rightTitle). Clicks on the left and right views go to the
 * {@link OnTitleBarListener}.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));

        leftView = newTextView(15, 0xFF666666);
        leftView.setCompoundDrawablesWithIntrinsicBounds(new BackArrow(dp(12), dp(2), 0xFF222222), null, null, null);
        leftView.setCompoundDrawablePadding(dp(4));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = newTextView(18, 0xFF222222);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 2 / 3);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        rightView = newTextView(15, 0xFF666666);
        rightView.setVisibility(GONE);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        // Only app:rightTitle is read here, so the library's other attributes, such as app:title
        // and app:leftTitle, have no effect in layouts.
        if (attrs != null) {
            // app:rightTitle, a text or a string resource, as the library's layouts give it.
            int rightTitle = attrs.getAttributeResourceValue(RES_AUTO, "rightTitle", 0);
            setRightTitle(rightTitle != 0 ? getResources().getString(rightTitle) : attrs.getAttributeValue(RES_AUTO, "rightTitle"));
        }
    }

    private TextView newTextView(int textSizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setTextColor(color);
        view.setPadding(dp(15), 0, dp(15), 0);
        view.setOnClickListener(this);
        return view;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        // A click on the title view also reaches this method but calls nothing, where the library
        // would call onTitleClick.
        if (view == leftView) {
            listener.onLeftClick(this);
        } else if (view == rightView) {
            listener.onRightClick(this);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence text) {
        titleView.setText(text);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        rightView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    /** A left-pointing chevron drawn with lines, so the bar needs no image resource. */
    private static final class BackArrow extends Drawable {
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BackArrow(int size, int strokeWidth, int color) {
            this.size = size;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            float inset = paint.getStrokeWidth();
            float left = getBounds().left + size * 0.25f + inset;
            float right = getBounds().left + size * 0.75f;
            path.reset();
            path.moveTo(right, getBounds().top + inset);
            path.lineTo(left, getBounds().exactCenterY());
            path.lineTo(right, getBounds().bottom - inset);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
