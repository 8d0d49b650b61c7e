package com.alvito.user.view;

/**
 * 用于定义部分方法的规则
 */


public interface VerificationAction {

    /**
     * 显示几个输入格
     * @param figures
     */
    void setFigures(int figures);

    /**
     * 设置输入格之间的距离
     * @param verCodeMargin
     */
    void setVerCodeMargin(int verCodeMargin);

    /**
     * 选中输入格底部线条的颜色
     * @param bottomSelectedColor
     */
    void setBottomSelectedColor(int bottomSelectedColor);

    /**
     * 未选中输入格底部线条的颜色
     * @param bottomNormalColor
     */
    void setBottomNormalColor(int bottomNormalColor);

    /**
     * 选中的输入格背景颜色
     * @param selectedBackgroundColor
     */
    void setSelectedBackgroundColor(int selectedBackgroundColor);

    /**
     * 输入格底部线条高度
     * @param bottomLineHeight
     */
    void setBottomLineHeight(int bottomLineHeight);

    /**
     * 监听输入结果
     */
    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener onCodeChangedListener);

    /**
     * Callbacks fired by the implementing view's text watcher. onVerCodeChanged receives the whole
     * current text with the start, before and count values of onTextChanged. onInputCompleted
     * fires when the text length equals the configured figure count.
     */
    public interface OnVerificationCodeChangedListener{
        /**
         * 验证码changed
         * @param s
         * @param start
         * @param before
         * @param count
         */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /**
         * 输入完成
         * @param s
         */
        void onInputCompleted(CharSequence s);

    }


}
