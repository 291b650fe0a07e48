/*
 * Renders commission bill entries, each as a title, a time and a signed amount. For t_type 1 the
 * title has the shop and client names appended, and c_type picks a "+" amount in the main color or
 * a "-" amount in red.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.Commission;

import java.util.List;

public class CommissionBillAdapter extends MyBaseAdapter<Commission.CommissionBean> {

    public CommissionBillAdapter(Context context, List<Commission.CommissionBean> dataList) {
        super(context, dataList);

    }

    @Override
    public void setCount(int count) {
        super.setCount(count);

    }


    /**
     * Context.getColor(int) needs API 23; the annotation only warns callers and adds no runtime
     * check.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_bill_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Commission.CommissionBean commissionBean = dataList.get(position);
        if (commissionBean.getT_type() == 1) {
            // Example: content "X", shop "S" and client "C" give the title "X(S,C)".
            holder.tvTitle.setText(commissionBean.getContent() + "(" + commissionBean.getShop_name() + "," + commissionBean.getClient_name() + ")");
        } else {
            holder.tvTitle.setText(commissionBean.getContent());
        }

        holder.tvTime.setText(commissionBean.getPublish_time());
        // c_type 0 means income and 1 means spending. Any other value leaves the text and color
        // that this recycled view had from an earlier row.
        if (commissionBean.getC_type() == 0) {
            holder.tvBill.setText("+" + commissionBean.getCommission());
            holder.tvBill.setTextColor(getActivity().getColor(R.color.main_color));
        } else if (commissionBean.getC_type() == 1) {
            holder.tvBill.setText("-" + commissionBean.getCommission());
            holder.tvBill.setTextColor(getActivity().getColor(R.color.red));
        }
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_bill)
        TextView tvBill;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
