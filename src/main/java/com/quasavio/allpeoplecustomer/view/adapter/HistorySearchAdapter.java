/*
 * Shows search words newest first by reading dataList backwards in getItem, and getView uses
 * getItem so the rows follow that order. Rows have no ViewHolder; the text view is looked up on
 * every bind.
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
 * 搜索历史：最近的词在最上面，条数由 setCount 限定
 */
public class HistorySearchAdapter extends MyBaseAdapter<String> {

    public HistorySearchAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    /**
     * Example: for a list of three words, position 0 reads index 2, the last word added, and
     * position 2 reads index 0.
     */
    @Override
    public String getItem(int position) {
        // 新词加在列表末尾，倒着取让最近的排在前面
        return dataList.get(dataList.size() - 1 - position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and only its text is replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_history, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_word)).setText(getItem(position));
        return convertView;
    }
}
