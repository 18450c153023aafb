/*
 * Draws a camera frame stretched to fill the view, then overlays a pose on it: a line for each
 * linked joint pair and a circle for each joint whose score exceeds minConfidence. drawResult
 * stores the pose and the frame, mirroring both when the camera facing is 0, and calls invalidate
 * so that onDraw runs drawPose. drawPose maps keypoints into a square region centered in the
 * canvas. It picks each line's and point's paint from bitmask color codes, falling back to the
 * default paint. onMeasure keeps the parent's size until requestLayout(w, h) sets a fixed one.
 */
package com.valmedor.yogasdk.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.valmedor.yogasdk.domain.BodyPart
import com.valmedor.yogasdk.utilities.KeypointUtils
import yoga.pose.PoseFrame
import yoga.pose.SkeletonLinks

private const val TAG = "CaOverlayView"

open class CaOverlayView : View {
    /**
     * The latest frame, already flipped for facing 0; it is drawn first so the skeleton sits on
     * top of it.
     */
    private var bitmap: Bitmap? = null
    /**
     * The pose to draw; while this is null, onDraw draws nothing, not even the bitmap.
     */
    private var newPerson: PoseFrame? = null
    /**
     * Stays 0 in this class, so any joint with a positive score is drawn.
     */
    private var minConfidence: Float = 0.toFloat()
    /**
     * When true, the default paint is made transparent before each line and point, which hides
     * everything not drawn with secondaryPaint.
     */
    protected var isTraColor: Boolean = false
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Facing 0 makes drawResult mirror both the pose and the bitmap. The value starts at 1, and
     * setCameraFacing accepts only 0 or 1.
     */
    private var mCameraFacing = 1

    /**
     * The default paint for lines and joints; its color is reassigned at every draw step, and its
     * radius sets the joint circle size.
     */
    private lateinit var paint: SizedPaint
    /**
     * The highlight paint, used wherever a color-code bit is set.
     */
    private lateinit var secondaryPaint: SizedPaint

    /**
     * A link is highlighted when its entry in SkeletonLinks.bitMasks shares a bit with this value,
     * which drawResult or setColorCode sets.
     */
    var linesColorCode: UInt = 0u
    /**
     * Joint highlight bits: the joint with ordinal n uses bit 12 - n, so ordinal 0 is 0x1000 and
     * ordinal 12 is 0x1.
     */
    var ptsColorCode: UInt = 0u


    /**
     * A Paint that also carries the circle radius used when drawing joints.
     */
    class SizedPaint : Paint() {
        var radius: Float = 0f
    }

    private fun drawPose(
        canvas: Canvas,
        pointSelector: ((BodyPart) -> SizedPaint)?,
        lineSelector: ((BodyPart, BodyPart) -> SizedPaint)?
    ) {
        // The frame is scaled into the full view whatever its aspect ratio, so it can stretch.
        if (bitmap != null) {
            val b_width = bitmap!!.width
            val b_height = bitmap!!.height

            val src = Rect(0, 0, b_width, b_height)
            val dst = Rect(0, 0, width, height)
            canvas.drawBitmap(bitmap!!, src, dst, null)
        }
        val screenWidth: Int
        val screenHeight: Int
        val left: Int
        val right: Int
        val top: Int
        val bottom: Int

        // The keypoint area is a square whose side is the canvas's shorter edge, centered along
        // the longer edge. For example, a 1080x1920 canvas gives side 1080, left 0 and top 420.
        if (canvas.height > canvas.width) {
            screenWidth = canvas.width
            screenHeight = canvas.width
            left = 0
            top = (canvas.height - canvas.width) / 2
        } else {
            screenWidth = canvas.height
            screenHeight = canvas.height
            left = (canvas.width - canvas.height) / 2
            top = 0
        }
        right = left + screenWidth
        bottom = top + screenHeight

        val ratio = screenWidth / screenHeight
        Log.e(TAG, "screenWidth/screenHeight = $screenWidth/$screenHeight = $ratio")
        Log.e(TAG, "canvas.width = ${canvas.width}, canvas.height = ${canvas.height}")
        Log.e(TAG, "left = $left, right = $right, top = $top, bottom = $bottom")
        val paint = Paint()
        paint.setARGB(0, 155, 155, 155)

        // Keypoints are in the 224x224 model input space
        val scaleX = screenWidth.toFloat() / 224f
        val scaleY = screenHeight.toFloat() / 224f

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), top.toFloat(), paint)
            canvas.drawRect(0f, bottom.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), paint)
        } else {
            canvas.drawRect(0f, 0f, left.toFloat(), bottom.toFloat(), paint)
            canvas.drawRect(canvas.width - left.toFloat(), 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        }

        for (line in SkeletonLinks.linkPairs) {
            // A link is drawn only when both of its joints pass minConfidence. Joints are looked
            // up by BodyPart ordinal, so the joints list must be ordered by ordinal.
            val cs1 = newPerson!!.joints[line.first.ordinal].score > this.minConfidence
            val cs2 = newPerson!!.joints[line.second.ordinal].score > this.minConfidence
            if (cs2 && cs1) {
                var paint: SizedPaint? = null
                paint = if (lineSelector != null) {
                    lineSelector(line.first, line.second)
                } else {
                    // With no selector, the pair is looked up in either order and its mask is
                    // ANDed with linesColorCode. A nonzero result picks secondaryPaint; otherwise
                    // null falls back to the default paint.
                    val linePairIndex = SkeletonLinks.linkPairs.indexOf(Pair(line.first, line.second))
                    val linePairIndexReverse = SkeletonLinks.linkPairs.indexOf(Pair(line.second, line.first))
                    val activeBit = if (linePairIndex > -1) {
                        (SkeletonLinks.bitMasks[linePairIndex] and linesColorCode)
                    } else if (linePairIndexReverse > -1) {
                        (SkeletonLinks.bitMasks[linePairIndexReverse] and linesColorCode)
                    } else {
                        0u
                    }
                    if (activeBit != 0u) secondaryPaint else null
                }

                // Only the default paint is recolored here, so a highlighted line stays visible
                // even when isTraColor is set.
                if (isTraColor) {
                    this.paint.color = Color.TRANSPARENT
                } else {
                    this.paint.color = Color.parseColor("#803DC4C0")
                }

                // Coordinates are scaled and then offset by the square's corner. With side 1080
                // and top 420, a joint at (112, 112) lands at (540, 960).
                canvas.drawLine(
                    left + newPerson!!.joints[line.first.ordinal].position.coordX * scaleX,
                    top + newPerson!!.joints[line.first.ordinal].position.coordY * scaleY,
                    left + newPerson!!.joints[line.second.ordinal].position.coordX * scaleX,
                    top + newPerson!!.joints[line.second.ordinal].position.coordY * scaleY,
                    paint ?: this.paint
                )
            }
        }

        for (point in newPerson!!.joints) {
            if (point.score > this.minConfidence) {
                val position = point.position
                val adjustedX = position.coordX * scaleX + left
                val adjustedY = position.coordY * scaleY + top

                if (adjustedY > bottom) {
                    Log.e(TAG, "adjustedX = $adjustedX, adjustedY = $adjustedY")
                    Log.e(TAG, " position.x = ${position.coordX},  position.x = ${position.coordY}")
                }

                // Each point's paint follows the same selector-or-bitmask rule as the lines, but
                // uses ptsColorCode.
                val paint = if (pointSelector != null) {
                    pointSelector(point.part)
                } else {
                    val activeBit = ptsColorCode and (1u shl (12 - point.part.ordinal))
                    if (activeBit != 0u) secondaryPaint else null
                }

                if (isTraColor) {
                    this.paint.color = Color.TRANSPARENT
                } else {
                    this.paint.color = Color.parseColor("#61D5D0")
                }
                // The radius comes from the chosen paint, or from the default paint's 12 when none
                // was picked.
                canvas.drawCircle(adjustedX, adjustedY, paint?.radius ?: this.paint.radius, paint ?: this.paint)
            }
        }
    }

    /**
     * Both constructors build the same two paints, which must exist before any draw because both
     * are lateinit.
     */
    constructor(context: Context) : super(context) {
        paint = SizedPaint().apply {
            radius = 12f
            color = Color.parseColor("#8061D5D0")
            strokeWidth = 8f
        }
        secondaryPaint = SizedPaint().apply {
            radius = 12f
            color = Color.parseColor("#80DE1730")
            strokeWidth = 8f
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paint = SizedPaint().apply {
            radius = 12f
            color = Color.parseColor("#8061D5D0")
            strokeWidth = 8f
        }
        secondaryPaint = SizedPaint().apply {
            radius = 12f
            color = Color.parseColor("#80DE1730")
            strokeWidth = 8f
        }
    }

    fun drawResult(person: PoseFrame, bitmaps: Bitmap?, isTrackColor: Boolean, colorCode: Int) {
        // toUInt keeps the bit pattern, so a negative colorCode such as -1 sets all 32 bits.
        this.linesColorCode = colorCode.toUInt()
        this.isTraColor = isTrackColor
        // Facing 0 passes the pose to KeypointUtils.mirrorPose with 224x224 bounds, to match the
        // flipped bitmap.
        if (mCameraFacing == 0) {
            val newPerson: PoseFrame = person
            this.newPerson = KeypointUtils.mirrorPose(newPerson, 224, 224)
        } else {
            this.newPerson = person
        }

        // A postScale(-1, 1) matrix flips the frame horizontally into a new bitmap; any other
        // facing keeps the caller's bitmap as it is.
        this.bitmap = if (mCameraFacing == 0 && bitmaps != null) {
            val matrix = Matrix().apply {
                postScale(-1f, 1f)
            }
            Bitmap.createBitmap(bitmaps, 0, 0, bitmaps.width, bitmaps.height, matrix, true)
        } else {
            bitmaps
        }

        // Only schedules onDraw; nothing is drawn during this call.
        invalidate()
    }

    fun isTraColor(isTraColor: Boolean) {
        this.isTraColor = isTraColor
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null && newPerson != null) {
            drawPose(canvas, null, null)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val screenWidth = MeasureSpec.getSize(widthMeasureSpec)
        val screenHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Until requestLayout(w, h) stores a size other than 0x0, the view takes the sizes given
        // by its parent's specs.
        if (viewWidth == 0 && viewHeight == 0) {
            setMeasuredDimension(screenWidth, screenHeight)
        } else
            setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * Stores a fixed size for onMeasure to use and starts a new layout pass.
     */
    fun requestLayout(w: Int, h: Int) {
        viewWidth = w
        viewHeight = h
        this.requestLayout()
    }

    fun setCameraFacing(mCameraFacing: Int) {
        // Any other value is ignored, and the previous facing stays in place.
        if(mCameraFacing == 0 || mCameraFacing == 1) this.mCameraFacing = mCameraFacing
    }

    /**
     * Changes only link highlighting and does not call invalidate, so the change shows on the next
     * redraw.
     */
    fun setColorCode(colorCode: Int) {
        this.linesColorCode = colorCode.toUInt()
    }

}
