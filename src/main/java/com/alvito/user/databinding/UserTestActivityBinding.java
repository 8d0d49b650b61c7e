/*
 * Wraps the views of the user_test_activity layout so callers can reach them as typed fields.
 * inflate builds the view tree, optionally adds it to a parent, and hands it to bind. bind looks
 * up four child views by id and fails on the first one that is absent, so a built binding always
 * holds every view.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.user.R;

public final class UserTestActivityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button buttonChange;

    @NonNull
    public final Button buttonClear;

    @NonNull
    public final EditText urlEd;

    /**
     * Private, so instances come only from bind, which passes non-null views.
     */
    private UserTestActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull Button buttonChange, @NonNull Button buttonClear, @NonNull EditText urlEd) {
        this.rootView = rootView;
        this.button = button;
        this.buttonChange = buttonChange;
        this.buttonClear = buttonClear;
        this.urlEd = urlEd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserTestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout's own root,
        // which bind needs. Adding it by hand afterwards gives the same attachment. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.user_test_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserTestActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_change;
            Button buttonChange = rootView.findViewById(id);
            if (buttonChange == null) {
                break missingId;
            }

            id = R.id.button_clear;
            Button buttonClear = rootView.findViewById(id);
            if (buttonClear == null) {
                break missingId;
            }

            id = R.id.url_ed;
            EditText urlEd = rootView.findViewById(id);
            if (urlEd == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new UserTestActivityBinding((ConstraintLayout) rootView, button, buttonChange,
                    buttonClear, urlEd);
        }
        // id still holds the last id tried. For example, if button_change is absent, the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
