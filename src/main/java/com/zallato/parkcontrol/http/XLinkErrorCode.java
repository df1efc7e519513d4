package com.zallato.parkcontrol.http;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The error body the platform sends with a failed call ({"error":{"msg":..,"code":..}}) and its
 * parser.
 */
public class XLinkErrorCode {

    public static class ErrorWrapper {
        public Error error;

        public static class Error {
            public String msg;
            public int code;
        }
    }

    /** Reads the error body of a failed response; null when there is none or it can't be read. */
    public static ErrorWrapper.Error parseError(Retrofit retrofit, Response<?> response) {
        ResponseBody body = response.errorBody();
        if (retrofit == null || body == null) {
            return null;
        }
        try {
            Converter<ResponseBody, ErrorWrapper> converter =
                    retrofit.responseBodyConverter(ErrorWrapper.class, new Annotation[0]);
            ErrorWrapper wrapper = converter.convert(body);
            return wrapper == null ? null : wrapper.error;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
