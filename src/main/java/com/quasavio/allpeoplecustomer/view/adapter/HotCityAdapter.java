/*
 * Fills a grid or list with one city name per cell, taking the text straight from the list of
 * strings and reusing any recycled cell view.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;

import java.util.List;

/**
 * 热门城市宫格，每格一个城市名
 */
public class HotCityAdapter extends MyBaseAdapter<String> {

    public HotCityAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when the list offers no recycled view; a reused view already holds the text
        // view, whose text is then overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_hot_city, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_city)).setText(dataList.get(position));
        return convertView;
    }
}
