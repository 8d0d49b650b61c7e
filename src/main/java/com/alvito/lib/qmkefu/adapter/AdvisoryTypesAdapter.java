/*
 * Shows schedule entrance entries as a RecyclerView list of name labels and reports taps by row
 * position. The constructor takes the list and an optional callback. onCreateViewHolder inflates
 * each row, onBindViewHolder fills its label and click listener, and getItemCount treats a null
 * list as empty.
 */
package com.alvito.lib.qmkefu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvito.lib.qmkefu.R;
import com.moor.imkf.model.entity.ScheduleConfig;

import java.util.List;

public class AdvisoryTypesAdapter extends RecyclerView.Adapter<AdvisoryTypesAdapter.ViewHolder> {

    private Context mCtx;
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * asked to read it.
     */
    private List<ScheduleConfig.EntranceNodeBean.EntrancesBean> mEntrances;
    /**
     * May be null, in which case row taps do nothing.
     */
    private ItemActionCallBack mCallBack;

    public AdvisoryTypesAdapter(Context context, List<ScheduleConfig.EntranceNodeBean.EntrancesBean> entrances, ItemActionCallBack callBack) {
        this.mCtx = context;
        this.mEntrances = entrances;
        this.mCallBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_kefu_advisory_types, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ScheduleConfig.EntranceNodeBean.EntrancesBean entrancesBean = mEntrances.get(position);
        // A null or empty name clears the label text.
        if (!TextUtils.isEmpty(entrancesBean.getName()))
        holder.tvName.setText(entrancesBean.getName());
        else
        holder.tvName.setText("");

        // The listener captures the position from bind time, so a row that is not rebound after
        // the list changes reports its old index.
        holder.itemContainer.setOnClickListener(v -> {
            if (mCallBack!=null){
                mCallBack.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mEntrances? 0 : mEntrances.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        View itemContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            itemContainer = itemView.findViewById(R.id.item_container);
        }


    }

    /**
     * Receives the index in the entrance list of the tapped row.
     */
    public interface ItemActionCallBack{
        void itemClick(int pos);
    }

}
