/*
 * View and presenter contract for the monitoring-region list: the presenter requests regions for
 * an account and project, and the view shows the list or an error message.
 */
package hik.ebg.livepreview.videopreview.region;

import com.norbelia.rx_base.base.IBaseContract;

import hik.ebg.livepreview.entry.bean.RegionBean;
import hik.ebg.livepreview.entry.request.RegionBeanRequestDTO;

import java.util.List;

/**
 * 监控区域列表
 */
public class RegionContract {

    public interface IView extends IBaseContract.IBaseView {
        void showRegionList(List<RegionBean> regionList);

        void requestRegionListError(String msg);
    }

    public interface IPresenter {
        void requestRegionList(RegionBeanRequestDTO requestDTO);
    }
}
