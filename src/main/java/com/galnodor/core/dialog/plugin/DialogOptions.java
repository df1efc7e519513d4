/*
 * Collects button text and colors, link text, layout flags and click listeners for a dialog in one
 * chainable object. Instances come only from create because the constructor is private, and each
 * setter stores one value and returns this. The object only holds values; reading them and
 * applying them to views is up to the receiving dialog, such as ConfirmDialog, which reads the
 * left and right button text and colors.
 */
package com.galnodor.core.dialog.plugin;

import com.galnodor.core.dialog.BaseDialog;

/**
 * Dialog 选项
 *
 */
public class DialogOptions {

    /**
     * 按钮文本
     */
    private String btnTxt;
    /**
     * 按钮文本颜色
     */
    private int btnTxtColor = 0xffffffff;
    /**
     * 按钮1文本
     */
    private String btnTxtLeft;
    /**
     * 按钮1文本颜色
     */
    private int btnTxtColorLeft = 0xffffffff;
    /**
     * 按钮2文本
     */
    private String btnTxtRight;
    /**
     * 按钮2文本颜色
     */
    private int btnTxtColorRight = 0xffffffff;
    /**
     * 链接文本
     */
    private String[] linkTxt;
    /**
     * {@link #linkTxt} 文本颜色 e.g: 0xffeeeeee
     */
    private int linkTxtColor = 0xffffffff;
    /**
     * 是否显示链接文本下划线 默认: true
     */
    private boolean linkTxtUnderline = true;
    /**
     * 标题居中 默认: false
     */
    private boolean titleKeepCenter;
    /**
     * 指定文本行数, 当文本超出指定行数则强制换行 默认: 1
     */
    private int wrapLineLimit = 1;
    /**
     * 指定点击Dialog 边框外是否取消窗口 默认: true
     */
    private boolean cancelOnTouchOutside = true;
    /**
     * 是否随Host 取消窗口 默认: false
     */
    private boolean cancelWithHost;
    /**
     * 是否可取消 默认: true
     */
    private boolean ableCancel = true;
    /**
     * 点击按钮事件监听
     */
    private BaseDialog.ActionWatcher actWatcher;
    /**
     * 点击链接事件监听
     */
    private BaseDialog.LinkWatcher linkWatcher;
    /**
     * 是否Dimming Background
     */
    private boolean dimBg = true;

    /**
     * Private, so every instance comes from create and starts with the defaults declared above.
     */
    private DialogOptions() {
    }

    public static DialogOptions create() {

        // Each call returns a fresh object, so options are shared only when a caller reuses one.
        return new DialogOptions();
    }

    public BaseDialog.ActionWatcher getActWatcher() {
        // Null until setActWatcher is called; nothing in this class checks it.
        return actWatcher;
    }

    public String getBtnTxt() {
        return btnTxt;
    }

    public int getBtnTxtColor() {
        return btnTxtColor;
    }

    public int getBtnTxtColorLeft() {
        // Unset colors read back as 0xffffffff, which as an int is -1. ConfirmDialog skips a
        // button color equal to -1, so an unset color, or opaque white set on purpose, leaves the
        // layout's own color.
        return btnTxtColorLeft;
    }

    public int getBtnTxtColorRight() {
        return btnTxtColorRight;
    }

    public String getBtnTxtLeft() {
        return btnTxtLeft;
    }

    public String getBtnTxtRight() {
        return btnTxtRight;
    }

    public String[] getLinkTxt() {
        return linkTxt;
    }

    public int getLinkTxtColor() {
        return linkTxtColor;
    }

    public BaseDialog.LinkWatcher getLinkWatcher() {
        return linkWatcher;
    }

    public int getWrapLineLimit() {
        return wrapLineLimit;
    }

    public boolean isAbleCancel() {
        return ableCancel;
    }

    public boolean isCancelOnTouchOutside() {
        return cancelOnTouchOutside;
    }

    public boolean isCancelWithHost() {
        return cancelWithHost;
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
     * 是否可取消 默认: true
     */
    public DialogOptions setAbleCancel(boolean ableCancel) {
        this.ableCancel = ableCancel;

        return this;
    }

    public DialogOptions setActWatcher(BaseDialog.ActionWatcher actWatcher) {
        this.actWatcher = actWatcher;

        return this;
    }

    public DialogOptions setBtnTxt(String btnTxt) {
        this.btnTxt = btnTxt;

        return this;
    }

    public DialogOptions setBtnTxtColor(int btnTxtColor) {
        this.btnTxtColor = btnTxtColor;

        return this;
    }

    /**
     * 按钮1文本颜色
     */
    public DialogOptions setBtnTxtColorLeft(int btnTxtColorLeft) {
        // Example: setBtnTxtColorLeft(0xff333333) stores a value other than -1, so ConfirmDialog
        // applies it to the left button.
        this.btnTxtColorLeft = btnTxtColorLeft;

        return this;
    }

    /**
     * 按钮2文本颜色
     */
    public DialogOptions setBtnTxtColorRight(int btnTxtColorRight) {
        this.btnTxtColorRight = btnTxtColorRight;

        return this;
    }

    /**
     * 按钮1文本
     */
    public DialogOptions setBtnTxtLeft(String txt) {
        // With null or empty text, ConfirmDialog keeps the left button's layout text.
        this.btnTxtLeft = txt;

        return this;
    }

    /**
     * 按钮2文本
     */
    public DialogOptions setBtnTxtRight(String txt) {
        this.btnTxtRight = txt;

        return this;
    }

    /**
     * 指定点击Dialog 边框外是否取消窗口 默认: true
     */
    public DialogOptions setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        // Kept apart from BaseBuilder's canceledOnTouchOutside; setting one does not change the
        // other.
        this.cancelOnTouchOutside = cancelOnTouchOutside;

        return this;
    }

    /**
     * 是否随Host 取消窗口 默认: false
     */
    public DialogOptions setCancelWithHost(boolean cancelWithHost) {
        this.cancelWithHost = cancelWithHost;

        return this;
    }

    /**
     * 是否Dimming Background
     */
    public DialogOptions setDimBg(boolean dimBg) {
        this.dimBg = dimBg;

        return this;
    }

    public DialogOptions setLinkTxt(String... textArr) {
        // Stores the varargs array itself rather than a copy. Calling with no arguments gives an
        // empty array, while never calling this leaves null.
        this.linkTxt = textArr;

        return this;
    }

    public DialogOptions setLinkTxtColor(int color) {
        // The default 0xffffffff equals -1 as an int, the same starting value BaseBuilder gives
        // its own linkTxtColor.
        this.linkTxtColor = color;

        return this;
    }

    /**
     * 是否显示链接文本下划线 default: true
     */
    public DialogOptions setLinkTxtUnderline(boolean underline) {
        this.linkTxtUnderline = underline;

        return this;
    }

    public DialogOptions setLinkWatcher(BaseDialog.LinkWatcher linkWatcher) {
        this.linkWatcher = linkWatcher;

        return this;
    }

    /**
     * 标题居中 {@link #titleKeepCenter} 默认: false
     */
    public DialogOptions setTitleKeepCenter(boolean titleKeepCenter) {
        this.titleKeepCenter = titleKeepCenter;

        return this;
    }

    /**
     * 指定内容文本行数, 当文本行数超出指定行时 则强制换行
     */
    public DialogOptions setWrapLineLimit(int lineNum) {
        // Stored without a range check; the default is 1.
        this.wrapLineLimit = lineNum;

        return this;
    }
}
