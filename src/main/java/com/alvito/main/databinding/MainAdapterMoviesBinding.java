/*
 * Binds the views of the main_adapter_movies layout to typed fields, so callers reach the content
 * text, rounded image, labels view and title without repeated lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds each required child, fails fast with a
 * named error if one is absent, and builds the immutable holder; getRoot returns the
 * ConstraintLayout that the other views hang under.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MainAdapterMoviesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final LabelsView labels;

    @NonNull
    public final TextView title;

    private MainAdapterMoviesBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView content,
                                     @NonNull RoundedImageView image,
                                     @NonNull LabelsView labels,
                                     @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
        this.labels = labels;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so no container supplies layout params and the returned root is not
     * attached anywhere.
     */
    @NonNull
    public static MainAdapterMoviesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainAdapterMoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent while
        // leaving attachment to the step below; when attachToParent is true, parent must be
        // non-null because addView is called on it.
        View view = inflater.inflate(R.layout.main_adapter_movies, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainAdapterMoviesBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // The lookups run in a fixed order and break out at the first view not found. Since id was
        // set just before that lookup, the message thrown after the block names that view: with
        // content found but image absent, the error names image and labels and title are never
        // searched.
        missingId:
        {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.image;
            RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.labels;
            LabelsView labels = ViewBindings.findChildViewById(rootView, id);
            if (labels == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new MainAdapterMoviesBinding((ConstraintLayout) rootView, content, image,
                    labels, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
