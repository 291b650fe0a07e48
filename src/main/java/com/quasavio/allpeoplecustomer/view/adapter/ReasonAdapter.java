/*
 * Lists appeal reasons with a checkbox each and keeps a single selection. Tapping a row records
 * its position and redraws the list, and each bind ticks the checkbox only for the recorded
 * position. Callers read the choice through getSelectedPosition.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.AppealReason;

import java.util.List;

/**
 * 申诉原因，单选：点一行即选中该行
 */
public class ReasonAdapter extends MyBaseAdapter<AppealReason> {

    /**
     * 选中的行，-1 为未选
     */
    private int selectedPosition = -1;

    public ReasonAdapter(Context context, List<AppealReason> dataList) {
        super(context, dataList);
    }

    /**
     * 选中的行号，未选为 -1
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_reason, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvReason.setText(dataList.get(position).getAppeal_reason());
        // The checked state is derived on every bind rather than kept in the view, so recycled
        // rows never show a stale tick.
        holder.cbReason.setChecked(position == selectedPosition);
        convertView.setOnClickListener(v -> {
            // Tapping the selected row again leaves it selected; when another row is chosen,
            // notifying the list unticks the previous one.
            selectedPosition = position;
            notifyDataSetChanged();
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvReason;
        CheckBox cbReason;

        ViewHolder(View view) {
            tvReason = (TextView) view.findViewById(R.id.tv_reason);
            cbReason = (CheckBox) view.findViewById(R.id.cb_reason);
        }
    }
}
