/*
 * Builds rows for ExchangeRecord items. It loads the goods logo through ImageUtils and fills in
 * the goods name, the points spent as a negative amount, the consignee name and phone, the joined
 * address and the time. Row views are cached in a ViewHolder kept as the view tag, and
 * item_exchange_record is inflated only when no recycled row is given.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.ExchangeRecord;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;

import java.util.List;

/**
 * 兑换记录：商品、消耗积分、收货人、地址、时间
 */
public class ExchangeRecordAdapter extends MyBaseAdapter<ExchangeRecord> {

    public ExchangeRecordAdapter(Context context, List<ExchangeRecord> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_exchange_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExchangeRecord record = dataList.get(position);
        // The image is set on every bind so a recycled row does not keep the previous record's
        // logo.
        ImageUtils.displayImage(record.getImg_logo(), holder.imgLogo);
        holder.tvGoodsName.setText(record.getGoods_name());
        // Example: an integral of 200 shows as "-200积分".
        holder.tvIntegral.setText("-" + record.getIntegral() + "积分");
        // Two spaces separate the name from the phone number.
        holder.tvConsignee.setText(record.getConsignee_name() + "  " + record.getContact_number());
        // Area, street and address are joined with no separator; through string concatenation a
        // null part shows as "null".
        holder.tvAddress.setText(record.getArea() + record.getStreet() + record.getAddress());
        holder.tvTime.setText(record.getPublish_time());
        return convertView;
    }

    static class ViewHolder {
        ImageView imgLogo;
        TextView tvGoodsName;
        TextView tvIntegral;
        TextView tvConsignee;
        TextView tvAddress;
        TextView tvTime;

        ViewHolder(View view) {
            imgLogo = (ImageView) view.findViewById(R.id.img_logo);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvIntegral = (TextView) view.findViewById(R.id.tv_integral);
            tvConsignee = (TextView) view.findViewById(R.id.tv_consignee);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
