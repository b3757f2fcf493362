/*
 * Second tab: a ViewPager of three order lists with three text tabs, kept in step both ways.
 * Tapping a tab moves the pager, and a page change marks the matching tab as selected. TITLES
 * feeds both the tab labels and OrderListPageAdapter, so its order decides which page each tab
 * opens.
 */
package com.android.petbnb.petbnbforseller.view.orderlist.first;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.view.adapter.OrderListPageAdapter;
import com.android.petbnb.petbnbforseller.view.base.BaseMainFragment;

/**
 * Second tab: the paid (not yet used), used and refund order lists in a ViewPager, with a row of
 * three text tabs above it. The tab order matches OrderlistChildFragment's positions 0, 1 and 2.
 */
public class OrderlistFragment extends BaseMainFragment implements View.OnClickListener {

    /**
     * Index i is the same in three places: the page position, the entry in tabs, and the label
     * shown on that tab.
     */
    private static final String[] TITLES = {"待使用", "已使用", "退款"};

    Unbinder unbinder;
    @BindView(R.id.orderlist_tab_notuse)
    TextView orderlistTabNotuse;
    @BindView(R.id.orderlist_tab_used)
    TextView orderlistTabUsed;
    @BindView(R.id.orderlist_tab_refund)
    TextView orderlistTabRefund;
    @BindView(R.id.orderlist_viewpager)
    ViewPager orderlistViewpager;
    /**
     * Same order as TITLES; built again each time the view is created.
     */
    private TextView[] tabs;

    public static OrderlistFragment newInstance() {

        Bundle args = new Bundle();

        OrderlistFragment fragment = new OrderlistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orderlist, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        tabs = new TextView[]{orderlistTabNotuse, orderlistTabUsed, orderlistTabRefund};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(TITLES[i]);
            tabs[i].setOnClickListener(this);
        }
        // Keeps all three pages alive, so switching tabs neither rebuilds nor reloads them.
        orderlistViewpager.setOffscreenPageLimit(2);
        // Uses the child fragment manager, so the page fragments belong to this fragment and are
        // tied to its view.
        orderlistViewpager.setAdapter(new OrderListPageAdapter(getChildFragmentManager(), TITLES));
        orderlistViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the starting tab, because adding the listener does not call onPageSelected for the
        // page already shown.
        selectTab(orderlistViewpager.getCurrentItem());
    }

    // The tab text colour is a selector on the selected state (res/color/tab_text.xml).
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (view == tabs[i]) {
                // Changing the page fires onPageSelected, which updates the tab highlight; tapping
                // the tab that is already shown changes nothing.
                orderlistViewpager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; tabs still points at the old TextViews until the next initView
        // rebuilds it.
        unbinder.unbind();
    }
}
