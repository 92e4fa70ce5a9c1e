package com.welralix.priority.event;

/**
 * A request to add a note of this importance from the home quadrants.
 */
public class HomeLayoutAddNoteEvent {
    private int importance;

    public HomeLayoutAddNoteEvent(int importance) {
        this.importance = importance;
    }

    public int getImportance() {
        return importance;
    }
}
