/*
 * Full-screen, swipeable preview of a list of image addresses passed in the launching Intent. The
 * Intent supplies the list under IMAGE_LIST and the start index under IMAGE_INDEX. initView reads
 * both and hands the list to a pager adapter that builds one ImagePrevFragment per entry. It also
 * keeps a current/total indicator in step with the page shown.
 */
package com.aldevia.device_manage.utils.showphone;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览，支持滑动
 */
public class ImagePrevActivity extends BaseActivity {
    public static final String IMAGE_INDEX = "image_index";
    public static final String IMAGE_LIST = "image_list";
    /**
     * Start index from the Intent; 0 when the extra is absent.
     */
    private int           position       = 0;
    private List<String>  fileList       = new ArrayList<>();
    private ImagePagerAdapter adapter;

    ViewPager viewPager;
    TextView  tvIndicator;

    @Override
    protected int getContentView() {
        return R.layout.common_activity_image_prev;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without an Intent nothing is set up, and viewPager and tvIndicator stay null.
        if(intent==null) {
            return;
        }
        position = intent.getIntExtra(IMAGE_INDEX, 0);
        fileList = intent.getStringArrayListExtra(IMAGE_LIST);
        // A missing list becomes empty, so size() and the adapter never see null.
        if (fileList == null) fileList = new ArrayList<>();
        viewPager = findViewById(R.id.viewPager);
        tvIndicator = findViewById(R.id.tv_indicator);
        adapter = new ImagePagerAdapter(getSupportFragmentManager(), fileList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);  // 设置默认选择项
        // The indicator is 1-based: a start index of 2 in a list of 5 reads 3/5.
        tvIndicator.setText((position + 1) + "/" + fileList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) { }

            @Override
            public void onPageSelected(int arg0) {
                // arg0 is the 0-based page now selected, and fileList is the same list object the
                // adapter was given.
                tvIndicator.setText((arg0 + 1) + "/" + fileList.size());
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Creates a fresh ImagePrevFragment for each page and passes the address through fragment
     * arguments, which the fragment reads back in onCreateView. Because arguments survive
     * recreation, pages the state adapter drops off-screen can be rebuilt later through getItem.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public List<String>  fileList;

        public ImagePagerAdapter(FragmentManager fm, List<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            Fragment fragment = new ImagePrevFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ImagePrevFragment.URL, url);
            fragment.setArguments(bundle);
            return fragment;
        }

    }

}
