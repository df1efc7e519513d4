package com.galnodor.http;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * One call that HttpService can send: it builds its own Observable from the Retrofit that the
 * service set up for its base URL, and says how often and how soon to retry it.
 */
public interface HttpRequest {

    /**
     * The base URL the request goes to; an empty one means the config's base URL.
     */
    String getBaseURL();

    Object getTag();

    /**
     * True sends the request to the config's mock URL instead.
     */
    boolean isMockTest();

    Observable getObservable(Retrofit retrofit);

    /**
     * How many times a request that failed for an I/O reason is sent again.
     */
    int getRetryCount();

    /**
     * Milliseconds before the first retry.
     */
    long getRetryDelay();

    /**
     * Milliseconds added to the delay for each further retry.
     */
    long getRetryIncreaseDelay();

    /**
     * Applied to the response text before it is parsed; null leaves the text as it is.
     */
    ResponseDecryptHandler responseDecryptHandler();
}
