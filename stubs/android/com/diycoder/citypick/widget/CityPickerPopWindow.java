// Stand-in for com.diycoder.citypick.widget.CityPickerPopWindow: ExchangeActivity opens it with
// new CityPickerPopWindow(activity), showPopupWindow(parent) and setCityPickListener(this); the
// chosen "省 市 区" comes back through CityPickListener.pickValue and fills the area field.
// Provinces, cities and districts come from the small class-path file /com/diycoder/citypick/cities.txt.
package com.diycoder.citypick.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPickerPopWindow extends PopupWindow {

    public interface CityPickListener {
        void pickValue(String value);
    }

    /** 省 -> 市 -> 区 */
    private final Map<String, Map<String, List<String>>> areas = readAreas();
    private final Activity activity;
    private final ListView provinceList;
    private final ListView cityList;
    private final ListView districtList;
    private CityPickListener cityPickListener;

    public CityPickerPopWindow(Activity activity) {
        super(activity);
        this.activity = activity;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        Button sure = new Button(activity);
        sure.setText("确定");
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(sure);
        root.addView(bar);

        int height = (int) (220 * activity.getResources().getDisplayMetrics().density);
        LinearLayout lists = new LinearLayout(activity);
        provinceList = newList();
        cityList = newList();
        districtList = newList();
        lists.addView(provinceList, new LinearLayout.LayoutParams(0, height, 1f));
        lists.addView(cityList, new LinearLayout.LayoutParams(0, height, 1f));
        lists.addView(districtList, new LinearLayout.LayoutParams(0, height, 1f));
        root.addView(lists);

        fill(provinceList, new ArrayList<>(areas.keySet()));
        showCities();
        provinceList.setOnItemClickListener((parent, view, position, id) -> showCities());
        cityList.setOnItemClickListener((parent, view, position, id) -> showDistricts());

        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            String value = selected(provinceList) + " " + selected(cityList) + " " + selected(districtList);
            dismiss();
            if (cityPickListener != null) {
                cityPickListener.pickValue(value);
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setCityPickListener(CityPickListener cityPickListener) {
        this.cityPickListener = cityPickListener;
    }

    /** 从屏幕底部弹出 */
    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private ListView newList() {
        ListView listView = new ListView(activity);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        return listView;
    }

    private void fill(ListView listView, List<String> items) {
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, items));
        listView.setItemChecked(0, true);
    }

    private String selected(ListView listView) {
        return (String) listView.getItemAtPosition(listView.getCheckedItemPosition());
    }

    private void showCities() {
        fill(cityList, new ArrayList<>(areas.get(selected(provinceList)).keySet()));
        showDistricts();
    }

    private void showDistricts() {
        fill(districtList, areas.get(selected(provinceList)).get(selected(cityList)));
    }

    private static Map<String, Map<String, List<String>>> readAreas() {
        Map<String, Map<String, List<String>>> areas = new LinkedHashMap<>();
        try (InputStream in = CityPickerPopWindow.class.getResourceAsStream("/com/diycoder/citypick/cities.txt")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\\|");
                Map<String, List<String>> cities = areas.get(parts[0]);
                if (cities == null) {
                    cities = new LinkedHashMap<>();
                    areas.put(parts[0], cities);
                }
                cities.put(parts[1], Arrays.asList(parts[2].split(",")));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cities.txt unreadable", e);
        }
        return areas;
    }
}
