/*
 * Shows the customer-service screen: a hotline number, a title and a list of question entries.
 * initView sets up the list and adapter. initData then requests the data with type 1, and dataBack
 * fills the views from the parsed ServiceCenter reply. Tapping the phone row dials the hotline,
 * but only after that reply has arrived.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.ServiceCenter;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.model.utils.Tools;
import com.quasavio.allpeoplecustomer.view.adapter.ServiceCenterAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceCenterActivity extends BaseActivity {


    @BindView(R.id.list_question)
    ListView lvQuestion;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;

    /**
     * Null until the first type 1 reply. onViewClicked checks it before dialing.
     */
    private ServiceCenter center;
    /**
     * The adapter is given this same list, so dataBack refills it in place.
     */
    private List<ServiceCenter.ListBean> listBeanList;
    private ServiceCenterAdapter centerAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_service_center;
    }


    @Override
    public void initView() {
        setTitle("客服中心");
        listBeanList = new ArrayList<>();
        centerAdapter = new ServiceCenterAdapter(getContext(), listBeanList);
        lvQuestion.setAdapter(centerAdapter);

    }

    @Override
    public void initData() {
        httpCent.getCustomerCenter(this, 1);
    }


    @OnClick(R.id.rl_service_phone)
    public void onViewClicked() {
        // A tap before the data arrives does nothing.
        if (center != null) {
            Tools.startCall(getContext(), center.getCustomer_service_hotline().getValue());
        }
    }

    @Override
    public void dataBack(Object data, int type) {
        if (type == 1) {
            // A type 1 reply's data is JSON text.
            center = MyGsonUtils.getBeanByJson(data, ServiceCenter.class);
            tvServicePhone.setText(center.getCustomer_service_hotline().getValue());
            tvServiceTitle.setText(center.getCustomer_service_hotline().getRemark());
            // The list is cleared before adding, so a repeated reply replaces the questions
            // instead of adding them twice.
            listBeanList.clear();
            listBeanList.addAll(center.getList());
            centerAdapter.notifyDataSetChanged();
        }

        // The base handling runs after this screen's own update.
        super.dataBack(data, type);
    }
}
