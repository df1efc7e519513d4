/*
 * Immutable wrapper for a request's state, code, message and data, built only through the loading,
 * success and error factories. Equality compares all four fields, which lets NetworkBoundResource
 * skip emitting a response equal to the current one.
 */
package com.aldevia.device_manage.http.model;

/**
 * Api接口调用状态的包装
 * 包括{
 * 请求状态{NetworkState};
 * 错误码{code};
 * 错误信息{message};
 * 数据{data}:
 * }
 *
 */
public class ApiResponse<T> {

	public final NetworkState state;
	public final long code;
	public final String message;
	public final T data;

	private ApiResponse(NetworkState state, long code, String message, T data) {
		this.state = state;
		this.data = data;
		this.code = code;
		this.message = message;
	}

	public static <T> ApiResponse<T> loading(T data) {
		// Loading uses code 0 and no message; data may hold cached values shown while the request
		// runs.
		return new ApiResponse<T>(NetworkState.LOADING, 0, null, data);
	}

	public static <T> ApiResponse<T> success(T data) {
		// Success always uses code 200, whatever 2xx status the server actually returned.
		return new ApiResponse<T>(NetworkState.SUCCESS, 200, null, data);
	}

	public static <T> ApiResponse<T> error(long code, String message, T data) {
		// Error keeps the caller's code and message, and data can carry cached values so the UI
		// still has something to show.
		return new ApiResponse<T>(NetworkState.FAILED, code, message, data);
	}

	/**
	 * 只要请求状态等于SUCCESS, 则认定为请求是成功的.
	 * 视{data}是否为空为不同的情况进行区别处理
	 * <p>
	 * 这里的判断注意局限性:
	 * 请求成功: 请求状态等于SUCCESS
	 * data为空, 表示请求的这个数据真的为空
	 * data不为空, 表示请求到的数据正常
	 * 如果不是上面这种情况, 请考虑自定义接口或重写下面的方法.
	 *
	 * @return true为请求成功, 反之返回false
	 */
	public boolean isSuccessful() {
		return this.state == NetworkState.SUCCESS;
	}

	@Override
	public String toString() {
		return "ApiResponse{" +
				"status=" + state +
				", code=" + code +
				", message='" + message + '\'' +
				", data=" + data +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ApiResponse<?> that = (ApiResponse<?>) o;

		if (state != that.state) return false;
		if (code != that.code) return false;
		if (message != null ? !message.equals(that.message) : that.message != null)
			return false;
		return data != null ? data.equals(that.data) : that.data == null;
	}

	@Override
	public int hashCode() {
		// state is never null here, because every factory passes a NetworkState constant.
		int result = state.hashCode();
		// The cast truncates the long code to int; equal codes still hash equally, so the equals
		// contract holds.
		result = 31 * result + (int) code;
		result = 31 * result + (message != null ? message.hashCode() : 0);
		result = 31 * result + (data != null ? data.hashCode() : 0);
		return result;
	}

	public enum NetworkState {
		// 请求中
		LOADING,
		// 请求成功
		SUCCESS,
		// 请求失败
		FAILED
	}
}
