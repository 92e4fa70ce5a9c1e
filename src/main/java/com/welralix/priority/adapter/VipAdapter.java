/*
 * Lays out membership plans as fixed-size cards showing each plan's name, price, struck-through
 * original price and recommended badge. It tracks the chosen plan through each Vip's selected
 * flag. The constructor computes the card size once, and every bind applies it to the row. Tapping
 * a card clears all flags, sets its own and redraws, and getSelectedVipId reads the flags back for
 * callers.
 */
package com.welralix.priority.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.core.model.Vip;
import com.welralix.priority.R;
import com.welralix.priority.utils.ScreenUtils;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {
    private Context context;
    private List<Vip> list;
    /**
     * One LayoutParams instance is shared by every row and sized in the constructor.
     */
    private ViewGroup.LayoutParams params;

    public VipAdapter(Context context) {
        this.context = context;
        // Three cards share the screen width after four dp_8 gaps are taken off. For example, a
        // 1080px screen with dp_8 = 24px gives (1080 - 96) / 3 = 328px.
        int item_width = Math.round((ScreenUtils.getInstance().getScreenWidth(context) - (int) context.getResources().getDimension(R.dimen.dp_8) * 4) / 3f);
        // Height is a fixed multiple of the width, so a 328px card becomes round(328 × 1.2281) =
        // 403px tall.
        int item_height = Math.round(item_width * 1.22807017543859649122807017543860f);
        params = new FrameLayout.LayoutParams(item_width, item_height);
    }

    public void setList(List<Vip> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root's XML layout params, so onBindViewHolder sets
        // the shared params instead.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.item_layout.setLayoutParams(params);
        holder.name_tv.setText(list.get(position).getPermanent());
        holder.price_tv.setText(list.get(position).getAnnual());
        // The original price gets a literal 元 suffix, while the name and price are shown exactly
        // as the model returns them.
        holder.original_price_tv.setText(list.get(position).getOriginalPrice() + " 元");
        //中划线
        holder.original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags replaces the paint's whole flag set, so antialiasing has to be switched back on
        // afterwards.
        holder.original_price_tv.getPaint().setAntiAlias(true);
        // The badge shows only when getIsRecommend() equals the string "1". INVISIBLE keeps the
        // badge's space, so the card layout does not shift.
        holder.zhs_iv.setVisibility(list.get(position).getIsRecommend().equals("1") ? View.VISIBLE : View.INVISIBLE);
        holder.item_layout.setBackground(context.getResources().getDrawable(list.get(position).isSelected() ?
                R.drawable.shape_vip_selected_bg : R.drawable.shape_vip_unselect_bg));
        holder.name_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ?
                R.color.color_a25a1e : R.color.color_333333));
        holder.original_price_tv.setTextColor(context.getResources().getColor(!list.get(position).isSelected() ?
                R.color.color_bbbbbb : R.color.color_a25a1e));
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every plan before marking the tapped one leaves one selected card. The
                // full redraw repaints whichever card was selected before.
                for (Vip l : list) {
                    l.setSelected(false);
                }
                list.get(position).setSelected(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 获取当前选中的vipid
     */
    public long getSelectedVipId() {
        // Returns 0 when no plan is selected. If several are flagged, the last one in list order
        // wins because the loop does not stop at the first match.
        long vip_id = 0;
        for (Vip vip : list) {
            if (vip.isSelected()) vip_id = vip.getId();
        }
        return vip_id;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView name_tv;
        TextView price_tv;
        TextView original_price_tv;
        ImageView zhs_iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            name_tv = itemView.findViewById(R.id.name_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
            original_price_tv = itemView.findViewById(R.id.original_price_tv);
            zhs_iv = itemView.findViewById(R.id.zhs_iv);
        }
    }
}
