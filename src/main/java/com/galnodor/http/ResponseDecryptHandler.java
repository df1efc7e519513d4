package com.galnodor.http;

/**
 * Turns the response text, as the server sent it, into the JSON text that is parsed.
 */
public interface ResponseDecryptHandler {
    String decrypt(String response);
}
