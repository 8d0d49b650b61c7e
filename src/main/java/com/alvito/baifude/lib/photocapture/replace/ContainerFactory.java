/*
 * Returns the one headless capture fragment kept under a fixed tag, in an activity's fragment
 * manager or in a parent fragment's child manager. It reuses the fragment if one is already there
 * and adds one otherwise, so the camera result comes back to an object the caller holds.
 */
package com.alvito.baifude.lib.photocapture.replace;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 添加一个Fragment，用于拦截startActivityForResult请求结果
 */
public class ContainerFactory {
    private static String TAG = "SystemPhotoCaptureStartFragment";

    public static IContainer create(FragmentActivity activity) {
        Fragment resultFragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (resultFragment != null) {
            // The cast throws ClassCastException if a fragment of another class was added under
            // this tag.
            return (SystemPhotoCaptureStartFragment) resultFragment;
        }

        return getAcceptResultFragment(activity.getSupportFragmentManager());
    }

    public static IContainer create(Fragment fragment) {
        Fragment resultFragment = fragment.getChildFragmentManager().findFragmentByTag(TAG);
        if (resultFragment != null) {
            return (SystemPhotoCaptureStartFragment) resultFragment;
        } else {
            return getAcceptResultFragment(fragment.getChildFragmentManager());
        }
    }

    /**
     * executePendingTransactions runs the add at once, so the returned fragment is already
     * attached and forResult can use its context. commitAllowingStateLoss lets the add proceed
     * after the host has saved state.
     */
    private static SystemPhotoCaptureStartFragment getAcceptResultFragment(FragmentManager fragmentManager) {
        SystemPhotoCaptureStartFragment fragment = new SystemPhotoCaptureStartFragment();
        fragmentManager.beginTransaction().add(fragment, TAG)
                .commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        return fragment;
    }

}
