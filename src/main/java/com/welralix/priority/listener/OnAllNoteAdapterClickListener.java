/*
 * Callback that hands one int adapter position to its implementer.
 */
package com.welralix.priority.listener;

public interface OnAllNoteAdapterClickListener {
    public void onAllNoteAdapterClick(int position);
}
