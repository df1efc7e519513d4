/*
 * Shows one image from the preview pager in a ZoomImageView and closes the host Activity on a tap.
 * The image address arrives in the fragment arguments under URL. Each lifecycle and visibility
 * callback is reported to ClickTracker before the superclass handles it.
 */
package com.aldevia.device_manage.utils.showphone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnodor.common.widget.ZoomImageView;

import com.aldevia.device_manage.R;

import v2.ClickTracker;

public class ImagePrevFragment extends Fragment {
    public static final String URL = "url";
    ZoomImageView      zoomImageView;
    protected View rootView = null;
    private String url = "";

    @Override
    public void onHiddenChanged(boolean hidden) {
        ClickTracker.trackHiddenChanged(this, hidden);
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
        ClickTracker.trackUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The arguments are set by the pager adapter; a missing URL key gives an empty string.
        url = bundle.getString(URL, "");
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_fragment_image_prev_detail, null);
        zoomImageView = rootView.findViewById(R.id.zoomImageView);
        zoomImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // A tap on the image finishes the whole preview Activity, not just this page.
                getActivity().finish();
            }
        });
        // getActivity() returns an Activity type, so GlideUtil's Activity overload runs, and it
        // skips the load when the Activity is null or destroyed.
        GlideUtil.loadImageView(getActivity(), url,  zoomImageView);
        return rootView;
    }
}
