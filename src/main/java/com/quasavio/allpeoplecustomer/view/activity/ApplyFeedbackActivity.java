/*
 * Lets a user file an appeal about the Customer passed in the intent: pick one reason from a
 * server-loaded list, type text counted against 200, attach up to five photos, and submit.
 * Requests carry order numbers 1 (load reasons), 2 (submit) and 3 (photo upload), and dataBack
 * routes each reply by that number. Photos come from a picker activity and are uploaded; only the
 * returned URLs go into the grid adapter, whose list is joined into the submitted path.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.AppealReason;
import com.quasavio.allpeoplecustomer.model.entity.Customer;
import com.quasavio.allpeoplecustomer.model.state.MyState;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyTextUtils;
import com.quasavio.allpeoplecustomer.model.utils.Tools;
import com.quasavio.allpeoplecustomer.view.adapter.AddPhotosAdapter;
import com.quasavio.allpeoplecustomer.view.adapter.ReasonAdapter;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllGridView;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllListView;

import java.util.ArrayList;
import java.util.List;

public class ApplyFeedbackActivity extends BaseActivity implements AddPhotosAdapter.OnClickAddListener {

  @BindView(R.id.lv_data)
  ShowAllListView lvData;
  @BindView(R.id.edit_opinion)
  EditText editOpinion;
  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.gv_data)
  ShowAllGridView gvData;

  private List<AppealReason> reasonList;
  private ReasonAdapter reasonAdapter;
  private Customer customer;
  private AddPhotosAdapter addPhotosAdapter;

  @Override
  public void initView() {
    setTitle("客户申诉");
    // Passing this makes a tap on the right icon reach onClick, which phones the customer.
    showImageRight(R.mipmap.ic_ss_call, this);
  }

  @Override
  public void initData() {
    // Must hold a Customer under "data"; its shop id and id are read from it below.
    customer = (Customer) getIntent().getSerializableExtra("data");
    reasonList = new ArrayList<>();
    reasonAdapter = new ReasonAdapter(getContext(), reasonList);
    lvData.setAdapter(reasonAdapter);

    // 5 is the photo limit, the same one onClickAdd subtracts from.
    addPhotosAdapter = new AddPhotosAdapter(getContext(), 5, this);
    gvData.setAdapter(addPhotosAdapter);
    addPhotosAdapter.setImageRes(R.mipmap.ic_ss_add_photo, R.mipmap.ic_ss_delete);
    httpCent.getAppealReason(customer.getShop_id(), this, 1);
  }

  @Override
  public void initListener() {
    super.initListener();
    // The activity itself is the watcher, and its afterTextChanged updates the counter.
    editOpinion.addTextChangedListener(this);
  }

  @Override
  @OnClick(R.id.bt_submit)
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.bt_submit:

        String content = MyTextUtils.getValueByEditText(editOpinion);
        // -1 means no reason row is selected. This is checked before the text, so an empty form
        // asks for the reason first.
        int select = reasonAdapter.getSelectedPosition();
        if (select == -1) {
          showInfo("请选择申诉原因");
          return;
        }
        String reason = reasonList.get(select).getAppeal_reason();
        if (TextUtils.isEmpty(content)) {
          showInfo("请输入反馈内容");
          return;
        }
        String path = Tools.getStringSplitValue(addPhotosAdapter.getDataList());
        // On success, dataBack order 2 reports it, sets RESULT_OK and closes the screen.
        httpCent.addAppeal(reason, content, path, customer.getId(), this, 2);
        break;
      case R.id.img_right:
        //拨打客户电话
        Tools.startCall(getContext(),customer.getPhone());
        break;
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    super.afterTextChanged(s);
    tvCount.setText(s.length() + "/200字");
    // Shows the notice only when the length is exactly 200, for example on typing the 200th
    // character.
    if (s.length() == 200) {
      showInfo("最多可输入200字");
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_apply_opinion_fack;
  }

  @Override
  public void onClickAdd(int position) {
    // Asks the picker only for the free slots; with 2 photos present it requests 5 - 2 = 3.
    int select = 5 - addPhotosAdapter.getPhotoCount();
    Tools.startPhotoPicker(getActivity(), select, MyState.PHOTO_PICKER_CODE_ONE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Ignores a cancelled picker and results for other request codes.
    if (resultCode == RESULT_OK && requestCode == MyState.PHOTO_PICKER_CODE_ONE) {
      ArrayList<String> dataList = data.getStringArrayListExtra("SELECTED_PHOTOS");
      if (dataList != null) {
        ImageUtils.uploadImages(getActivity(), dataList, this, 3);
      }
    }
  }

  @Override
  public void dataBack(Object response, int order) {
    super.dataBack(response, order);
    switch (order) {
      case 1:
        List<AppealReason> list = MyGsonUtils.getBeanListData(response, new TypeToken<List<AppealReason>>() {
        });
        // Reasons are appended rather than replaced, so the list grows by one load each time
        // initData runs.
        reasonList.addAll(list);
        reasonAdapter.notifyDataSetChanged();
        break;
      case 2:
        showInfo("申诉成功");
        setResult(RESULT_OK);
        finish();
        break;
      case 3:
        List<String> urlList = new ArrayList<>();
        // Each upload reply is taken as one URL string and appended to the photo grid.
        urlList.add((String) response);
        addPhotosAdapter.addAllData(urlList);
        break;
    }
  }
}
