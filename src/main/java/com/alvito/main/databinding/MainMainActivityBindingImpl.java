/*
 * Takes the nullable DataBindingComponent and the inflated activity root and passes both unchanged
 * to NoVariableBindingImpl; nothing else happens in this class.
 */
package com.alvito.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds main_main_activity, a layout with no variables.
 */
public class MainMainActivityBindingImpl extends NoVariableBindingImpl {

    public MainMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
