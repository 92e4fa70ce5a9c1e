/*
 * Shows a list of repeat options, each with its name, where the selected option gets a tinted
 * background and a check icon. Taps make one option the only selected one, redraw the list and
 * report its position to an optional OnRepeatModelSelectListener; defaultClick marks a starting
 * option from code.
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
import com.welralix.priority.listener.OnRepeatModelSelectListener;
import com.welralix.priority.model.RepeatModel;

import java.util.List;

public class RepeatModelAdapter extends RecyclerView.Adapter<RepeatModelAdapter.ViewHolder> {

    private Context context;
    private List<RepeatModel> list;
    private OnRepeatModelSelectListener onRepeatModelSelectListener;

    public RepeatModelAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<RepeatModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Sets only the given entry's flag without clearing the others, then redraws and notifies the
     * listener as a tap would; a position outside the list throws.
     */
    public void defaultClick(int position) {
        list.get(position).setSelected(true);
        notifyDataSetChanged();

        if (null != onRepeatModelSelectListener) {
            onRepeatModelSelectListener.onRepeatModelSelect(position);
        }
    }

    @NonNull
    @Override
    public RepeatModelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item's layout parameters be built for
        // the parent without adding the view to it yet.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repeat_model, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RepeatModelAdapter.ViewHolder holder, final int position) {
        holder.name_tv.setText(list.get(position).getRepeatModel());

        holder.item_layout.setBackgroundColor(context.getResources().getColor(list.get(position).isSelected() ? R.color.color_667160d6 : R.color.color_ffffff));
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether or not
        // a row is selected.
        holder.select_iv.setVisibility(list.get(position).isSelected() ? View.VISIBLE : View.INVISIBLE);

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every entry first leaves exactly one option selected after a tap.
                for (RepeatModel repeat_model : list) {
                    repeat_model.setSelected(false);
                }
                list.get(position).setSelected(true);
                notifyDataSetChanged();

                if (null != onRepeatModelSelectListener) {
                    onRepeatModelSelectListener.onRepeatModelSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != list) ? list.size() : 0;
    }

    /**
     * An inner class, so each holder also keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        ImageView select_iv;
        TextView name_tv;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.item_layout);
            select_iv = itemView.findViewById(R.id.select_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }

    }

    public void setOnRepeatModelSelectListener(OnRepeatModelSelectListener onRepeatModelSelectListener) {
        this.onRepeatModelSelectListener = onRepeatModelSelectListener;
    }
}
