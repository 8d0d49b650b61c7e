// Stand-in for SimplifySpan's SpecialClickableUnit (cn.iwgang.simplifyspan.unit): a clickable part
// of the text bound to the TextView that shows it, with its own text, colour and press colour.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Color;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public class SpecialClickableUnit {
    private final TextView mCurTextView;
    private final OnClickableSpanListener mOnClickListener;
    private String mText;
    private int mNormalTextColor;
    private int mPressBgColor = Color.TRANSPARENT;

    public SpecialClickableUnit(TextView curTextView, OnClickableSpanListener onClickListener) {
        mCurTextView = curTextView;
        mOnClickListener = onClickListener;
    }

    public SpecialClickableUnit setNormalTextColor(int normalTextColor) {
        mNormalTextColor = normalTextColor;
        return this;
    }

    public SpecialClickableUnit setPressBgColor(int pressBgColor) {
        mPressBgColor = pressBgColor;
        return this;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public TextView getCurTextView() {
        return mCurTextView;
    }

    public OnClickableSpanListener getOnClickListener() {
        return mOnClickListener;
    }

    public int getNormalTextColor() {
        return mNormalTextColor;
    }

    public int getPressBgColor() {
        return mPressBgColor;
    }
}
