/*
 * Data-binding class for main_show_all_models; it adds nothing to NoVariableBindingImpl and only
 * passes the optional component and the root view upward.
 */
package com.alvito.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds main_show_all_models, a layout with no variables.
 */
public class MainShowAllModelsBindingImpl extends NoVariableBindingImpl {

    public MainShowAllModelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
