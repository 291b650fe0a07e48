/*
 * Shows the service-center question list as title and content rows in item_title_content; no
 * holder is kept, so both text views are looked up on each bind.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.ServiceCenter;

import java.util.List;

/**
 * 客服中心常见问题：问题与解答
 */
public class ServiceCenterAdapter extends MyBaseAdapter<ServiceCenter.ListBean> {

    public ServiceCenterAdapter(Context context, List<ServiceCenter.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_title_content, parent, false);
        }
        // Both texts are rewritten for each item, so a recycled view keeps nothing of the question
        // it showed before.
        ServiceCenter.ListBean bean = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        return convertView;
    }
}
