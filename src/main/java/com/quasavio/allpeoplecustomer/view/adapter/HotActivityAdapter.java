/*
 * Shows one image per row, each row loading, through ImageUtils, the image address at its position
 * in the list of strings.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;

import java.util.List;

/**
 * 首页热门活动，每行一张活动图片
 */
public class HotActivityAdapter extends MyBaseAdapter<String> {

    public HotActivityAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_hot_activity, parent, false);
        }
        // No holder is kept, so the image view is looked up on every call, and a recycled row
        // simply gets the new address.
        ImageUtils.displayImage(dataList.get(position), (ImageView) convertView.findViewById(R.id.img_activity));
        return convertView;
    }
}
