/*
 * Builds list rows for Coupon items. item_coupon is inflated only when no recycled row is given,
 * and its five TextViews are cached in a ViewHolder kept as the view tag. Each bind fills in the
 * amount with a yen prefix, the name, the shop, the start-to-end range and a status label chosen
 * from the numeric status.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.Coupon;

import java.util.List;

/**
 * 优惠券：面额、名称、店铺、有效期、状态
 */
public class CouponAdapter extends MyBaseAdapter<Coupon> {

    public CouponAdapter(Context context, List<Coupon> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in the tag, so lookups by id happen once
        // per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Coupon coupon = dataList.get(position);
        // Example: an amount of 50 shows as "¥50".
        holder.tvMoney.setText("¥" + coupon.getMoney());
        holder.tvCouponName.setText(coupon.getCoupon_name());
        holder.tvShopName.setText(coupon.getShop_name());
        // The start and end times are joined with "至" into one range.
        holder.tvTime.setText(coupon.getStart_time() + " 至 " + coupon.getEnd_time());
        // Status 0 means unused, 1 used and 2 expired. Any other value clears the text so a
        // recycled row does not keep the previous label.
        switch (coupon.getStatus()) {
            case 0:
                holder.tvStatus.setText("未使用");
                break;
            case 1:
                holder.tvStatus.setText("已使用");
                break;
            case 2:
                holder.tvStatus.setText("已过期");
                break;
            default:
                holder.tvStatus.setText("");
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvMoney;
        TextView tvCouponName;
        TextView tvShopName;
        TextView tvTime;
        TextView tvStatus;

        ViewHolder(View view) {
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvCouponName = (TextView) view.findViewById(R.id.tv_coupon_name);
            tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
        }
    }
}
