/*
 * Binds NewsBean entries into rows with title, content, time and an image, and passes a row click
 * on to NewsActivity with that item's id. A ViewHolder stored in each view's tag avoids repeated
 * lookups when the list recycles rows.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.NewsBean;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;
import com.quasavio.allpeoplecustomer.view.activity.NewsActivity;

import java.util.List;

/**
 * 资讯列表，点一行按资讯 id 打开详情
 */
public class NewsAdapter extends MyBaseAdapter<NewsBean> {

    public NewsAdapter(Context context, List<NewsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_news, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // final so that the click lambda below can capture the bean of this position.
        final NewsBean news = dataList.get(position);
        holder.tvTitle.setText(news.getTitle());
        holder.tvContent.setText(news.getContent());
        holder.tvTime.setText(news.getPublish_time());
        ImageUtils.displayImage(news.getImg(), holder.imgNews);
        // Only the id goes to skipUtils, not the whole bean; the listener is replaced on every
        // bind so a recycled row opens its current item.
        convertView.setOnClickListener(v -> skipUtils.startNewActivityWithData(NewsActivity.class, news.getId()));
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;
        ImageView imgNews;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            imgNews = (ImageView) view.findViewById(R.id.img_news);
        }
    }
}
