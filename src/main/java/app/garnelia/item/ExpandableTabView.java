package app.garnelia.item;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Custom view that represents an expandable tab with animations.
 *
 * @param context The current context.
 */
public final class ExpandableTabView extends LinearLayout {

    public float itemSize; // Size of the tab item
    public float width; // Current width of the tab
    public float height; // Current height of the tab
    public float cornerRadius; // Radius for the rounded corners
    public int fromColor; // Start background color for the color animation
    public int toColor; // End background color for the color animation
    /**
     * Field initializers run after super(context), so getContext() is already available here.
     */
    public final int inactiveColor = ContextCompat.getColor(getContext(), 2131034148); // Inactive color
    public final int activeColor = ContextCompat.getColor(getContext(), 2131034149); // Active color
    public ImageView imageView; // ImageView inside the tab
    public Path clipPath = new Path(); // Path for clipping the tab view
    /**
     * The rect stays empty until setItemSize or applySize sets it, so the clip path built in
     * onSizeChanged covers nothing before that.
     */
    public RectF clipRect = new RectF(0f, 0f, 0f, 0f); // Rectangle for the clip area
    public Paint clipPaint; // Paint for clipping

    public ValueAnimator sizeAnimator; // Animator for size changes
    public ValueAnimator iconColorAnimator; // Animator for the icon color
    public ValueAnimator backgroundColorAnimator; // Animator for the background color
    public AnimatorSet animatorSet; // Set of animations

    public ExpansionState state = ExpansionState.COLLAPSED; // Initial state of the tab

    public ExpandableTabView(Context context) {
        super(context);
        clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setOutlineProvider(new RoundOutlineProvider());
        setClipToOutline(true);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageView = new ImageView(context);
        imageView.setLayoutParams(imageParams);
        addView(imageView);
        // Draw on a hardware layer so the DST_IN paint can mask the content
        setLayerType(LAYER_TYPE_HARDWARE, null);
        // fromColor is still 0 here, so the background starts as color 0 until setFromColor is
        // called.
        setBackgroundColor(fromColor);
        requestLayout();
    }

    /**
     * Expansion state of the tab.
     */
    public enum ExpansionState {
        COLLAPSED,
        EXPANDED
    }

    // Sets the base size and rebuilds the size and color animators
    public final void setItemSize(float size) {
        // Set the size of the tab item
        itemSize = size;
        width = size;
        height = size;
        // Collapsed, the tab is a square with radius half its side, which makes a circle: size 48
        // gives radius 24.
        cornerRadius = size / 2;
        if (clipRect != null) {
            clipRect.set(0f, 0f, size, size); // Set the clipping area
        }

        // The range starts as 0 to 0; callers must call setFloatValues before starting
        // animatorSet, or every frame sets the width to 0.
        sizeAnimator = ValueAnimator.ofFloat(0f, 0f);
        if (sizeAnimator != null) {
            sizeAnimator.setDuration(300L);
            sizeAnimator.setInterpolator(new DecelerateInterpolator());
            sizeAnimator.addUpdateListener(animation -> {
                Object animatedValue = animation.getAnimatedValue();
                if (animatedValue instanceof Float) {
                    applySize(this, (float) animatedValue);
                }
            });
        }

        // Colors are read now, so a later setFromColor or setToColor does not reach this animator;
        // only setObjectValues changes its range.
        backgroundColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        if (backgroundColorAnimator != null) {
            backgroundColorAnimator.setDuration(300L);
            backgroundColorAnimator.setInterpolator(new DecelerateInterpolator());
            backgroundColorAnimator.addUpdateListener(animation -> {
                int color = (int) animation.getAnimatedValue();
                this.setBackgroundColor(color);
            });
        }

        // This tints the ImageView background, which is where setDrawable puts the icon.
        iconColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), inactiveColor, activeColor);
        if (iconColorAnimator != null) {
            iconColorAnimator.setDuration(300L);
            iconColorAnimator.setInterpolator(new DecelerateInterpolator());
            iconColorAnimator.addUpdateListener(animation -> {
                int color = (int) animation.getAnimatedValue();
                Drawable background = imageView.getBackground();
                if (background != null) {
                    // SRC_IN recolors the icon and keeps its alpha, so its shape is preserved.
                    background.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                }
            });
        }

        animatorSet = new AnimatorSet();
        // All three share one duration and interpolator, so size and colors finish together.
        animatorSet.playTogether(sizeAnimator, backgroundColorAnimator, iconColorAnimator);

        requestLayout(); // Request another layout pass
    }

    // Applies an animated width; the height grows by 15% of the extra width
    public static final void applySize(ExpandableTabView tab, float size){
        ViewGroup.LayoutParams layoutParams = tab.getLayoutParams();
        layoutParams.width = (int) size;
        tab.setLayoutParams(layoutParams);
        tab.width = size;
        // itemSize 40, size 80 gives height 40 + 40 × 0.15 = 46 and radius 23; size equal to
        // itemSize gives a height of itemSize.
        tab.height = (float) (tab.itemSize + (size - tab.itemSize) * 0.15);
        tab.cornerRadius = tab.height / 2;
        if (tab.clipRect != null) {
            tab.clipRect.set(0f, 0f, size, tab.height);
        }
        // The clip path is rebuilt only in onSizeChanged, from clipRect, so clipRect must be
        // updated before the new size is laid out.
        tab.postInvalidate(); // Request a redraw
    }

    /**
     * Sets the start color for the background color animation.
     *
     * @param fromColor The start color.
     */
    public final void setFromColor(@ColorInt int fromColor) {
        this.fromColor = fromColor;
        // The background changes at once; setToColor, by contrast, only affects later animations.
        setBackgroundColor(fromColor); // Set the background color
        requestLayout(); // Request another layout pass
    }

    /**
     * Sets the end color for the background color animation.
     *
     * @param toColor The end color.
     */
    public final void setToColor(@ColorInt int toColor) {
        this.toColor = toColor;
        requestLayout(); // Request another layout pass
    }



    @Override
    public void draw(Canvas canvas) {
        // Check if clipPath is not null to avoid crash
        if (clipPath != null && canvas != null) {
            // The clip is applied before super.draw, so the background is clipped as well as the
            // children.
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (canvas == null) {
            throw new NullPointerException();
        }

        // Save the current canvas state to restore later
        int checkPoint = canvas.save();

        // Call the default dispatchDraw behavior to render child views and background
        super.dispatchDraw(canvas);

        // Restore the canvas to the previous state
        canvas.restoreToCount(checkPoint);

        // Check if the clipPath and clipPaint are valid for drawing
        if (clipPath != null) {
            // clipPaint is set in the constructor, so this throws only if the field is reassigned
            // to null.
            if (clipPaint == null) {
                throw new NullPointerException();
            }

            // Mask the content with the rounded path
            canvas.drawPath(clipPath, clipPaint);
        }
    }


    /**
     * The superclass still measures the children, giving imageView its size, and then the specs
     * are overridden by the width and height fields, truncated to int.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Call the superclass onMeasure to handle default measurement
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Set the measured dimensions based on the given width and height
        setMeasuredDimension((int) width, (int) height);
    }

    /**
     * Called when the size of the view changes.
     * This method updates the clipping path based on the new dimensions.
     *
     * @param w The new width of the view.
     * @param h The new height of the view.
     * @param oldw The old width of the view.
     * @param oldh The old height of the view.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh); // Call the superclass implementation

        // Reset the clipping path if it exists
        if (clipPath != null) {
            clipPath.reset(); // Clear any existing paths
        }

        // Check if the clip rectangle is initialized
        // The path comes from clipRect and cornerRadius, not from w and h, so it matches only
        // after setItemSize or applySize has updated them.
        if (clipRect != null) {
            if (clipPath != null) {
                // Add a rounded rectangle to the path with the specified radius
                clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CCW);
            }
        }
    }

    public final void setDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN)); // Set initial color
        }
        if (imageView != null) {
            imageView.setBackground(drawable); // Set the drawable to the ImageView
        }
    }


    /**
     * Custom ViewOutlineProvider that provides a rounded outline for the tab.
     */
    public final class RoundOutlineProvider extends ViewOutlineProvider {

        @Override
        public void getOutline(@NonNull View view, @NonNull Outline outline) {
            // Set a rounded rectangle outline based on width, height, and corner radius
            outline.setRoundRect(0, 0, (int) width, (int) height, cornerRadius);
        }
    }
}
