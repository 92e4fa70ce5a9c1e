/*
 * Shows membership perks as a row of icon-and-name items, each a quarter of the screen wide. The
 * constructor fixes the width once, and the same LayoutParams object is handed to every bound row.
 * Icons load through Glide from each perk's icon id.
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

import com.bumptech.glide.Glide;
import com.welralix.priority.R;
import com.welralix.priority.model.VipEquity;
import com.welralix.priority.utils.ScreenUtils;

import java.util.List;

public class VipEquityAdapter extends RecyclerView.Adapter<VipEquityAdapter.ViewHolder> {

    private Context context;
    private List<VipEquity> list;
    private LinearLayout.LayoutParams params;

    public VipEquityAdapter(Context context) {
        this.context = context;
        // Fits four items per screen width, so a 1080px screen gives 270px per item; height wraps
        // the content.
        int item_width = Math.round(ScreenUtils.getInstance().getScreenWidth(context) / 4f);
        params = new LinearLayout.LayoutParams(item_width, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void setList(List<VipEquity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Nothing is passed as parent at inflation, so the width comes only from the params set in
        // onBindViewHolder.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_equity, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.item_layout.setLayoutParams(params);
        // Glide loads the value from getIcon_id into the icon view and cancels any earlier load
        // aimed at the same recycled view.
        Glide.with(context).load(list.get(position).getIcon_id()).into(holder.icon_iv);
        holder.name_tv.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setList supplies a list.
        return list == null ? 0 : list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon_iv;
        TextView name_tv;
        LinearLayout item_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            item_layout = itemView.findViewById(R.id.item_layout);
        }
    }
}
