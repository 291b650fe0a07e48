/*
 * Runs the search entry screen and keeps a search history as a JSON string list in preferences
 * under MyState.SEARCH_KEY. initData loads that list into wordList, which the adapter shows.
 * Pressing Enter with text adds the word to history, opens SearchResultActivity with the word, and
 * clears the box. The clear button asks for confirmation through a CommonDialog, and the dialog's
 * confirm calls dialogSure, which wipes both the stored list and the shown one.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.state.MyState;
import com.quasavio.allpeoplecustomer.view.adapter.HistorySearchAdapter;
import com.quasavio.allpeoplecustomer.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：搜索主界面
 */
public class SearchActivity extends BaseActivity {


    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.edit_search)
    EditText editSearch;

    private HistorySearchAdapter searchAdapter;
    /**
     * The in-memory copy shown by searchAdapter. It is changed only together with the stored list,
     * so the two keep the same order.
     */
    private List<String> wordList;
    private CommonDialog commonDialog;

    private String key = MyState.SEARCH_KEY;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }


    @Override
    public void initView() {
        hideTitleBar();
    }

    @Override
    public void initData() {
        // The adapter holds this exact list, so later changes to wordList appear after
        // notifyDataSetChanged.
        wordList=new ArrayList<>();
        searchAdapter = new HistorySearchAdapter(getContext(), wordList);
        searchAdapter.setCount(5);
        lvData.setAdapter(searchAdapter);
        getSearchHistoryByWhere();
    }

    @Override
    public void initListener() {
        super.initListener();
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                // 如果是回车操作
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String word = editSearch.getText().toString();
                    // An empty box shows a prompt and returns false, so the key event is not
                    // consumed.
                    if (TextUtils.isEmpty(word)) {
                        showInfo("请输入门店名称");
                    } else {
                        closeKeyboard();
                        addSearchHistory(word);
                        skipUtils.startNewActivityWithData(SearchResultActivity.class,word);
                        editSearch.setText("");
                        flag = true;
                    }
                }
                return flag;
            }
        });
    }


    @OnClick({R.id.tv_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                closeKeyboard();
                finish();
                break;
            case R.id.tv_clear:
                // A new dialog is built on each tap, with this activity as its listener, so
                // confirming it leads to dialogSure.
                commonDialog = new CommonDialog(getContext());
                commonDialog.setAlert("是否清除搜索记录");
                commonDialog.setDialogClickListener(this);
                commonDialog.show();
                break;
        }
    }

    @Override
    public void dialogSure() {
        super.dialogSure();

        clearSearchHistory();
    }

    //获取搜索历史数据
    private void getSearchHistoryByWhere() {
        // Gson's TypeToken gives the generic ArrayList<String> type, so the stored JSON array
        // comes back as a list of strings.
        List<String> list = new Gson().fromJson(preferencesUtils.getString(key), new TypeToken<ArrayList<String>>() {
        }.getType());
        if (list!=null) {
            wordList.addAll(list);
            searchAdapter.notifyDataSetChanged();
        }
    }

    //添加搜索历史数据
    private void addSearchHistory(String word) {
        // History is read again from preferences instead of from wordList. The saved JSON is then
        // written from what was actually stored.
        List<String> list = new Gson().fromJson(preferencesUtils.getString(key), new TypeToken<ArrayList<String>>() {
        }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        // Duplicates are ignored and keep their old position. For example, with ["tea","cake"]
        // stored, searching "cake" changes nothing, while "milk" gives ["tea","cake","milk"].
        if (!list.contains(word)) {
            list.add(word);
            wordList.add(word);
            searchAdapter.notifyDataSetChanged();
            preferencesUtils.put(key, new Gson().toJson(list));
        }
    }

    //清除搜索记录
    private void clearSearchHistory() {
        // Writes null under the key, then empties the shown list to match.
        preferencesUtils.put(key, null);
        wordList.clear();
        searchAdapter.notifyDataSetChanged();
    }

}
