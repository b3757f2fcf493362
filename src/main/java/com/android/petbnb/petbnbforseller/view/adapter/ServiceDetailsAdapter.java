/*
 * Adapter for a RecyclerView that shows service items, one row each, with a name and a price from
 * the list given to the constructor. onCreateViewHolder inflates item_service_details, and
 * ServiceDetailsHolder binds its two text views through ButterKnife. onBindViewHolder then fills
 * them from the item at the row's position. The list is kept by reference, so the row count tracks
 * its current size.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.pojo.HospitalServiceItems;

import java.util.List;

public class ServiceDetailsAdapter extends RecyclerView.Adapter {

    private final LayoutInflater mInflater;
    private final Context context;
    /**
     * Backing list. getItemCount and onBindViewHolder both read it, so an adapter position is a
     * direct index into it.
     */
    private final List<HospitalServiceItems> data;

    public ServiceDetailsAdapter(Context context, List<HospitalServiceItems> data) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_service_details, viewGroup, false);
        return new ServiceDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns ServiceDetailsHolder.
        ServiceDetailsHolder holder = (ServiceDetailsHolder) viewHolder;
        HospitalServiceItems serviceItems = data.get(i);
        holder.serviceDetailsName.setText(serviceItems.getName());
        // Per-day items get a per-day suffix, so a price of 80 shows as "80元/天". Other items show
        // the bare price.
        if (serviceItems.isPreDay()) {//若是按天计算费用
            holder.serviceDetailsPrice.setText(serviceItems.getPrice() + "元/天");
        } else {
            // Appending "" makes a String, so setText takes the text overload. If getPrice returns
            // an int, TextView would otherwise read it as a resource id.
            holder.serviceDetailsPrice.setText(serviceItems.getPrice()+"");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ServiceDetailsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.service_details_name)
        TextView serviceDetailsName;
        @BindView(R.id.service_details_price)
        TextView serviceDetailsPrice;

        public ServiceDetailsHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. This must happen before onBindViewHolder
            // touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}
