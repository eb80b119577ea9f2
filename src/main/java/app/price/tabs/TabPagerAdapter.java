package app.price.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;

import f.l.a.r;
import f.l.a.w;

import java.util.ArrayList;

public class TabPagerAdapter extends w{
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(Context mContext, r fm) {
		super(fm, 1);
    }
    
    /**
     * The count is the size of fragments, so it follows whatever callers add to that list.
     */
    @Override
    public int c() {
        return fragments.size();
    }
}
