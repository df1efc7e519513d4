/*
 * Holds the settings of a banner pager and its page indicator as plain mutable state, which
 * setters fill (for instance from parsed XML attributes) and getters read back. Page settings,
 * indicator gravity and indicator visibility are stored as fields in this class. The other
 * indicator settings are forwarded into a single indicator options object that is created together
 * with the config. getIndicatorOptions returns that same live object, so changes made through the
 * setters are visible to whoever holds it.
 */
package app.banner;

import sg.a_2;

public class BannerConfig {

    // auto play
    private boolean autoPlay = false;
    // can cycle
    private boolean canLoop;
    // banner style
    private int pageStyle = 0;
    // transition interval
    private int interval;
    // banner page margin
    private int pageMargin = pg.a_2.a(20f);
    // banner reveal width
    private int revealWidth = pg.a_2.a(20f);
    // banner corner radius
    private int roundCorner;
    // banner page scroll duration
    private int scrollDuration;
    private boolean initialized;
    private boolean userInputEnabled;
    // 指示器属性参数
    private a_2 indicatorOptions = new a_2();
    private int indicatorSize;
    // indicator position
    private int indicatorGravity;
    // indicator visibility
    private int indicatorVisibility;

    private BannerExtra extra;

    public static class BannerExtra {

    }


    public BannerConfig() {
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setUserInputEnabled(boolean userInputEnabled) {
        this.userInputEnabled = userInputEnabled;
    }

    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
    }

    public void setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
    }

    public void setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public int getIndicatorGravity() {
        return indicatorGravity;
    }

    public BannerExtra getExtra() {
        return extra;
    }

    public a_2 getIndicatorOptions() {
        return indicatorOptions;
    }

    public int getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public int getInterval() {
        return interval;
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public int getPageMargin() {
        return pageMargin;
    }

    public int getPageStyle() {
        return pageStyle;
    }

    public int getRevealWidth() {
        return revealWidth;
    }

    public int getRoundCorner() {
        return roundCorner;
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }


    /**
     * Forwards two fixed zero values to the indicator options object and leaves the other
     * indicator settings as they were.
     */
    public void resetIndicator() {
        indicatorOptions.l(0);
        indicatorOptions.p(0f);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /**
     * Unlike gravity and visibility, the radius, spacing, slide mode, colors, size and style are
     * not kept in fields here; they go straight to the options object, so read them back through
     * getIndicatorOptions.
     */
    public void setIndicatorRadius(float radius) {
        indicatorOptions.r(radius);
    }

    public void setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
    }

    public void setIndicatorSpacing(int spacing) {
        indicatorOptions.s(spacing);
    }

    public void setIndicatorSlideMode(int slideMode) {
        indicatorOptions.o(slideMode);
    }

    /**
     * The arguments are forwarded in the same order, normal color first and checked color second.
     */
    public void setIndicatorColors(int normalColor, int checkedColor) {
        indicatorOptions.q(normalColor, checkedColor);
    }

    public void setIndicatorSize(int w, int h) {
        indicatorOptions.t(w, h);
    }

    public void setIndicatorStyle(int indicatorStyle) {
        indicatorOptions.m(indicatorStyle);
    }

    public void setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
    }

}
