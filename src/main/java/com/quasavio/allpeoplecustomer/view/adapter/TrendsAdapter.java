/*
 * Shows NewsBean entries as trend rows with title, content, time and an optional image, reusing a
 * ViewHolder stored in each view's tag. On every bind, the bean's img decides whether the image
 * view is shown.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.NewsBean;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;

import java.util.List;

/**
 * 动态列表：标题、内容、图片（有才显示）、时间
 */
public class TrendsAdapter extends MyBaseAdapter<NewsBean> {

    public TrendsAdapter(Context context, List<NewsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_trends, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewsBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getPublish_time());
        // TextUtils.isEmpty treats both null and "" as no image. The view is then taken out of the
        // layout with GONE rather than left as an empty space.
        if (TextUtils.isEmpty(bean.getImg())) {
            holder.imgTrends.setVisibility(View.GONE);
        } else {
            // VISIBLE must be set again because a recycled row may have been hidden for an earlier
            // item without an image.
            holder.imgTrends.setVisibility(View.VISIBLE);
            ImageUtils.displayImage(bean.getImg(), holder.imgTrends);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        ImageView imgTrends;
        TextView tvTime;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            imgTrends = (ImageView) view.findViewById(R.id.img_trends);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
