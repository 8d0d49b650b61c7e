/*
 * Holds typed references to the seven required children of the main_adapter_play layout: icon,
 * rounded image, labels, price container, price and start texts, and title. The one-argument
 * inflate calls the three-argument one, which inflates without attaching, optionally adds the view
 * to the parent, then calls bind. bind resolves each child by id in a fixed order and either
 * returns a fully populated holder or throws naming the first missing id. All fields are final and
 * set only through the private constructor, which bind reaches only after every lookup succeeded,
 * so no field of an instance is null.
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
import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MainAdapterPlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final LabelsView labels;

    @NonNull
    public final LinearLayout llPriceContainer;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView start;

    @NonNull
    public final TextView title;

    private MainAdapterPlayBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView icon,
                                   @NonNull RoundedImageView image,
                                   @NonNull LabelsView labels,
                                   @NonNull LinearLayout llPriceContainer,
                                   @NonNull TextView price,
                                   @NonNull TextView start,
                                   @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.image = image;
        this.labels = labels;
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
    public static MainAdapterPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller must place the returned
        // root into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainAdapterPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the inflater from attaching, while the parent is still used for layout
        // params; attachment happens below only if requested, and a true flag with a null parent
        // fails at addView.
        View view = inflater.inflate(R.layout.main_adapter_play, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainAdapterPlayBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Seven lookups share this block. The first one that returns null jumps past the return
        // with id still holding that view's id, so the exception below names it: if icon, image
        // and labels exist but ll_price_container does not, the message names ll_price_container
        // and price, start and title are never looked up.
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

            id = R.id.labels;
            LabelsView labels = ViewBindings.findChildViewById(rootView, id);
            if (labels == null) {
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

            // The constructor is positional; the argument order here must match its parameter
            // list, and the cast requires a ConstraintLayout root.
            return new MainAdapterPlayBinding((ConstraintLayout) rootView, icon, image, labels,
                    llPriceContainer, price, start, title);
        }
        // Reached only by a break; turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
