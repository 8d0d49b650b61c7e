// Stand-in for LoadSir's LoadLayout (com.kingja.loadsir.core): the FrameLayout that wraps a
// registered target and the state pages shown over it, one page per callback class, inflated when
// first shown.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final View mTarget;
    private final List<Callback> mCallbacks;
    private final Callback.OnReloadListener mOnReloadListener;
    private final Map<Class<? extends Callback>, View> mPages = new HashMap<>();
    private View mShownPage;
    private int mTargetVisibility = -1;

    LoadLayout(Context context, View target, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        super(context);
        mTarget = target;
        mCallbacks = callbacks;
        mOnReloadListener = onReloadListener;
    }

    void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = find(callbackClass);
        View page = mPages.get(callbackClass);
        if (page == null) {
            page = callback.createPage(getContext(), this, mOnReloadListener);
            mPages.put(callbackClass, page);
        }
        if (mShownPage != page) {
            if (mShownPage != null) {
                removeView(mShownPage);
            }
            addView(page, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mShownPage = page;
        }
        if (mTargetVisibility == -1) {
            mTargetVisibility = mTarget.getVisibility();
        }
        mTarget.setVisibility(View.INVISIBLE);
        callback.attachPage(getContext(), page);
    }

    void showSuccess() {
        if (mShownPage != null) {
            removeView(mShownPage);
            mShownPage = null;
        }
        if (mTargetVisibility != -1) {
            mTarget.setVisibility(mTargetVisibility);
            mTargetVisibility = -1;
        }
    }

    private Callback find(Class<? extends Callback> callbackClass) {
        for (Callback callback : mCallbacks) {
            if (callback.getClass() == callbackClass) {
                return callback;
            }
        }
        throw new IllegalArgumentException(callbackClass.getName() + " was not added to this LoadSir");
    }
}
