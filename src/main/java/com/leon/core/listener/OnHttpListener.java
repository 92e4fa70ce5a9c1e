package com.leon.core.listener;

/**
 * Answer of a server call: the reply body, or the error.
 */
public interface OnHttpListener {
    void onSuccess(String result);

    void onError(Throwable throwable);
}
