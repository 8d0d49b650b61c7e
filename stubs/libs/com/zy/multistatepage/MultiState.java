// Stand-in for MultiStatePage's MultiState (com.zy.multistatepage): one state page (loading,
// empty, error ...) whose view a MultiStateContainer shows in place of the content.
package com.zy.multistatepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class MultiState {

    public abstract View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container);

    public abstract void onMultiStateViewCreate(View view);

    /** Whether a tap on this state's view asks for a retry. */
    public boolean enableReload() {
        return false;
    }
}
