package com.alvito.bfd.lib.mvi.ui.frgment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment whose view is a ViewBinding: the subclass inflates it in initVBAndGetRootView, keeps it
 * in mBind (directly or through setMBind) and returns its root.
 */
public abstract class VBFragment<VB extends ViewBinding> extends Fragment {

    protected VB mBind;

    public VB getMBind() {
        return mBind;
    }

    public void setMBind(VB mBind) {
        this.mBind = mBind;
    }

    /**
     * Inflates the binding, assigns mBind and returns the view to show.
     */
    public abstract View initVBAndGetRootView(LayoutInflater layoutInflater);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return initVBAndGetRootView(inflater);
    }
}
