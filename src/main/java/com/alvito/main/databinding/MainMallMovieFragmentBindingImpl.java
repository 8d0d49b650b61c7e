/*
 * Concrete data-binding class for that layout: every behaviour comes from NoVariableBindingImpl,
 * and the constructor only forwards the component and the root view.
 */
package com.alvito.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds main_mall_movie_fragment, a layout with no variables.
 */
public class MainMallMovieFragmentBindingImpl extends NoVariableBindingImpl {

    public MainMallMovieFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
