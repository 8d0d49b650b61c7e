// Stand-in for LoadSir's LoadService (com.kingja.loadsir.core): the handle for one registered
// target. showCallback puts that state's page over the target (the target is hidden), showSuccess
// takes the pages away and shows the target again; getLoadLayout is the wrapper that now stands
// where the target stood (or is the view to return when the target had no parent yet).
package com.kingja.loadsir.core;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public class LoadService<T> {
    private final LoadLayout mLoadLayout;

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        mLoadLayout = new LoadLayout(target.getContext(), target, callbacks, onReloadListener);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(mLoadLayout, index, params);
        }
        mLoadLayout.addView(target, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mLoadLayout.showCallback(callback);
        } else {
            mLoadLayout.post(() -> mLoadLayout.showCallback(callback));
        }
    }

    public void showSuccess() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mLoadLayout.showSuccess();
        } else {
            mLoadLayout.post(mLoadLayout::showSuccess);
        }
    }

    public LoadLayout getLoadLayout() {
        return mLoadLayout;
    }
}
