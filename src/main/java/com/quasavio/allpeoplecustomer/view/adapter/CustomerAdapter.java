/*
 * Builds rows for Customer items, and a tap opens CustomerDetailsActivity with that customer. The
 * status label uses the tab-wide cleck_status set through setCleck_status or, when that is -1,
 * each customer's own status. Status 3 adds the follow-up stage in brackets. getFollowText is
 * static and package-visible, and FollowCustomerAdapter uses it too, so both lists label stages
 * the same way.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.Customer;
import com.quasavio.allpeoplecustomer.view.activity.CustomerDetailsActivity;

import java.util.List;

/**
 * 我的客户 / 失效客户列表，点一行进客户详情
 */
public class CustomerAdapter extends MyBaseAdapter<Customer> {

    /**
     * 当前标签页的审核状态，-1 表示按每个客户自己的状态显示
     */
    private int cleck_status = -1;

    public CustomerAdapter(Context context, List<Customer> dataList) {
        super(context, dataList);
    }

    /**
     * Takes effect on the next getView of every row. Passing -1 returns to the per-customer
     * status.
     */
    public void setCleck_status(int cleck_status) {
        this.cleck_status = cleck_status;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_customer, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Customer customer = dataList.get(position);
        holder.tvName.setText(customer.getClient_name());
        holder.tvPhone.setText(customer.getPhone());
        holder.tvCommunity.setText(customer.getCommunity());
        holder.tvShopName.setText(customer.getShop_name());
        holder.tvTime.setText(customer.getPublish_time());
        // Example: with cleck_status 2 every row shows "审核失败". With -1, a customer with status 3
        // and follow stage 2 shows "跟进中(定金)".
        int status = cleck_status == -1 ? customer.getCleck_status() : cleck_status;
        holder.tvStatus.setText(getStatusText(status, customer.getFollow_status()));
        // The listener is set on every bind, so a recycled row opens the customer it now shows
        // rather than an earlier one.
        convertView.setOnClickListener(v -> skipUtils.startNewActivityWithData(CustomerDetailsActivity.class, customer));
        return convertView;
    }

    private String getStatusText(int status, int followStatus) {
        switch (status) {
            case 0:
                return "待审核";
            case 1:
                return "已审核";
            case 2:
                return "审核失败";
            case 3:
                return "跟进中(" + getFollowText(followStatus) + ")";
            case 4:
                return "已交易";
            case 5:
                return "无法跟进";
            // Unknown status codes give an empty label, which also clears old text on recycled
            // rows.
            default:
                return "";
        }
    }

    /**
     * 跟进状态：0 意向 1 服务 2 定金 3 合同 4 完成
     */
    static String getFollowText(int followStatus) {
        switch (followStatus) {
            case 0:
                return "意向";
            case 1:
                return "服务";
            case 2:
                return "定金";
            case 3:
                return "合同";
            case 4:
                return "完成";
            // An unknown stage gives an empty string, so status 3 then reads "跟进中()".
            default:
                return "";
        }
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvStatus;
        TextView tvCommunity;
        TextView tvShopName;
        TextView tvTime;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvCommunity = (TextView) view.findViewById(R.id.tv_community);
            tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
