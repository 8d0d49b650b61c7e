// Stand-in for SimplifySpan's clickable span (cn.iwgang.simplifyspan.customspan): a ClickableSpan
// that draws its unit's colour without underline and forwards taps to the unit's listener.
package cn.iwgang.simplifyspan.customspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;

public class CustomClickableSpan extends ClickableSpan {
    private final SpecialClickableUnit mUnit;
    private final int mTextColor;

    public CustomClickableSpan(SpecialClickableUnit unit, int textColor) {
        mUnit = unit;
        mTextColor = textColor;
    }

    @Override
    public void onClick(View widget) {
        if (mUnit.getOnClickListener() == null) return;
        TextView tv = widget instanceof TextView ? (TextView) widget : mUnit.getCurTextView();
        mUnit.getOnClickListener().onClick(tv, this);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (mTextColor != 0) ds.setColor(mTextColor);
        ds.setUnderlineText(false);
    }
}
