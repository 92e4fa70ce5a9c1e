package com.leon.core.listener;

/**
 * The confirm button of a YesNoDialog.
 */
public interface OnYesNoDialogListener {
    void onYes();
}
