/*
 * TextView that paints its text with a horizontal three-colour gradient and can fake heavier
 * weights by stroking the glyph outlines. Font b is loaded on construction, with system medium
 * sans-serif as the fallback. setTextBold uses plain fill for level 1 or fill-and-stroke with a dp
 * width from strokeWidthFor. onDraw rebuilds the gradient to the current size on every draw.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;

public class StarLightValueTextView extends AppCompatTextView {
    public static final int[] GRADIENT_COLORS = new int[]{
            Color.parseColor("#FF6988"),
            Color.parseColor("#DC40E4"),
            Color.parseColor("#8196FF")
    };
    /**
     * One stop per colour, in the same order as GRADIENT_COLORS; LinearGradient needs both arrays
     * to be the same length.
     */
    public static final float[] GRADIENT_POSITIONS = new float[]{
            0.12256f,
            0.60276f,
            0.92289f
    };

    /**
     * Starts at 1, plain fill; written by setTextBold and read by onDraw.
     */
    private int textBoldLevel = 1;

    public StarLightValueTextView(Context context) {
        super(context);
        initTypeface();
    }

    public StarLightValueTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypeface();
    }

    private float strokeWidthFor(int boldLevel) {
        // Level 1 gives 0.15dp, level 2 gives 0.3dp and any other value gives 1dp; setTextBold
        // never reaches the level-1 case, because its level-1 path clears the stroke.
        if (boldLevel != 1) {
            return boldLevel != 2 ? 1f : 0.3f;
        }
        return 0.15f;
    }

    public final void initTypeface() {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.b);
        if (typeface != null) {
            setTypeface(typeface);
        } else {
            // Used when getFont returns null for font b.
            setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // Fill is reset for level 1 on every draw, so stroke settings left on the shared paint
        // cannot thicken plain text.
        if (textBoldLevel == 1) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0f);
        }
        float width = getWidth();
        float height = getHeight();
        // While width or height is zero, before layout, no shader is built and any earlier shader
        // stays on the paint.
        if (width > 0f && height > 0f) {
            float centerY = height / 2f;
            // Runs across the full width at mid-height, so colour changes only from left to right;
            // CLAMP keeps the end colours beyond the first and last stops.
            Shader shader = new LinearGradient(0f, centerY, width, centerY, GRADIENT_COLORS, GRADIENT_POSITIONS, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }
        super.onDraw(canvas);
    }

    public void setTextBold(int boldLevel) {
        textBoldLevel = boldLevel;
        // Level 1 reloads the font and clears the stroke; level 2, for example, strokes at 0.3dp
        // converted to pixels through SDDisplayHelper.
        if (boldLevel == 1) {
            initTypeface();
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setStrokeWidth(0f);
        } else {
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            float strokeWidthDp = strokeWidthFor(boldLevel);
            float strokeWidthPx = SDDisplayHelper.dpToPx(strokeWidthDp);
            getPaint().setStrokeWidth(strokeWidthPx);
        }
        invalidate();
    }
}
