/*
 * Lists users from InviteRecord entries, one row each with a round head image, nickname, phone and
 * time. Rows follow the holder pattern: a new view gets a ViewHolder stored as its tag, and a
 * recycled view returns it, so child lookups happen once per view.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.InviteRecord;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;

import java.util.List;

/**
 * 邀请记录：用邀请码注册的用户
 */
public class InviteRecordAdapter extends MyBaseAdapter<InviteRecord> {

    public InviteRecordAdapter(Context context, List<InviteRecord> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_invite_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is rewritten on each bind, so a recycled row shows nothing from its previous
        // record.
        InviteRecord record = dataList.get(position);
        // A round image is loaded from head_img, with the head_no_have image passed as the
        // fallback resource.
        ImageUtils.displayCircleImage(record.getHead_img(), holder.imgHead, R.mipmap.head_no_have);
        holder.tvName.setText(record.getNick_name());
        holder.tvPhone.setText(record.getPhone());
        holder.tvTime.setText(record.getPublish_time());
        return convertView;
    }

    static class ViewHolder {
        ImageView imgHead;
        TextView tvName;
        TextView tvPhone;
        TextView tvTime;

        ViewHolder(View view) {
            imgHead = (ImageView) view.findViewById(R.id.img_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
