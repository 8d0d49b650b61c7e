/*
 * Binds the main_birthday_gift_adapter layout, exposing three parallel groups of views under a
 * ConstraintLayout root: an image plus name, number and time text for each of the suffixes 1, 2
 * and 3. No array ties the groups together, so code filling the row must address img1 through
 * time3 by field name. inflate leads to bind, which requires all twelve children and throws naming
 * the first one missing.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainBirthdayGiftAdapterBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts to ConstraintLayout, so the layout's root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The twelve public fields form four kinds, img, name, num and time, each with suffixes 1 to
     * 3, and bind fills them in that order.
     */
    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final TextView name1;

    @NonNull
    public final TextView name2;

    @NonNull
    public final TextView name3;

    @NonNull
    public final TextView num1;

    @NonNull
    public final TextView num2;

    @NonNull
    public final TextView num3;

    @NonNull
    public final TextView time1;

    @NonNull
    public final TextView time2;

    @NonNull
    public final TextView time3;

    /**
     * Nine parameters are TextView, so swapping two of them compiles yet binds the wrong view to a
     * field; the call in bind must pass images, names, nums and times in exactly this order.
     */
    private MainBirthdayGiftAdapterBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView img1,
                                           @NonNull ImageView img2,
                                           @NonNull ImageView img3,
                                           @NonNull TextView name1,
                                           @NonNull TextView name2,
                                           @NonNull TextView name3,
                                           @NonNull TextView num1,
                                           @NonNull TextView num2,
                                           @NonNull TextView num3,
                                           @NonNull TextView time1,
                                           @NonNull TextView time2,
                                           @NonNull TextView time3) {
        this.rootView = rootView;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBirthdayGiftAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone: no parent for layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBirthdayGiftAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so attachment is decided below; a true attachToParent with a
        // null parent fails at addView.
        View view = inflater.inflate(R.layout.main_birthday_gift_adapter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainBirthdayGiftAdapterBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Twelve lookups in the order img1 to img3, name1 to name3, num1 to num3, then time1 to
        // time3, stopping at the first null. If both num2 and time1 are missing, the message names
        // num2, because all num views are checked before any time view.
        missingId:
        {
            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.name1;
            TextView name1 = ViewBindings.findChildViewById(rootView, id);
            if (name1 == null) {
                break missingId;
            }

            id = R.id.name2;
            TextView name2 = ViewBindings.findChildViewById(rootView, id);
            if (name2 == null) {
                break missingId;
            }

            id = R.id.name3;
            TextView name3 = ViewBindings.findChildViewById(rootView, id);
            if (name3 == null) {
                break missingId;
            }

            id = R.id.num1;
            TextView num1 = ViewBindings.findChildViewById(rootView, id);
            if (num1 == null) {
                break missingId;
            }

            id = R.id.num2;
            TextView num2 = ViewBindings.findChildViewById(rootView, id);
            if (num2 == null) {
                break missingId;
            }

            id = R.id.num3;
            TextView num3 = ViewBindings.findChildViewById(rootView, id);
            if (num3 == null) {
                break missingId;
            }

            id = R.id.time1;
            TextView time1 = ViewBindings.findChildViewById(rootView, id);
            if (time1 == null) {
                break missingId;
            }

            id = R.id.time2;
            TextView time2 = ViewBindings.findChildViewById(rootView, id);
            if (time2 == null) {
                break missingId;
            }

            id = R.id.time3;
            TextView time3 = ViewBindings.findChildViewById(rootView, id);
            if (time3 == null) {
                break missingId;
            }

            // Arguments are positional and must line up with the constructor's parameter list; the
            // cast requires a ConstraintLayout root.
            return new MainBirthdayGiftAdapterBinding((ConstraintLayout) rootView, img1, img2, img3,
                    name1, name2, name3, num1, num2, num3, time1, time2, time3);
        }
        // Reached only after a break; the id of the view that failed becomes its resource name in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
