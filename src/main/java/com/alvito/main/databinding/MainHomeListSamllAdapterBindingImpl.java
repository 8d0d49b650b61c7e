/*
 * Delegates construction entirely to NoVariableBindingImpl, passing the nullable
 * DataBindingComponent and the root view through as received, with no extra fields or lookups.
 */
package com.alvito.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds main_home_list_samll_adapter, a layout with no variables.
 */
public class MainHomeListSamllAdapterBindingImpl extends NoVariableBindingImpl {

    public MainHomeListSamllAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
