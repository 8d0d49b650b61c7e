/*
 * Forwards the nullable DataBindingComponent and the inflated root view to NoVariableBindingImpl
 * as they are, adding no fields, child lookups or validation here.
 */
package com.alvito.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds main_main_model_adapter, a layout with no variables.
 */
public class MainMainModelAdapterBindingImpl extends NoVariableBindingImpl {

    public MainMainModelAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
