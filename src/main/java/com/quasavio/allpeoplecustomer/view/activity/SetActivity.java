/*
 * Runs the settings screen. It has a new-message toggle, a cache-size display with clearing, a
 * change-password item and an exit button. A single CommonDialog is built in initView with this
 * activity as its listener. Only the clear-cache item shows it, so dialogSure always means "clear
 * the cache": it clears the cache and shows the new size. Exit clears saved data, closes the other
 * activities in the group, and opens LoginActivity before finishing this one.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.MyApplication;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.utils.ActivityGroupUtils;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyFileUtils;
import com.quasavio.allpeoplecustomer.model.utils.SkipUtils;
import com.quasavio.allpeoplecustomer.view.dialog.CommonDialog;

public class SetActivity extends BaseActivity {


    @BindView(R.id.cb_new_message)
    ImageView cbNewMessage;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    /**
     * Created once and reused for every clear-cache prompt.
     */
    private CommonDialog commonDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        setTitle("设置");
        commonDialog = new CommonDialog(getContext());
        commonDialog.setDialogClickListener(this);
        // The toggle shows the shared MyApplication.newMessageAlert flag, not a value kept by this screen.
        cbNewMessage.setSelected(MyApplication.newMessageAlert);
    }

    @Override
    public void initData() {
        // The size is read once on open, and again after each clear in dialogSure.
        tvCache.setText(MyFileUtils.getCacheSize());
    }

    @Override
    @OnClick({R.id.tv_change_password, R.id.rl_clear_cache, R.id.bt_exit, R.id.cb_new_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                showInfo("修改密码");
                break;
            case R.id.rl_clear_cache:
                commonDialog.setAlert("是否清除缓存？");
                commonDialog.show();
                break;
            case R.id.cb_new_message:
                // Flips the shared flag and the view's selected state together, so the two always
                // agree.
                if (cbNewMessage.isSelected()) {
                    MyApplication.newMessageAlert=false;
                    cbNewMessage.setSelected(false);
                }else {
                    MyApplication.newMessageAlert=true;
                    cbNewMessage.setSelected(true);
                }
                break;
            case R.id.bt_exit:
                // Saved data is cleared before the login screen starts.
                DataSaveUtils.getInstance().clearAllData();
                // This activity is taken out of the group before the group is finished. It then
                // starts the login screen and closes itself with finish().
                ActivityGroupUtils.removeActivity(this);
                ActivityGroupUtils.finishAllActivity();
                SkipUtils.getInstance(getActivity()).startNewActivity(LoginActivity.class);
                finish();
                break;
        }
        // The base click handling runs after every branch.
        super.onClick(view);
    }

    @Override
    public void dialogSure() {
        super.dialogSure();
        MyFileUtils.clearCache();
        tvCache.setText(MyFileUtils.getCacheSize());
    }

}
