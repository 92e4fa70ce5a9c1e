/*
 * No-argument callback; implementers react when onEvaluateApp is fired.
 */
package com.welralix.priority.listener;

public interface OnEvaluateAppListener {
    public void onEvaluateApp();
}
