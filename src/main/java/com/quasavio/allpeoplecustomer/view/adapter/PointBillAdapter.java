/*
 * Shows point records as bill rows with content, time and a signed amount, using the shared
 * adapter_bill_layout rows. i_type decides the sign and color of the amount, and rows keep their
 * ViewHolder in the view tag.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.Integral;

import java.util.List;

/**
 * 积分账单：收入 "+" 主色，支出 "-" 红色（与佣金账单同一行布局）
 */
public class PointBillAdapter extends MyBaseAdapter<Integral.IntegralBean> {

    public PointBillAdapter(Context context, List<Integral.IntegralBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_bill_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Integral.IntegralBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getContent());
        holder.tvTime.setText(bean.getPublish_time());
        // i_type 0 is income: integral 50 shows as "+50" in main_color, while any other i_type
        // shows "-50" in red.
        if (bean.getI_type() == 0) {
            holder.tvBill.setText("+" + bean.getIntegral());
            // Both branches set a color, since a recycled row would otherwise keep the color of
            // the record it showed before.
            holder.tvBill.setTextColor(getContext().getResources().getColor(R.color.main_color));
        } else {
            holder.tvBill.setText("-" + bean.getIntegral());
            holder.tvBill.setTextColor(getContext().getResources().getColor(R.color.red));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvBill;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvBill = (TextView) view.findViewById(R.id.tv_bill);
        }
    }
}
