/*
 * Hands out one chooser fragment per fragment manager, found by a fixed tag. It reuses a fragment
 * already attached under that tag. Otherwise it adds a new headless one and runs the transaction
 * at once, so the fragment is attached before the caller starts a pick.
 */
package com.alvito.baidu.lib.filechooser.replace;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ContainerFactory {

    private static String TAG = "SystemFileChooserStartFragment";

    public static IContainer create(FragmentActivity activity) {
        Fragment existedFragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (existedFragment != null) {
            return (SystemFileChooserStartFragment) existedFragment;
        }
        return getAcceptResultFragment(activity.getSupportFragmentManager());
    }

    /**
     * Uses the fragment's child manager, so the chooser is scoped to that fragment rather than to
     * its host activity.
     */
    public static IContainer create(Fragment fragment) {
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Fragment existedFragment = fragmentManager.findFragmentByTag(TAG);
        if (existedFragment != null) {
            return (SystemFileChooserStartFragment) existedFragment;
        }
        return getAcceptResultFragment(fragmentManager);
    }

    private static SystemFileChooserStartFragment getAcceptResultFragment(FragmentManager fragmentManager) {
        SystemFileChooserStartFragment fileChooserStubFragment = new SystemFileChooserStartFragment();
        fragmentManager.beginTransaction().add(fileChooserStubFragment, TAG).commitAllowingStateLoss();
        // Runs the add now; without this, a create made right after would not find the fragment by
        // tag, and the new fragment would not yet be attached when a pick is launched.
        fragmentManager.executePendingTransactions();
        return fileChooserStubFragment;
    }
}
