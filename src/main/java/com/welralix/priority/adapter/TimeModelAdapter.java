/*
 * Shows a list of time-model choices (day, week, month, year) as rows, each with an icon, two
 * labels and a selected or unselected look, and lets the user pick one by tapping. setList
 * replaces the backing list and redraws everything. The selection lives in each TimeModel's
 * selected flag, which the click handler rewrites. A tap clears every flag, sets the tapped one,
 * rebinds all rows, and then reports the chosen time model to the listener if one is registered.
 */
package com.welralix.priority.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welralix.priority.R;
import com.welralix.priority.listener.OnTimeModelListener;
import com.welralix.priority.model.TimeModel;
import com.welralix.priority.utils.ConstantUtils;

import java.util.List;

public class TimeModelAdapter extends RecyclerView.Adapter<TimeModelAdapter.ViewHodler> {
    private Context context;
    /**
     * The list is held by reference and is null until setList is called; getItemCount reports zero
     * rows until then.
     */
    private List<TimeModel> list;
    /**
     * Optional. When it is null, taps still change the selection but no one is told.
     */
    private OnTimeModelListener onTimeModelListener;

    public TimeModelAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes by the caller show on
     * the next bind. notifyDataSetChanged forces every visible row to rebind.
     */
    public void setList(List<TimeModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it.
        return new ViewHodler(LayoutInflater.from(context).inflate(R.layout.item_popupwindow_time_model, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, int position) {
        // The time-model constant picks the icon pair, and the selected flag then picks the
        // variant. For example, a WEEK item with selected true gets time_model_week_selected.
        switch (list.get(position).getTime_model()) {
            case ConstantUtils.TIME_MODEL_DAY:
                holder.time_model_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).isSelected() ?
                        R.mipmap.time_model_day_selected : R.mipmap.time_model_day_unselect));
                break;
            case ConstantUtils.TIME_MODEL_WEEK:
                holder.time_model_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).isSelected() ?
                        R.mipmap.time_model_week_selected : R.mipmap.time_model_week_unselect));
                break;
            case ConstantUtils.TIME_MODEL_MONTH:
                holder.time_model_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).isSelected() ?
                        R.mipmap.time_model_month_selected : R.mipmap.time_model_month_unselect));
                break;
            case ConstantUtils.TIME_MODEL_YEAR:
                holder.time_model_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).isSelected() ?
                        R.mipmap.time_model_year_selected : R.mipmap.time_model_year_unselect));
                break;
        }
        holder.time_model_zh_tv.setText(list.get(position).getTime_model_zh());
        holder.time_model_en_tv.setText(list.get(position).getTime_model_en());
        // Both labels use color_7160d6 when selected and color_dddddd otherwise. The second call
        // gets the same mapping by negating the flag and swapping the branches.
        holder.time_model_zh_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ?
                R.color.color_7160d6 : R.color.color_dddddd));
        holder.time_model_en_tv.setTextColor(context.getResources().getColor(!list.get(position).isSelected() ?
                R.color.color_dddddd : R.color.color_7160d6));
        // Each bind sets a new listener, replacing the one left from the view's previous item. The
        // listener captures the position passed to this bind.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting the tapped one leaves a single selection. A
                // full notifyDataSetChanged is used because the previously selected row can be
                // anywhere in the list.
                for (TimeModel t : list) {
                    t.setSelected(false);
                }
                list.get(position).setSelected(true);
                notifyDataSetChanged();
                // The listener runs after the redraw is requested and receives the time-model
                // constant, not the item.
                if (onTimeModelListener != null)
                    onTimeModelListener.onTimeModel(list.get(position).getTime_model());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnTimeModelListener(OnTimeModelListener onTimeModelListener) {
        this.onTimeModelListener = onTimeModelListener;
    }


    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    static class ViewHodler extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView time_model_iv;
        TextView time_model_zh_tv;
        TextView time_model_en_tv;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            time_model_iv = itemView.findViewById(R.id.time_model_iv);
            time_model_zh_tv = itemView.findViewById(R.id.time_model_zh_tv);
            time_model_en_tv = itemView.findViewById(R.id.time_model_en_tv);
        }
    }

}
