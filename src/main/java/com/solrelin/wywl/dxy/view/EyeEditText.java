/*
 * Password field that draws its own eye icon as the right compound drawable. onTouchEvent catches
 * a tap on the icon strip and flips visible through setPasswordVisible. That method swaps the
 * transformation method, restores the cursor and redraws the eye as open or crossed.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Password field with an eye at its right end: tapping the eye shows or hides the password. The
 * password starts hidden.
 */
public class EyeEditText extends AppCompatEditText {

    /**
     * True while the password shows as plain text; it starts false, matching the password
     * transformation set in the constructor.
     */
    private boolean visible;
    private final EyeDrawable eye;

    public EyeEditText(Context context) {
        this(context, null);
    }

    public EyeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EyeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A square eye of 24 dp; at density 2 that is 48 px.
        eye = new EyeDrawable((int) (24 * getResources().getDisplayMetrics().density));
        setCompoundDrawablesWithIntrinsicBounds(null, null, eye, null);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An up event anywhere in the strip from the eye's left edge to the right padding toggles
        // the password, at any height. Consuming the event keeps the field from treating the tap
        // as text input. Down and move events still reach super.
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - eye.getIntrinsicWidth()) {
            setPasswordVisible(!visible);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void setPasswordVisible(boolean visible) {
        this.visible = visible;
        // Changing the transformation method resets the cursor, so the old end is saved and
        // restored, clamped to 0..length.
        int selection = getSelectionEnd();
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        setSelection(Math.max(0, Math.min(selection, length())));
        eye.setOpen(visible);
    }

    /**
     * An eye outline, crossed out while the password is hidden.
     */
    private static class EyeDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;
        private boolean open;

        EyeDrawable(int size) {
            this.size = size;
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is size / 12 but at least 2 px: a 72 px eye gets 6 px, a 12 px eye gets 2
            // px.
            paint.setStrokeWidth(Math.max(2f, size / 12f));
            paint.setColor(0xFF999999);
        }

        void setOpen(boolean open) {
            this.open = open;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float l = getBounds().left, t = getBounds().top, w = getBounds().width(), h = getBounds().height();
            Path outline = new Path();
            // Two quadratic curves between the middles of the left and right edges form the almond
            // outline. The circle of radius w / 6 at the centre is the pupil.
            outline.moveTo(l, t + h / 2);
            outline.quadTo(l + w / 2, t, l + w, t + h / 2);
            outline.quadTo(l + w / 2, t + h, l, t + h / 2);
            canvas.drawPath(outline, paint);
            canvas.drawCircle(l + w / 2, t + h / 2, w / 6, paint);
            if (!open) {
                // The slash runs from lower left to upper right and is drawn only while the
                // password is hidden.
                canvas.drawLine(l + w * 0.15f, t + h * 0.85f, l + w * 0.85f, t + h * 0.15f, paint);
            }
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
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only strokes are drawn, so the area between them is see-through.
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
