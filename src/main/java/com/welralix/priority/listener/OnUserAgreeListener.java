/*
 * Two-outcome callback with the same shape as OnUserAgreeAgainListener: onAgreen or onRefuse.
 */
package com.welralix.priority.listener;

public interface OnUserAgreeListener {

    public void onAgreen();

    public void onRefuse();

}
