/*
 * Raw request view that also receives a list of image URL strings.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

import java.util.List;

public interface ImageUrlView extends BaseRequestView {

    void showImageUrls(List<String> urls);
}
