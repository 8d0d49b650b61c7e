// Stand-in for GrowingIO autotrack's FragmentInjector (page-tracking hooks the build plugin inserts
// into androidx Fragment lifecycle methods). The fragment's own lifecycle code runs unchanged.
package com.growingio.android.sdk.autotrack.inject;

import androidx.fragment.app.Fragment;

public final class FragmentInjector {
    private FragmentInjector() {
    }

    public static void androidxFragmentOnResume(Fragment fragment) {
    }

    public static void androidxFragmentOnHiddenChanged(Fragment fragment, boolean hidden) {
    }

    public static void androidxFragmentSetUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
    }

    public static void androidxFragmentOnDestroyView(Fragment fragment) {
    }
}
