/*
 * Lists notes with a status icon, the content and its date. setList hands in the notes and
 * redraws; onBindViewHolder picks the icon from each note's status and importance, strikes through
 * completed text and sets its wrapping from a stored flag. A tap does not go through a listener:
 * it puts the note into one NoteClickEvent object owned by the adapter and posts that object on
 * the default EventBus.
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
import com.welralix.priority.event.NoteClickEvent;
import com.welralix.priority.model.Note;
import com.welralix.priority.utils.ConstantUtils;
import com.welralix.priority.utils.PrioritySPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.ViewHolder> {

    private Context context;
    private List<Note> list;
    /**
     * Created once in the constructor and reused for every tap, so each post sends the same object
     * with only its note replaced; a subscriber that keeps the event sees it change on the next
     * tap.
     */
    private NoteClickEvent event;

    public NoteAdapter(Context context) {
        this.context = context;

        event = new NoteClickEvent();
    }

    public void setList(List<Note> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NoteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_note, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoteAdapter.ViewHolder holder, final int position) {
        // Completed notes use the importance_N_completed image and struck-through text; other
        // statuses use importance_N_edit. An importance outside the four constants leaves the icon
        // from the holder's last bind.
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
            // setFlags overwrites every paint flag, anti-aliasing included, so it is set again
            // right after.
            holder.content_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.content_tv.getPaint().setAntiAlias(true);

        } else {
            switch (list.get(position).getImportance()) {
                case ConstantUtils.IMPORTANCE_0:
                    holder.complete_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.importance_0_edit));
                    break;
                case ConstantUtils.IMPORTANCE_1:
                    holder.complete_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.importance_1_edit));
                    break;
                case ConstantUtils.IMPORTANCE_2:
                    holder.complete_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.importance_2_edit));
                    break;
                case ConstantUtils.IMPORTANCE_3:
                    holder.complete_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.importance_3_edit));
                    break;
            }
            // Resetting the flags to 0 removes the strike-through that a recycled holder may carry
            // from a completed note.
            holder.content_tv.getPaint().setFlags(0);
            holder.content_tv.getPaint().setAntiAlias(true);
        }

        holder.content_tv.setTextColor(context.getResources().getColor(list.get(position).getStatus() == ConstantUtils.STATUS_COMPLETE ? R.color.color_999999 : R.color.color_333333));
        holder.content_tv.setText(list.get(position).getContent());
        // A true getXianShiXiangXi lets the content wrap in full; false keeps it to one line cut
        // with an ellipsis at the end.
        holder.content_tv.setSingleLine(!PrioritySPUtils.getInstance().getXianShiXiangXi());
        holder.content_tv.setEllipsize(PrioritySPUtils.getInstance().getXianShiXiangXi() ? null : TextUtils.TruncateAt.END);
        holder.date_tv.setText(list.get(position).getDate());

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the note by the position captured at bind time, then posts the shared
                // event.
                event.setNote(list.get(position));
                EventBus.getDefault().post(event);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setList is called, counts as empty.
        return (null != list) ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView complete_iv;
        TextView content_tv;
        TextView date_tv;
        LinearLayout item_layout;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            complete_iv = itemView.findViewById(R.id.complete_iv);
            content_tv = itemView.findViewById(R.id.content_tv);
            date_tv = itemView.findViewById(R.id.date_tv);
            item_layout = itemView.findViewById(R.id.item_layout);
        }

    }
}
