/*
 * Binds a month grid of WeekDay cells showing the day number and, when the stored lunar setting is
 * on, the lunar date. Selection works the same way through a tap or through defaultClick: every
 * day's flag is cleared, one is set and the grid is redrawn. A tap then calls the
 * OnCalendarAdapterListener given to the constructor, while defaultClick instead posts two
 * EventBus events carrying the chosen date, the second also carrying the whole list.
 */
package com.welralix.priority.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welralix.priority.R;
import com.welralix.priority.event.CalendarAllNoteSelectedEvent;
import com.welralix.priority.event.CalendarBottomSelectedEvent;
import com.welralix.priority.listener.OnCalendarAdapterListener;
import com.welralix.priority.model.WeekDay;
import com.welralix.priority.utils.PrioritySPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {
    private Context context;
    private List<WeekDay> list;
    private OnCalendarAdapterListener onCalendarAdapterListener;

    public CalendarAdapter(Context context, OnCalendarAdapterListener onCalendarAdapterListener) {
        this.context = context;
        this.onCalendarAdapterListener = onCalendarAdapterListener;
    }

    public void setList(List<WeekDay> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CalendarAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarAdapter.ViewHolder holder, final int position) {

        holder.day_tv.setText(list.get(position).getDay());

        // Lunar text is only written while the setting is on; when it is off the view is hidden,
        // so stale text on a recycled holder is not seen.
        if (PrioritySPUtils.getInstance().getCalendarShowLunar()) {
            holder.lunar_tv.setText(list.get(position).getLunarDate());
        }
        holder.lunar_tv.setVisibility(PrioritySPUtils.getInstance().getCalendarShowLunar()? View.VISIBLE : View.GONE);

        // Days outside the current month always get the not-current-month color and the unselected
        // shape, whatever their select flag says.
        if (list.get(position).isNotCurrentMonth()) {
            holder.day_tv.setTextColor(context.getResources().getColor(R.color.calendar_not_current_month_txt_color));
            holder.lunar_tv.setTextColor(context.getResources().getColor(R.color.calendar_not_current_month_txt_color));
            holder.item_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_calendar_unselect));
        }

        // For current-month days the select flag picks both the background shape and the color of
        // both text views.
        if (! list.get(position).isNotCurrentMonth()) {
            holder.item_layout.setBackground(context.getResources().getDrawable(list.get(position).isSelect() ? R.drawable.shape_calendar_selected : R.drawable.shape_calendar_unselect));
            holder.day_tv.setTextColor(context.getResources().getColor(list.get(position).isSelect() ? R.color.calendar_selected_txt_color : R.color.calendar_unselect_txt_color));
            holder.lunar_tv.setTextColor(context.getResources().getColor(list.get(position).isSelect() ? R.color.calendar_selected_txt_color : R.color.calendar_unselect_txt_color));
        }

        holder.item_layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Taps on days outside the current month are dropped before any flag changes.
                if (list.get(position).isNotCurrentMonth()) return;

                for (WeekDay week_day : list) {
                    week_day.setSelect(false);
                }
                list.get(position).setSelect(true);

                // Redraws the whole grid, since the previously selected cell may be anywhere in
                // it.
                notifyDataSetChanged();

                if (null != onCalendarAdapterListener) {
                    onCalendarAdapterListener.onCalendarAdapter(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != list) ? list.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        TextView day_tv;
        TextView lunar_tv;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.item_layout);
            day_tv = itemView.findViewById(R.id.day_tv);
            lunar_tv = itemView.findViewById(R.id.lunar_tv);
        }

    }

    //默认点击第几天
    public void defaultClick(int position) {

        // Unlike a tap, this does not check isNotCurrentMonth, so a day from another month can be
        // selected here; a position outside the list throws from list.get.
        for (WeekDay week_day : list) {
            week_day.setSelect(false);
        }
        list.get(position).setSelect(true);

        notifyDataSetChanged();

        // Logs whether a listener is set; this method itself does not call it.
        Log.d("default_click", "position " + position + " , onCalendarAdapterListener " + (null != onCalendarAdapterListener));

        // Two events are posted for the same day: the first with year, month, day and week, the
        // second with the same fields plus the adapter's list, whose flags now mark this day.
        CalendarBottomSelectedEvent event_finish = new CalendarBottomSelectedEvent();
        event_finish.setYear(list.get(position).getYear());
        event_finish.setMonth(list.get(position).getMonth());
        event_finish.setDay(list.get(position).getDay());
        event_finish.setWeek(list.get(position).getWeek());
        EventBus.getDefault().post(event_finish);

        CalendarAllNoteSelectedEvent event_all_note = new CalendarAllNoteSelectedEvent();
        event_all_note.setYear(list.get(position).getYear());
        event_all_note.setMonth(list.get(position).getMonth());
        event_all_note.setDay(list.get(position).getDay());
        event_all_note.setWeek(list.get(position).getWeek());
        event_all_note.setList(list);
        EventBus.getDefault().post(event_all_note);
    }
}
