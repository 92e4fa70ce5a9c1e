package com.welralix.priority.listener;

/**
 * Implementers override onNoteUpdate and receive the note's position.
 */
public interface OnNoteComprateListener {

    public void onNoteUpdate(int position);

}
