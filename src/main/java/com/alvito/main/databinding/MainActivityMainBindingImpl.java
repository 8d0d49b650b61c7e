/*
 * Passes the optional binding component and the inflated root view straight to
 * NoVariableBindingImpl, adding no fields or behaviour of its own.
 */
package com.alvito.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds main_activity_main, a layout with no variables.
 */
public class MainActivityMainBindingImpl extends NoVariableBindingImpl {

    public MainActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
