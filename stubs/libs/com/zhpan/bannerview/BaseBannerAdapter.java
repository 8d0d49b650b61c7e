// Stand-in for BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview): the RecyclerView adapter
// behind a BannerViewPager. Subclasses name the page layout (getLayoutId), make the holder
// (createViewHolder, in either of its two forms) and may bind (onBind; by default the holder's
// bindData). When the banner loops, the page list repeats many times and positions map back to it.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    /** How many times a looping banner repeats its pages. */
    static final int LOOP_TIMES = 1000;

    final List<T> mList = new ArrayList<>();
    boolean mCanLoop = true;
    BannerViewPager.OnPageClickListener mPageClickListener;

    protected abstract int getLayoutId(int viewType);

    protected VH createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return createViewHolder(itemView, viewType);
    }

    protected VH createViewHolder(View itemView, int viewType) {
        throw new IllegalStateException(getClass().getName() + " must override createViewHolder");
    }

    protected void onBind(VH holder, T data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 pages must fill the pager.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return createViewHolder(parent, itemView, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        final int realPosition = getRealPosition(position);
        final BannerViewPager.OnPageClickListener listener = mPageClickListener;
        if (listener != null) {
            // Set before onBind so a listener the holder sets itself wins.
            holder.itemView.setOnClickListener(v -> listener.onPageClick(realPosition));
        }
        onBind(holder, mList.get(realPosition), realPosition, mList.size());
    }

    @Override
    public final int getItemCount() {
        int size = mList.size();
        return isLooping() ? size * LOOP_TIMES : size;
    }

    boolean isLooping() {
        return mCanLoop && mList.size() > 1;
    }

    int getListSize() {
        return mList.size();
    }

    int getRealPosition(int position) {
        int size = mList.size();
        return size == 0 ? 0 : position % size;
    }

    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }
}
