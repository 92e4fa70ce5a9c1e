/*
 * Shows a strip of calendar days, each with a weekday label and day number. The constructor sizes
 * every cell to one seventh of the screen width minus padding, and onBindViewHolder applies that
 * one size to each row. Tapping a day of the current month makes it the only selected day in the
 * list, redraws all cells and reports the position to an optional listener.
 */
package com.welralix.priority.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welralix.priority.R;
import com.welralix.priority.listener.OnAllNoteCalendarAdapterListener;
import com.welralix.priority.model.WeekDay;
import com.welralix.priority.utils.ScreenUtils;

import java.util.List;

public class AllNoteCalendarAdapter extends RecyclerView.Adapter<AllNoteCalendarAdapter.ViewHolder> {

    private List<WeekDay> list;
    private ViewGroup.LayoutParams params;
    private Context context;
    private OnAllNoteCalendarAdapterListener onAllNoteCalendarAdapterListener;

    public AllNoteCalendarAdapter(Context context) {
        this.context = context;

        // Screen width less dp_8 on each side, split seven ways; for example a 1080 px screen with
        // dp_8 at 24 px gives 1032 / 7 ≈ 147.4, rounded to 147 px.
        int width = (ScreenUtils.getInstance().getScreenWidth(context) - ((int) context.getResources().getDimension(R.dimen.dp_8) * 2)) ;
        int item_width = Math.round(width / 7f);

        // One LayoutParams object is built here and set on every cell's item_layout, so all cells
        // share the same width.
        params = new LinearLayout.LayoutParams(item_width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setList(List<WeekDay> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so callers see the current select flags.
     */
    public List<WeekDay> getList() {
        return this.list;
    }

    @NonNull
    @Override
    public AllNoteCalendarAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_note_calendar, null ,false));
    }

    @Override
    public void onBindViewHolder(@NonNull AllNoteCalendarAdapter.ViewHolder holder, final int position) {
        holder.item_layout.setLayoutParams(params);

        holder.week_tv.setText(list.get(position).getWeek());
        holder.day_tv.setText(list.get(position).getDay());

        //初始化颜色，避免复用出问题
        if (list.get(position).isNotCurrentMonth()) {
            holder.day_tv.setTextColor(context.getColor(R.color.color_bbbbbb));
            holder.day_tv.setBackground(context.getDrawable(R.drawable.shape_corner_5_ffffff));
        }
        // Current-month days use the 7160d6 shape with ffffff text when selected, and the ffffff
        // shape with 131212 text otherwise.
        if (! list.get(position).isNotCurrentMonth()) {
            holder.day_tv.setBackground(context.getDrawable(list.get(position).isSelect() ? R.drawable.shape_corner_5_7160d6 : R.drawable.shape_corner_5_ffffff));
            holder.day_tv.setTextColor(context.getColor(list.get(position).isSelect() ? R.color.color_ffffff : R.color.color_131212));
        }

        holder.day_tv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // Days outside the current month ignore taps and keep the existing selection.
                if (list.get(position).isNotCurrentMonth()) return;

                // Clearing every flag before setting one keeps at most one selected day;
                // notifyDataSetChanged then redraws both the old and the new cell.
                for (WeekDay week_day : list) {
                    week_day.setSelect(false);
                }
                list.get(position).setSelect(true);

                notifyDataSetChanged();

                if (null != onAllNoteCalendarAdapterListener) {
                    onAllNoteCalendarAdapterListener.onCalendarAdapter(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != list) ? list.size() : 0;
    }

    public void setOnAllNoteCalendarAdapterListener(OnAllNoteCalendarAdapterListener onAllNoteCalendarAdapterListener) {
        this.onAllNoteCalendarAdapterListener = onAllNoteCalendarAdapterListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView week_tv;
        TextView day_tv;
        LinearLayout item_layout;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            week_tv = itemView.findViewById(R.id.week_tv);
            day_tv = itemView.findViewById(R.id.day_tv);
            item_layout = itemView.findViewById(R.id.item_layout);
        }

    }
}
