/*
 * Lists cities with a letter header shown only on the first city of each letter. getView asks
 * getLetterFirstPosition for the first index whose letter starts with the same character, ignoring
 * case, and shows the header only when that index is the row being drawn. Headers read correctly
 * only when cities sharing a letter sit next to each other.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.City;

import java.util.List;

/**
 * 定位城市
 */

public class CityAdapter extends MyBaseAdapter<City> {


    public CityAdapter(Context context, List<City> dataList) {
        super(context, dataList);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_city_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        City city = dataList.get(position);
        // Example: letters A, A, B give headers at positions 0 and 2. The row's own city always
        // matches, so the result is never -1 here.
        if (position == getLetterFirstPosition(city.getLetter())) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(city.getLetter());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }

        holder.tvCity.setText(city.getCity_name());
        return convertView;
    }

    public int getLetterFirstPosition(String letter) {
        // The letter must be non-empty. Only its first character, upper-cased, is compared, so "b"
        // and "Bx" count as the same group.
        char c = letter.toUpperCase().charAt(0);
        // A linear scan from the start, done for each row drawn.
        for (int i = 0; i < getCount(); i++) {
            if (dataList.get(i).getLetter().toUpperCase().charAt(0) == c) {
                return i;
            }
        }
        return -1;
    }


    class ViewHolder {
        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.tv_city)
        TextView tvCity;

        public ViewHolder(View itemView ) {
            ButterKnife.bind(this,itemView);
        }
    }
}
