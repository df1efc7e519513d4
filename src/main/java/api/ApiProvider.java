package api;

import data.DataCache;
import node.NodeRemoteDataSource;

/**
 * 节点数据的来源
 */
public class ApiProvider {

    public static DataCache getDataCache() {
        return NodeRemoteDataSource.getInstance();
    }

    public static DataCache getRepository() {
        return NodeRemoteDataSource.getInstance();
    }
}
