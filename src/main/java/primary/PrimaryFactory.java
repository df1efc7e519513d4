/*
 * Adapts the remote preview data source's project request to the ProjectListSource interface.
 */
package primary;

import hik.ebg.livepreview.repository.remote.PreviewRemoteDataSource;
import projectlist.ProjectListSource;

/**
 * 主来源：向服务端请求项目列表
 */
public class PrimaryFactory {

    public static ProjectListSource create() {
        // The method reference binds the singleton returned when create runs.
        return PreviewRemoteDataSource.getInstance()::requestProjectList;
    }
}
