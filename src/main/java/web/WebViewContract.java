package web;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

/** The OA web page's view: the request callbacks of the OA account call. */
public interface WebViewContract extends BaseRequestView<Object> {
}
