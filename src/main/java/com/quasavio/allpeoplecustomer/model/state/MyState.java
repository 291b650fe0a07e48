/*
 * Shared constants: preference keys under which DataSaveUtils stores JSON, plus integer codes for
 * requests and activity results.
 */
package com.quasavio.allpeoplecustomer.model.state;

public class MyState {
    public static final String SEARCH_KEY = "shop_search";
    /**
     * These three keys are not final, so any code may reassign them; DataSaveUtils reads them on
     * each call, so a change redirects later reads and writes.
     */
    public static String CITY_INFO_KEY = "cityInfo";
    public static String USERINFO_KEY = "userInfo";
    public static String ACCOUNT_KEY = "accountInfo";

    /**
     * Values 10001 to 10005 do not overlap the 0 to 10 request values below.
     */
    public static final int CLOSE_ACTIVITY = 10005;
    public static final int PHOTO_PICKER_CODE_ONE = 10001;
    public static final int PHOTO_PICKER_CODE_TWO = 10002;
    public static final int PHOTO_PICKER_CODE_THREE = 10003;
    public static final int STORE_RECOMMEND = 10004;

    public static final int requestZero = 0;
    public static final int requestOne = 1;
    public static final int requestTwo = 2;
    public static final int requestThree = 3;
    public static final int requestFour = 4;
    public static final int requestFive = 5;
    public static final int requestSix = 6;
    public static final int requestSeven = 7;
    public static final int requestEight = 8;
    public static final int requestNine = 9;
    public static final int requestTen = 10;

}
