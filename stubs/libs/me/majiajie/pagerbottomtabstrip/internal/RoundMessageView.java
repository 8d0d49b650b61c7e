// Stand-in for PagerBottomTabStrip's RoundMessageView (me.majiajie.pagerbottomtabstrip.internal):
// a red badge that shows a message count, or a plain dot, or nothing.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Two children share the centre: an 8dp red dot and a rounded red count label. refresh() shows the
 * label for any count above zero, with "99+" above 99. Otherwise it shows the dot only after
 * setHasMessage(true), so a count always hides the dot.
 */
public class RoundMessageView extends FrameLayout {
    private final View mDot;
    private final TextView mMessages;
    private int mMessageNumber;
    private boolean mHasMessage;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int dot = dp(8);
        mDot = new View(context);
        GradientDrawable dotBg = new GradientDrawable();
        dotBg.setShape(GradientDrawable.OVAL);
        dotBg.setColor(0xFFF44336);
        mDot.setBackground(dotBg);
        addView(mDot, new LayoutParams(dot, dot, Gravity.CENTER));

        mMessages = new TextView(context);
        mMessages.setTextColor(Color.WHITE);
        mMessages.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mMessages.setGravity(Gravity.CENTER);
        mMessages.setMinWidth(dp(16));
        mMessages.setMinHeight(dp(16));
        mMessages.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable numberBg = new GradientDrawable();
        numberBg.setCornerRadius(dp(8));
        numberBg.setColor(0xFFF44336);
        mMessages.setBackground(numberBg);
        addView(mMessages, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        refresh();
    }

    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    /** Shows the number (99+ above 99); 0 hides it. */
    public void setMessageNumber(int number) {
        mMessageNumber = number;
        refresh();
    }

    /** Shows a dot when there is no number to show. */
    public void setHasMessage(boolean hasMessage) {
        mHasMessage = hasMessage;
        refresh();
    }

    private void refresh() {
        if (mMessageNumber > 0) {
            mMessages.setText(mMessageNumber > 99 ? "99+" : String.valueOf(mMessageNumber));
            mMessages.setVisibility(VISIBLE);
            mDot.setVisibility(GONE);
        } else {
            mMessages.setVisibility(GONE);
            mDot.setVisibility(mHasMessage ? VISIBLE : GONE);
        }
    }
}
