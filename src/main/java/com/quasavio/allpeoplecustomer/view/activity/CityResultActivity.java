/*
 * Shows a search box for city results. Edits are reported to the activity's own text watcher, and
 * pressing Enter on an empty box shows a toast asking for input.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.quasavio.allpeoplecustomer.R;

public class CityResultActivity extends BaseActivity {
  @BindView(R.id.edit_result_search) EditText editResultSearch;

  @Override
  public void initView() {
    // The activity itself is passed as the TextWatcher, so afterTextChanged below receives every
    // edit.
    editResultSearch.addTextChangedListener(this);
    editResultSearch.setOnKeyListener((v, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
        if (TextUtils.isEmpty(editResultSearch.getText().toString())) {
          Toast.makeText(CityResultActivity.this, "请输入信息!", Toast.LENGTH_SHORT).show();
        }
      }
      // Returning false leaves the key event unconsumed, so the EditText still handles Enter
      // itself.
      return false;
    });
  }

  @Override
  public void initData() {}

  @Override
  protected int getLayout() {
    return R.layout.activity_city_result;
  }

  @Override
  public void afterTextChanged(Editable s) {
    super.afterTextChanged(s);
    TextUtils.isEmpty(s);
  }
}
