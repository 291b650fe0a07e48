/*
 * Binds Message entries into rows showing a type label, title, time and content, and makes each
 * row open MessageDetailActivity with its message. Rows reuse a ViewHolder kept in the view's tag.
 * The label and the click listener are set again on each bind because the view may have served
 * another message.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.Message;
import com.quasavio.allpeoplecustomer.view.activity.MessageDetailActivity;

import java.util.List;

/**
 * 消息列表：类型、标题、时间、内容，点一行进消息详情
 */
public class MessageAdapter extends MyBaseAdapter<Message> {

    public MessageAdapter(Context context, List<Message> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Message message = dataList.get(position);
        holder.tvTitle.setText(message.getTitle());
        holder.tvTime.setText(message.getPublish_time());
        holder.tvContent.setText(message.getContent());
        // m_type picks the label: 0 system message, 1 ordinary income, 2 commission income; for
        // example, m_type 2 shows the commission label.
        switch (message.getM_type()) {
            case 0:
                holder.tvLabel.setText("系统消息");
                break;
            case 1:
                holder.tvLabel.setText("普通收入");
                break;
            case 2:
                holder.tvLabel.setText("佣金收入");
                break;
            // Any other type clears the label; otherwise a recycled row would keep the label of
            // its earlier message.
            default:
                holder.tvLabel.setText("");
                break;
        }
        // The listener captures the final message of this bind and passes the whole object to
        // skipUtils, so a recycled row opens its current message.
        convertView.setOnClickListener(v -> skipUtils.startNewActivityWithData(MessageDetailActivity.class, message));
        return convertView;
    }

    static class ViewHolder {
        TextView tvLabel;
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(View view) {
            tvLabel = (TextView) view.findViewById(R.id.tv_label);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
