/*
 * The single factory that gives callers the preview data source: the repository's getInstance
 * result, wired to the getInstance results of the local and remote sources.
 */
package hik.ebg.livepreview.inject;

import hik.ebg.livepreview.repository.IPreviewDataSource;
import hik.ebg.livepreview.repository.PreviewRepository;
import hik.ebg.livepreview.repository.local.PreviewLocalDataSource;
import hik.ebg.livepreview.repository.remote.PreviewRemoteDataSource;

/**
 * 把本地与远程数据源接到视频仓库上
 */
public class Injection {
    public static IPreviewDataSource provideRepository() {
        return PreviewRepository.getInstance(PreviewLocalDataSource.getInstance(), PreviewRemoteDataSource.getInstance());
    }
}
