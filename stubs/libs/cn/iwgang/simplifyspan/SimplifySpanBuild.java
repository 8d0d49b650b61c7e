// Stand-in for SimplifySpan's SimplifySpanBuild (cn.iwgang.simplifyspan): joins plain text and
// styled units into one SpannableStringBuilder with the platform's android.text spans.
package cn.iwgang.simplifyspan;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

public class SimplifySpanBuild {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public SimplifySpanBuild() {
    }

    public SimplifySpanBuild(String text) {
        if (text != null) mBuilder.append(text);
    }

    /** Appends plain text. */
    public SimplifySpanBuild append(String text) {
        if (text != null) mBuilder.append(text);
        return this;
    }

    /** Appends a styled unit: colour, size, bold and an optional clickable part. */
    public SimplifySpanBuild append(SpecialTextUnit unit) {
        if (unit == null || unit.getText() == null) return this;
        int start = mBuilder.length();
        mBuilder.append(unit.getText());
        int end = mBuilder.length();
        if (start == end) return this;
        if (unit.getTextColor() != 0) {
            mBuilder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (unit.getTextSize() > 0) {
            mBuilder.setSpan(new AbsoluteSizeSpan(Math.round(unit.getTextSize()), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (unit.isTextBold()) {
            mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpecialClickableUnit clickable = unit.getClickableUnit();
        if (clickable != null) {
            addClickable(clickable, unit.getTextColor(), start, end);
        }
        return this;
    }

    /** Appends a clickable unit, using its own text. */
    public SimplifySpanBuild append(SpecialClickableUnit unit) {
        if (unit == null || unit.getText() == null) return this;
        int start = mBuilder.length();
        mBuilder.append(unit.getText());
        int end = mBuilder.length();
        if (start == end) return this;
        addClickable(unit, 0, start, end);
        return this;
    }

    private void addClickable(SpecialClickableUnit unit, int fallbackColor, int start, int end) {
        int color = unit.getNormalTextColor() != 0 ? unit.getNormalTextColor() : fallbackColor;
        mBuilder.setSpan(new CustomClickableSpan(unit, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv = unit.getCurTextView();
        if (tv != null) {
            // Links only receive taps through a movement method; the press colour is the highlight.
            if (!(tv.getMovementMethod() instanceof LinkMovementMethod)) {
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }
            tv.setHighlightColor(unit.getPressBgColor());
        }
    }

    public SpannableStringBuilder build() {
        return mBuilder;
    }
}
