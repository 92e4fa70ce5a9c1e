package com.welralix.priority.listener;

/**
 * Implementers override onNoteUpdate and receive the note's importance.
 */
public interface OnNoteComprateListener {

    public void onNoteUpdate(int importance);

}
