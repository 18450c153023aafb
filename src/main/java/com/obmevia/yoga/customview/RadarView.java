/*
 * Draws a radar chart: concentric rings with spokes, one title per axis, and a half-transparent
 * polygon whose vertices sit on the axes at distances set by data over maxValue. The number of
 * axes is the shorter of the data and title arrays, and the angle between axes is a full turn
 * divided by that number; both are refreshed whenever either array is replaced. Axis i points at
 * angle times i, clockwise from straight up, since x adds sine and y subtracts cosine on a y-down
 * canvas. Radius and center stay 0 until the first onSizeChanged.
 */
package com.obmevia.yoga.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class RadarView extends View {
    private int count = 3; // 维度
    /**
     * Angle starts from the initial count of 3 (120 degrees) and is recomputed whenever the data
     * or titles change the count.
     */
    private float angle = (float) ((Math.PI * 2) / count); // 角度
    private float radius; // 网格最大半径
    private int centerX;
    private int centerY;

    private Paint mainPaint;
    private Paint circlePaint;
    private Paint textPaint;
    private Paint valuePaint;

    private String[] titles; // 维度文字
    private double[] data; // 维度对应长短
    private float maxValue = 100; // 数据最大值

    private int valueColor;

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Requires titles and data to be assigned first, since updateCount reads both lengths; each
     * constructor sets the three default titles and values of 30 before calling here.
     */
    private void initPaints() {
        // 维度数取数据与标题长度的较小值
        updateCount();

        // 主颜色
        mainPaint = new Paint();
        mainPaint.setAntiAlias(true);
        mainPaint.setStrokeWidth(2);
        mainPaint.setColor(Color.parseColor("#F1EDF3"));
        mainPaint.setStyle(Paint.Style.STROKE);

        // 画圆
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(6);
        circlePaint.setColor(Color.parseColor("#F1EDF3"));
        circlePaint.setStyle(Paint.Style.STROKE);

        // Kept apart from valuePaint because drawValueArea changes that paint's alpha and style
        // while drawing, then takes its color from this field again on each draw.
        valueColor = getResources().getColor(2131099795);

        // 填充颜色
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(valueColor);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // 文字
        textPaint = new Paint();
        textPaint.setTextSize(36);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getResources().getColor(2131099717));
    }


    public RadarView(Context context) {
        super(context);
        titles = new String[]{
                getResources().getString(2131886665),
                getResources().getString(2131887196),
                getResources().getString(2131886625)
        };
        data = new double[]{30, 30, 30};
        initPaints();
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titles = new String[]{
                getResources().getString(2131886665),
                getResources().getString(2131887196),
                getResources().getString(2131886625)
        };
        data = new double[]{30, 30, 30};
        initPaints();
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titles = new String[]{
                getResources().getString(2131886665),
                getResources().getString(2131887196),
                getResources().getString(2131886625)
        };
        data = new double[]{30, 30, 30};
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawGrid(canvas);
        drawTitles(canvas);
        drawValueArea(canvas);
    }

    // 绘制n个文字，n=角个数
    private void drawTitles(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            float x = (float) (centerX + (radius + 12) * Math.sin(angle * i));
            float y = (float) (centerY - (radius + 12) * Math.cos(angle * i));
            // Labels sit 12 pixels beyond the outer ring and are offset by the quadrant of their
            // axis: the top label is centered above, right-side labels start to the right or
            // below, and left-side labels end to the left. With 3 axes, axis 0 is the top, axis 1
            // at about 2.09 radians takes the lower-right branch and axis 2 at about 4.19 the
            // lower-left one.
            if (angle * i == 0) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(titles[i], x, y - 18, textPaint);
                // Alignment goes back to LEFT because every other branch positions text by its
                // left edge.
                textPaint.setTextAlign(Paint.Align.LEFT);
            } else if (angle * i > 0 && angle * i < Math.PI / 2) {
                canvas.drawText(titles[i], x + 18, y + 10, textPaint);
            } else if (angle * i >= Math.PI / 2 && angle * i < Math.PI) {
                String title = titles[i];
                Rect rect = new Rect();
                textPaint.getTextBounds(title, 0, title.length(), rect);
                float height = rect.bottom - rect.top;
                canvas.drawText(title, x - textPaint.measureText(title) * 0.2f, y + height + 18, textPaint);
            } else if (angle * i >= Math.PI && angle * i < Math.PI * 3 / 2) {
                String title = titles[i];
                Rect rect = new Rect();
                textPaint.getTextBounds(title, 0, title.length(), rect);
                float height = rect.bottom - rect.top;
                canvas.drawText(title, x - textPaint.measureText(title) * 0.8f, y + height + 18, textPaint);
            } else if (angle * i >= Math.PI * 3 / 2 && angle * i < Math.PI * 2) {
                canvas.drawText(titles[i], x - textPaint.measureText(titles[i]) - 18, y + 10, textPaint);
            }
        }
    }

    private void drawValueArea(Canvas canvas) {
        Path path = new Path();
        // Each vertex lies at startRadius plus the value's share of the rest, so a value of 0 sits
        // on the quarter ring instead of the center; with radius 80, maxValue 100 and a value of
        // 30 the distance is 20 + 60 × 0.3 = 38, and values above maxValue reach past the outer
        // ring.
        float startRadius = radius / 4;
        for (int i = 0; i < count; i++) {
            double percent = data[i] / maxValue;
            if (i == 0) {
                path.moveTo(
                        centerX,
                        (float) (centerY - (startRadius + (radius - startRadius) * percent))
                );
            } else {
                path.lineTo(
                        (float) (centerX + (startRadius + (radius - startRadius) * percent) * Math.sin(angle * i)),
                        (float) (centerY - (startRadius + (radius - startRadius) * percent) * Math.cos(angle * i))
                );
            }
        }
        path.close();
        // The fill pass below leaves the paint at alpha 0x7F, so setting the color again restores
        // valueColor's own alpha before the border is stroked.
        valuePaint.setColor(valueColor);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(8); // 边框粗细
        canvas.drawPath(path, valuePaint); // 绘制边框

        valuePaint.setAlpha(0x7F);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(path, valuePaint); // 填充内部
    }

    //根据count数绘制网格,从中心向外进行绘制
    private void drawGrid(Canvas canvas) {
        Path path = new Path();
        // Rings are evenly spaced, so radius 90 with 3 axes gives rings at 30, 60 and 90; the
        // outer ring and a dot of radius 6 at each axis tip use the thicker circlePaint, inner
        // rings the thinner mainPaint.
        float r = radius / count; // 计算蜘蛛丝之间的间距
        for (int i = 1; i <= count; i++) { // 中心点不用绘制
            float curR = r * i;  // 当前半径
            for (int j = 0; j < count; j++) {
                if (j == 0) {
                    path.moveTo(centerX + curR, centerY);
                }
            }
            if (i == count) {//最外圈：绘制顶点圆点和外圆
                for (int k = 0; k < count; k++) {
                    canvas.drawCircle((float) (centerX + curR * Math.sin(angle * k)),
                            (float) (centerY - curR * Math.cos(angle * k)), 6, circlePaint);
                }
                canvas.drawCircle(centerX, centerY, curR, circlePaint);
            } else {
                path.close();
                canvas.drawCircle(centerX, centerY, curR, mainPaint);
            }
            // Spoke i uses angle times i for i from 1 to count, and angle times count is a full
            // turn, the same direction as axis 0, so every axis gets one spoke.
            canvas.drawLine(
                    centerX,
                    centerY,
                    (float) (centerX + radius * Math.sin(angle * i)),
                    (float) (centerY - radius * Math.cos(angle * i)),
                    mainPaint);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // min(h, w) / 2 is integer division before scaling, so a 301 by 400 view gets 150 × 0.6 =
        // 90.
        radius = Math.min(h, w) / 2 * 0.6f;
        // 中心点
        centerX = w / 2;
        centerY = h / 2;
    }

    public void setData(double[] data) {
        this.data = data;
        updateCount();
        invalidate();
    }

    public void setTitles(String[] titles) {
        // Titles, max and colours do not invalidate; only setData redraws.
        this.titles = titles;
        updateCount();
    }

    /** The dimensions are as many as both the data and the titles have; the angle follows them. */
    private void updateCount() {
        // Empty arrays give count 0, so the drawing loops run no times and only an empty path is
        // drawn.
        count = Math.min(data.length, titles.length);
        angle = (float) ((Math.PI * 2) / count);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setMainPaintColor(int color) {
        mainPaint.setColor(color);
    }

    public void setTextPaintColor(int color) {
        textPaint.setColor(color);
    }

    public void setValuePaintColor(int color) {
        // Stored only; it reaches the paint at the start of the next drawValueArea.
        valueColor = color;
    }
}
