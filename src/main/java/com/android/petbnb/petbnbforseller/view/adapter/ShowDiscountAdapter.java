/*
 * Adapter that shows a fixed number of discount rows inflated from item_show_discount. Each
 * ShowDiscountHolder binds an image, a name, and new and old price views through ButterKnife.
 * Binding a row only strikes through the old price, so every other view keeps what the layout
 * sets. No data list backs the adapter, so the row count never depends on input.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.R;

public class ShowDiscountAdapter extends RecyclerView.Adapter {

    private final LayoutInflater mInflater;
    /**
     * Kept alongside the inflater but not read by the methods here.
     */
    private final Context context;

    public ShowDiscountAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_show_discount, viewGroup, false);
        return new ShowDiscountHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns ShowDiscountHolder. ORing the
        // flag keeps any flags already set. Repeating it on a recycled row changes nothing.
        ShowDiscountHolder holder = (ShowDiscountHolder) viewHolder;
        // Adds strike-through to the old price's existing paint flags.
        holder.showDiscountOldPrice.setPaintFlags(holder.showDiscountOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever the context or layout content.
        return 3;
    }


    public static class ShowDiscountHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.show_discount_img)
        ImageView showDiscountImg;
        @BindView(R.id.show_discount_name)
        TextView showDiscountName;
        @BindView(R.id.show_discount_new_price)
        TextView showDiscountNewPrice;
        @BindView(R.id.show_discount_old_price)
        TextView showDiscountOldPrice;

        public ShowDiscountHolder(View itemView) {
            super(itemView);
            // Binds the four annotated views from itemView before any bind call reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
