/*
 * Shows full-screen images in a swipeable pager, or a single QR code drawn from text. initView
 * reads the launch extras, makes the status bar transparent and then builds the pager, so every
 * extra is set before the adapter first asks for its count. In QR mode the adapter has one page
 * holding a freshly encoded bitmap; otherwise it has one zoomable page per URL. A page counter
 * appears only when a starting page was passed in, and tapping an image closes the screen only
 * when that extra is set.
 */
package com.brirador.rcwz.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.jaeger.library.StatusBarUtil;
import com.brirador.rcwz.R;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.global.AppManager;
import com.brirador.rcwz.image.ImageLoader;
import com.brirador.rcwz.ui.qrcode.QRCodeManager;
import com.brirador.rcwz.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class ShowBigImageActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_page)
    TextView tvPage;
    private boolean isShowQrCode = false;
    private Bitmap mQrCodeBitmap;
    private String mQrCodeDetail = "";
    private List<String> mUrlList = new ArrayList<>();
    /**
     * -1 means no starting page was supplied; it also hides the page counter and stops it from
     * updating.
     */
    private int mCurrPage = -1;
    private boolean canClickClose;

    public static final String EXTRA_HAS_QR_CODE = "extra_has_qr_code";
    public static final String EXTRA_QR_CODE_DETAIL = "extra_qr_code_detail";
    public static final String EXTRA_URL_LIST = "extra_url_list";
    public static final String EXTRA_CAN_CLICK_CLOSE = "extra_can_click_close";
    public static final String EXTRA_CURR_PAGE = "extra_curr_page";

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_show_big_image;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isShowQrCode = getIntent().getBooleanExtra(EXTRA_HAS_QR_CODE, false);
        if (getIntent().hasExtra(EXTRA_QR_CODE_DETAIL)) {
            mQrCodeDetail = getIntent().getStringExtra(EXTRA_QR_CODE_DETAIL);
        }
        if (getIntent().hasExtra(EXTRA_URL_LIST)) {
            // The extra must hold a serializable list of strings; without it the list stays empty,
            // giving zero pages outside QR mode.
            mUrlList = (List<String>) getIntent().getSerializableExtra(EXTRA_URL_LIST);
        }
        // The current field values serve as defaults, so a missing extra leaves click-to-close off
        // and the page at -1.
        canClickClose = getIntent().getBooleanExtra(EXTRA_CAN_CLICK_CLOSE, canClickClose);
        mCurrPage = getIntent().getIntExtra(EXTRA_CURR_PAGE, mCurrPage);

        StatusBarUtil.setTransparent(this);

        initViewPager();

    }


    private void initViewPager() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // QR mode shows exactly one page, whatever the URL list holds.
                return isShowQrCode ? 1 : mUrlList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView;
                if (isShowQrCode) {
                    imageView = new ImageView(mContext);
                } else {
                    // PhotoView lets URL images be pinched and zoomed, while the QR code stays a
                    // plain ImageView.
                    imageView = new PhotoView(mContext);
                }
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                if (isShowQrCode) {
                    // The QR bitmap's side is two thirds of the screen width, e.g. 720 pixels on a
                    // 1080-pixel-wide screen; it is encoded again each time the page is created.
                    mQrCodeBitmap = QRCodeManager.syncEncodeQRCode(mQrCodeDetail, ScreenUtil.getScreenWidth(mContext) * 2 / 3);
                    imageView.setImageBitmap(mQrCodeBitmap);
                } else {
                    ImageLoader.with(mContext).url(mUrlList.get(position)).diskCache().into(imageView).request();
                }
                if (canClickClose) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            // Closing is left to AppManager.detachLastActivity rather than a local
                            // finish call.
                            AppManager.getInstance().detachLastActivity();
                        }
                    });
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The page view itself is the key object returned by instantiateItem, which is why
                // isViewFromObject compares by identity.
                container.removeView((View) object);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mCurrPage == -1) return;
                // Page numbers are 1-based: position 2 of five URLs shows "3/5".
                tvPage.setText((position + 1) + "/" + mUrlList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (mCurrPage == -1) {
            tvPage.setVisibility(View.GONE);
        } else {
            // The counter text is set directly so it is right even when selecting the start page
            // triggers no listener call, e.g. a start of 0 with five URLs shows "1/5".
            viewPager.setCurrentItem(mCurrPage);
            tvPage.setText((mCurrPage + 1) + "/" + mUrlList.size());
        }
    }
}
