/*
 * Shows a city list grouped by the first letter of each city's pinyin, with a letter slider and a
 * search box that jump to a group, and applies the city the user picks. Without a "city" extra it
 * loads the city list, and a pick is saved locally at once. With the extra "chooseSureCity" it
 * loads all cities, sends a pick to the server first, and updates the stored account only on the
 * reply (code 2). Either way the updated AccountInfo is posted on EventBus before the screen
 * closes.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.entity.City;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.model.utils.PingYinUtils;
import com.quasavio.allpeoplecustomer.view.adapter.CityAdapter;
import com.quasavio.allpeoplecustomer.view.adapter.HotCityAdapter;
import com.quasavio.allpeoplecustomer.view.defindview.MySlider;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends BaseActivity implements MySlider.OnItemSelectListener {
    @BindView(R.id.agv_hot_city)
    ShowAllGridView agvHotCity;
    @BindView(R.id.alv_city)
    ListView alvCity;
    @BindView(R.id.tv_letter)
    TextView tvLetter;
    @BindView(R.id.slider)
    MySlider slider;
    @BindView(R.id.edit_search)
    EditText editSearch;
    /**
     * Null when the screen was opened without a "city" extra. Its value selects which list is
     * loaded and how a pick is applied.
     */
    private String cityIntentStr;
    private HotCityAdapter hotCityAdapter;
    private List<String> hotCityList;
    private List<City> cityList;
    private CityAdapter cityAdapter;
    private Handler handler;
    private PinyinComparator pinyinComparator;
    /**
     * The last city confirmed in the dialog, kept so the code 2 reply stores the same city that
     * was sent to the server.
     */
    private City city;

    @Override
    protected int getLayout() {
        return R.layout.activity_city;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            cityIntentStr = intent.getStringExtra("city");
            setTitle("选择城市");
        } else {
            setTitle("城市");
        }
    }

    @Override
    public void initData() {
        hotCityList = new ArrayList<>();
        hotCityAdapter = new HotCityAdapter(getContext(), hotCityList);
        agvHotCity.setAdapter(hotCityAdapter);
        handler = new Handler();
        pinyinComparator = new PinyinComparator();
        cityList = new ArrayList<>();
        cityAdapter = new CityAdapter(getContext(), cityList);
        alvCity.setAdapter(cityAdapter);

        // An extra with any value other than "chooseSureCity" loads no list at all.
        if (cityIntentStr == null) {
            httpCent.getCityList(this, 1);
        } else {
            if (cityIntentStr.equals("chooseSureCity")) {
                httpCent.getAllCityList(this, 1);
            }
        }

        alvCity.setOnItemClickListener((parent, view, position, id) -> {
            city = cityList.get(position);
            // accountInfo is read when the row is tapped and changed later, inside the confirm
            // callback.
            AccountInfo accountInfo = DataSaveUtils.getInstance().getAccountInfo();
            AlertDialog.Builder builder = new AlertDialog.Builder(CityActivity.this);
            builder.setTitle("选择城市");
            builder.setMessage("是否切换到" + city.getCity_name() + "?");
            builder.setPositiveButton("确定", (dialog, which) -> {
                dialog.dismiss();
                // In binding mode the server call comes first and local data is updated in
                // dataBack case 2; otherwise the city and account are saved right away.
                if (null != cityIntentStr && cityIntentStr.equals("chooseSureCity")) {
                    httpCent.bindingCity(accountInfo.getId() + "", city.getId() + "", city.getCity_name(), this, 2);
                } else {
                    //把所在城市信息保存到本地
                    DataSaveUtils.getInstance().saveCityInfo(city);
                    accountInfo.setCity_name(city.getCity_name());
                    accountInfo.setCity_id(city.getId());

                    DataSaveUtils.getInstance().saveAccountInfo(accountInfo);

                    // Subscribers receive the changed AccountInfo before the activity finishes.
                    EventBus.getDefault().post(accountInfo);
                    finish();
                }
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        slider.setOnItemSelectListener(this);
        editSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The activity itself is passed as the TextWatcher, so typing triggers afterTextChanged
        // below.
        editSearch.addTextChangedListener(this);
        editSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of Enter is handled. Every path returns false, so the event is
            // never consumed and still reaches the EditText.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                String content = editSearch.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "请输入信息!", Toast.LENGTH_SHORT).show();
                    return false;
                }
                moveToPosition(PingYinUtils.getHeadChar(content));
            }
            return false;
        });
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        switch (requestCode) {
            case 1:
                // Letters are assigned before sorting because the comparator reads them.
                // Collections.sort is stable, so cities that share a letter keep the server's
                // order. The sorted cities are appended to cityList, the list the adapter already
                // holds.
                List<City> cities = MyGsonUtils.getBeanListData(data, new TypeToken<List<City>>
                        () {
                });
                List<City> pingYinCityList = getPingYinCityList(cities);
                Collections.sort(pingYinCityList, pinyinComparator);
                cityList.addAll(pingYinCityList);
                cityAdapter.notifyDataSetChanged();
                break;
            case 2:
                DataSaveUtils instance = DataSaveUtils.getInstance();
                AccountInfo accountInfo = instance.getAccountInfo();
                // city still holds the pick that was sent with bindingCity.
                accountInfo.setCity_id(city.getId());
                accountInfo.setCity_name(city.getCity_name());

                instance.saveAccountInfo(accountInfo);
                EventBus.getDefault().post(accountInfo);
                finish();
                break;
        }

    }

    /**
     * Sets each city's letter in place from the first pinyin character, uppercased, and returns
     * the same list. For pinyin "beijing" the letter is "B"; a first character outside A to Z,
     * such as a digit, gives "#".
     */
    public List<City> getPingYinCityList(List<City> cities) {
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            //获得首字母
            String firstLetter = city.getPinyin().substring(0, 1).toUpperCase();
            //正则表达式，判断首字母是否是英文字母
            if (firstLetter.matches("[A-Z]")) {
                city.setLetter(firstLetter.toUpperCase());
            } else {
                city.setLetter("#");
            }
        }
        return cities;
    }

    @Override
    public void onItemSelect(int position, String letter) {
        tvLetter.setText(letter);
        tvLetter.setVisibility(View.VISIBLE);
        // Each selection schedules the overlay letter to hide 500 ms later through the handler.
        handler.postDelayed(() -> tvLetter.setVisibility(View.GONE), 500);
        moveToPosition(letter);
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // The text is mapped to its head character, so the list jumps to the first city in that
        // letter group. Clearing the box does not scroll.
        if (!TextUtils.isEmpty(s)) {
            moveToPosition(PingYinUtils.getHeadChar(s.toString()));
        }
    }

    //滚动到指定位置
    private void moveToPosition(String letter) {
        // getLetterFirstPosition gives an index into the adapter's data. Header rows come before
        // that data in ListView positions, so their count is added.
        int position = cityAdapter.getLetterFirstPosition(letter);
        if (alvCity.getHeaderViewsCount() > 0) {
            alvCity.setSelectionFromTop(position + alvCity.getHeaderViewsCount(), 0);
        } else {
            alvCity.setSelectionFromTop(position, 0);
        }
    }

    /**
     * Orders letters with "@" first, "#" last and the rest alphabetically. For example
     * compare("#", "B") skips the equal and "@" branches and returns 1, so "#" cities end up after
     * all lettered ones.
     */
    public class PinyinComparator implements Comparator<City> {

        @Override
        public int compare(City o1, City o2) {
            if (o1.getLetter().equals(o2.getLetter())) {
                return 0;
            } else if (o1.getLetter().equals("@")
                    || o2.getLetter().equals("#")) {
                return -1;
            } else if (o1.getLetter().equals("#")
                    || o2.getLetter().equals("@")) {
                return 1;
            } else {
                return o1.getLetter().compareTo(o2.getLetter());
            }
        }
    }

}
