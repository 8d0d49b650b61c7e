/*
 * Shows the city picker list in a RecyclerView, with one row layout per item type: a location row,
 * grids of recent and hot cities, and plain city rows. setData supplies the main list, both grid
 * lists and the location state. updateLocateState swaps the location item at index 0 but repaints
 * it only while row 0 is the first visible row; otherwise it leaves a pending flag for
 * refreshLocationItem or a later scroll to the first section. Taps and location requests go out
 * through the InnerListener. setLayoutManager must be called before updateLocateState or
 * refreshLocationItem, which read the layout manager without a null check.
 */
package com.alvito.baifu.mod.citypicker.adapter;

import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.alvito.baifu.mod.citypicker.R;
import com.alvito.baifu.mod.citypicker.bean.CityItemBean;
import com.alvito.baifu.mod.citypicker.bean.CityTypeEnum;
import com.alvito.baifu.mod.citypicker.bean.LocateState;
import com.alvito.baifu.mod.citypicker.utils.CityLanguage;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;

import java.util.List;

public class CityPickerListAdapter extends RecyclerView.Adapter<CityPickerListAdapter.BaseViewHolder> {

    /**
     * View type ids for the three special rows; any other item uses the default type from
     * super.getItemViewType, which is 0.
     */
    private final static int VIEW_TYPE_LOCATION = 10;
    private final static int VIEW_TYPE_HOT = 11;
    private final static int VIEW_TYPE_RECENTLY = 12;
    /**
     * Every row in display order, including the location, recent and hot rows; the location item
     * is expected at index 0.
     */
    private List<CityItemBean> mData;
    /**
     * Recent and hot city lists, handed to new grid adapters on each bind of their row.
     */
    private List<CityItemBean> mRecentlyData;
    private List<CityItemBean> mHotData;
    private InnerListener mInnerListener;

    /**
     * One of the LocateState constants; it sets the location row's text and icons and decides what
     * a tap on that row does.
     */
    private int locateState;
    /**
     * When true, the next bind of the location row in the locating state asks the listener to
     * locate, then turns itself off, so this happens once.
     */
    private boolean autoLocate;

    private LinearLayoutManager mLayoutManager;
    /**
     * True when the location item was replaced but row 0 has not been repainted yet;
     * refreshLocationItem clears it once it repaints.
     */
    private boolean stateChanged;

    public void autoLocate(boolean autoLocate) {
        this.autoLocate = autoLocate;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public CityPickerListAdapter() {

    }

    /**
     * Keeps the lists as given, without copying them, so changes the caller makes to them later
     * show up on the next bind.
     */
    public void setData(List<CityItemBean> data, List<CityItemBean> recentlyData, List<CityItemBean> hotData, int locateState) {
        mData = data;
        mHotData = hotData;
        this.locateState = locateState;
        mRecentlyData = recentlyData;
        notifyDataSetChanged();
    }

    /**
     * Swaps only the main list; the grid lists and the location state stay as they were.
     */
    public void updateData(List<CityItemBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Requires mData to be non-empty with the location item at index 0, which is replaced in
     * place. stateChanged is always set, since the item itself may have changed.
     */
    public void updateLocateState(CityItemBean data, int locateState) {
        mData.remove(0);
        mData.add(0, data);
        stateChanged = true;
        this.locateState = locateState;
        refreshLocationItem();
    }

    /**
     * Repaints row 0 only when a change is pending and row 0 is the first visible row; otherwise
     * the flag stays set for a later call. Example: after updateLocateState while the list starts
     * at position 20, nothing is notified and the flag waits.
     */
    public void refreshLocationItem() {
        // 如果定位城市有更新&&定位城市置顶悬浮着
        if (stateChanged && mLayoutManager.findFirstVisibleItemPosition() == 0) {
            stateChanged = false;
            notifyItemChanged(0);
        }
    }

    /**
     * 滚到指定的位置
     */
    public void scrollToSection(String section) {
        if (mData == null || mData.isEmpty())
            return;
        // An empty or null section is ignored.
        if (TextUtils.isEmpty(section)) {
            return;
        }
        // Matches on the first character only. Example: a section of "B" scrolls to the first item
        // whose section starts with B and puts it at the top with zero offset. Each item checked
        // before the match needs a non-empty section.
        for (int i = 0, size = mData.size(); i < size; i++) {
            if (TextUtils.equals(section.substring(0, 1), mData.get(i).getSection().substring(0, 1))) {
                // Without a layout manager, the loop goes on scanning and ends without scrolling.
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    // 定位城市悬停着 && 滚动到定位城市item
                    if (TextUtils.equals(section.substring(0, 1), CityLanguage.getStartWord(0))) {
                        // After one second, repaints row 0 if a location change is still pending.
                        // The flag is not cleared here, so refreshLocationItem can still repaint
                        // later. The Handler posts to the looper of the calling thread.
                        new Handler().postDelayed(() -> {
                            if (stateChanged) {
                                notifyItemChanged(0);
                            }
                        }, 1000);
                    }
                    return;
                }

            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Hot and recent rows inflate the same layout and differ only in the grid adapter they are
        // bound with.
        switch (viewType) {
            case VIEW_TYPE_LOCATION:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.citypicker_list_item_location_layout, parent, false);
                return new LocationViewHolder(view);
            case VIEW_TYPE_HOT:
                View hotView = LayoutInflater.from(parent.getContext()).inflate(R.layout.citypicker_list_item_hot_layout, parent, false);
                return new HotViewHolder(hotView);
            case VIEW_TYPE_RECENTLY:
                View recently = LayoutInflater.from(parent.getContext()).inflate(R.layout.citypicker_list_item_hot_layout, parent, false);
                return new RecentlyViewHolder(recently);
            default:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.citypicker_list_item_default_layout, parent, false);
                return new DefaultViewHolder(view1);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each branch reads the item at the holder's adapter position and stops if it is null. The
        // click lambdas capture that position and item at bind time.
        if (holder instanceof DefaultViewHolder) {
            int adapterPosition = holder.getAdapterPosition();
            CityItemBean data = mData.get(adapterPosition);
            if (data == null) {
                return;
            }
            ((DefaultViewHolder) holder).name.setText(data.getCityName());
            // Apart from the injector calls around it, the tap only passes the captured position
            // and item on to onDefaultItemClick.
            holder.itemView.setOnClickListener(v -> {
                ViewClickInjector.viewOnClick(null, v);
                onDefaultItemClick(adapterPosition, data, v);
                UtilsInjector.log("[GenerateDynamicMethod]", "lambda$onBindViewHolder$1$GIO0");
            });
        }

        if (holder instanceof LocationViewHolder) {
            int adapterPosition = holder.getAdapterPosition();
            CityItemBean data = mData.get(adapterPosition);
            if (data == null) {
                return;
            }

            // 123: locating, 132: success, 321: failure
            switch (locateState) {
                case LocateState.LOCATING:
                    ((LocationViewHolder) holder).icon.setVisibility(View.VISIBLE);
                    ((LocationViewHolder) holder).ivRefresh.setVisibility(View.GONE);
                    ((LocationViewHolder) holder).current.setText(R.string.text_city_cp_locating);
                    break;
                case LocateState.SUCCESS:
                    // A success state with an empty city name is shown like a failure, with the
                    // refresh icon instead of the location icon.
                    if (TextUtils.isEmpty(data.getCityName())) {
                        ((LocationViewHolder) holder).current.setText("定位失败");
                        ((LocationViewHolder) holder).icon.setVisibility(View.GONE);
                        ((LocationViewHolder) holder).ivRefresh.setVisibility(View.VISIBLE);
                    } else {
                        ((LocationViewHolder) holder).icon.setVisibility(View.VISIBLE);
                        ((LocationViewHolder) holder).ivRefresh.setVisibility(View.GONE);
                        ((LocationViewHolder) holder).current.setText(data.getCityName());
                    }
                    break;
                case LocateState.FAILURE:
                    ((LocationViewHolder) holder).icon.setVisibility(View.GONE);
                    ((LocationViewHolder) holder).ivRefresh.setVisibility(View.VISIBLE);
                    ((LocationViewHolder) holder).current.setText(R.string.text_city_cp_locate_failed);
                    break;
                default:
                    break;
            }
            ((LocationViewHolder) holder).container.setOnClickListener(v -> {
                ViewClickInjector.viewOnClick(null, v);
                onLocationItemClick(data, adapterPosition, v);
                UtilsInjector.log("[GenerateDynamicMethod]", "lambda$onBindViewHolder$2$GIO1");
            });

            // The first location request starts from the bind itself, only while still locating
            // and only once, because autoLocate is cleared here.
            if (autoLocate && locateState == LocateState.LOCATING && mInnerListener != null) {
                mInnerListener.locate();
                autoLocate = false;
            }
        }

        if (holder instanceof HotViewHolder) {
            int adapterPosition = holder.getAdapterPosition();
            CityItemBean data = mData.get(adapterPosition);
            if (data == null) {
                return;
            }
            // A new grid adapter is built on every bind from mHotData; the row's own item is only
            // checked for null.
            HotGridListAdapter adapter = new HotGridListAdapter(holder.itemView.getContext(), mHotData);
            adapter.setInnerListener(mInnerListener);
            ((HotViewHolder) holder).mRecyclerView.setAdapter(adapter);
        }

        if (holder instanceof RecentlyViewHolder) {
            int adapterPosition = holder.getAdapterPosition();
            CityItemBean data = mData.get(adapterPosition);
            if (data == null) {
                return;
            }
            // Same as the hot row, but filled from mRecentlyData.
            GridRecentlyAdapter adapter = new GridRecentlyAdapter(holder.itemView.getContext(), mRecentlyData);
            adapter.setInnerListener(mInnerListener);
            ((RecentlyViewHolder) holder).mRecyclerView.setAdapter(adapter);
        }

    }


    @Override
    public int getItemCount() {
        // Gives zero rows when no data has been set.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items with no type, or a type other than location, recent or hot, get the default view
        // type and are bound as plain city rows.
        CityItemBean data = mData.get(position);
        if (data.getType() == null) {
            return super.getItemViewType(position);
        } else {
            if (data.getType() == CityTypeEnum.TYPE_LOCATION.getType()) {
                return VIEW_TYPE_LOCATION;
            } else if (data.getType() == CityTypeEnum.TYPE_RECENT.getType()) {
                return VIEW_TYPE_RECENTLY;
            } else if (data.getType() == CityTypeEnum.TYPE_HOT.getType()) {
                return VIEW_TYPE_HOT;
            }
            return super.getItemViewType(position);
        }
    }

    /**
     * container takes the tap; icon and ivRefresh are toggled so that only one of them shows in
     * each state.
     */
    public static class LocationViewHolder extends BaseViewHolder {
        TextView current;
        LinearLayout container;
        ImageView icon;
        ImageView ivRefresh;

        LocationViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cp_list_item_location_layout);
            current = itemView.findViewById(R.id.cp_list_item_location);
            icon = itemView.findViewById(R.id.icon);
            ivRefresh = itemView.findViewById(R.id.iv_refresh);
        }
    }

    public static class DefaultViewHolder extends BaseViewHolder {
        TextView name;

        DefaultViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cp_list_item_name);
        }
    }


    static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Passes the tapped city and its bound position to the listener; with no listener the tap does
     * nothing.
     */
    private void onDefaultItemClick(int pos, CityItemBean data, View v) {
        if (mInnerListener != null) {
            mInnerListener.dismiss(pos, data);
        }
    }

    /**
     * In the success state it picks the located city through dismiss. In the failure state it
     * repaints row 0 and asks the listener to locate again. Example: state SUCCESS with a
     * non-empty name calls dismiss with the captured position and item.
     */
    private void onLocationItemClick(CityItemBean data, int position, View v) {
        // With an empty name nothing happens, except in the failure state. In the locating state
        // (123), a click does nothing.
        if (TextUtils.isEmpty(data.getCityName()) && locateState != LocateState.FAILURE) {
            return;
        }
        if (locateState == LocateState.SUCCESS) {
            if (mInnerListener != null) {
                mInnerListener.dismiss(position, data);
            }
        } else if (locateState == LocateState.FAILURE) {
            notifyItemChanged(0);
            if (mInnerListener != null) {
                mInnerListener.locate();
            }
        }
    }

    public void setInnerListener(InnerListener listener) {
        this.mInnerListener = listener;
    }

    /**
     * Sets up a fixed-size, three-column vertical grid once per holder; each bind only replaces
     * its adapter.
     */
    public class HotViewHolder extends BaseViewHolder {

        RecyclerView mRecyclerView;

        HotViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.cp_hot_list);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, RecyclerView.VERTICAL, false));
        }
    }

    /**
     * Same grid setup and view id as the hot row, since both inflate the same layout.
     */
    public class RecentlyViewHolder extends BaseViewHolder {

        RecyclerView mRecyclerView;

        RecentlyViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.cp_hot_list);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, RecyclerView.VERTICAL, false)
            );
        }
    }

    /**
     * Spacing for a three-column grid, keyed by adapter position mod 3. The first column gets 6 dp
     * on the right, the middle one gets delta on both sides, and the last one gets delta on the
     * left. Example: position 4 is column 1, so left and right are both delta.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int delta;

        SpaceItemDecoration(int delta) {
            this.delta = delta;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // A view with no adapter position gives -1 here, which matches no branch, so its
            // offsets stay unchanged.
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.left = 0;
                outRect.right =SizeUtils.dp2px(6);
            } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
                outRect.left = delta;
                outRect.right = delta;
            } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                outRect.left = delta;
                outRect.right = 0;
            }
        }
    }

}
