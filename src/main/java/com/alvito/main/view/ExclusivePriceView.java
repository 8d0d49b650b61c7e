/*
 * Shows a coupon's discount label and the price it gives. Both are written through a view binding
 * that the three-argument constructor inflates once, and the two shorter constructors chain to it.
 * Each setter keeps the raw string in a field, so the getters return what was set rather than the
 * shown text.
 */
package com.alvito.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alvito.main.databinding.MainExclusivePriceViewBinding;

/**
 * Price after a coupon: the discount label and the price it gives. An empty label is hidden.
 */
public class ExclusivePriceView extends FrameLayout {

    private final MainExclusivePriceViewBinding bind;
    private String discount;
    private String price;

    public ExclusivePriceView(Context context) {
        this(context, null);
    }

    public ExclusivePriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExclusivePriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bind = MainExclusivePriceViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setDiscount(String discount) {
        this.discount = discount;
        bind.tvDiscount.setText(discount);
        // A null or empty label is GONE, so it takes no space; setting a non-empty label later
        // makes it visible again.
        bind.tvDiscount.setVisibility(TextUtils.isEmpty(discount) ? View.GONE : View.VISIBLE);
    }

    public String getDiscount() {
        return discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        // The stored price has no currency sign; the sign is added only to the shown text, e.g.
        // "12.5" shows as ¥12.5, while null or empty shows nothing.
        bind.tvPrice.setText(TextUtils.isEmpty(price) ? "" : "¥" + price);
    }
}
