/*
 * Shows orders as RecyclerView rows through BaseQuickAdapter, using item_home_adapter rows whose
 * views are held by HomeHolder. convert fills the nickname, the service name, a round pet photo
 * and an optional service time. A tap on the row or on its detail button passes the order's
 * medical order id to OnSeeDetailClickListener, and a tap on the call button passes the phone
 * number to OnCallUserListener. Both listeners are set from outside and may stay null.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.bean.WithDealOrders;
import com.android.petbnb.petbnbforseller.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<WithDealOrders.DataBean.OrdersBean, BaseViewHolder> {

    private final Context context;
    /**
     * Glide requests in convert are bound to this fragment, so image loads follow its lifecycle.
     */
    private final Fragment fragment;

    public HomeAdapter(Context context, List<WithDealOrders.DataBean.OrdersBean> data, Fragment f) {
        super(data);
        this.context = context;
        this.fragment = f;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Creating a HomeHolder here, rather than a plain BaseViewHolder, is what makes the cast
        // in convert valid.
        return new HomeHolder(LayoutInflater.from(context).inflate(R.layout.item_home_adapter, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, final WithDealOrders.DataBean.OrdersBean item, int pos) {
        HomeHolder holder = (HomeHolder) helper;
        // Concatenating with "" turns the value into text; a null value is displayed as "null".
        holder.itemName.setText("" + item.getNickname());
        holder.orderServiceType.setText("" + item.getServiceName());
        // getPet() must be non-null, since the photo URL is read from it directly.
        GlideApp.with(fragment)
                .asBitmap()
                .circleCrop()
                .load(item.getPet().getProfilePhoto())
                .into(holder.orderPetAvatar);

        // Both branches set the visibility because holders are reused: a row that hid the time for
        // one order must show it again when rebound to the next.
        if (item.getServiceTime() == null) {
            holder.orderTimeView.setVisibility(View.GONE);
        } else {
            holder.orderTimeView.setVisibility(View.VISIBLE);
            holder.orderTime.setText("" + item.getServiceTime());
        }

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives the tap.
        holder.orderMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSeeDetailClickListener != null)
                onSeeDetailClickListener.onClick(item.getMedicalOrderId());
            }
        });

        holder.orderCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCallUserListener != null) {
                    onCallUserListener.onClick("" + item.getPhoneNumber());
                }
            }
        });
        // This uses the same callback and id as the whole-row tap above.
        holder.orderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // 查看详情
                if (onSeeDetailClickListener != null)
                    onSeeDetailClickListener.onClick(item.getMedicalOrderId()); // 订单id
            }
        });

    }

    /**
     * These are package-private and null by default; the click handlers check for null, so taps do
     * nothing until a setter is called.
     */
    OnCallUserListener onCallUserListener;
    OnSeeDetailClickListener onSeeDetailClickListener;

    public interface OnCallUserListener{
        void onClick(String phoneNumber);
    }

    public interface OnSeeDetailClickListener{
        void onClick(long orderId);
    }

    public void setOnCallUserListener(OnCallUserListener onCallUserListener) {
        this.onCallUserListener = onCallUserListener;
    }

    public void setOnSeeDetailClickListener(OnSeeDetailClickListener onSeeDetailClickListener) {
        this.onSeeDetailClickListener = onSeeDetailClickListener;
    }

    /**
     * Replaces the backing list without notifying the RecyclerView, so the caller must call
     * notifyDataSetChanged for the rows to change; OrderlistAdapter.resetData does that step
     * itself.
     */
    public void resetData(List<WithDealOrders.DataBean.OrdersBean> newsData) {
        mData = newsData;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * HomeAdapter$HomeHolder_ViewBinding, so they are set before convert first runs.
     */
    static class HomeHolder extends BaseViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.order_service_type)
        TextView orderServiceType;
        @BindView(R.id.order_pet_avatar)
        ImageView orderPetAvatar;
        @BindView(R.id.order_time)
        TextView orderTime;
        @BindView(R.id.order_time_view)
        RelativeLayout orderTimeView;
        @BindView(R.id.order_call)
        LinearLayout orderCall;
        @BindView(R.id.order_detail)
        LinearLayout orderDetail;
        @BindView(R.id.order_main_view)
        LinearLayout orderMainView;
        public HomeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
