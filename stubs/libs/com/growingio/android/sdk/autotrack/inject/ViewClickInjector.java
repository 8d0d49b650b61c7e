// Stand-in for GrowingIO autotrack's ViewClickInjector (the hook its build plugin inserts into click
// listeners). The app's own listener code runs unchanged; the hook only has to accept the call.
package com.growingio.android.sdk.autotrack.inject;

import android.view.View;
import android.widget.CompoundButton;

public final class ViewClickInjector {
    private ViewClickInjector() {
    }

    public static void viewOnClick(View.OnClickListener listener, View view) {
    }

    public static void compoundButtonOnChecked(CompoundButton.OnCheckedChangeListener listener,
                                               CompoundButton button, boolean checked) {
    }
}
