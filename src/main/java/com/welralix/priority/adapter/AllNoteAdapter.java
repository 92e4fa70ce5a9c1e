/*
 * Shows a list of notes, one row each, with a colored importance bar, a status icon, the content
 * text and its date. A caller hands in the list through setList, which redraws everything;
 * onBindViewHolder then reads each Note's importance and status to pick drawables, colors and a
 * strike-through. Line wrapping of the content follows a flag read from PrioritySPUtils at bind
 * time. Row taps go to an optional OnAllNoteAdapterClickListener as the bound position.
 */
package com.welralix.priority.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welralix.priority.R;
import com.welralix.priority.listener.OnAllNoteAdapterClickListener;
import com.welralix.priority.model.Note;
import com.welralix.priority.utils.ConstantUtils;
import com.welralix.priority.utils.PrioritySPUtils;

import java.util.List;

public class AllNoteAdapter extends RecyclerView.Adapter<AllNoteAdapter.ViewHolder> {

    /**
     * Used only for resource lookups of drawables and colors while binding.
     */
    private Context context;
    /**
     * Set by setList; stays null until then, which getItemCount treats as empty.
     */
    private List<Note> list;
    private OnAllNoteAdapterClickListener onAllNoteAdapterClickListener;

    public AllNoteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row; the adapter keeps the caller's list object
     * itself.
     */
    public void setList(List<Note> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AllNoteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_note, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AllNoteAdapter.ViewHolder holder, final int position) {

        // Maps the four importance constants to the bar background; a value outside them matches
        // no case, and the row keeps whatever background its recycled holder last showed.
        switch (list.get(position).getImportance()) {
            case ConstantUtils.IMPORTANCE_0:
                holder.importance_mark_view.setBackground(context.getResources().getDrawable(R.drawable.shape_all_note_importance_0));
                break;
            case ConstantUtils.IMPORTANCE_1:
                holder.importance_mark_view.setBackground(context.getResources().getDrawable(R.drawable.shape_all_note_importance_1));
                break;
            case ConstantUtils.IMPORTANCE_2:
                holder.importance_mark_view.setBackground(context.getResources().getDrawable(R.drawable.shape_all_note_importance_2));
                break;
            case ConstantUtils.IMPORTANCE_3:
                holder.importance_mark_view.setBackground(context.getResources().getDrawable(R.drawable.shape_all_note_importance_3));
                break;
        }

        holder.content_tv.setText(list.get(position).getContent());
        // Completed notes get the 999999 text color, all other statuses the darker 333333.
        holder.content_tv.setTextColor(context.getResources().getColor(list.get(position).getStatus() == ConstantUtils.STATUS_COMPLETE ? R.color.color_999999 : R.color.color_333333));

        // When getXianShiXiangXi returns true the content may wrap over several lines with no
        // ellipsis; when false it is cut to one line ending in an ellipsis. Both calls read the
        // flag, so a change to it shows on the next bind.
        holder.content_tv.setSingleLine(!PrioritySPUtils.getInstance().getXianShiXiangXi());
        holder.content_tv.setEllipsize(PrioritySPUtils.getInstance().getXianShiXiangXi() ? null : TextUtils.TruncateAt.END);

        holder.date_tv.setText(list.get(position).getDate());

        // The status icon depends on both status and importance: completed rows use the
        // importance_N_completed image, others importance_N_uncomplete.
        if (list.get(position).getStatus() == ConstantUtils.STATUS_COMPLETE) {
            switch (list.get(position).getImportance()) {
                case ConstantUtils.IMPORTANCE_0:
                    holder.complete_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.importance_0_completed));
                    break;
                case ConstantUtils.IMPORTANCE_1:
                    holder.complete_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.importance_1_completed));
                    break;
                case ConstantUtils.IMPORTANCE_2:
                    holder.complete_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.importance_2_completed));
                    break;
                case ConstantUtils.IMPORTANCE_3:
                    holder.complete_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.importance_3_completed));
                    break;
            }

            // setFlags replaces the whole flag set, which also drops anti-aliasing, so the next
            // line turns it back on.
            holder.content_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.content_tv.getPaint().setAntiAlias(true);

        } else {
            switch (list.get(position).getImportance()) {
                case ConstantUtils.IMPORTANCE_0:
                    holder.complete_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.importance_0_uncomplete));
                    break;
                case ConstantUtils.IMPORTANCE_1:
                    holder.complete_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.importance_1_uncomplete));
                    break;
                case ConstantUtils.IMPORTANCE_2:
                    holder.complete_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.importance_2_uncomplete));
                    break;
                case ConstantUtils.IMPORTANCE_3:
                    holder.complete_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.importance_3_uncomplete));
                    break;
            }
            // Clearing the flags removes a strike-through left on a recycled holder that last
            // showed a completed note.
            holder.content_tv.getPaint().setFlags(0);
            holder.content_tv.getPaint().setAntiAlias(true);
        }

        // The listener captures the position at bind time and passes it unchanged; with no
        // listener set, the tap does nothing.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onAllNoteAdapterClickListener) {
                    onAllNoteAdapterClickListener.onAllNoteAdapterClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return (null != list) ? list.size() : 0;
    }

    /**
     * May be called before or after setList, since a click reads the field only when it happens.
     */
    public void setOnAllNoteAdapterClickListener(OnAllNoteAdapterClickListener onAllNoteAdapterClickListener) {
        this.onAllNoteAdapterClickListener = onAllNoteAdapterClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View importance_mark_view;
        ImageView complete_iv;
        TextView content_tv;
        TextView date_tv;
        LinearLayout item_layout;

        /**
         * Looks each child view up once so binding does not search the item view again.
         */
        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            importance_mark_view = itemView.findViewById(R.id.importance_mark_view);
            complete_iv = itemView.findViewById(R.id.complete_iv);
            content_tv = itemView.findViewById(R.id.content_tv);
            date_tv = itemView.findViewById(R.id.date_tv);
            item_layout = itemView.findViewById(R.id.item_layout);
        }

    }
}
