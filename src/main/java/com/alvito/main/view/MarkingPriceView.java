/*
 * Shows a line price in struck-through text. The three constructors chain to the last one, which
 * inflates the binding and sets the strike flag once. setText and getText pass straight through to
 * that text view.
 */
package com.alvito.main.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alvito.main.databinding.MainMarkingPriceBinding;

/**
 * Line (marking) price: the number drawn struck through, after the price icon.
 */
public class MarkingPriceView extends FrameLayout {

    private final MainMarkingPriceBinding bind;

    public MarkingPriceView(Context context) {
        this(context, null);
    }

    public MarkingPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkingPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bind = MainMarkingPriceBinding.inflate(LayoutInflater.from(context), this, true);
        // The strike flag is ORed into the paint's existing flags, so flags already set stay set,
        // and it applies to any text set later.
        bind.numText.getPaint().setFlags(bind.numText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setText(CharSequence text) {
        bind.numText.setText(text);
    }

    public CharSequence getText() {
        return bind.numText.getText();
    }
}
