/*
 * Saves the user, city and account objects as Gson JSON in preferences under MyState keys and
 * reads them back. Call getInstance before any instance method, because it sets the static
 * preferences handle that those methods use.
 */
package com.quasavio.allpeoplecustomer.model.utils;

import com.google.gson.Gson;
import com.quasavio.allpeoplecustomer.MyApplication;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.entity.City;
import com.quasavio.allpeoplecustomer.model.entity.UserInfo;
import com.quasavio.allpeoplecustomer.model.state.MyState;

public class DataSaveUtils {

    private static PreferencesUtils preferencesUtils;
    public static DataSaveUtils dataSaveUtils;

    /**
     * The preferences handle is fetched again on every call, but the instance is created only on
     * the first call.
     */
    public static DataSaveUtils getInstance(){
        preferencesUtils=PreferencesUtils.get(MyApplication.getContext());
        if(dataSaveUtils==null){
            dataSaveUtils=new DataSaveUtils();
        }
        return dataSaveUtils;
    }

    public void clearAllData(){
        // Entries are set to empty strings rather than removed; Gson parses an empty string to
        // null, so the getters then return null.
        preferencesUtils.put(MyState.USERINFO_KEY, "");
        preferencesUtils.put(MyState.ACCOUNT_KEY,"");
        preferencesUtils.put(MyState.SEARCH_KEY,"");
    }

    //用户信息
    public UserInfo getUserInfo(){
        return new Gson().fromJson(preferencesUtils.getString(MyState.USERINFO_KEY),UserInfo.class);
    }

    public void saveUserInfo(UserInfo info){
        preferencesUtils.put(MyState.USERINFO_KEY, new Gson().toJson(info));
    }
    //城市信息
    public City getCityInfo(){
        // The city entry is not touched by clearAllData, so it keeps its value after a clear.
        return new Gson().fromJson(preferencesUtils.getString(MyState.CITY_INFO_KEY),City.class);
    }

    public void saveCityInfo(City info){
        preferencesUtils.put(MyState.CITY_INFO_KEY, new Gson().toJson(info));
    }
    //账户信息
    public AccountInfo getAccountInfo(){
        return new Gson().fromJson(preferencesUtils.getString(MyState.ACCOUNT_KEY),AccountInfo.class);
    }

    public void saveAccountInfo(AccountInfo info){
        preferencesUtils.put(MyState.ACCOUNT_KEY, new Gson().toJson(info));
    }

}
