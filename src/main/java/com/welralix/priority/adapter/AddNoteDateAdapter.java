/*
 * Declares a RecyclerView adapter whose holder only wraps the item view; it reports no items, so
 * RecyclerView has no rows to create or bind through it.
 */
package com.welralix.priority.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AddNoteDateAdapter extends RecyclerView.Adapter<AddNoteDateAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull AddNoteDateAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Zero items, so the list never asks this adapter for a holder or a bind.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
        }

    }
}
