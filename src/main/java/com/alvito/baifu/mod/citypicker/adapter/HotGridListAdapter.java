/*
 * Shows a list of cities as grid cells with one name per cell, and tells the listener set by
 * setInnerListener which position and city were tapped. The list is kept by reference from the
 * constructor, so the caller's later changes show up once the adapter is notified.
 */
package com.alvito.baifu.mod.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvito.baifu.mod.citypicker.R;
import com.alvito.baifu.mod.citypicker.bean.CityItemBean;

import java.util.List;

/**
 * 热门城市网格：每格一个城市名，点击即选中该城市。
 */
public class HotGridListAdapter extends RecyclerView.Adapter<HotGridListAdapter.GridViewHolder> {

    private final Context mContext;
    private final List<CityItemBean> mData;
    /**
     * Null until setInnerListener is called; taps before that do nothing.
     */
    private InnerListener mInnerListener;

    public HotGridListAdapter(Context context, List<CityItemBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setInnerListener(InnerListener listener) {
        this.mInnerListener = listener;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.city_cp_grid_item_layout, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        // The position is captured in the click lambda at bind time, so a tap reports the position
        // the cell had when it was last bound.
        int pos = holder.getAdapterPosition();
        CityItemBean data = mData.get(pos);
        // A null entry is skipped: no text is set and no click handler is attached.
        if (data == null) {
            return;
        }
        holder.name.setText(data.getCityName());
        holder.container.setOnClickListener(v -> {
            if (mInnerListener != null) {
                mInnerListener.dismiss(pos, data);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no cells.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the cell's clickable container and its name text, which are looked up once per
     * inflated cell.
     */
    static class GridViewHolder extends RecyclerView.ViewHolder {
        final View container;
        final TextView name;

        GridViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cp_grid_item_layout);
            name = itemView.findViewById(R.id.cp_gird_item_name);
        }
    }
}
