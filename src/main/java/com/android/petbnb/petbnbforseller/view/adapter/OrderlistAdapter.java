/*
 * Shows orders as rows, each with a nickname, a status summary, the service time, a round pet
 * photo, the service name, an order code and a price. convert fills a row held by OrderListHolder.
 * The see-detail button hands the order's medical order id to an OnSeeDetailClickListener set from
 * outside. resetData swaps the whole list and redraws it.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.bean.SearchResult;
import com.android.petbnb.petbnbforseller.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderlistAdapter extends BaseQuickAdapter<SearchResult.DataBean.OrdersBean, BaseViewHolder> {

    private final LayoutInflater mInflater;
    private final Context context;

    public OrderlistAdapter(Context context, List<SearchResult.DataBean.OrdersBean> data) {
        super(data);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Returns an OrderListHolder, which the cast in convert relies on.
        return new OrderListHolder(LayoutInflater.from(context).inflate(R.layout.item_orderlist, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchResult.DataBean.OrdersBean item, int pos) {
        OrderListHolder holder = (OrderListHolder) helper;
        holder.orderName.setText("" + item.getNickname());
        // Unlike in HomeAdapter, the time row is always shown; a null time is displayed as the
        // text "null".
        holder.orderTime.setText("" + item.getServiceTime());
        holder.orderStatus.setText("" + item.getListSummary());
        // Glide is given the adapter's Context rather than a fragment, so loads follow that
        // context's lifecycle.
        GlideApp.with(context)
                .asBitmap()
                .circleCrop()
                .load(item.getPet().getProfilePhoto())
                .into(holder.orderPetAvatar);
        holder.orderServiceType.setText("" + item.getServiceName());
        // The order code and the price each get a fixed prefix; the price is prefixed with the
        // currency sign.
        holder.orderCode.setText("兑换码:" + item.getOrderCode());
        holder.orderPrice.setText("￥" + item.getStorePirce());

        holder.orderSeeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // 查看订单详情
                // A null listener makes the tap do nothing; the field is read at tap time, so a
                // listener set after binding still works.
                if (onSeeDetailClickListener != null)
                onSeeDetailClickListener.onClick(item.getMedicalOrderId());
            }
        });
    }

    public interface OnSeeDetailClickListener{
        void onClick(long orderId);
    }

    /**
     * This is package-private and null until setOnSeeDetailClickListener is called.
     */
    OnSeeDetailClickListener onSeeDetailClickListener;

    public void setOnSeeDetailClickListener(OnSeeDetailClickListener onSeeDetailClickListener) {
        this.onSeeDetailClickListener = onSeeDetailClickListener;
    }

    /**
     * mData is assigned the given list directly, and all rows are redrawn at once by
     * notifyDataSetChanged.
     */
    public void resetData(List<SearchResult.DataBean.OrdersBean> newsData) {
        mData = newsData;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields through OrderlistAdapter$OrderListHolder_ViewBinding
     * when the holder is built.
     */
    static class OrderListHolder extends BaseViewHolder {
        @BindView(R.id.order_name)
        TextView orderName;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.order_time)
        TextView orderTime;
        @BindView(R.id.order_pet_avatar)
        ImageView orderPetAvatar;
        @BindView(R.id.order_service_type)
        TextView orderServiceType;
        @BindView(R.id.order_see_detail)
        LinearLayout orderSeeDetail;
        @BindView(R.id.order_price)
        TextView orderPrice;
        @BindView(R.id.order_code)
        TextView orderCode;

        public OrderListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
