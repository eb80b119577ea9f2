package app.garnelia.item;

import android.view.View;

import com.weltetra.sarrafi.utils.garneLiaLayout.GarneLiaLayout;

public final class TabClickListener implements View.OnClickListener {
    public final GarneLiaItem tab;
    public final GarneLiaLayout tabLayout;

    public TabClickListener(GarneLiaItem itemView, GarneLiaLayout tabLayoutView) {
        tab = itemView;
        tabLayout = tabLayoutView;
    }

    @Override
    public final void onClick(View view) {
        // If the tab is not in getTabs(), position is -1, and onPageSelected then throws on get(-1).
        int position = tabLayout.getTabs().indexOf(tab);
        // Calling onPageSelected first means the selection changes even without a pager callback;
        // a repeated call for the same tab returns early.
        tabLayout.pageChangeListener.onPageSelected(position);
        tabLayout.getViewPager().setCurrentItem(position);
    }
}
