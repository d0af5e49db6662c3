/*
 * Lets the user pick an ARGB colour by touch: a saturation/value square on the left, a hue bar on
 * its right, and, while the alpha slider is visible, an alpha bar below both. Each touch that
 * changes the colour reports the new colour to the OnColorChangedListener.
 */
package com.lidroid.settings.navbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The colour is held as hue, saturation, value and a separate alpha, and getColor() rebuilds ARGB
 * from them. The three areas are recomputed whenever the size changes or the alpha slider is
 * toggled.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * Width of the hue bar and height of the alpha bar, in dp.
     */
    private static final float BAR_DP = 30f;
    /**
     * Gap between the areas, in dp. Half of it is also the radius of the marker circle.
     */
    private static final float SPACING_DP = 10f;

    private final float mBarSize;
    private final float mSpacing;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The hue bar's colours from 360 degrees at its top down to 0 at its bottom. */
    private final int[] mHueColors = new int[7];

    /**
     * The square, hue bar and alpha bar in view pixels. They are set by layoutAreas() and read by
     * both drawing and hit testing.
     */
    private final RectF mSatValRect = new RectF();
    private final RectF mHueRect = new RectF();
    private final RectF mAlphaRect = new RectF();

    /**
     * Hue runs 0 to 360, saturation and value run 0 to 1, and alpha runs 0 to 255. The start is
     * opaque white: saturation 0 and value 1.
     */
    private float mHue = 0f;
    private float mSat = 0f;
    private float mVal = 1f;
    private int mAlpha = 0xff;
    private boolean mShowAlpha = false;

    /** The area the current touch started in, so a drag keeps moving the same control. */
    private RectF mTracking;
    private OnColorChangedListener mListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp sizes become pixels here: at density 2 the bar is 60px and the spacing 20px.
        float density = context.getResources().getDisplayMetrics().density;
        mBarSize = BAR_DP * density;
        mSpacing = SPACING_DP * density;
        mMarkerPaint.setStyle(Paint.Style.STROKE);
        // Markers are 2dp gray outlines, so they show against both light and dark parts of the
        // gradients.
        mMarkerPaint.setStrokeWidth(2 * density);
        mMarkerPaint.setColor(Color.GRAY);
        // i = 0 gives hue 360 and i = 6 gives hue 0, both red. The stops in between go 300, 240,
        // 180, 120 and 60, so the bar runs through the full hue circle from top to bottom.
        for (int i = 0; i < mHueColors.length; i++) {
            mHueColors[i] = Color.HSVToColor(new float[] { 360f - i * 60f, 1f, 1f });
        }
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        mShowAlpha = visible;
        // Layout is redone with the current size at once. Before the first layout getWidth() and
        // getHeight() are 0, so the rectangles stay empty until onSizeChanged runs.
        layoutAreas(getWidth(), getHeight());
        invalidate();
    }

    /**
     * Setting a colour only redraws the view and does not call the listener, so restoring a stored
     * colour reports nothing back.
     */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        mHue = hsv[0];
        mSat = hsv[1];
        mVal = hsv[2];
        mAlpha = Color.alpha(color);
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(mAlpha, new float[] { mHue, mSat, mVal });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutAreas(w, h);
    }

    /**
     * The square and the hue bar share the height above the alpha bar when it is shown, and the
     * whole height otherwise. For w = 300, h = 400, bar = 60, spacing = 20 with alpha shown:
     * square (0, 0, 220, 320), hue (240, 0, 300, 320), alpha (0, 340, 300, 400).
     */
    private void layoutAreas(int w, int h) {
        float bottom = mShowAlpha ? h - mBarSize - mSpacing : h;
        mSatValRect.set(0, 0, Math.max(0, w - mBarSize - mSpacing), Math.max(0, bottom));
        mHueRect.set(w - mBarSize, 0, w, Math.max(0, bottom));
        // The alpha rectangle is laid out even when hidden, and only onDraw and onTouchEvent check
        // mShowAlpha.
        mAlphaRect.set(0, h - mBarSize, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pure = Color.HSVToColor(new float[] { mHue, 1f, 1f });
        // A white-to-black vertical gradient is multiplied with a white-to-pure-hue horizontal
        // gradient. The top left is then white, the top right is the pure hue, and the bottom edge
        // is black.
        Shader value = new LinearGradient(0, mSatValRect.top, 0, mSatValRect.bottom,
                Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader sat = new LinearGradient(mSatValRect.left, 0, mSatValRect.right, 0,
                Color.WHITE, pure, Shader.TileMode.CLAMP);
        mPaint.setShader(new ComposeShader(value, sat, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(mSatValRect, mPaint);
        // Saturation maps across the square and value maps upward: value 1 sits at the top and
        // value 0 at the bottom.
        canvas.drawCircle(mSatValRect.left + mSat * mSatValRect.width(),
                mSatValRect.top + (1f - mVal) * mSatValRect.height(), mSpacing / 2, mMarkerPaint);

        mPaint.setShader(new LinearGradient(0, mHueRect.top, 0, mHueRect.bottom, mHueColors, null,
                Shader.TileMode.CLAMP));
        canvas.drawRect(mHueRect, mPaint);
        // Hue 360 is at the top and hue 0 at the bottom. For example, hue 90 on a bar 320 high
        // sits 0.75 * 320 = 240 below the top.
        float hueY = mHueRect.top + (1f - mHue / 360f) * mHueRect.height();
        canvas.drawLine(mHueRect.left, hueY, mHueRect.right, hueY, mMarkerPaint);

        if (mShowAlpha) {
            // OR-ing in 0xff000000 forces full alpha whatever mAlpha is, and masking with
            // 0x00ffffff gives the same RGB at alpha 0. The bar fades from clear at the left to
            // opaque at the right.
            int opaque = getColor() | 0xff000000;
            mPaint.setShader(new LinearGradient(mAlphaRect.left, 0, mAlphaRect.right, 0,
                    opaque & 0x00ffffff, opaque, Shader.TileMode.CLAMP));
            canvas.drawRect(mAlphaRect, mPaint);
            // The marker sits at alpha / 255 of the width: alpha 128 on a bar 300 wide lands near
            // x = 150.6.
            float alphaX = mAlphaRect.left + mAlpha / 255f * mAlphaRect.width();
            canvas.drawLine(alphaX, mAlphaRect.top, alphaX, mAlphaRect.bottom, mMarkerPaint);
        }
        // The shader is cleared so mPaint holds no gradient between draws.
        mPaint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            // The area is chosen once, on DOWN, testing the square, then the hue bar, then the
            // alpha bar (only while it is shown). MOVE and UP then keep moving that area even
            // outside its bounds.
            case MotionEvent.ACTION_DOWN:
                mTracking = null;
                if (mSatValRect.contains(x, y)) {
                    mTracking = mSatValRect;
                } else if (mHueRect.contains(x, y)) {
                    mTracking = mHueRect;
                } else if (mShowAlpha && mAlphaRect.contains(x, y)) {
                    mTracking = mAlphaRect;
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                break;
            // Any other action, such as a cancel, drops the tracked area and is not handled.
            default:
                mTracking = null;
                return false;
        }
        // A DOWN outside every area returns false, so the view gets no further events of that
        // gesture.
        if (mTracking == null) {
            return false;
        }
        // Both fractions are clamped to 0..1, so a drag past an edge pins the value to that edge.
        float fx = fraction(x, mTracking.left, mTracking.width());
        float fy = fraction(y, mTracking.top, mTracking.height());
        // In a 220 x 320 square, a touch at (110, 80) gives saturation 0.5 and value 1 - 0.25 =
        // 0.75. In the hue bar, the top gives 360 and the bottom gives 0. In the alpha bar, the
        // middle gives round(127.5) = 128.
        if (mTracking == mSatValRect) {
            mSat = fx;
            mVal = 1f - fy;
        } else if (mTracking == mHueRect) {
            mHue = 360f - fy * 360f;
        } else {
            mAlpha = Math.round(fx * 255);
        }
        // UP still applies its position before tracking ends, so a tap with no MOVE changes the
        // colour.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            mTracking = null;
        }
        invalidate();
        // The listener hears of every handled DOWN, MOVE and UP, even when the value does not
        // change.
        if (mListener != null) {
            mListener.onColorChanged(getColor());
        }
        return true;
    }

    /**
     * A zero or negative length returns 0 instead of dividing, which covers empty areas before
     * layout. Otherwise, for example, pos 330 with start 0 and length 220 gives 1.5, which is
     * clamped to 1.
     */
    private static float fraction(float pos, float start, float length) {
        if (length <= 0) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (pos - start) / length));
    }
}
