/*
 * Lists withdrawal records from WithDrawListBean.DataBean using BaseQuickAdapter. The constructor
 * hands the item_withdraw_history layout and the list to the base class. The base class calls
 * convert for each row with a WithDrawHistoryHolder, whose four text views ButterKnife bound in
 * its constructor. convert writes each record's name, creation time, amount and status text into
 * those views.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.bean.WithDrawListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WithDrawHistoryAdapter extends BaseQuickAdapter<WithDrawListBean.DataBean, WithDrawHistoryAdapter.WithDrawHistoryHolder> {

    /**
     * The list may be null, as the annotation allows.
     */
    public WithDrawHistoryAdapter(@Nullable List<WithDrawListBean.DataBean> data) {
        super(R.layout.item_withdraw_history, data);
    }

    @Override
    protected void convert(WithDrawHistoryHolder withDrawHistoryHolder, WithDrawListBean.DataBean dataBean, int i) {
        // Appending "" turns each value into a String. A null name, for example, shows as the text
        // "null".
        withDrawHistoryHolder.withdrawHistoryName.setText(dataBean.getName() + "");
        withDrawHistoryHolder.withdrawHistoryTime.setText(dataBean.getCreateTimeStr() + "");
        withDrawHistoryHolder.withdrawHistoryAmount.setText(dataBean.getAmount() + "");
        // The status string goes to setText as is, without the concatenation the other three
        // fields get.
        withDrawHistoryHolder.withdrawHistoryStatus.setText(dataBean.getWithdrawStatusStr());
    }

    public static class WithDrawHistoryHolder extends BaseViewHolder {
        @BindView(R.id.withdraw_history_name)
        TextView withdrawHistoryName;
        @BindView(R.id.withdraw_history_time)
        TextView withdrawHistoryTime;
        @BindView(R.id.withdraw_history_amount)
        TextView withdrawHistoryAmount;
        @BindView(R.id.withdraw_history_status)
        TextView withdrawHistoryStatus;

        public WithDrawHistoryHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView so that convert can use them.
            ButterKnife.bind(this, itemView);
        }
    }
}
