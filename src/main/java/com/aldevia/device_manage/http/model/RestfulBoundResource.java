package com.aldevia.device_manage.http.model;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

/**
 * 整合网络请求和类型转换的实现类
 *
 */

public abstract class RestfulBoundResource<ResultType, RequestType> extends NetworkBoundResource<ResultType, RequestType> {

	public RestfulBoundResource(AppExecutors appExecutors) {
		super(appExecutors);

	}

	protected abstract Call<RequestType> createCall();

	@Override
	protected LiveData<ApiResponse<RequestType>> fetchFromNetwork() {
		Call<RequestType> call = createCall();
		return new LiveData<ApiResponse<RequestType>>() {
			AtomicBoolean started = new AtomicBoolean(false);
			
			@Override
			protected void onActive() {
				super.onActive();

				if (started.compareAndSet(false, true)) {

					if (call == null) {
						setValue(null);
						return;
					}
					call.enqueue(new XLinkCallback<RequestType>() {
						@Override
						public void onSuccess(RequestType response) {
							ApiResponse<RequestType> apiResponse = ApiResponse.success(response);
							setValue(apiResponse);
						}

						@Override
						public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
							ApiResponse<RequestType> response = ApiResponse.error(error.code, error.msg, null);
							setValue(response);
						}

						@Override
						public void onHttpError(Throwable throwable) {
							ApiResponse<RequestType> response = ApiResponse.error(1001001L, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6", null);
							setValue(response);
						}
					});
				}
			}
		};
	}

}
