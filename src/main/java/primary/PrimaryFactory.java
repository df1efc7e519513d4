package primary;

import com.norbelia.rx_base.http.HttpUtils;

import hik.ebg.cq.sunacproject.bean.ProjectBean;
import projectapi.ProjectApi;
import projectlist.ProjectListSource;

import java.util.List;

/**
 * 主来源：向服务端请求项目列表
 */
public class PrimaryFactory {

    public static ProjectListSource create() {
        return new ProjectListSource() {
            @Override
            public void requestProjectList(ProjectListCallback callback) {
                HttpUtils.request(HttpUtils.getService(ProjectApi.class).requestProjectList(), new HttpUtils.HttpCallbackImpl<List<ProjectBean>>() {
                    @Override
                    public void requestSuccess(List<ProjectBean> response) {
                        callback.requestProjectListSuccess(response);
                    }

                    @Override
                    public void requestError(String code, String message) {
                        callback.requestProjectListError(message);
                    }
                });
            }
        };
    }
}
