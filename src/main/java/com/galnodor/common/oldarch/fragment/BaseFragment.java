/*
 * Fragment base that lazily creates one confirm dialog for notices and dismisses it on destroy. It
 * also reports hidden, pause, resume and visibility-hint changes to ClickTracker before passing
 * each to the superclass. Both showNoticeDialog overloads share that one dialog instance, so
 * listener and back-key settings applied to it carry over between shows.
 */
package com.galnodor.common.oldarch.fragment;

import androidx.fragment.app.Fragment;

import dialog2.ConfirmDialog2;

import v2.ClickTracker;

/**
 * Fragment基类
 */

public class BaseFragment extends Fragment {

    private ConfirmDialog2 noticeDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
    }

    /**
     * Does nothing until a show call has created the dialog, so the listener only takes effect
     * when set after showNoticeDialog.
     */
    protected void setNoticeDialogListener(ConfirmDialog2.ConfirmClickListener listener){
        if (noticeDialog != null) {
            noticeDialog.setConfirmListener(listener);
        }
    }

    /**
     * 设置提示框来禁用返回键
     *
     */
    protected void setDisableNoticeDialogBack(boolean disableBack){
        // Like the listener setter, this is ignored before the first successful show.
        if (noticeDialog != null) {
            noticeDialog.setBackBlocked(disableBack);
        }
    }

    /**
     * 显示不自动隐藏弹框
     */
    protected void showNoticeDialog(String resMessage , boolean cancelable) {
        // The dialog is only built while the host activity is alive; when the fragment is detached
        // or the activity is finishing, nothing is shown and the call returns silently.
        if (noticeDialog == null && getActivity() != null &&
                !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            noticeDialog = new ConfirmDialog2(getActivity());
        }
        // A call made while the dialog is already visible is dropped rather than replacing the
        // message.
        if (noticeDialog != null && getActivity() != null && !noticeDialog.isShowing() && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            noticeDialog.showWithCancelButton(resMessage, cancelable);
        }
    }

    /**
     * 显示弹框
     */
    protected void showNoticeDialog(String resMessage) {
        if (noticeDialog == null && getActivity() != null &&
                !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            noticeDialog = new ConfirmDialog2(getActivity());
        }
        if (noticeDialog != null && getActivity() != null && !noticeDialog.isShowing() && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            noticeDialog.show(resMessage);
        }
    }
	@Override
	public void onHiddenChanged(boolean hidden) {
	    ClickTracker.trackHiddenChanged(this,hidden);
		super.onHiddenChanged(hidden);
	}

  @Override
    public void onPause() {
        ClickTracker.trackPause(this);
        super.onPause();
        
    }

    @Override
    public void onResume() {
        ClickTracker.trackResume(this);
        super.onResume();
    }

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
	    ClickTracker.trackUserVisibleHint(this,isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
	}
}
