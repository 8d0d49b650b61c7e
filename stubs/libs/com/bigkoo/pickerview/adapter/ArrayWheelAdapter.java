// Stand-in for Android-PickerView's ArrayWheelAdapter (com.bigkoo.pickerview.adapter): a wheel
// adapter over a list.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<? extends T> mItems;

    public ArrayWheelAdapter(List<? extends T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public T getItem(int index) {
        // An out-of-range index gives null here; the library returns an empty string.
        if (mItems == null || index < 0 || index >= mItems.size()) return null;
        return mItems.get(index);
    }

    @Override
    public int indexOf(T o) {
        return mItems == null ? -1 : mItems.indexOf(o);
    }
}
