/*
 * Three no-argument callbacks a dialog can fire: onAd, onVip and onClose.
 */
package com.welralix.priority.listener;

public interface OnJieSuoDialogListener {
    void onAd();
    void onVip();
    void onClose();
}
