/*
 * Shows PointExplain entries as title and content rows in item_title_content, looking up both text
 * views on each bind instead of keeping a holder.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.PointExplain;

import java.util.List;

/**
 * 积分说明：每条一个标题和说明
 */
public class PointExplainAdapter extends MyBaseAdapter<PointExplain> {

    public PointExplainAdapter(Context context, List<PointExplain> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_title_content, parent, false);
        }
        // Title and content are both overwritten, so a recycled view carries nothing over from its
        // earlier item.
        PointExplain explain = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(explain.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(explain.getContent());
        return convertView;
    }
}
