package com.welralix.priority.event;

/**
 * A tap on the guide page with this index.
 */
public class GuideClickEvent {
    private int index;

    public GuideClickEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
