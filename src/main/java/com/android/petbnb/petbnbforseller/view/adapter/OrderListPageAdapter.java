/*
 * Supplies a ViewPager with three OrderlistChildFragment pages, created with indexes 0 to 2, and
 * with the page titles passed to the constructor. The adapter keeps a reference to each page so
 * that refreshData can ask a given page to reload.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.android.petbnb.petbnbforseller.view.orderlist.first.OrderlistChildFragment;

public class OrderListPageAdapter extends FragmentPagerAdapter {

    String[] mTitles;
    /**
     * An index in this array equals the pager position; instantiateItem keeps it in step with the
     * fragment the pager actually holds.
     */
    OrderlistChildFragment[] mFragmets;

    public OrderListPageAdapter(FragmentManager fm, String... titles) {
        super(fm);
        mTitles = titles;
        mFragmets = new OrderlistChildFragment[] {
                OrderlistChildFragment.newInstance(0),
                OrderlistChildFragment.newInstance(1),
                OrderlistChildFragment.newInstance(2)
        };
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmets[i];
    }

    /**
     * After a restore the pager reuses the pages the fragment manager kept, not the new ones, so
     * mFragmets is pointed at the page actually shown.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mFragmets[position] = (OrderlistChildFragment) super.instantiateItem(container, position);
        return mFragmets[position];
    }

    @Override
    public int getCount() {
        // The count follows the titles, but getItem reads a three-entry array by position, so
        // titles must hold at most three entries.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    public void refreshData(int position) {
        // position must be between 0 and 2.
        mFragmets[position].refreshData();
    }
}
