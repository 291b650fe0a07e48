/*
 * Edits the signed-in user's profile. initView reads the saved UserInfo and showUserInfo fills the
 * views from it; each row then changes one value: text rows open InputCommonActivity for a result
 * (nickname 100, age 200, real name 400), gender comes back through the GenderDialog callback, and
 * the avatar goes photo picker, crop with code 2001, then upload. Activity results arrive in
 * onActivityResult, while server replies arrive in dataBack with their own codes: 1 is the
 * uploaded avatar URL and 2 the saved profile. Submit copies the current view text, gender and
 * avatar into userInfo and sends it; the code 2 reply is stored locally before the screen closes.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.api.HttpCent;
import com.quasavio.allpeoplecustomer.model.entity.UserInfo;
import com.quasavio.allpeoplecustomer.model.state.MyState;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyFileUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyTextUtils;
import com.quasavio.allpeoplecustomer.model.utils.SkipUtils;
import com.quasavio.allpeoplecustomer.model.utils.Tools;
import com.quasavio.allpeoplecustomer.view.dialog.GenderDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 完善资料
 */

public class PersonInfoActivity extends BaseActivity implements GenderDialog.DialogClickListener {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_realName)
    TextView tvRealName;

    /**
     * Read once in initView and changed in place on submit, so fields not shown on screen keep
     * their stored values.
     */
    private UserInfo userInfo;

    private GenderDialog dialog;

    /**
     * A count of 1 asks the picker for a single photo, matching the single-image crop below.
     */
    private int photoCount = 1;

    /**
     * Set when the crop starts and read when the 2001 result comes back, so the upload uses the
     * same file the crop wrote.
     */
    private File avatarPath;

    // 默认是 1 男 0 女
    private int gender = 1;

    @Override
    public void initView() {
        setTitle("完善资料");
        userInfo = DataSaveUtils.getInstance().getUserInfo();
        // The dialog is created here, but its listener is attached in initData, which must run
        // after initView for gender picks to reach this activity.
        dialog = new GenderDialog(getContext());

    }

    @Override
    public void initData() {
        showUserInfo();
        dialog.setDialogClickListener(this);
    }

    @Override
    @OnClick({R.id.rl_avatar, R.id.rl_nick_name, R.id.rl_sex, R.id.rl_age, R.id.rl_phone, R.id.bt_submit, R.id.tv_realName})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_avatar:
                // 选择头像
                Tools.startPhotoPicker(getActivity(), photoCount, MyState.PHOTO_PICKER_CODE_ONE);
                break;
            case R.id.rl_nick_name:
                // 昵称
                SkipUtils.getInstance(getActivity()).startNewActivityWithDataAndValueForResult(InputCommonActivity.class, "昵称", MyTextUtils.getValueByTextView(tvNickName), 100);
                break;
            case R.id.tv_realName:
                // 姓名
                SkipUtils.getInstance(getActivity()).startNewActivityWithDataAndValueForResult(InputCommonActivity.class, "姓名", MyTextUtils.getValueByTextView(tvRealName), 400);
                break;
            case R.id.rl_sex:
                // 选择性别
                dialog.show();
                break;
            case R.id.rl_age:
                // 年龄
                SkipUtils.getInstance(getActivity()).startNewActivityWithDataAndValueForResult(InputCommonActivity.class, "年龄", MyTextUtils.getValueByTextView(tvAge), 200);
                break;
            case R.id.bt_submit:
                // 保存
                // 刷新数据
                userInfo.setNick_name(MyTextUtils.getValueByTextView(tvNickName));
                userInfo.setAge(MyTextUtils.getValueByTextView(tvAge));
                userInfo.setGender(gender);
                // The stored head image is kept unless an upload this session set avatarUrl; with
                // no new avatar, avatarUrl is null, isEmpty is true and getHead_img is reused.
                userInfo.setHead_img(TextUtils.isEmpty(avatarUrl) ? userInfo.getHead_img() : avatarUrl);
                userInfo.setPhone(MyTextUtils.getValueByTextView(tvPhone));
                userInfo.setName(MyTextUtils.getValueByTextView(tvRealName));
                // Code 2 routes the reply to the branch in dataBack that saves the returned user
                // and finishes.
                HttpCent.getInstance(this).editUserInfo(userInfo, this, 2);
                break;
        }
        super.onClick(v);
    }

    @Override
    public void gender(int data) {
        // Kept in the field so submit sends the chosen value; any value other than 0 is shown as
        // "男".
        gender = data;
        tvSex.setText(data == 0 ? "女" : "男");
    }

    /**
     * Null until an avatar upload replies with code 1.
     */
    private String avatarUrl;

    @Override
    public void dataBack(Object data, int requestCode) {
        switch (requestCode) {
            case 1:
                // The upload reply on code 1 is the image URL itself, shown at once as a round
                // avatar.
                avatarUrl = (String) data;
                ImageUtils.displayCircleImage(avatarUrl, imgAvatar, R.mipmap.head_no_have);
                break;
            case 2:
                // This local shadows the field: the server's copy of the user is what gets saved.
                UserInfo userInfo = MyGsonUtils.getBeanByJson(data, UserInfo.class);
                DataSaveUtils.getInstance().saveUserInfo(userInfo);
                showInfo("保存成功");
                finish();
                break;
        }
        // The base handler runs after each case, including after finish for code 2.
        super.dataBack(data, requestCode);
    }

    private void showUserInfo() {
        ImageUtils.displayCircleImage(userInfo.getHead_img(), imgAvatar, R.mipmap.head_no_have);
        tvNickName.setText(userInfo.getNick_name());
        // Gender is loaded from the saved user so a submit without opening the dialog sends the
        // stored value.
        gender = userInfo.getGender();
        tvSex.setText(gender == 0 ? "女" : "男");
        tvAge.setText(userInfo.getAge());
        tvPhone.setText(userInfo.getPhone());
        tvRealName.setText(userInfo.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the views unchanged.
        if (resultCode == RESULT_OK) {
            // With no returned Intent the value is an empty string, so a text case would clear its
            // field.
            String value = data != null ? data .getStringExtra("data") : "";
            switch (requestCode) {
                case MyState.PHOTO_PICKER_CODE_ONE:
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photos != null) {
                        // 单选裁剪
                        avatarPath = new File(MyFileUtils.getImagePath(), System.currentTimeMillis() + ".jpg");
                        // Only the first selected path is cropped; the crop's result returns here
                        // with code 2001.
                        ImageUtils.cropImageUri(getActivity(), Uri.fromFile(new File(photos.get(0))), avatarPath, 2001);
                    }
                    break;
                case 2001:
                    // Uploads the cropped file; the URL comes back through dataBack with code 1.
                    ImageUtils.uploadImage(getActivity(), avatarPath.getPath(), this, 1);
                    break;
                case 100:
                    // 修改昵称
                    tvNickName.setText(value);
                    break;
                case 200:
                    // 修改年龄
                    tvAge.setText(value);
                    break;
                case 300:
                    // 修改手机号
                    tvPhone.setText(value);
                    break;
                case 400:
                    // 修改真实姓名
                    tvRealName.setText(value);
                    break;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_person_info;
    }
}
