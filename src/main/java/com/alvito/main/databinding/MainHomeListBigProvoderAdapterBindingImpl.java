/*
 * Wraps an inflated root for this layout by forwarding the nullable DataBindingComponent and the
 * root view unchanged to NoVariableBindingImpl; no child views are resolved here.
 */
package com.alvito.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds main_home_list_big_provoder_adapter, a layout with no variables.
 */
public class MainHomeListBigProvoderAdapterBindingImpl extends NoVariableBindingImpl {

    public MainHomeListBigProvoderAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
