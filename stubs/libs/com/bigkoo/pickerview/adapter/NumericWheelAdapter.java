// Stand-in for Android-PickerView's NumericWheelAdapter (com.bigkoo.pickerview.adapter): the
// numbers min..max, used by the time picker's wheels.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int mMin;
    private final int mMax;

    public NumericWheelAdapter(int min, int max) {
        mMin = min;
        mMax = Math.max(min, max);
    }

    @Override
    public int getItemsCount() {
        return mMax - mMin + 1;
    }

    @Override
    public Integer getItem(int index) {
        // An out-of-range index gives null here, where the library returns 0.
        if (index < 0 || index >= getItemsCount()) return null;
        return mMin + index;
    }

    @Override
    public int indexOf(Integer o) {
        if (o == null) return -1;
        int i = o - mMin;
        return i >= 0 && i < getItemsCount() ? i : -1;
    }

    public int getMin() {
        return mMin;
    }

    public int getMax() {
        return mMax;
    }
}
