/*
 * Finds or adds the headless video fragment under a fixed tag in an activity's fragment manager or
 * a parent fragment's child manager. Reusing an existing instance keeps one result receiver per
 * manager, however often create is called.
 */
package com.alvito.baifude.lib.videocapture.replace;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 添加一个Fragment，用于拦截startActivityForResult请求结果
 */
public class ContainerFactory {
    private static String TAG = "SystemVideoCaptureStartFragment";

    public static IContainer create(FragmentActivity activity) {
        Fragment resultFragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (resultFragment != null) {
            return (SystemVideoCaptureStartFragment) resultFragment;
        }

        return getAcceptResultFragment(activity.getSupportFragmentManager());
    }

    public static IContainer create(Fragment fragment) {
        Fragment resultFragment = fragment.getChildFragmentManager().findFragmentByTag(TAG);
        if (resultFragment != null) {
            // The cast throws ClassCastException if a fragment of another class holds this tag.
            return (SystemVideoCaptureStartFragment) resultFragment;
        } else {
            return getAcceptResultFragment(fragment.getChildFragmentManager());
        }
    }

    private static SystemVideoCaptureStartFragment getAcceptResultFragment(FragmentManager fragmentManager) {
        SystemVideoCaptureStartFragment fragment = new SystemVideoCaptureStartFragment();
        // Executing pending transactions right away makes the fragment attached on return, so
        // forResult can start an activity immediately. commitAllowingStateLoss avoids an exception
        // when the host has already saved its state.
        fragmentManager.beginTransaction().add(fragment, TAG)
                .commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        return fragment;
    }

}
