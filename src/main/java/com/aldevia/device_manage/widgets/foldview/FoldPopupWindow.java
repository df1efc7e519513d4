/*
 * Base popup that lets the user walk down a tree of FilterEntity nodes shown in an
 * InfiniteFoldingView and pick one. The constructor stores its arguments and then runs initView.
 * initView calls the subclass's initDataObserver first, then inflates the layout and wires the
 * clicks. Tapping an item's content asks the subclass for children through getSubItems, and the
 * subclass passes the results to replaceData, which fills the entity and pushes it into the view.
 * mCurrentEntity is the selection all of these steps share, and isReachLimitLevel uses it to
 * decide whether confirm is enabled.
 */
package com.aldevia.device_manage.widgets.foldview;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.widgets.foldview.adapter.CustomContactViewAdapter;
import com.aldevia.device_manage.widgets.foldview.controller.viewController.impl.ContentViewController;
import com.aldevia.device_manage.widgets.foldview.controller.viewController.impl.TitleViewController;
import com.aldevia.device_manage.widgets.foldview.entity.BaseContactEntity;
import com.aldevia.device_manage.widgets.foldview.entity.OnItemChildViewClickListener;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;
import com.aldevia.device_manage.widgets.foldview.view.InfiniteFoldingView;

import java.util.List;

import v2.ClickTracker;

public abstract class FoldPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * TOP shows only the title bar, at a fixed 420dp height with its own animation style; BOTTOM
     * shows only the reset/confirm row and wraps content; NONE shows neither and also wraps
     * content.
     */
    public static final int SHOW_TYPE_NONE = 0;
    public static final int SHOW_TYPE_TOP = 1;
    public static final int SHOW_TYPE_BOTTOM = 2;

    /**
     * Action codes sent to OnFoldViewClickListener: PICK comes from an item's left check, RESET
     * from the reset button, and CONFIRM from either confirm control.
     */
    public static final int ACTION_CHOSE = 1;
    public static final int ACTION_PICK = 2;
    public static final int ACTION_RESET = 3;
    public static final int ACTION_CONFIRM = 4;

    protected Activity mContext;
    protected int mShowType;
    protected int mLimitLevel;//默认-1，不限制层级；否则选中项层级达到该值才可确定
    protected OnFoldViewClickListener mListener;
    /**
     * The selected entity, or null before any selection and after a reset; its isSelected flag is
     * set while it is the selection and cleared when another item is clicked.
     */
    protected FilterEntity mCurrentEntity;
    /**
     * The entity most recently installed as root by replaceData; reset uses it to unmark and
     * redisplay the top level.
     */
    protected FilterEntity mRootEntity;
    protected InfiniteFoldingView mFoldingView;
    private Button mBtnConfirm;
    private TextView mTvConfirm;
    private ImageView mIvLoading;

    private AnimationDrawable mAnimationDrawable;

    public FoldPopupWindow(Activity context, OnFoldViewClickListener listener) {
        this(context, SHOW_TYPE_BOTTOM, listener);
    }
    public FoldPopupWindow(Activity context, int showType, OnFoldViewClickListener listener) {
        this(context, showType, -1, listener);
    }

    /**
     * Fields are assigned before initView so that initView and the subclass hooks it calls can
     * read the show type, listener and limit level.
     */
    public FoldPopupWindow(Activity context, int showType, int limitLevel, OnFoldViewClickListener listener) {
        mContext = context;
        mShowType = showType;
        mListener = listener;
        mLimitLevel = limitLevel;
        initView();
    }

    /**
     * Rechecked on start, after every item click and on reset to enable both confirm controls
     * together.
     */
    protected abstract boolean isReachLimitLevel();

    /**
     * Returns the model object stored on the selected entity, or null when nothing is selected.
     */
    public Object getCurrentSelectedItem() {
        if (mCurrentEntity != null) return mCurrentEntity.getSource();
        return null;
    }

    protected abstract void initDataObserver();

    protected abstract void getRootItems();

    protected abstract void getSubItems();

    /**
     * The drawable of iv_loading must be an AnimationDrawable, or this cast throws.
     */
    protected void showLoading() {
        mIvLoading.setVisibility(View.VISIBLE);
        mAnimationDrawable = (AnimationDrawable) mIvLoading.getDrawable();
        mAnimationDrawable.start();
    }

    protected void hideLoading() {
        mIvLoading.setVisibility(View.GONE);
        // The null check covers a hide call that arrives before showLoading ever ran.
        if(mAnimationDrawable != null) mAnimationDrawable.stop();
    }

    protected void initView() {
        // Subclass observers are registered here, before any of the views below are assigned.
        initDataObserver();
        View view = LayoutInflater.from(mContext).inflate(R.layout.ly_infinte_view, null);
        mFoldingView = view.findViewById(R.id.fold_view);
        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mIvLoading = view.findViewById(R.id.iv_loading);
        // Nothing is selected yet, so with the shown subclasses this is true only when mLimitLevel
        // is -1.
        mBtnConfirm.setEnabled(isReachLimitLevel());
        mTvConfirm.setEnabled(isReachLimitLevel());

        view.findViewById(R.id.cl_title).setVisibility(mShowType == SHOW_TYPE_TOP ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.ll_button).setVisibility(mShowType == SHOW_TYPE_BOTTOM ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.tv_back).setOnClickListener(this);
        view.findViewById(R.id.btn_reset).setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        view.findViewById(R.id.view_background).setOnClickListener(this);

        mFoldingView.titleViewController(new TitleViewController())
                    .contentViewController(new ContentViewController())
                    .setAdapter(new CustomContactViewAdapter<>(mContext))
                    .onItemChildViewClickListener(new OnItemChildViewClickListener() {
                        @Override
                        public void onItemChildViewClick(View view, int position, String clickPos, Object object) {
                            if (mCurrentEntity != null) mCurrentEntity.isSelected = false;
                            mCurrentEntity = (FilterEntity) object;
                            mCurrentEntity.isSelected = true;
                            // clickPos holds an enum constant name; a CONTENT tap requests the
                            // children, which arrive later through replaceData, while a LEFT_CHECK
                            // tap reports ACTION_PICK at once.
                            if (clickPos.equals(InfiniteFoldingView.CLICK_POS.CONTENT.name())) getSubItems();
                            if (clickPos.equals(InfiniteFoldingView.CLICK_POS.LEFT_CHECK.name())) mListener.onFoldViewClick(ACTION_PICK, mCurrentEntity);
                            // The new selection may have a different type, so the confirm state is
                            // recomputed after every click.
                            mBtnConfirm.setEnabled(isReachLimitLevel());
                            mTvConfirm.setEnabled(isReachLimitLevel());
                        }
                    });
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        if (mShowType == SHOW_TYPE_TOP) {
            setHeight(DisplayUtils.dip2px(420f));
            setAnimationStyle(R.style.popup_anim_bottom_top);
        } else {
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }

        setFocusable(true);
        setBackgroundDrawable(null);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        int i = view.getId();
        // Reset drops the selection, unmarks the root's direct children, clears the check marks
        // and shows the root list again. It then reports ACTION_RESET with the root, which is null
        // if no root data has loaded.
        if (i == R.id.btn_reset) {//重置
            mCurrentEntity = null;
            if (mRootEntity != null) {
                for (BaseContactEntity baseContactEntity : mRootEntity.subDepartment) {
                    baseContactEntity.isSelected = false;
                }
                mFoldingView.clearContentCheckStatus();
                mFoldingView.pushSubDepartments(mRootEntity);
            }
            mListener.onFoldViewClick(ACTION_RESET, mRootEntity);
            mBtnConfirm.setEnabled(isReachLimitLevel());
            mTvConfirm.setEnabled(isReachLimitLevel());
            dismiss();
        } else if (i == R.id.btn_confirm || i == R.id.tv_confirm) {//确定选择
            // Confirm is reported only for a selection that has an id; otherwise the popup just
            // closes.
            if (mCurrentEntity != null && mCurrentEntity.getId() != null) mListener.onFoldViewClick(ACTION_CONFIRM, mCurrentEntity);
            dismiss();
        } else if (i == R.id.tv_back || i == R.id.view_background) {//退出选择
            dismiss();
        }
    }

    /**
     * 只替换内容，已经展开的path不置空
     */
    protected void replaceData(FilterEntity entity, List<FilterEntity> data) {
        // Null or empty data leaves the entity's current children untouched and only refreshes the
        // view.
        if (data == null || data.isEmpty()) {
            mFoldingView.refreshContent();
            return;
        }
        //替换数据
        entity.subDepartment.clear();
        // Children are replaced in place on the passed entity, which is the object the subclass
        // holds as mCurrentEntity.
        entity.subDepartment.addAll(data);
        // A null parent id marks the root, which becomes the view's root content and the target of
        // reset. Any other entity is pushed as a new expanded level, and a type 1 entity is
        // flagged isFirst before the push.
        if (entity.getParentId() == null) {
            mFoldingView.rootContentEntity(entity);
            mRootEntity = entity;
        } else {
            if (entity.getType() == 1) entity.isFirst = true;
            mFoldingView.pushSubDepartments(entity);
        }
    }

    /**
     * Receives an ACTION_* code and the related entity; for ACTION_RESET the entity can be null.
     */
    public interface OnFoldViewClickListener {
        void onFoldViewClick(int action, FilterEntity entity);
    }
}
