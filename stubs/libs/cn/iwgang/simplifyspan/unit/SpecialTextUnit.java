// Stand-in for SimplifySpan's SpecialTextUnit (cn.iwgang.simplifyspan.unit): one piece of text with
// its colour, size (sp), bold flag and an optional clickable unit.
package cn.iwgang.simplifyspan.unit;

/**
 * Only colour, size, bold and a clickable part are kept here; the library's unit also offers
 * styles such as underline, strikethrough and background colour, which this stub has no setters
 * for.
 */
public class SpecialTextUnit {
    private final String mText;
    private int mTextColor;
    private float mTextSize;
    private boolean mTextBold;
    private SpecialClickableUnit mClickableUnit;

    public SpecialTextUnit(String text) {
        mText = text;
    }

    public SpecialTextUnit(String text, int textColor) {
        mText = text;
        mTextColor = textColor;
    }

    public SpecialTextUnit(String text, int textColor, float textSize) {
        mText = text;
        mTextColor = textColor;
        mTextSize = textSize;
    }

    public SpecialTextUnit setTextColor(int textColor) {
        mTextColor = textColor;
        return this;
    }

    public SpecialTextUnit useTextBold() {
        mTextBold = true;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        mClickableUnit = clickableUnit;
        return this;
    }

    public String getText() {
        return mText;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public boolean isTextBold() {
        return mTextBold;
    }

    public SpecialClickableUnit getClickableUnit() {
        return mClickableUnit;
    }
}
