/*
 * Shows refund orders as list rows and reports taps on them to listeners the owner sets.
 * BaseQuickAdapter calls onCreateDefViewHolder to inflate a row into OrderRefundHolder, which
 * ButterKnife fills. It then calls convert for each position to copy one order's fields into the
 * views and attach handlers for contact and see detail. The handlers read their listener fields
 * only on tap, so the setters may run before or after rows are bound.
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

public class OrderlistRefundAdapter extends BaseQuickAdapter<OrderListBean.DataBean.OrdersBean, BaseViewHolder> {
    /**
     * Used only to obtain a LayoutInflater for new rows.
     */
    private final Context context;
    /**
     * Glide loads are started with this fragment, which ties them to its lifecycle.
     */
    private final Fragment fragment;
    OnSeeDetailClickListener onSeeDetailClickListener;
    OnContactPetbnbListener onContactPetbnbListener;

    public OrderlistRefundAdapter(Context context, List<OrderListBean.DataBean.OrdersBean> datas, Fragment fragment) {
        super(datas);
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Returns the holder subclass that convert casts to, so every row must be created here.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new OrderRefundHolder(LayoutInflater.from(context).inflate(R.layout.item_orderlist_adapter_refund, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.OrdersBean item,int position) {
        OrderRefundHolder holder = (OrderRefundHolder) helper;

        // A null nickname becomes the text "null" through the empty-string concatenation.
        holder.orderName.setText(item.getNickname() + "");
        // Both branches set visibility, because a recycled row may still be hidden from an earlier
        // order that had no time.
        if (item.getServiceTime() != null) {
            holder.orderTime.setVisibility(View.VISIBLE);
            holder.orderTime.setText(item.getServiceTime() + "");
        } else {
            holder.orderTime.setVisibility(View.GONE);
        }
        // getPet() is dereferenced without a check, so every refund order needs a pet. The photo
        // is cropped to a circle.
        GlideApp.with(fragment).asBitmap().circleCrop().load(item.getPet().getProfilePhoto()).into(holder.orderPetAvatar);
        holder.orderServiceType.setText(item.getServiceName() + "");
        holder.orderCode.setText("兑换码:" + item.getOrderCode() + "");
        // The price follows the yuan sign with no formatting.
        holder.orderPrice.setText("￥" + item.getPethoodPirce());
        holder.orderContactPetbnb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact tap carries no order data, so the listener gets no hint which row
                // was tapped. When no listener is set, the tap does nothing.
                if (onContactPetbnbListener != null) {
                    onContactPetbnbListener.onClick();
                }
            }
        });
        // Each bind replaces the row's earlier listener, so a recycled row reports only its
        // current order's medical order id.
        holder.orderMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSeeDetailClickListener != null) {
                    onSeeDetailClickListener.onClick(item.getMedicalOrderId());
                }
            }
        });

        // The see-detail button reports the same id as a tap on the row body.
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
     * Replaces the base adapter's list reference without copying it and without calling any notify
     * method. The new rows appear only after the adapter is refreshed.
     */
    public void resetData(List<OrderListBean.DataBean.OrdersBean> datas) {
        this.mData = datas;
    }

    /**
     * Takes effect on the next tap, including rows already bound, because the handler reads this
     * field when clicked.
     */
    public void setOnContactPetbnbListener(OnContactPetbnbListener onContactPetbnbListener) {
        this.onContactPetbnbListener = onContactPetbnbListener;
    }

    public void setOnSeeDetailClickListener(OnSeeDetailClickListener onSeeDetailClickListener) {
        this.onSeeDetailClickListener = onSeeDetailClickListener;
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor, before convert runs.
     */
    static class OrderRefundHolder extends BaseViewHolder {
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
        @BindView(R.id.order_contact_petbnb)
        LinearLayout orderContactPetbnb;
        @BindView(R.id.orderlist_see_detail)
        LinearLayout orderlistSeeDetail;
        @BindView(R.id.order_main_view)
        LinearLayout orderMainView;

        public OrderRefundHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSeeDetailClickListener {
        /**
         * Receives the medical order id from either the row or its see-detail button.
         */
        void onClick(long id);
    }

    public interface OnContactPetbnbListener {
        /**
         * Called with no arguments when a row's contact button is tapped.
         */
        void onClick();
    }

}
