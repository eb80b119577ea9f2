/*
 * Pages through the public fragments list, which the caller fills in tab order; getCount and
 * getItem read it directly.
 */
package app.price.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter{
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(Context mContext, FragmentManager fm) {
		// Only the fragment on screen reaches RESUMED; the other pages stop at STARTED.
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
    
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
