/*
 * Builds the tab bar from an XML resource in its constructor and keeps one tab selected. The
 * constructor walks the XML with TabItemParser, reads size and space from non-item elements,
 * creates a GarneLiaItem with a TabClickListener for each item element, and then expands the first
 * tab. setupViewPager ties a pager to the shared TabPageChangeListener. That listener and the
 * click listeners share this layout's selectedTab and viewPager through its getters and setters.
 */
package com.weltetra.sarrafi.utils.garneLiaLayout;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.garnelia.item.GarneLiaItem;
import app.garnelia.item.TabClickListener;
import app.garnelia.item.TabItemParser;
import app.garnelia.item.TabPageChangeListener;

import com.weltetra.sarrafi.R;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The animated tab bar: one GarneLiaItem per item of res/xml/garnelia_tabs, the selected one
 * expanded, kept in step with a ViewPager.
 */
public class GarneLiaLayout extends LinearLayout {
    public final ArrayList<GarneLiaItem> tabs = new ArrayList<>();
    public GarneLiaItem selectedTab;
    public ViewPager viewPager;
    public final TabPageChangeListener pageChangeListener = new TabPageChangeListener(this);
    public OnTabChangeListener tabChangeListener;

    public interface OnTabChangeListener {
        void onTabChanged(int position);
    }

    public GarneLiaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);

        TabItemParser itemParser = new TabItemParser(context, R.xml.garnelia_tabs);
        XmlResourceParser parser = itemParser.parser;
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags matter, so end tags and text are skipped. Any element not named
                // item is read for size and space, so a later such element would overwrite them
                // for the items after it.
                if (event != XmlPullParser.START_TAG) continue;
                if (parser.getName().equals("item")) {
                    GarneLiaItem tab = itemParser.parseItem(parser);
                    tab.setOnClickListener(new TabClickListener(tab, this));
                    tabs.add(tab);
                    addView(tab);
                } else {
                    // The root element gives the size and space of every item.
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if ("size".equals(parser.getAttributeName(i))) {
                            itemParser.size = itemParser.parseDimension(parser, i);
                        } else if ("space".equals(parser.getAttributeName(i))) {
                            itemParser.space = itemParser.parseDimension(parser, i);
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A broken or unreadable tab XML stops construction instead of leaving a partly built
            // bar.
            throw new IllegalStateException(e);
        }

        // At least one item is needed; with none, tabs.get(0) throws IndexOutOfBoundsException.
        selectedTab = tabs.get(0);
        selectedTab.select();
    }

    public ArrayList<GarneLiaItem> getTabs() {
        return tabs;
    }

    public GarneLiaItem getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(GarneLiaItem tab) {
        // This only records the selection; it neither expands nor collapses a tab.
        selectedTab = tab;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setupViewPager(ViewPager pager) {
        viewPager = pager;
        // Removing the listener first means that calling this twice on the same pager leaves one
        // listener registered, not two.
        pager.removeOnPageChangeListener(pageChangeListener);
        pager.addOnPageChangeListener(pageChangeListener);
        // A new adapter puts the pager back on its first page without telling its listeners.
        pageChangeListener.onPageSelected(pager.getCurrentItem());
    }
}
