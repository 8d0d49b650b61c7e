// Stand-in for SplitEditTextView (com.al.open): an EditText drawn as a row of boxes, one character
// each (six by default); reports every change and, once all boxes are filled, the finished input.
package com.al.open;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

public class SplitEditTextView extends AppCompatEditText {
    /**
     * The box count is fixed at six in this stub and no layout attribute is read, whereas the
     * library takes the count and the box and text styles from its XML attributes.
     */
    private static final int CONTENT_NUMBER = 6;

    private OnInputListener mOnInputListener;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mSpace;
    private final float mCorner;

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpace = dp(8);
        mCorner = dp(4);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(dp(1));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CONTENT_NUMBER)});
        if (getInputType() == InputType.TYPE_CLASS_TEXT || getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setSingleLine(true);
        setCursorVisible(false);
        setLongClickable(false);
        setGravity(Gravity.CENTER);
        setBackground(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setSelection(s.length());
                if (mOnInputListener == null) return;
                String text = s.toString();
                mOnInputListener.onInputChanged(text);
                if (text.length() == CONTENT_NUMBER) mOnInputListener.onInputFinished(text);
            }
        });
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setOnInputListener(OnInputListener listener) {
        mOnInputListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes and characters replace the normal EditText drawing; the canvas comes shifted by
        // the text's scroll (a centred single line scrolls far), so the boxes take it back.
        float left = getScrollX() + getPaddingLeft();
        float top = getScrollY() + getPaddingTop() + mBoxPaint.getStrokeWidth();
        float bottom = getScrollY() + getHeight() - getPaddingBottom() - mBoxPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float box = (width - mSpace * (CONTENT_NUMBER - 1)) / CONTENT_NUMBER;
        if (box <= 0) return;
        CharSequence text = getText() == null ? "" : getText();
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < CONTENT_NUMBER; i++) {
            float l = left + i * (box + mSpace);
            mRect.set(l, top, l + box, bottom);
            boolean current = i == text.length() || (i == CONTENT_NUMBER - 1 && text.length() == CONTENT_NUMBER);
            mBoxPaint.setColor(current && isFocused() ? 0xFF2C7DFF : 0xFFDDDDDD);
            canvas.drawRoundRect(mRect, mCorner, mCorner, mBoxPaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), mRect.centerX(), baseline, mTextPaint);
            }
        }
    }
}
