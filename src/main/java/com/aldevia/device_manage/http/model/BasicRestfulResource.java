/*
 * Specializes NetworkBoundResource for Retrofit endpoints whose body is a BasicApiResponse
 * envelope. fetchFromNetwork wraps the call from createCall in a LiveData that enqueues it on
 * first activation and turns each XLinkCallback outcome into an ApiResponse: the envelope's data
 * on success, the parsed code and message on an API error, a fixed code and message on a transport
 * failure.
 */
package com.aldevia.device_manage.http.model;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

/**
 * 整合网络请求和类型转换的实现类
 *
 */

public abstract class BasicRestfulResource<ResultType, RequestType> extends NetworkBoundResource<ResultType, RequestType> {

	public BasicRestfulResource(AppExecutors appExecutors) {
		super(appExecutors);
	}
	
	protected abstract Call<BasicApiResponse<RequestType>> createCall();
	
	@Override
	protected LiveData<ApiResponse<RequestType>> fetchFromNetwork() {
		
		Call<BasicApiResponse<RequestType>> call = createCall();
		
		return new LiveData<ApiResponse<RequestType>>() {
			
			AtomicBoolean started = new AtomicBoolean(false);
			
			@Override
			protected void onActive() {
				super.onActive();
				
				// compareAndSet keeps the request from being enqueued again when the LiveData goes
				// inactive and then active again.
				if (started.compareAndSet(false, true)) {
					
					// A null call yields a null value, which NetworkBoundResource reports as an
					// empty-response error.
					if (call == null) {
						//返回null, 网络请求无法进行.
						setValue(null);
						return;
					}
					
					call.enqueue(new XLinkCallback<BasicApiResponse<RequestType>>() {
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
						
						@Override
						public void onSuccess(BasicApiResponse<RequestType> response) {
							ApiResponse<RequestType> apiResponse = ApiResponse.success(response.data);
							setValue(apiResponse);
						}
					});
				}
				
			}
		};
	}
	
	
}
