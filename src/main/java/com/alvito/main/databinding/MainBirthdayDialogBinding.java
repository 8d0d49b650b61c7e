/*
 * Binds the main_birthday_dialog layout, a LinearLayout root holding a cancel image, a
 * RecyclerView, a text view and a RoundTextView, to typed final fields. The inflate overloads
 * create the tree and call bind. bind requires all four children and throws naming the first one
 * it cannot find. getRoot returns the LinearLayout for use as the content view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundTextView;

public final class MainBirthdayDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so the layout must use that root
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvBir;

    @NonNull
    public final RoundTextView tvSend;

    private MainBirthdayDialogBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView ivCancel,
                                      @NonNull RecyclerView rv,
                                      @NonNull TextView tvBir,
                                      @NonNull RoundTextView tvSend) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.rv = rv;
        this.tvBir = tvBir;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBirthdayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the root is created standalone and the caller decides
        // where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBirthdayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; the view is added below only when attachToParent
        // is true, which requires parent to be non-null.
        View view = inflater.inflate(R.layout.main_birthday_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainBirthdayDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Lookups go iv_cancel, rv, tv_bir, tv_send. If rv is missing, id still equals the rv id
        // when the block is left, so the message names rv and tv_bir and tv_send are not searched.
        missingId:
        {
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_bir;
            TextView tvBir = ViewBindings.findChildViewById(rootView, id);
            if (tvBir == null) {
                break missingId;
            }

            id = R.id.tv_send;
            RoundTextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new MainBirthdayDialogBinding((LinearLayout) rootView, ivCancel, rv, tvBir,
                    tvSend);
        }
        // Maps the failed id to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
