// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): shows its content cut to a
// few lines with a tappable "expand" link when it is longer, and the whole text with "collapse"
// after a tap.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class ExpandableTextView extends AppCompatTextView {
    /**
     * The collapsed line count, link texts and link colour are fixed here, and no layout
     * attributes are read, whereas the library takes them from its own attributes and setters.
     */
    private static final int COLLAPSED_LINES = 3;
    private static final int LINK_COLOR = 0xFF2C7DFF;

    private String mContent;
    private boolean mExpanded;
    private int mLaidOutWidth = -1;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
        mExpanded = false;
        mLaidOutWidth = -1;
        render();
    }

    private static boolean isZh() {
        return Locale.getDefault().getLanguage().equals("zh");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != mLaidOutWidth && mContent != null) post(this::render);
    }

    private void render() {
        // This stub lays the content out as plain text, while the library also turns web links and
        // @mentions in it into tappable spans.
        String content = mContent == null ? "" : mContent;
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            // Not measured yet: the full text is shown until the width is known.
            setText(content);
            return;
        }
        mLaidOutWidth = getWidth();
        TextPaint paint = getPaint();
        StaticLayout full = StaticLayout.Builder.obtain(content, 0, content.length(), paint, width).build();
        if (full.getLineCount() <= COLLAPSED_LINES) {
            setText(content);
            return;
        }
        String expand = isZh() ? "展开" : "Expand";
        String collapse = isZh() ? "收起" : "Collapse";
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (mExpanded) {
            sb.append(content).append(' ');
            appendLink(sb, collapse);
        } else {
            String suffix = "... " + expand;
            int end = full.getLineEnd(COLLAPSED_LINES - 1);
            int lineStart = full.getLineStart(COLLAPSED_LINES - 1);
            float room = width - paint.measureText(suffix);
            CharSequence last = TextUtils.ellipsize(content.substring(lineStart, end).replace("\n", " "),
                    paint, Math.max(0, room), TextUtils.TruncateAt.END);
            String lastLine = last.toString().replace("\u2026", "");
            sb.append(content.substring(0, lineStart)).append(lastLine).append("... ");
            appendLink(sb, expand);
        }
        setText(sb);
    }

    private void appendLink(SpannableStringBuilder sb, String label) {
        int start = sb.length();
        sb.append(label);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mExpanded = !mExpanded;
                render();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
