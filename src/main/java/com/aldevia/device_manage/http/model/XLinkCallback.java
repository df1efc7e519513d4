/*
 * Splits Retrofit outcomes into three callbacks: a 2xx response goes to onSuccess with its body,
 * any other status goes to onApiError with a parsed or built error, and a transport failure goes
 * to onHttpError.
 */
package com.aldevia.device_manage.http.model;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class XLinkCallback<T> implements Callback<T> {

	@Override
	public void onResponse(Call<T> call, Response<T> response) {

		Log.e("#####", response.code() + "  code    ");
		if (!response.isSuccessful()) {
			//code is not 2xx

			XLinkRestfulError.ErrorWrapper.Error error = XLinkRestfulError.parseError(response);
			// When the error body cannot be parsed, the HTTP message and status code are used
			// instead.
			if (error == null) {
				error = new XLinkRestfulError.ErrorWrapper.Error(response.message(), response.code());
			}
			onApiError(error);
		} else {
			//code is 2xx
			onSuccess(response.body());

		}
	}

	public abstract void onSuccess(T response);

	public abstract void onApiError(XLinkRestfulError.ErrorWrapper.Error error);

	@Override
	public void onFailure(Call<T> call, Throwable t) {

		// An exception thrown by onHttpError is logged and swallowed, so the failure log below
		// still runs.
		try {
			onHttpError(t);
		} catch (Exception e) {
			Log.e("error", e.toString());
		}
		Log.e("#####", t.toString() + "  code   ttttttttttttttttttttttttttttttttt ");

	}

	public abstract void onHttpError(Throwable throwable);
}
