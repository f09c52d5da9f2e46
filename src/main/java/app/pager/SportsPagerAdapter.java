/*
 * Supplies the three sport tabs to a ViewPager: cricket at position 0, news at 1 and football at
 * 2. Each position gets a fresh fragment, but these fragments keep their lists in static caches,
 * so recreating a page does not refetch data that is already loaded.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.CricketFragment;
import app.fragments.FootballFragment;
import app.fragments.NewsFragment;

public class SportsPagerAdapter extends FragmentPagerAdapter {


    public int pageCount;

    public SportsPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            return new CricketFragment();
        } else if (position == 1) {
            return new NewsFragment();
        } else if (position == 2) {
            return new FootballFragment();
        }

        // Only positions 0 to 2 have a page; pageCount must be at most 3 so that getItem is never
        // asked for a position without one.
        return null;
    }
}
