/*
 * Adapter listing the hospitals from an OrderDetailBean's data. Each row shows the hospital logo
 * cropped to a circle, its name and its address. Rows are inflated from item_suit_hospitals, with
 * views bound by SuitHospitalHolder, and onBindViewHolder fills them from the hospitals list at
 * the row's position. Tapping a row's info area hands that row's hospital bean to the
 * OnHospitalViewClickListener. Because the field is read at tap time, the listener may be set
 * before or after rows are bound.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.bean.OrderDetailBean;
import com.android.petbnb.petbnbforseller.utils.GlideApp;

import java.util.List;

public class SuitHospitalsAdapter extends RecyclerView.Adapter {

    private final LayoutInflater mInflater;
    private final Context context;
    /**
     * Backing list, held by reference. Its size is the row count.
     */
    private final List<OrderDetailBean.DataBean.SuitHospitalsBean> hospitals;
    OnCallClickListener onCallClickListener;
    /**
     * Read on every tap rather than captured at bind time.
     */
    OnHospitalViewClickListener onHospitalViewClickListener;

    public SuitHospitalsAdapter(Context context, List<OrderDetailBean.DataBean.SuitHospitalsBean> hospitals) {
        this.context = context;
        this.hospitals = hospitals;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_suit_hospitals, viewGroup, false);
        return new SuitHospitalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SuitHospitalHolder holder = (SuitHospitalHolder) viewHolder;
        // Final so the anonymous click handler can capture it. Each handler carries the bean of
        // the row it was bound for.
        final OrderDetailBean.DataBean.SuitHospitalsBean data = hospitals.get(i);
        // Glide loads the logo into the avatar without blocking binding, and circleCrop trims it
        // to a circle.
        GlideApp.with(context)
                .load(data.getLogo())
                .circleCrop()
                .into(holder.hospitalOrderDetailSellerAvatar);//头像
        holder.hospitalOrderDetailSellerName.setText(data.getHospitalName());//医院名
        holder.hospitalOrderDetailSellerAddress.setText(data.getAddress());//地址
        // setOnClickListener replaces any earlier handler, so a recycled row reports the hospital
        // it currently shows.
        holder.itemSuitHospitalImfView.setOnClickListener(new View.OnClickListener() {//点击查看医院信息
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (onHospitalViewClickListener != null) {
                    onHospitalViewClickListener.onClick(data);
                }
            }
        });
    }

    public void setOnCallClickListener(OnCallClickListener onCallClickListener) {
        this.onCallClickListener = onCallClickListener;
    }

    /**
     * The next tap uses whichever listener is stored at that moment.
     */
    public void setOnHospitalViewClickListener(OnHospitalViewClickListener onHospitalViewClickListener) {
        this.onHospitalViewClickListener = onHospitalViewClickListener;
    }

    @Override
    public int getItemCount() {
        return hospitals.size();
    }

    public static class SuitHospitalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hospital_order_detail_seller_avatar)
        ImageView hospitalOrderDetailSellerAvatar;
        @BindView(R.id.hospital_order_detail_seller_name)
        TextView hospitalOrderDetailSellerName;
        @BindView(R.id.hospital_order_detail_seller_address)
        TextView hospitalOrderDetailSellerAddress;
        @BindView(R.id.item_suit_hospital_imf_view)
        LinearLayout itemSuitHospitalImfView;

        public SuitHospitalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback shape that receives a phone string.
     */
    public interface OnCallClickListener {
        void onClick(String phone);
    }

    /**
     * Receives the full hospital bean of the tapped row.
     */
    public interface OnHospitalViewClickListener {
        void onClick(OrderDetailBean.DataBean.SuitHospitalsBean hospitalsBean);
    }
}
