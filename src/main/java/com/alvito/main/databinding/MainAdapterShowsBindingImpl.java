/*
 * Supplies the constructor shape the data-binding layer calls and forwards both arguments
 * untouched to NoVariableBindingImpl, keeping no references of its own here.
 */
package com.alvito.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds main_adapter_shows, a layout with no variables.
 */
public class MainAdapterShowsBindingImpl extends NoVariableBindingImpl {

    public MainAdapterShowsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
