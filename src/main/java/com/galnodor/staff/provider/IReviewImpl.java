package com.galnodor.staff.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnodor.review.IReview;

import app.util.ToastUtils2;

/**
 * The app's side of the video review module (route /app/IReviewImpl): the live view calls it when
 * a video can't be loaded, before it closes its screen.
 */
@Route(path = "/app/IReviewImpl")
public class IReviewImpl implements IReview {

    @Override
    public void init(Context context) {
    }

    @Override
    public void scrawlFinishToTicket() {
        // nothing in the app calls it
    }

    @Override
    public void onVideoLoadFailed() {
        ToastUtils2.showShortToast("视频加载失败");
    }
}
