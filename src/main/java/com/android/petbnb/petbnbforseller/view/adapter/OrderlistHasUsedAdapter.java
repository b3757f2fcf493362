/*
 * Shows completed orders as list rows and reports taps on them to listeners the owner sets.
 * BaseQuickAdapter calls onCreateDefViewHolder to inflate a row and wrap it in OrderHasUsedHolder,
 * whose views ButterKnife fills. It then calls convert for each position to copy one order's
 * fields into those views and attach click handlers. The handlers read the listener fields only
 * when tapped, so the setters may run before or after rows are bound.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.bean.OrderListBean;
import com.android.petbnb.petbnbforseller.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//已完成的适配器
public class OrderlistHasUsedAdapter extends BaseQuickAdapter<OrderListBean.DataBean.OrdersBean, BaseViewHolder> {
    /**
     * Used only to obtain a LayoutInflater when a new row is created.
     */
    private final Context context;
    /**
     * Avatar loads go through Glide with this fragment, which ties them to the fragment's
     * lifecycle.
     */
    private final Fragment fragment;
    OnCallUserListener onCallUserListener;
    OnSeeDetailClickListener onSeeDetailClickListener;

    public OrderlistHasUsedAdapter(Context context, List<OrderListBean.DataBean.OrdersBean> datas, Fragment fragment) {
        super(datas);
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Returns the holder subclass instead of a plain BaseViewHolder. convert casts to that
     * subclass, so every row must be created here.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new OrderHasUsedHolder(LayoutInflater.from(context).inflate(R.layout.item_orderlist_adapter_has_used, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.OrdersBean item,int position) {
        OrderHasUsedHolder holder = (OrderHasUsedHolder) helper;

        // Concatenating with an empty string turns a null nickname into the text "null" instead of
        // throwing.
        holder.orderName.setText(item.getNickname() + "");
        // A recycled row may have hidden its time for an earlier order, so visibility is set on
        // both branches.
        if (item.getServiceTime() != null) {
            holder.orderTime.setVisibility(View.VISIBLE);
            holder.orderTime.setText(item.getServiceTime() + "");
        } else {
            holder.orderTime.setVisibility(View.GONE);
        }
        // getPet() is dereferenced without a check, so each order must carry a pet. The photo is
        // cropped to a circle.
        GlideApp.with(fragment).asBitmap().circleCrop().load(item.getPet().getProfilePhoto()).into(holder.orderPetAvatar);
        holder.orderServiceType.setText(item.getServiceName() + "");
        // The order code follows a fixed label, and a null code shows as the text "null".
        holder.orderCode.setText("兑换码:" + item.getOrderCode() + "");
        // The price is appended after the yuan sign with no formatting.
        holder.orderPrice.setText("￥" + item.getPethoodPirce());
        //设置联系用户接口
        holder.orderCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind replaces the row's earlier listener, so a recycled row reports only
                // its current order's phone number. When no listener is set, the tap does nothing.
                if (onCallUserListener != null) {
                    onCallUserListener.onClick(item.getPhoneNumber());
                }
            }
        });
        //设置跳转到服务详情
        holder.orderMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSeeDetailClickListener != null) {
                    onSeeDetailClickListener.onClick(item.getMedicalOrderId());
                }
            }
        });
        // The see-detail button and the whole row report the same medical order id.
        holder.orderlistSeeDetail.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (onSeeDetailClickListener != null) {
                    onSeeDetailClickListener.onClick(item.getMedicalOrderId());
                }
            }
        });
    }

    /**
     * Replaces the list reference held by the base adapter without calling any notify method. The
     * rows change only when the adapter is next refreshed, and no copy of the caller's list is
     * made.
     */
    public void resetData(List<OrderListBean.DataBean.OrdersBean> datas) {
        this.mData = datas;
    }

    public void setOnCallUserListener(OnCallUserListener onCallUserListener) {
        this.onCallUserListener = onCallUserListener;
    }

    public interface OnCallUserListener {
        /**
         * Receives the order's phone number when its call area is tapped.
         */
        void onClick(String phpneNum);
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the annotated fields, so
     * they are set before convert runs.
     */
    static class OrderHasUsedHolder extends BaseViewHolder {
        @BindView(R.id.order_name)
        TextView orderName;
        @BindView(R.id.order_time)
        TextView orderTime;
        @BindView(R.id.order_pet_avatar)
        ImageView orderPetAvatar;
        @BindView(R.id.order_service_type)
        TextView orderServiceType;
        @BindView(R.id.order_price)
        TextView orderPrice;
        @BindView(R.id.order_code)
        TextView orderCode;
        @BindView(R.id.order_call)
        LinearLayout orderCall;
        @BindView(R.id.orderlist_see_detail)
        LinearLayout orderlistSeeDetail;
        @BindView(R.id.order_main_view)
        LinearLayout orderMainView;

        public OrderHasUsedHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnSeeDetailClickListener(OnSeeDetailClickListener onSeeDetailClickListener) {
        this.onSeeDetailClickListener = onSeeDetailClickListener;
    }

    public interface OnSeeDetailClickListener {
        /**
         * Receives the medical order id from either the row or its see-detail button.
         */
        void onClick(long id);
    }

}
