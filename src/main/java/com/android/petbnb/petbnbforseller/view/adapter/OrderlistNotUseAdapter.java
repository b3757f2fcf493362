/*
 * Shows booked orders that have not yet been used as list rows, and reports three kinds of tap to
 * listeners the owner sets. BaseQuickAdapter calls onCreateDefViewHolder to inflate a row into
 * OrderNotUseHolder, whose views ButterKnife fills. It then calls convert for each position to
 * copy one order's fields into the views and attach handlers for call, confirm use and see detail.
 * Each handler reads its listener field only when tapped, so the setters work whether they run
 * before or after binding.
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

//已约定订单的adapter
public class OrderlistNotUseAdapter extends BaseQuickAdapter<OrderListBean.DataBean.OrdersBean, BaseViewHolder> {
    /**
     * Used only to obtain a LayoutInflater when a new row is created.
     */
    private final Context context;
    /**
     * Glide loads are started with this fragment, which binds them to its lifecycle.
     */
    private final Fragment fragment;
    private final LayoutInflater mInflater;
    OnSeeDetailClickListener onSeeDetailClickListener;
    OnCallUserListener onCallUserListener;
    OnConfirmUseListener onConfirmUseListener;

    public OrderlistNotUseAdapter(Context context, List<OrderListBean.DataBean.OrdersBean> datas, Fragment fragment) {
        super(datas);
        this.context = context;
        this.fragment = fragment;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the holder subclass that convert casts to, so every row must be created here.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new OrderNotUseHolder(LayoutInflater.from(context).inflate(R.layout.item_orderlist_adapter_notuse, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.OrdersBean item,int position) {
        OrderNotUseHolder holder = (OrderNotUseHolder) helper;
        // A null nickname becomes the text "null" through the empty-string concatenation.
        holder.orderName.setText(item.getNickname() + "");

        // Visibility is set in both branches because a recycled row may still be hidden from an
        // earlier order that had no service time.
        if (item.getServiceTime() != null) {
            holder.orderTime.setVisibility(View.VISIBLE);
            holder.orderTime.setText(item.getServiceTime() + "");
        } else {
            holder.orderTime.setVisibility(View.GONE);
        }
        // getPet() is dereferenced without a check, so each order needs a pet. The avatar is drawn
        // as a circle.
        GlideApp.with(fragment).asBitmap().circleCrop().load(item.getPet().getProfilePhoto()).into(holder.orderPetAvatar);
        holder.orderServiceType.setText(item.getServiceName() + "");
        // The order code follows a fixed label. A null code shows as "null".
        holder.orderCode.setText("兑换码:" + item.getOrderCode() + "");
        // The price follows the yuan sign with no formatting.
        holder.orderPrice.setText("￥" + item.getPethoodPirce());
        holder.orderCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding replaces this row's listener, so a recycled row reports its current
                // order's phone number. When no listener is set, the tap is ignored.
                if (onCallUserListener != null) {
                    onCallUserListener.onClick(item.getPhoneNumber());
                }
            }
        });
        holder.orderConfirmUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming use reports the medical order id. This is the same id the detail taps
                // send, so the receiver tells the two apart only by which listener fires.
                if (onConfirmUseListener != null) {
                    onConfirmUseListener.onClick(item.getMedicalOrderId());
                }
            }
        });
        holder.orderMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSeeDetailClickListener != null) {
                    onSeeDetailClickListener.onClick(item.getMedicalOrderId());
                }
            }
        });
        // The see-detail button and the row body both report the same medical order id.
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
     * Takes effect on the next tap, even for rows already bound, because the handler reads this
     * field when clicked.
     */
    public void setOnConfirmUseListener(OnConfirmUseListener onConfirmUseListener) {
        this.onConfirmUseListener = onConfirmUseListener;
    }

    public void setOnCallUserListener(OnCallUserListener onCallUserListener) {
        this.onCallUserListener = onCallUserListener;
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor, before convert first
     * runs.
     */
    static class OrderNotUseHolder extends BaseViewHolder {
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
        @BindView(R.id.order_confirm_use)
        LinearLayout orderConfirmUse;
        @BindView(R.id.orderlist_see_detail)
        LinearLayout orderlistSeeDetail;
        @BindView(R.id.order_main_view)
        LinearLayout orderMainView;

        public OrderNotUseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the base adapter's list reference without copying it and without calling any notify
     * method. The rows reflect the new list only after the adapter is refreshed.
     */
    public void resetData(List<OrderListBean.DataBean.OrdersBean> datas) {
        this.mData = datas;
    }

    public interface OnConfirmUseListener {
        /**
         * Receives the medical order id of the row whose confirm-use button was tapped.
         */
        void onClick(long id);
    }

    public interface OnCallUserListener {
        /**
         * Receives the order's phone number when the call area is tapped.
         */
        void onClick(String phpneNum);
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
