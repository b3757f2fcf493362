/*
 * Lists wallet entries, one row each, showing a service name, a time and an amount, using
 * item_income rows held by IncomeHolder. There are no click listeners; BaseQuickAdapter calls
 * convert for each position it displays.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.bean.WalletPlatform;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<WalletPlatform.DataBean.WalletDetailsBean, BaseViewHolder> {

    private final Context context;

    public IncomeAdapter(Context context, List<WalletPlatform.DataBean.WalletDetailsBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Returning an IncomeHolder is what keeps the cast in convert valid.
        return new IncomeHolder(LayoutInflater.from(context).inflate(R.layout.item_income, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletPlatform.DataBean.WalletDetailsBean item, int pos) {
        IncomeHolder holder = (IncomeHolder) helper;
        holder.itemIncomeName.setText(item.getServiceName());
        // The amount is shown with a currency sign in front, joined by string concatenation.
        holder.itemIncomePrice.setText("￥" + item.getAmount());
        holder.itemIncomeTime.setText(item.getCreateTime());
    }

    /**
     * Like HomeAdapter.resetData, this swaps the list without notifying, so the caller must
     * refresh the view.
     */
    public void resetData(List<WalletPlatform.DataBean.WalletDetailsBean> newsData) {
        mData = newsData;
    }

    static class IncomeHolder extends BaseViewHolder {
        @BindView(R.id.item_income_name)
        TextView itemIncomeName;
        @BindView(R.id.item_income_time)
        TextView itemIncomeTime;
        @BindView(R.id.item_income_price)
        TextView itemIncomePrice;

        public IncomeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
