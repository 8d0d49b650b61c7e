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
 * Binds main_activity_guide, a layout with no variables.
 */
public class MainActivityGuideBindingImpl extends NoVariableBindingImpl {

    public MainActivityGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
