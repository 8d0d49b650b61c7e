// Stand-in for PagerBottomTabStrip's NavigationController (me.majiajie.pagerbottomtabstrip): keeps
// which tab is checked and tells the listeners when the selection changes or repeats.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * A click on an item calls setSelect, which checks that tab, unchecks the old one and calls
 * onSelected, or calls onRepeat if the tab was already selected. Building silently selects tab 0.
 */
public class NavigationController {
    private final List<BaseTabItem> mItems;
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    private int mSelected = -1;

    NavigationController(List<BaseTabItem> items) {
        mItems = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setChecked(false);
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
        if (!items.isEmpty()) select(0, false);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        if (listener != null) mListeners.add(listener);
    }

    /** Checks the tab at index and tells the listeners. */
    public void setSelect(int index) {
        select(index, true);
    }

    private void select(int index, boolean notify) {
        if (index < 0 || index >= mItems.size()) return;
        int old = mSelected;
        if (index == old) {
            if (notify) {
                for (OnTabItemSelectedListener l : new ArrayList<>(mListeners)) l.onRepeat(index);
            }
            return;
        }
        mSelected = index;
        if (old >= 0) mItems.get(old).setChecked(false);
        mItems.get(index).setChecked(true);
        if (notify) {
            for (OnTabItemSelectedListener l : new ArrayList<>(mListeners)) l.onSelected(index, old);
        }
    }
}
