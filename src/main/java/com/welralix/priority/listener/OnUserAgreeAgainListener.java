/*
 * Two-outcome callback: onAgreen on acceptance, onRefuse on refusal.
 */
package com.welralix.priority.listener;

public interface OnUserAgreeAgainListener {

    public void onAgreen();

    public void onRefuse();

}
