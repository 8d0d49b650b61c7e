/*
 * Supplies the timeout layout that LoadSir inflates when a page is switched to this callback's
 * state.
 */
package com.alvito.base.loadsir;

import com.alvito.base.R;
import com.kingja.loadsir.callback.Callback;

public class TimeoutCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_timeout;
    }
}
