/*
 * Wraps one ExpandableTabView in a centered LinearLayout so each tab can be configured and
 * expanded as a unit. setItemConfig copies a config's colors, size, icon and spacing into the
 * inner view. select then points the inner view's existing animators at their expanded values and
 * plays them together.
 */
package app.garnelia.item;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * One tab of GarneLiaLayout: an ExpandableTabView set up from a GarneLiaItemConfig.
 */
public final class GarneLiaItem extends LinearLayout {
    public final ExpandableTabView tabView;

    public GarneLiaItem(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        tabView = new ExpandableTabView(context);
        addView(tabView);
    }

    public final void setItemConfig(GarneLiaItemConfig config) {
        // The colors are set first, because setItemSize reads them into its color animator.
        tabView.setFromColor(config.inactiveColor);
        tabView.setToColor(config.activeColor);
        tabView.setItemSize(config.size);
        tabView.setDrawable(config.drawable);
        // Half the space goes on each side, so two neighbouring tabs end up a full space apart.
        setPadding(config.space / 2, 0, config.space / 2, 0);
    }

    /**
     * Expands the tab: the mirror of the collapse in TabPageChangeListener.
     */
    public final void select() {
        // Returning here keeps a repeated select on an expanded tab from replaying the animation.
        if (tabView.state == ExpandableTabView.ExpansionState.EXPANDED) return;
        tabView.state = ExpandableTabView.ExpansionState.EXPANDED;

        ValueAnimator sizeAnimator = tabView.sizeAnimator;
        if (sizeAnimator != null) {
            // The size grows from its base value to double it; for example, an item size of 24
            // animates to 48.
            sizeAnimator.setFloatValues(tabView.itemSize, tabView.itemSize * 2);
        }
        ValueAnimator backgroundColorAnimator = tabView.backgroundColorAnimator;
        if (backgroundColorAnimator != null) {
            backgroundColorAnimator.setObjectValues(tabView.fromColor, tabView.toColor);
        }
        ValueAnimator iconColorAnimator = tabView.iconColorAnimator;
        if (iconColorAnimator != null) {
            iconColorAnimator.setObjectValues(tabView.inactiveColor, tabView.activeColor);
        }
        AnimatorSet animatorSet = tabView.animatorSet;
        if (animatorSet != null) {
            animatorSet.start();
        }
    }
}
