/*
 * Shows a ranking list where each row has its place, a round head image, a nickname and one metric
 * chosen by the type field. setType swaps the metric for the whole list and refreshes it, so the
 * same rows can show sign count, commission or points without new data. Rows keep a ViewHolder in
 * the view tag.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.RankBean;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;

import java.util.List;

/**
 * 排行榜：名次、头像、昵称和所选指标（1 签单数 2 佣金 3 积分）的图标、数值，数值用该指标的颜色
 */
public class RankingAdapter extends MyBaseAdapter<RankBean> {

    /**
     * Metric shown in each row: 1 sign count, 2 commission, 3 points; starts at 1.
     */
    private int type = 1;

    public RankingAdapter(Context context, List<RankBean> dataList) {
        super(context, dataList);
    }

    /**
     * 换指标并刷新列表
     */
    public void setType(int type) {
        this.type = type;
        // Notifying rebinds every visible row, so all of them switch icon, value and color
        // together.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_rank, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RankBean bean = dataList.get(position);
        // The place comes from the row position, not from the bean, so it matches the rank only
        // when the list is already in rank order; position 0 shows "1".
        holder.tvRank.setText(String.valueOf(position + 1));
        ImageUtils.displayCircleImage(bean.getHead_img(), holder.imgHead, R.mipmap.head_no_have);
        holder.tvName.setText(bean.getNick_name());
        // Each case sets icon, value text and color together; a type outside 1 to 3 sets none of
        // them in this bind.
        switch (type) {
            case 1:
                holder.imgType.setImageResource(R.mipmap.ic_order_b);
                holder.tvValue.setText(bean.getSign_number());
                holder.tvValue.setTextColor(getContext().getResources().getColor(R.color.sky_blue_bg));
                break;
            case 2:
                holder.imgType.setImageResource(R.mipmap.ic_commission_b);
                holder.tvValue.setText(bean.getCommission());
                holder.tvValue.setTextColor(getContext().getResources().getColor(R.color.rank_commission_bg));
                break;
            case 3:
                holder.imgType.setImageResource(R.mipmap.ic_recommend_b);
                holder.tvValue.setText(bean.getIntegral());
                holder.tvValue.setTextColor(getContext().getResources().getColor(R.color.rank_integral_bg));
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvRank;
        ImageView imgHead;
        TextView tvName;
        ImageView imgType;
        TextView tvValue;

        ViewHolder(View view) {
            tvRank = (TextView) view.findViewById(R.id.tv_rank);
            imgHead = (ImageView) view.findViewById(R.id.img_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            imgType = (ImageView) view.findViewById(R.id.img_type);
            tvValue = (TextView) view.findViewById(R.id.tv_value);
        }
    }
}
