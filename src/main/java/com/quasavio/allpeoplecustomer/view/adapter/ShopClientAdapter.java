/*
 * Lists ShopClient entries with name, phone, community, follow status and time, reusing a
 * ViewHolder kept in each view's tag. The follow status text comes from
 * CustomerAdapter.getFollowText, so this list and that adapter share the same wording for a given
 * status.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.ShopClient;

import java.util.List;

/**
 * 店铺页的客户列表：姓名、电话、小区、跟进状态、时间
 */
public class ShopClientAdapter extends MyBaseAdapter<ShopClient> {

    public ShopClientAdapter(Context context, List<ShopClient> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_client, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is reassigned on each bind, so nothing from a recycled row's earlier client
        // remains.
        ShopClient client = dataList.get(position);
        holder.tvName.setText(client.getClient_name());
        holder.tvPhone.setText(client.getPhone());
        holder.tvCommunity.setText(client.getCommunity());
        // follow_status is passed as the bean returns it and turned into display text by the
        // shared helper.
        holder.tvStatus.setText(CustomerAdapter.getFollowText(client.getFollow_status()));
        holder.tvTime.setText(client.getPublish_time());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvStatus;
        TextView tvCommunity;
        TextView tvTime;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvCommunity = (TextView) view.findViewById(R.id.tv_community);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
