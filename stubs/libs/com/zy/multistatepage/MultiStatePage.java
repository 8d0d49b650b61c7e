// Stand-in for MultiStatePage (com.zy.multistatepage): puts a MultiStateContainer in the place of a
// view (or of an activity's content) so state pages can be shown over it.
package com.zy.multistatepage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zy.multistatepage.state.SuccessState;

public class MultiStatePage {
    private static final MultiStateConfig CONFIG = new MultiStateConfig();

    private MultiStatePage() {
    }

    public static MultiStateConfig getConfig() {
        return CONFIG;
    }

    /** Replaces targetView in its parent by a container that shows it as content. */
    public static MultiStateContainer bindMultiState(View targetView, OnRetryEventListener onRetryEventListener) {
        ViewGroup parent = targetView.getParent() instanceof ViewGroup ? (ViewGroup) targetView.getParent() : null;
        ViewGroup.LayoutParams lp = targetView.getLayoutParams();
        int index = parent != null ? parent.indexOfChild(targetView) : -1;
        if (parent != null) parent.removeView(targetView);
        MultiStateContainer container = new MultiStateContainer(targetView.getContext(), targetView, onRetryEventListener);
        if (parent != null) {
            if (lp != null) {
                parent.addView(container, index, lp);
            } else {
                parent.addView(container, index);
            }
        }
        container.show(new SuccessState());
        return container;
    }

    /** Binds the first child of the activity's content view. */
    public static MultiStateContainer bindMultiState(Activity activity, OnRetryEventListener onRetryEventListener) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View target = content.getChildAt(0);
        if (target == null) {
            throw new IllegalStateException("bindMultiState needs setContentView first");
        }
        return bindMultiState(target, onRetryEventListener);
    }
}
