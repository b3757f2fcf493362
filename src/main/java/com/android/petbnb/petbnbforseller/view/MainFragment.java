/*
 * Holds the three tab pages of the main screen under a bottom bar, and handles push messages that
 * arrive over EventBus. onCreateView inflates the layout and builds the bottom bar.
 * onActivityCreated then creates or recovers the three child fragments into mFragments, and each
 * tab selection shows one entry of that array and hides the previous one. Sticky JiGuangExtras
 * events are received only between onStart and onStop. A handled push sends a logged-out user to
 * LoginActivity, or opens OrderDetailActivity for the order named in the push and posts a sticky
 * RefreshHome.
 */
package com.android.petbnb.petbnbforseller.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.bean.RefreshHome;
import com.android.petbnb.petbnbforseller.event.JiGuangExtras;
import com.android.petbnb.petbnbforseller.utils.LogUtils;
import com.android.petbnb.petbnbforseller.utils.Sputils;
import com.android.petbnb.petbnbforseller.utils.StatusBarUtil;
import com.android.petbnb.petbnbforseller.view.home.first.HomeFragment;
import com.android.petbnb.petbnbforseller.view.login.LoginActivity;
import com.android.petbnb.petbnbforseller.view.manager.first.ManagerFragment;
import com.android.petbnb.petbnbforseller.view.orderlist.first.OrderlistFragment;
import com.android.petbnb.petbnbforseller.view.orderlist.second.OrderDetailActivity;
import com.android.petbnb.petbnbforseller.widget.BottomBar;
import com.android.petbnb.petbnbforseller.widget.bottombar.BottomBarTab;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends SupportFragment {
    /**
     * These index into mFragments and must match the tab order built in initView, because a tab's
     * position is used directly as the array index.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;


    private BottomBar mBottomBar;

    /**
     * Entries stay null until onActivityCreated fills them.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];

    /**
     * The fragment is given an empty argument Bundle.
     */
    public static MainFragment newInstance() {

        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        StatusBarUtil.setStatusBarTranslucent(_mActivity, true);

        initView(view);

        return view;
    }

    /**
     * Registering before super.onStart means a sticky JiGuangExtras posted while the fragment was
     * stopped reaches onGetPush as soon as it starts.
     */
    @Override
    public void onStart() {
        //注册 EventBus
        EventBus.getDefault().register(this);
        super.onStart();
    }

    /**
     * This pairs with the registration in onStart, so pushes are handled only while the fragment
     * is started; sticky events posted in between wait for the next onStart.
     */
    @Override
    public void onStop() {
        //注销 EventBus
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null result means this is a first creation. After a restore, the three children
        // already exist in the child fragment manager, so they are looked up instead of created
        // again.
        SupportFragment firstFragment = findChildFragment(HomeFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = HomeFragment.newInstance();
            mFragments[SECOND] = OrderlistFragment.newInstance();
            mFragments[THIRD] = ManagerFragment.newInstance();

            // All three children are added to fl_tab_container at once, and only the one at FIRST
            // is shown.
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]);
        } else {
            // 子 Fragment 已存在, 只需取回 mFragments 的引用
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findChildFragment(OrderlistFragment.class);
            mFragments[THIRD] = findChildFragment(ManagerFragment.class);
        }
    }

    // Fragment 接受Eventbus 事件(Jpush 推送消息)
    @Subscribe(sticky = true)
    public void onGetPush(JiGuangExtras extras) {
        LogUtils.e("接受到了 , " + extras.toString());
        // 先判断是否已经登陆
        if (!Sputils.getUserIsLogin()) {
            // 没有登陆 , 跳转到登陆页面
            startActivity(new Intent(_mActivity, LoginActivity.class));
            // Returning here skips removeStickyEvent, so the push stays sticky and is delivered
            // again on the next registration in onStart.
            return;
        }
        // 判断推送过来的消息类型
        if (extras.getAction() == 6) {
            int extendedId = extras.getExtendedId(); // 提取extendId
            String extendedParam = extras.getExtendedParam(); // extend parameter, 使用&分割, 每段为 key=value
            // Example: "orderId=42&type=1" splits into "orderId=42" and "type=1", and the loop
            // below then sets orderId to "42".
            String[] split = extendedParam.split("&");
            if (extendedId == 100) {
                // This stays empty when no segment has the key orderId, and the detail page is
                // still opened with the empty id; if the key appears more than once, the last
                // value wins.
                String orderId = "";
                for (String s : split) { // 遍历解析 extend param
                    // A segment with no "=" gives a one-element array, so keyValue[1] would throw if
                    // that segment's key were "orderId".
                    String[] keyValue = s.split("=");
                    if (TextUtils.equals(keyValue[0],"orderId")) {
                        orderId = keyValue[1];
                    }

                }
                openOrderDetail(orderId);
                // 刷新页面
                EventBus.getDefault().postSticky(new RefreshHome());
            }
            // Removing the event stops it from being redelivered on the next onStart; this happens
            // for every action-6 push, whether or not extendedId is 100.
            EventBus.getDefault().removeStickyEvent(extras);
        }

    }

    // 跳转到 订单详情页
    private void openOrderDetail(String orderId) {
        Intent intent = new Intent(_mActivity, OrderDetailActivity.class);
        // The id is passed as a String extra under the key orderId.
        intent.putExtra("orderId", "" + orderId);
        startActivity(intent);
    }

    private void initView(View view) {
        mBottomBar = view.findViewById(R.id.bottomBar);

        // The tab order here (home, order list, manager) matches FIRST, SECOND and THIRD.
        mBottomBar
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_home_unselected, R.drawable.icon_home_selected, getString(R.string.msg)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_orderlist_unselected, R.drawable.icon_orderlist_selected, getString(R.string.discover)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_manager_unselected, R.drawable.icon_manager_selected, getString(R.string.more)));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // position and prePosition index mFragments directly, which is why the tab count
                // and order must match the array.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }
}
