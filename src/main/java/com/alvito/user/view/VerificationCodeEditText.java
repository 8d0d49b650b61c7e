/*
 * Draws a fixed number of equal-width input boxes over an EditText. Each box shows one typed
 * character centred above a bottom line, and a blinking vertical cursor sits in the next empty
 * box. Attributes are read once into fields, which then feed the paints. onMeasure derives the box
 * width that onDraw uses to place backgrounds, characters, lines and cursor. The view watches its
 * own text: each change refreshes the current position, redraws, forwards the change to the
 * listener, trims input beyond the box count and reports completion when the count is reached. A
 * Timer flips a shared flag on a background thread and posts a redraw, so blinking runs only
 * between attach and detach.
 */
package com.alvito.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.alvito.user.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义输入框，分割器，输入完成监听器
 */

public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction, TextWatcher {

    /**
     * Blink period in milliseconds, used as the fixed-rate timer period when the cursorDuration
     * attribute is absent; by default the cursor flips every 400 ms.
     */
    private static final int DEFAULT_CURSOR_DURATION = 400;

    private Paint mBottomSelectedPaint;
    private Paint mBottomNormalPaint;
    //位数
    private int mFigures;
    //输入格距离
    private int mVerCodeMargin;
    //选中输入格线条颜色
    private int mBottomSelectedColor;
    //普通输入格线条颜色
    private int mBottomNormalColor;
    //输入格线条高度
    private float mBottomLineHeight = 1;
    //选中输入格的背景颜色
    private int mSelectedBackgroundColor;
    //光标颜色
    private int mCursorColor;
    //光标画笔
    private Paint mCursorPaint;

    /**
     * Null until a listener is set; every callback checks it first, so changes made before that
     * are not reported.
     */
    private OnVerificationCodeChangedListener onCodeChangedListener;

    //当前位置
    private int mCurrentPosition = 0;
    //宽度
    private int mEachRectLength = 0;
    //选中输入格背景画笔
    private Paint mSelectedBackgroundPaint;
    //普通输入格背景画笔
    private Paint mNormalBackgroundPaint;
    //光标宽度
    private int mCursorWidth;
    //光标定时器
    private Timer mCursorTimer;
    //光标可显示
    private boolean isCursorShowing;
    //光标闪烁间隔
    private int mCursorDuration;

    /**
     * Toggles the flag and posts a redraw from the Timer thread; it is recreated together with the
     * Timer because a cancelled Timer cannot schedule again.
     */
    private TimerTask mCursorTimerTask;


    public VerificationCodeEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before initPaint, since each paint copies colours and widths
        // from the fields filled here.
        initAttrs(attrs);
        //设置背景颜色
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        initPaint();
        // The timer is created here and again on a re-attach; it starts ticking when the view is attached to a window.
        initCursorTimer();
        //设置焦点模式
        setFocusableInTouchMode(true);
        //添加监听
        super.addTextChangedListener(this);
    }

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        //选中输入格背景画笔
        mSelectedBackgroundPaint = new Paint();
        // The paints take their colours now; the later setters update both the field and the
        // paint, so the two stay in step.
        mSelectedBackgroundPaint.setColor(mSelectedBackgroundColor);
        //普通输入格背景画笔
        mNormalBackgroundPaint = new Paint();
        // Unselected boxes get a transparent fill, leaving only their bottom line visible.
        mNormalBackgroundPaint.setColor(getColor(android.R.color.transparent));
        // 输入格线条画笔
        mBottomSelectedPaint = new Paint();
        mBottomNormalPaint = new Paint();
        //设置颜色
        mBottomSelectedPaint.setColor(mBottomSelectedColor);
        mBottomNormalPaint.setColor(mBottomNormalColor);
        //设置高度
        mBottomSelectedPaint.setStrokeWidth(mBottomLineHeight);
        mBottomNormalPaint.setStrokeWidth(mBottomLineHeight);

        //光标画笔
        mCursorPaint = new Paint();
        mCursorPaint.setAntiAlias(true);
        mCursorPaint.setColor(mCursorColor);
        mCursorPaint.setStyle(Paint.Style.FILL_AND_STROKE); // 设置填满
        // The cursor is drawn as a line, so its stroke width is its thickness in pixels.
        mCursorPaint.setStrokeWidth(mCursorWidth);
    }

    /**
     * 初始化自定义属性
     */
    private void initAttrs(@Nullable AttributeSet attrs) {
        // Unset attributes fall back to the defaults given below: four boxes, no gap, a 5 dp line,
        // a 1 dp cursor and the current text colour for the selected line.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.user_VerCodeEditText);
        //输入总位数
        mFigures=array.getInteger(R.styleable.user_VerCodeEditText_user_figures, 4);
        //每个格子的间距
        mVerCodeMargin= (int) array.getDimension(R.styleable.user_VerCodeEditText_user_verCodeMargin,0);
        //选中输入格底部线条颜色
        mBottomSelectedColor=array.getColor(R.styleable.user_VerCodeEditText_user_bottomLineSelectedColor,getCurrentTextColor());
        //普通输入格底部颜色
        mBottomNormalColor=array.getColor(R.styleable.user_VerCodeEditText_user_bottomLineNormalColor,getColor(android.R.color.darker_gray));
        //线条高度
        mBottomLineHeight=array.getDimension(R.styleable.user_VerCodeEditText_user_bottomLineHeight,dp2px(5));
        //选中输入格背景颜色
        mSelectedBackgroundColor =array.getColor(R.styleable.user_VerCodeEditText_user_selectedBackgroundColor,getColor(android.R.color.darker_gray));
        //光标宽度
        mCursorWidth=(int) array.getDimension(R.styleable.user_VerCodeEditText_user_cursorWidth,dp2px(1));
        //光标颜色
        mCursorColor=array.getColor(R.styleable.user_VerCodeEditText_user_cursorColor,getColor(android.R.color.darker_gray));
        //光标时长
        mCursorDuration = array.getInteger(R.styleable.user_VerCodeEditText_user_cursorDuration, DEFAULT_CURSOR_DURATION);

        array.recycle(); // typedArray 需要回收，防止内存泄漏

        //设置布局文字方向
        setLayoutDirection(LAYOUT_DIRECTION_LTR);

    }

    /**
     * 初始化光标动画
     */
    private void initCursorTimer() {
        //通过定时器 去修改值isCursorShowing
        mCursorTimerTask = new TimerTask() {
            @Override
            public void run() {
                //通过定时器将光标动画循环
                isCursorShowing = !isCursorShowing;
                //重新绘制组件
                postInvalidate();
            }
        };

        mCursorTimer = new Timer();
    }

    /**
     * View被附加到窗口时调用
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The Timer is null only after a detach, so a re-attach rebuilds both the Timer and its
        // task before scheduling.
        if (mCursorTimer == null) initCursorTimer();
        // 开启闪烁动画
        mCursorTimer.scheduleAtFixedRate(mCursorTimerTask, 0, mCursorDuration);
    }

    /**
     * 当view从屏幕上被剥离下来的时候调用
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops further ticks on the background thread, and the null marks that a fresh
        // Timer is needed on the next attach.
        mCursorTimer.cancel();
        mCursorTimer = null;
    }

    /**
     * 禁止子类重写
     * @param visible
     */
    @Override
    public final void setCursorVisible(boolean visible) {
        // onDraw checks isCursorVisible, so hiding the cursor here also hides the drawn cursor.
        super.setCursorVisible(visible);
    }


    /**
     * 测量view
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width falls back to the screen width unless the parent fixes it exactly. The box width
        // is the width left after the gaps, split evenly and truncated. For a 1080 px screen, four
        // boxes and a 20 px gap: (1080 − 3 × 20) / 4 = 255 px per box.
        int specModeWidth=MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth =MeasureSpec.getSize(widthMeasureSpec);
        //宽度不确定时使用屏幕宽度
        int maxWidth = specModeWidth != MeasureSpec.EXACTLY ? getScreenWidth(getContext()) : specSizeWidth;
        //每个输入格的宽度
        mEachRectLength = (maxWidth - ((mFigures - 1) * mVerCodeMargin)) / mFigures;
        //高度不确定时使用输入格宽度
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact height the view is as tall as one box is wide, which gives square boxes
        // (255 px in the example above).
        setMeasuredDimension(maxWidth, specModeHeight != MeasureSpec.EXACTLY ? mEachRectLength : specSizeHeight);
    }


    /**
     * 重写触摸点击，点击时重新获取焦点，并将输入法显示出来。
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On touch down the view takes focus and moves the caret to the end, so new digits always
        // append after the filled boxes. It then opens the keyboard. Returning false means the
        // view receives no further events of that gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            setSelection(getText().length());
            showKeyBoard(getContext());
            return false;
        }
        return super.onTouchEvent(event);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The highlighted box is the one after the last typed character. With three characters in
        // four boxes, box index 3 is selected; with all four filled, no box matches.
        mCurrentPosition = getText().length();

        //每个输入格的宽度
        int width = mEachRectLength - getPaddingLeft() - getPaddingRight();
        //每个输入格的高度
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        //绘制每个输入格的背景颜色
        for (int i = 0; i < mFigures; i++) {
            // 绘制之前保存当前状态
            canvas.save();
            //没个输入格左边x
            int left = mVerCodeMargin * i + width * i;
            //每个输入格右边x
            int right = left + width;
            //判断是否是选中输入格
            if (i == mCurrentPosition) {
                // Each box starts at margin × i + width × i and spans width pixels, where width is
                // the measured box width less horizontal padding. With 255 px boxes, no padding
                // and a 20 px gap, box 2 runs from 550 to 805.
                canvas.drawRect(left, 0, right, height, mSelectedBackgroundPaint);
            } else {
                canvas.drawRect(left, 0, right, height, mNormalBackgroundPaint);

            }
            // 重新绑定原来已保存的画布,与save方法对应
            canvas.restore();

        }
        //绘制每个输入格的输入内容
        String str = getText().toString();
        // Characters are centred horizontally in their box. In the same example the third
        // character (i = 2) sits at 2 × 20 + 2 × 255 + 127.5 = 677.5.
        for (int i = 0; i < str.length(); i++) {
            //保存当前数据
            canvas.save();
            //计算每个输入格内容位置
            float x = mVerCodeMargin * i + width * i + width / 2f;
            //获取当前字体画笔
            TextPaint paint = getPaint();
            //设置字体位置
            paint.setTextAlign(Paint.Align.CENTER);
            //设置字体颜色
            paint.setColor(getCurrentTextColor());

            // 对文字垂直居中处理
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // The font top is negative and the bottom positive, so this places the middle of the
            // font's extent at half the box height. For height 255, top −40 and bottom 10: (255 −
            // 10 − 40) / 2 + 40 = 142.5, so glyphs span 102.5 to 152.5 around 127.5.
            float y = (height - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;

            //绘制
            canvas.drawText(String.valueOf(str.charAt(i)), x, y, paint);
            //返回新保存的数据
            canvas.restore();

        }

        //绘制每个输入格输入下的线条
        for (int i = 0; i < mFigures; i++) {
            canvas.save();
            // Raising the line by half its stroke keeps the whole stroke inside the box; a 5 px
            // line is drawn at height − 2.5.
            float y = height - mBottomLineHeight / 2f;
            int left = mVerCodeMargin * i + width * i;
            int right = left + width;
            //已输入的输入格绘制选中的底部线条
            if (i<mCurrentPosition){
                // Filled boxes get the selected line colour, while the current box and later ones
                // keep the normal colour.
                canvas.drawLine(left,y,right,y,mBottomSelectedPaint);
            }else {
                //绘制一般输入格线条
                canvas.drawLine(left, y, right, y, mBottomNormalPaint);

            }
            canvas.restore();

        }
        //绘制光标
        if (!isCursorShowing && isCursorVisible() && mCurrentPosition<mFigures && hasFocus()){
            // The cursor appears on ticks when the flag is false, and only while focused with an
            // empty box left. It is a vertical line through the centre of the current box,
            // covering the middle half of its height. With 255 px boxes and a 20 px gap, position
            // 2 gives x = 2 × 275 + 127 = 677.
            canvas.save();
            //光标x
            int cursorX=mCurrentPosition*(mVerCodeMargin + width) + width / 2;
            //光标顶部高度，
            int cursorHeight = height / 4;
            //绘制
            canvas.drawLine(cursorX, cursorHeight, cursorX, height - cursorHeight, mCursorPaint);
            canvas.restore();

        }


    }

    /**
     * 内容改变之前的回调
     *
     * @param s     源内容
     * @param start 改变内容的起始位置
     * @param count 原有文本被改变内容替换的字符个数
     * @param after 改变后新的内容个数
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Takes the length before the edit; onTextChanged and afterTextChanged then overwrite it
        // with the new length.
        mCurrentPosition = getText().length();
        //触发onDraw()刷新显示
        postInvalidate();
    }

    /**
     * 当EditText中的内容发生改变时触发这个方法的回调
     *
     * @param s      当前的内容
     * @param start  当前内容改变的起始位置
     * @param before 被替换的原有内容长度
     * @param count  改变后新内容的长度
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mCurrentPosition = getText().length();
        postInvalidate();
        //判断是否设置监听
        if(onCodeChangedListener!=null){
            // Forwards the whole current text rather than the callback argument s, with the edit's
            // start and lengths passed through unchanged.
            onCodeChangedListener.onVerCodeChanged(getText(),start,before,count);
        }
    }

    /**
     * 当EditText中的内容发生改变之后触发这个方法的回调
     *
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
        mCurrentPosition=getText().length();
        postInvalidate();
        //根据条件进行判断，做出相应的回调
        if (getText().length()==mFigures){
            // Completion fires each time the text reaches exactly the box count, including after
            // trimming.
            if (onCodeChangedListener!=null){
                onCodeChangedListener.onInputCompleted(getText());
            }
        }else if (getText().length()>mFigures){
            // Drops characters beyond the box count. This deletion is itself a text change, so the
            // callbacks run again with the trimmed text; that pass sees a length equal to the box
            // count and reports completion.
            getText().delete(mFigures,getText().length());
        }

    }

    @Override
    public void setFigures(int figures) {
        this.mFigures=figures;
        // The box width is derived in onMeasure from the count and the gap, so both setters
        // request a new layout before redrawing.
        requestLayout();
        postInvalidate();

    }

    @Override
    public void setVerCodeMargin(int verCodeMargin) {
        this.mVerCodeMargin=verCodeMargin;
        requestLayout();
        postInvalidate();
    }

    @Override
    public void setBottomSelectedColor(int bottomSelectedColor) {
        // These colour setters take a colour resource id and resolve it through getColor, while
        // the attribute values read in initAttrs are already resolved colours.
        this.mBottomSelectedColor=getColor(bottomSelectedColor);
        mBottomSelectedPaint.setColor(mBottomSelectedColor);
        postInvalidate();

    }

    @Override
    public void setBottomNormalColor(int bottomNormalColor) {
        this.mBottomNormalColor=getColor(bottomNormalColor);
        mBottomNormalPaint.setColor(mBottomNormalColor);
        postInvalidate();

    }

    @Override
    public void setSelectedBackgroundColor(int selectedBackgroundColor) {
        this.mSelectedBackgroundColor=getColor(selectedBackgroundColor);
        mSelectedBackgroundPaint.setColor(mSelectedBackgroundColor);
        postInvalidate();

    }

    @Override
    public void setBottomLineHeight(int bottomLineHeight) {
        // The height is taken in pixels as given, with no dp conversion, and applied to both line
        // paints.
        this.mBottomLineHeight=bottomLineHeight;
        mBottomSelectedPaint.setStrokeWidth(mBottomLineHeight);
        mBottomNormalPaint.setStrokeWidth(mBottomLineHeight);
        postInvalidate();

    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener onCodeChangedListener) {
        this.onCodeChangedListener=onCodeChangedListener;

    }

    /**
     * 获取颜色
     * @param id
     * @return
     */
    private int getColor(int id) {
        // Resolves a colour resource id against this view's context.
        return ContextCompat.getColor(getContext(),id);
    }

    /**
     * dp转px
     * @param size
     * @return
     */
    private int dp2px(int size){
        // Converts dp to pixels with the display density and truncates the result; at density
        // 2.75, 5 dp gives 13.75 and becomes 13.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,size,getResources().getDisplayMetrics());
    }

    /**
     * 获取屏幕宽度
     * @param context
     * @return
     */
    static int getScreenWidth(Context context){
        // Reads the default display's metrics through the window service and returns its width in
        // pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * 显示输入法键盘
     * @param context
     */
    public void showKeyBoard(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the input method manager to show the soft keyboard for this view, using the forced
        // flag.
        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
    }

}
