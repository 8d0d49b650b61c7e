// Stand-in for GrowingIO autotrack's WindowShowInjector (hooks the build plugin inserts before
// dialogs, toasts and dialog fragments are shown). The caller still shows the window itself.
package com.growingio.android.sdk.autotrack.inject;

import android.app.Dialog;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class WindowShowInjector {
    private WindowShowInjector() {
    }

    public static void dialogShow(Dialog dialog) {
    }

    public static void toastShow(Toast toast) {
    }

    public static void dialogFragmentShow(DialogFragment fragment, FragmentManager manager, String tag) {
    }
}
