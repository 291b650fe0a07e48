/*
 * Builds rows for CustomerFollow records, showing the follow-up stage, the time and the content.
 * The stage label comes from CustomerAdapter.getFollowText, so codes 0 to 4 read the same as in
 * the customer list and any other code shows empty. Views are cached in a ViewHolder kept as the
 * view tag.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.CustomerFollow;

import java.util.List;

/**
 * 客户详情里的跟进记录：跟进状态、时间、内容
 */
public class FollowCustomerAdapter extends MyBaseAdapter<CustomerFollow> {

    public FollowCustomerAdapter(Context context, List<CustomerFollow> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // item_follow is inflated only when no recycled row is given; otherwise the holder comes
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_follow, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CustomerFollow follow = dataList.get(position);
        // Example: a follow_status of 3 shows as "合同".
        holder.tvStatus.setText(CustomerAdapter.getFollowText(follow.getFollow_status()));
        holder.tvTime.setText(follow.getPublish_time());
        holder.tvContent.setText(follow.getContent());
        return convertView;
    }

    static class ViewHolder {
        TextView tvStatus;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(View view) {
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
