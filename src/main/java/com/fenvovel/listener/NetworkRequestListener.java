package com.fenvovel.listener;

/**
 * Listener for network request
 * Triggered when response is available
 */
public interface NetworkRequestListener<T> {

    /**
     * Interface fields are implicitly public static final, so implementers can use these codes
     * unqualified.
     */
    int NO_ERROR = 0;
    int UNKNOWN_ERROR = 1;
    int TIME_OUT_ERROR = 2;
    int JSON_ERROR = 3;

    /**
     * OnResponse
     * @param response
     * data from the web
     * @param errorCode
     * return the error code of the response from the NetworkRequest.<br>
     * NO_ERROR = 0 <br>
     * UNKNOWN_ERROR = 1<br>
     * TIME_OUT_ERROR = 2<br>
     * JSON_ERROR = 3
     */
    void onResponse(T response, int errorCode);
}
