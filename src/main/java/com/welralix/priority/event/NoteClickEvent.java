package com.welralix.priority.event;

import com.welralix.priority.model.Note;

/**
 * A tap on a note in a home quadrant.
 */
public class NoteClickEvent {
    private Note note;

    public Note getNote() {
        return note;
    }

    public void setNote(Note note) {
        this.note = note;
    }
}
