/*
 * Receives a completion status code plus its label text from NoteCompleteStatusPopupWindow.
 */
package com.welralix.priority.listener;

public interface OnNoteCompleteStatusListener {

    public void onNoteCompleteStatus(int status,String content);

}
