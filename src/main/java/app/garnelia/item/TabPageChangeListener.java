package app.garnelia.item;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.viewpager.widget.ViewPager;

import com.weltetra.sarrafi.utils.garneLiaLayout.GarneLiaLayout;

import java.util.Objects;

/**
 * Listener for handling page changes in the ViewPager (or similar).
 * This class handles the transition between tab items and their associated UI changes.
 *
 * @param tabLayout The hosting tab layout view.
 */
public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final GarneLiaLayout tabLayout;

    /**
     * Called when a new page is selected. This method manages the
     * following behaviors:
     *
     * Checks if the selected page is the currently active tab.
     * Collapses the currently active tab view.
     * Updates the active tab to the newly selected tab.
     * Calls the current tab switch listener if it is set.
     *
     * @param position The position of the selected tab.
     */
    @Override
    public void onPageSelected(int position) {
        // Ignore the tab that is already selected
        if (Objects.equals(tabLayout.getTabs().get(position), tabLayout.getSelectedTab()))
            return;

        // The selected tab must already be set: Objects.equals tolerates null above, but this
        // dereference does not.
        ExpandableTabView selectedTabView = tabLayout.getSelectedTab().tabView;
        if (selectedTabView != null) {
            // Check the current state of the tab view
            ExpandableTabView.ExpansionState currentState = selectedTabView.state;
            // Change tab view to inactive state
            if (currentState != ExpandableTabView.ExpansionState.COLLAPSED) {
                selectedTabView.state = ExpandableTabView.ExpansionState.COLLAPSED;

                ValueAnimator sizeAnimator = selectedTabView.sizeAnimator;
                // Collapse runs from itemSize * 2 to itemSize: with itemSize 40, the width goes 80
                // to 40 and the height 46 to 40 through applySize.
                if (sizeAnimator != null) {
                    // Collapse the tab view when not selected
                    sizeAnimator.setFloatValues(selectedTabView.itemSize * 2, selectedTabView.itemSize);
                }

                ValueAnimator backgroundColorAnimator = selectedTabView.backgroundColorAnimator;
                if (backgroundColorAnimator != null) {
                    // The ranges are reversed from expansion: background toColor to fromColor,
                    // icon active to inactive.
                    backgroundColorAnimator.setObjectValues(selectedTabView.toColor, selectedTabView.fromColor);
                }

                ValueAnimator iconColorAnimator = selectedTabView.iconColorAnimator;
                if (iconColorAnimator != null) {
                    iconColorAnimator.setObjectValues(selectedTabView.activeColor, selectedTabView.inactiveColor);
                }

                AnimatorSet animatorSet = selectedTabView.animatorSet;
                if (animatorSet != null) {
                    animatorSet.start();
                }
            }
        }
        // Set the new selected tab and notify it
        tabLayout.setSelectedTab(tabLayout.getTabs().get(position));
        // The new tab is stored before select() and before the listener runs, so both see it as
        // selected.
        tabLayout.getSelectedTab().select();

        // Notify the change listener if it exists
        GarneLiaLayout.OnTabChangeListener changeListener = tabLayout.tabChangeListener;
        if (changeListener != null) {
            // The listener is called only for a real change, never for the tab that was already
            // selected.
            changeListener.onTabChanged(position);
        }
    }

    /**
     * Constructor for TabPageChangeListener.
     *
     * @param tabLayout The tab layout to manage.
     */
    public TabPageChangeListener(GarneLiaLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
