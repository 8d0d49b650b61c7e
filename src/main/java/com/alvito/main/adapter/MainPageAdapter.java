/*
 * Supplies a pager with Fragments from a list that setData fills. The list starts null, so getItem
 * and getCount report null and 0 until data arrives.
 */
package com.alvito.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName MainPageAdapter
 * @Description 首页的page适配器
 */
public class MainPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (fragments != null && fragments.size() > 0) {
            return fragments.size();
        } else {
            return 0;
        }

    }

    public void setData(List<Fragment> list) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // Appends rather than replaces, so calling setData twice keeps the earlier fragments: two
        // lists of 3 give a count of 6.
        fragments.addAll(list);

        notifyDataSetChanged();//刷新数据
    }
}
