// Stand-in for MultiStatePage's MultiStateContainer (com.zy.multistatepage): a frame that takes the
// bound view's place and shows either that content or the view of one MultiState at a time.
package com.zy.multistatepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zy.multistatepage.state.SuccessState;

import java.util.HashMap;
import java.util.Map;

public class MultiStateContainer extends FrameLayout {
    private final View mOriginTargetView;
    private final OnRetryEventListener mOnRetryEventListener;
    private final Map<Class<? extends MultiState>, MultiState> mStates = new HashMap<>();
    private MultiState mCurrentState;

    public MultiStateContainer(Context context, View originTargetView, OnRetryEventListener onRetryEventListener) {
        super(context);
        mOriginTargetView = originTargetView;
        mOnRetryEventListener = onRetryEventListener;
    }

    public View getOriginTargetView() {
        return mOriginTargetView;
    }

    /** Shows the state of this class, creating it once. */
    public <T extends MultiState> T show(Class<T> clazz) {
        MultiState state = mStates.get(clazz);
        if (state == null) {
            try {
                state = clazz.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + clazz.getName(), e);
            }
            mStates.put(clazz, state);
        }
        show(state);
        return clazz.cast(state);
    }

    /** Shows the given state's view in place of what is shown now. */
    public void show(MultiState state) {
        if (state == null || state == mCurrentState) return;
        mStates.put(state.getClass(), state);
        removeAllViews();
        View view;
        if (state instanceof SuccessState) {
            view = mOriginTargetView;
        } else {
            view = state.onCreateMultiStateView(getContext(), LayoutInflater.from(getContext()), this);
            if (state.enableReload() && mOnRetryEventListener != null) {
                view.setOnClickListener(v -> mOnRetryEventListener.onRetryEvent(this));
            }
        }
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!(state instanceof SuccessState)) state.onMultiStateViewCreate(view);
        mCurrentState = state;
    }
}
