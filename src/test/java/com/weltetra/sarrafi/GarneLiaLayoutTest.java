/*
 * Tests of GarneLiaLayout, the main screen's tab bar, and of TabItemParser, which builds its tabs.
 * Tapping a tab or changing the pager page must keep three things in step: the pager's page, the
 * selected tab, and which tab is expanded. assertExpanded checks the three view properties that
 * change together when a tab expands. element() fakes a single XML item through a dynamic proxy,
 * so the parser can be fed chosen attributes without any layout resource.
 */
package com.weltetra.sarrafi;

import static com.weltetra.sarrafi.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.XmlResourceParser;

import app.data.DataCache;
import app.garnelia.item.ExpandableTabView;
import app.garnelia.item.GarneLiaItem;
import app.garnelia.item.TabItemParser;

import com.weltetra.sarrafi.activity.MainTabActivity;
import com.weltetra.sarrafi.model.FavoriteModel;
import com.weltetra.sarrafi.utils.garneLiaLayout.GarneLiaLayout;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GarneLiaLayoutTest extends AppTestSupport {
    /**
     * An expanded tab is EXPANDED, twice itemSize wide and has its toColor background; a collapsed
     * tab is COLLAPSED, itemSize wide and has its fromColor background. With itemSize 40, that is
     * 80 expanded and 40 collapsed.
     */
    static void assertExpanded(GarneLiaItem tab, boolean expanded) {
        ExpandableTabView view = tab.tabView;
        assertEquals(expanded ? ExpandableTabView.ExpansionState.EXPANDED : ExpandableTabView.ExpansionState.COLLAPSED, view.state);
        assertEquals(expanded ? 2 * view.itemSize : view.itemSize, view.width, 0.01f);
        assertEquals(expanded ? view.toColor : view.fromColor, ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void tappingATabShowsItsPageAndExpandsItWhileTheSelectedOneCollapses() throws Exception {
        // Adding a favorite makes the main screen open on tab 0, so tab 0 starts out expanded.
        DataCache.getInstance().getFavorites().add(new FavoriteModel("usd", "دلار آمریکا"));
        MainTabActivity activity = launchMain().get();
        GarneLiaLayout tabBar = activity.tabLayout;
        // Five tabs, one for each page of the pager.
        assertEquals(5, tabBar.getTabs().size());
        // size and space come from the root of res/xml/garnelia_tabs (40dp and 8dp at mdpi).
        assertEquals(40f, tabBar.getTabs().get(0).tabView.itemSize, 0f);
        // The 8dp space is split between both sides, which gives 4 on the left at mdpi.
        assertEquals(4, tabBar.getTabs().get(0).getPaddingLeft());
        assertExpanded(tabBar.getTabs().get(0), true);

        // Tapping tab 2 moves the pager to page 2; the old tab's collapse is checked only after
        // settle().
        tabBar.getTabs().get(2).performClick();
        settle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertSame(tabBar.getTabs().get(2), tabBar.getSelectedTab());
        assertExpanded(tabBar.getTabs().get(2), true);
        assertExpanded(tabBar.getTabs().get(0), false);
    }

    @Test
    public void swipingThePagerMovesTheSelectionAndTellsTheListener() throws Exception {
        MainTabActivity activity = launchMain().get();
        GarneLiaLayout tabBar = activity.tabLayout;
        // A one-element array, so the lambda can write to it; -1 means the listener was never
        // called.
        int[] heard = {-1};
        tabBar.tabChangeListener = position -> heard[0] = position;

        // The page is changed on the pager directly, with no tap on the bar; launching without
        // favorites starts on tab 1, which therefore has to collapse.
        activity.viewPager.setCurrentItem(4);
        settle();
        assertEquals(4, heard[0]);
        assertSame(tabBar.getTabs().get(4), tabBar.getSelectedTab());
        assertExpanded(tabBar.getTabs().get(4), true);
        assertExpanded(tabBar.getTabs().get(1), false);
    }

    /** An item element with the given attribute names and resource ids. */
    static XmlResourceParser element(Object... namesAndIds) {
        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getAttributeCount": return namesAndIds.length / 2;
                        case "getAttributeName": return namesAndIds[2 * (int) args[0]];
                        case "getAttributeResourceValue": return namesAndIds[2 * (int) args[0] + 1];
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Test
    public void parserReadsColorsAndDrawableOfAnItemAndIgnoresUnknownAttributes() {
        Context context = RuntimeEnvironment.getApplication();
        TabItemParser parser = new TabItemParser(context, R.xml.garnelia_tabs);
        // Setting size and space after construction makes parseItem use 30 and 12.7 instead of the
        // values from the resource root.
        parser.size = 30f;
        parser.space = 12.7f;

        // "title" carries a color id that neither expected color uses, so an unknown attribute
        // must leave both colors unchanged.
        GarneLiaItem tab = parser.parseItem(element("activeColor", R.color.tab_gold, "title", R.color.tab_oil,
                "inactiveColor", R.color.tab_favorites, "drawable", R.drawable.tab_gold));
        assertEquals(context.getColor(R.color.tab_gold), tab.tabView.toColor);
        assertEquals(context.getColor(R.color.tab_favorites), tab.tabView.fromColor);
        // The icon's background must have been created from the drawable id the item names.
        assertEquals(R.drawable.tab_gold, shadowOf(tab.tabView.imageView.getBackground()).getCreatedFromResId());
        assertEquals(30f, tab.tabView.itemSize, 0f);
        // space is truncated to 12, half on each side.
        assertEquals(6, tab.getPaddingLeft());
        assertEquals(6, tab.getPaddingRight());
    }
}
