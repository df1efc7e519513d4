/*
 * Holds the shared settings for building a dialog: text for title, message and links, size,
 * gravity, offsets, animation, and the cancel and dim flags. Each setter stores its value and
 * returns this cast to V, so calls can be chained and a subclass keeps its own type through the
 * chain. The abstract build turns the collected values into a dialog of type T. reset restores
 * only the layout and behaviour fields between uses and leaves text and styling in place.
 */
package com.galnodor.core.dialog.builder;

import android.view.Gravity;
import android.view.WindowManager;

import com.galnodor.core.R;
import com.galnodor.core.dialog.BaseDialog;

/**
 * 构建器
 *
 */
public abstract class BaseBuilder<V extends BaseBuilder, T extends BaseDialog> {
    /**
     * 标题
     */
    private String title;
    /**
     * 是否标题居中
     */
    private boolean titleKeepCenter;
    /**
     * 内容
     */
    private String msg;
    /**
     * 内容字体尺寸
     */
    private int msgTxtSize;
    /**
     * 内容字体颜色
     */
    private int msgTxtColor;
    /**
     * 对话框宽度 默认: 0
     */
    private int width = 0;
    /**
     * 对话框高度 默认: 自适应高度
     */
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    /**
     * 填充方式
     */
    private int gravity = Gravity.CENTER;
    /**
     * 对话框左右边距偏移 默认: 0
     */
    private int offsetX = 0;
    /**
     * 对话框上下边距偏移 默认: 0
     */
    private int offsetY = 0;
    /**
     * 对话框进入/退出动画
     */
    private int animation = R.style.AnimFade;
    /**
     * 指定文本行数, 当文本超出指定行数则强制换行
     */
    private int wrapLineLimit = 1;
    /**
     * 链接文本
     */
    private String[] linkTxt;
    /**
     * 链接文本颜色
     */
    private int linkTxtColor = -1;
    /**
     * 是否显示链接文本下划线, default: true
     */
    private boolean linkTxtUnderline = true;
    /**
     * 是否能随Host取消, 默认不能
     */
    private boolean cancelWithHost = false;
    /**
     * Read through isCanceledOnTouchOutside; reset leaves this field and cancelWithHost untouched,
     * unlike ableCancel and dimBg.
     */
    private boolean canceledOnTouchOutside = true; // 点击外部取消, default: enable
    /**
     * Set back to true by reset.
     */
    private boolean ableCancel = true;
    private boolean dimBg = true;

    public int getAnimation() {
        return animation;
    }

    public int getGravity() {
        return gravity;
    }

    public int getHeight() {
        return height;
    }

    public String[] getLinkTxt() {
        return linkTxt;
    }

    public int getLinkTxtColor() {
        return linkTxtColor;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgTxtColor() {
        return msgTxtColor;
    }

    public int getMsgTxtSize() {
        return msgTxtSize;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public int getWrapLineLimit() {
        return wrapLineLimit;
    }

    public boolean isAbleCancel() {
        return ableCancel;
    }

    public boolean isCancelWithHost() {
        return cancelWithHost;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public boolean isDimBg() {
        return dimBg;
    }

    public boolean isLinkTxtUnderline() {
        return linkTxtUnderline;
    }

    public boolean isTitleKeepCenter() {
        return titleKeepCenter;
    }

    /**
     * Each concrete builder implements this to create the dialog of type T from the values read
     * through the getters above.
     */
    public abstract T build();

    /**
     * 重置尺寸/位置/动画等参数至默认值 不会重置内容/标题
     */
    protected void reset() {
        // Sizes go back to width 0 and wrap-content height, centered with no offset and the fade
        // animation. Title, message, text size and color, link settings, wrapLineLimit,
        // cancelWithHost and canceledOnTouchOutside keep whatever was last set.
        width = 0;
        height = WindowManager.LayoutParams.WRAP_CONTENT;
        gravity = Gravity.CENTER;
        offsetX = 0;
        offsetY = 0;
        animation = R.style.AnimFade;
        ableCancel = true;
        dimBg = true;
    }

    public V setAbleCancel(boolean ableCancel) {
        this.ableCancel = ableCancel;

        // The cast is unchecked and holds only when V is the runtime class of this builder or one
        // of its supertypes; the same cast in every setter relies on this.
        return (V) this;
    }

    public V setAnimation(int animation) {
        this.animation = animation;

        return (V) this;
    }

    public V setCancelWithHost(boolean cancelWithHost) {
        this.cancelWithHost = cancelWithHost;

        return (V) this;
    }

    public V setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;

        return (V) this;
    }

    public V setDimBg(boolean dimBg) {
        this.dimBg = dimBg;

        return (V) this;
    }

    public V setGravity(int gravity) {
        this.gravity = gravity;

        return (V) this;
    }

    public V setLinkTxt(String... textArr) {
        // Keeps the varargs array itself, so later changes to a caller's array show through
        // getLinkTxt; calling with no arguments stores an empty array, not null.
        this.linkTxt = textArr;

        return (V) this;
    }

    public V setLinkTxtColor(int color) {
        this.linkTxtColor = color;

        return (V) this;
    }

    /**
     * 是否显示链接文本下划线 默认: true
     *
     * @param underline
     */
    public V setLinkTxtUnderline(boolean underline) {
        this.linkTxtUnderline = underline;

        return (V) this;
    }

    public V setMsg(String msg) {
        this.msg = msg;

        return (V) this;
    }

    /**
     * 内容字体颜色
     *
     * @param color
     */
    public V setMsgTxtColor(int color) {
        this.msgTxtColor = color;

        return (V) this;
    }

    /**
     * 内容字体尺寸
     */
    public V setMsgTxtSize(int size) {
        this.msgTxtSize = size;

        return (V) this;
    }

    public V setOffsetX(int offsetX) {
        this.offsetX = offsetX;

        return (V) this;
    }

    public V setOffsetY(int offsetY) {
        this.offsetY = offsetY;

        return (V) this;
    }

    /**
     * 设置对话框宽高
     *
     * @param width  对话框宽度
     * @param height 对话框高度
     */
    public V setSize(int width, int height) {
        // Both values are stored as given; until this is called, height is WRAP_CONTENT and width
        // is 0.
        this.width = width;
        this.height = height;

        return (V) this;
    }

    public V setTitle(String title) {
        this.title = title;

        return (V) this;
    }

    public V setTitleKeepCenter(boolean titleKeepCenter) {
        this.titleKeepCenter = titleKeepCenter;

        return (V) this;
    }

    /**
     * 指定内容文本行数, 当文本行数超出指定行时 则强制换行
     *
     * @param lineNum 默认: 1
     */
    public V setWrapLineLimit(int lineNum) {
        // No range check is made, so zero or a negative count is stored as is.
        this.wrapLineLimit = lineNum;

        return (V) this;
    }
}
