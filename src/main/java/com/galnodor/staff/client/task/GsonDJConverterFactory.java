/*
 * Supplies Retrofit converters: request objects are written as UTF-8 JSON with Gson, and response
 * bodies are unwrapped from a ResultModel envelope. Based on flags fixed at construction, the raw
 * text is first Base64-decoded and then URL-decoded before parsing. On success, the envelope's
 * data is serialized again to a JSON string and returned cast to T. A failing code or missing data
 * is thrown as a ResultException, which Retrofit passes to Callback.onFailure. payBoolean picks
 * which of two envelope conventions is checked.
 */
package com.galnodor.staff.client.task;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.staff.client.security.BASE64Decoder;
import com.galnodor.staff.client.security.CharacterDecoder;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 客户端网络请求参数Gson解析器
 */
public final class GsonDJConverterFactory extends Converter.Factory {


    /**
     * When true, the body text is Base64-decoded before any other step.
     */
    private boolean isNeedBase64Decoder = false;
    /**
     * When true, URL decoding runs after any Base64 step.
     */
    private boolean needURLDecoder = false;
    /**
     * True expects code "0" with message "success"; false expects code "200" and reads errors from
     * msg.
     */
    private boolean payBoolean = false;

    public static GsonDJConverterFactory create(Gson gson, boolean isNeedBase64Decoder, boolean needURLDecoder, boolean payBoolean) {
        return new GsonDJConverterFactory(gson, isNeedBase64Decoder, needURLDecoder, payBoolean);
    }

    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonDJConverterFactory createWithDefaults(boolean isNeedBase64Decoder, boolean needURLDecoder, boolean payBoolean) {
        return create(new Gson(), isNeedBase64Decoder, needURLDecoder, payBoolean);
    }

    private static final MediaType MEDIA_TYPE =
            MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    private GsonDJConverterFactory(Gson gson, boolean isNeedBase64Decoder, boolean needURLDecoder, boolean payBoolean) {
        this.isNeedBase64Decoder = isNeedBase64Decoder;
        this.needURLDecoder = needURLDecoder;
        this.payBoolean = payBoolean;
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    /**
     * Returns null for null input, and also returns null instead of throwing when decoding fails;
     * decoded bytes are read as UTF-8.
     */
    private String decodeBase64(String str) {

        byte[] data;

        if (null == str)
            return null;

        CharacterDecoder decoder = new BASE64Decoder();
        String result = null;

        try {
            data = decoder.decodeString(str);
            result = new String(data, UTF_8);
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    /**
     * 返回结果的Gson解析器
     */
    private final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) {
            String response = null;

            try {
                // Reads the whole body at once; the finally block closes it on every path.
                response = value.string();

                if (isNeedBase64Decoder) {
                    response = decodeBase64(response);
                }
                if (needURLDecoder) {
                    // URLDecoder turns each %xx sequence into bytes read as UTF-8 and turns '+'
                    // into a space.
                    response = URLDecoder.decode(response, UTF_8.displayName());
                }
                ResultModel resultModel = gson.fromJson(response, ResultModel.class);

                if (payBoolean) {
                    // Both the code and the exact message text must match. For example,
                    // {"code":"0","message":"success","data":{"id":1}} returns the string
                    // {"id":1.0}, because Gson reads numbers inside an Object as doubles.
                    if ("0".equals(resultModel.getCode()) && "success".equals(resultModel.getMessage())) {
                        if (resultModel.getData() == null) {
                            // A success without data is still treated as a failure, carrying the
                            // message field.
                            throw new ResultException(resultModel.getMessage());
                        } else {
                            // The cast is unchecked, so callers must declare String results, as
                            // HomeService does.
                            return (T) (gson.toJson(resultModel.getData()).toString());
                        }
                    } else {
                        throw new ResultException(resultModel.getMessage());
                    }
                } else {
                    if ("200".equals(resultModel.getCode())) {
                        if (resultModel.getData() == null) {
                            throw new ResultException(resultModel.getMsg());
                        } else {
                            return (T) (gson.toJson(resultModel.getData()).toString());
                        }
                    } else if ("301".equals(resultModel.getCode())) {//登录失效
                        EventBus.getDefault().post(new ClientEvent(106));
                        throw new ResultException("登陆失效");
                    } else {
                        throw new ResultException(resultModel.getMsg());
                    }

                }

            } catch (IOException e) {
                // Read errors are wrapped unchecked, so Callback reports them with the generic
                // connection text.
                throw new RuntimeException(e);
            } finally {
                value.close();
            }
        }
    }

    /**
     * 请求参数的Gson解析器
     */
    private final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Writes the value through the declared type's adapter into an in-memory buffer, sent
            // as application/json in UTF-8.
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the writer, so the buffer holds every byte before it is read.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
