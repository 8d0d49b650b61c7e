/*
 * Gives typed access to the six required children of the main_adapter_shows layout (icon, rounded
 * image, price container, price, start and title) under a ConstraintLayout root. The inflate
 * overloads create the view tree and pass it to bind, which does all the lookups. bind can also be
 * called directly on a view that was inflated elsewhere, as long as its root is a ConstraintLayout
 * containing every listed id. No labels view is looked up, so this layout need not contain one.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MainAdapterShowsBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; callers attach or return this view, not the
     * individual children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final LinearLayout llPriceContainer;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView start;

    @NonNull
    public final TextView title;

    private MainAdapterShowsBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView icon,
                                    @NonNull RoundedImageView image,
                                    @NonNull LinearLayout llPriceContainer,
                                    @NonNull TextView price,
                                    @NonNull TextView start,
                                    @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.image = image;
        this.llPriceContainer = llPriceContainer;
        this.price = price;
        this.start = start;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainAdapterShowsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container supplies layout params and the root is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainAdapterShowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the attachToParent branch below does it, and requires
        // a non-null parent.
        View view = inflater.inflate(R.layout.main_adapter_shows, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainAdapterShowsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Checks run in the order icon, image, ll_price_container, price, start, title; the first
        // null lookup leaves id pointing at that view and exits the block. For example, a layout
        // missing both price and title reports price, because title is never reached.
        missingId:
        {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.image;
            RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ll_price_container;
            LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPriceContainer == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.start;
            TextView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout fails this cast with
            // ClassCastException.
            return new MainAdapterShowsBinding((ConstraintLayout) rootView, icon, image,
                    llPriceContainer, price, start, title);
        }
        // Turns the failed numeric id into its resource name, so the NullPointerException message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
