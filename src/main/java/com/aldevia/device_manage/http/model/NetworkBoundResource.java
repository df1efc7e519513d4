/*
 * Coordinates a database source with a network request and exposes the combined outcome as one
 * LiveData of ApiResponse. The constructor emits loading, loads the database source on the disk
 * executor, then on the main thread checks its first value with shouldFetch. fetch shows cached
 * data as loading while the request runs. On success it saves the result, reloads the database and
 * emits success; on failure it emits either database data as success (offline and
 * isFetchFailedLoadDb) or an error carrying the cached data.
 */
package com.aldevia.device_manage.http.model;

import android.annotation.SuppressLint;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.DeviceManagerConfig;
import com.aldevia.device_manage.utils.NetworkUtil;

import java.util.Objects;

/**
 * 将网络请求和db对接
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

	private final MediatorLiveData<ApiResponse<ResultType>> mResult = new MediatorLiveData<>();
	private final AppExecutors mAppExecutors;

	@SuppressLint("CheckResult")
	public NetworkBoundResource(AppExecutors appExecutors) {
		this.mAppExecutors = appExecutors;
		// MediatorLiveData.setValue must be called on the main thread, so the constructor has to
		// run there.
		mResult.setValue(ApiResponse.loading(null));


		mAppExecutors.diskIO().execute(new Runnable() {
			@Override
			public void run() {
				final LiveData<ResultType> dbSource = loadFromDb();
				// With a null database source nothing more is emitted, so the result stays at
				// loading.
				if (dbSource == null) {
					return;
				}

				mAppExecutors.mainThread().execute(new Runnable() {
					@Override
					public void run() {

						mResult.addSource(dbSource, new Observer<ResultType>() {
							@Override
							public void onChanged(ResultType data) {
								// Only the first database value decides whether to fetch; removing
								// the source stops later values from re-running that decision.
								mResult.removeSource(dbSource);

								if (shouldFetch(data)) {
									fetch(dbSource);
								} else {
									// 不需要网络请求, 继续监听数据库的变化
									mResult.addSource(dbSource, new Observer<ResultType>() {
										@Override
										public void onChanged(ResultType data) {
											mResult.setValue(ApiResponse.success(data));
										}
									});
								}
							}
						});
					}
				});
			}
		});
	}

	private void setValue(ApiResponse<ResultType> response) {

		// Skips a response equal to the current one, using ApiResponse.equals, so observers are
		// not notified twice with the same state and data.
		if (!Objects.equals(mResult.getValue(), response)) {
			mResult.setValue(response);
		}
	}

	private void fetch(final LiveData<ResultType> dbSource) {
		// 如果数据需要从网络获取
		// 1. 申请网络请求,并拿到Livedata
		final LiveData<ApiResponse<RequestType>> apiResponse = fetchFromNetwork();
		// fetchFromNetwork() 里面调用retrofit的enqueue方法申请网络请求
		// 并使用自定义的XLinkCallback转换结果, 并封装成livedata对象返回到这里

		//立马返回db的数据
		mResult.addSource(dbSource, new Observer<ResultType>() {
			@Override
			public void onChanged(ResultType resultType) {
				// Re-adding dbSource replays its current value, so cached data appears at once,
				// marked loading while the request is pending.
				setValue(ApiResponse.loading(resultType));
			}
		});

		//拿到retrofit返回的数据
		// 将请求到的结果liveData数据添加到MediatorLiveData对象中去
		// 收到结果后移除apiResponse和dbSource, 由后续的处理重新添加数据源
		mResult.addSource(apiResponse, new Observer<ApiResponse<RequestType>>() {
			@Override
			public void onChanged(final ApiResponse<RequestType> response) {
				// 2. 获取数据通知UI
				mResult.removeSource(apiResponse);
				// dbSource is detached too, so its later changes cannot overwrite the final
				// success or error.
				mResult.removeSource(dbSource);

				//  3. 如果请求返回结果，将newData保存到数据库并切换回主线程
				if (response != null && response.isSuccessful()) {
					// 请求返回了正常的结果
					// 数据库操作比较耗时, 放到IO线程执行
					mAppExecutors.diskIO().execute(new Runnable() {
						@Override
						public void run() {
							// 3.1. 切换到 IO 线程将网络数据 response 保存到数据库
							saveNetworkResult(processResponse(response));

							// 3.2. 重新读取数据库
							final LiveData<ResultType> dbResult = loadFromDb();

							// 3.3. 切换到主线程并为 dbResult 增加观察者，并将新数据的 ResultType 抛给 success
							mAppExecutors.mainThread().execute(new Runnable() {
								@Override
								public void run() {
									// dbResult is a fresh read after the save, so success carries
									// the stored data rather than the raw response; it is removed
									// after its first value.
									mResult.addSource(dbResult, new Observer<ResultType>() {
										@Override
										public void onChanged(ResultType resultType) {
											mResult.removeSource(dbResult);
											setValue(ApiResponse.success(resultType));
										}
									});
								}
							});
						}
					});
				} else {
					onFetchFailed();

					// When the device is offline and the subclass opts in, database data is
					// reported as success instead of an error, and this source stays attached, so
					// later database changes keep emitting.
					if (!NetworkUtil.isNetworkConnected(DeviceManagerConfig.getInstance()) && isFetchFailedLoadDb()) {
						mAppExecutors.diskIO().execute(new Runnable() {
							@Override
							public void run() {

								final LiveData<ResultType> dbResult = loadFromDb();
								mAppExecutors.mainThread().execute(new Runnable() {
									@Override
									public void run() {
										mResult.addSource(dbResult, new Observer<ResultType>() {
											@Override
											public void onChanged(ResultType resultType) {
												setValue(ApiResponse.success(resultType));
											}
										});
									}
								});
							}
						});
					} else {
						// 4. 如果请求返回 错误的 response
						mResult.addSource(dbSource, new Observer<ResultType>() {
							@Override
							public void onChanged(ResultType resultType) {
								mResult.removeSource(dbSource);
								// A null response arrives when the subclass's createCall returned
								// null.
								if (response != null) {
									setValue(ApiResponse.error(response.code, response.message, resultType));
								} else {
									// response 空指针, 直接返回 empty response 作为错误日志.
									setValue(ApiResponse.error(1001001L, "empty response", resultType));
								}
							}
						});
					}
				}
			}
		});
	}

	public LiveData<ApiResponse<ResultType>> asLiveData() {

		return mResult;
	}

	protected RequestType processResponse(ApiResponse<RequestType> response) {
		// By default the response data goes to saveNetworkResult unchanged; override to unwrap or
		// convert it.
		return response.data;
	}

	@WorkerThread
	protected abstract void saveNetworkResult(RequestType item);

	/**
	 * Asked only for the first database value; returning false keeps observing the database
	 * without any request.
	 */
	@MainThread
	protected abstract boolean shouldFetch(ResultType data);

	/**
	 * 当网络请求失败回调这个方法
	 */
	protected void onFetchFailed() {
	}

	/**
	 * 网络请求失败是否需要加载数据库中保存的数据
	 */
	protected abstract boolean isFetchFailedLoadDb();

	/**
	 * Only the first value emitted is used, since fetch removes the source after it; a null value
	 * takes the error path.
	 */
	@MainThread
	protected abstract LiveData<ApiResponse<RequestType>> fetchFromNetwork();

	/**
	 * Runs on the disk executor: once at start, again after a successful save, and again on the
	 * offline fallback.
	 */
	protected abstract LiveData<ResultType> loadFromDb();
}
