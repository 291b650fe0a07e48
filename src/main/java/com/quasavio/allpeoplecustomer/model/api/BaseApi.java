/*
 * Holds the base addresses shared by the request builders. getOuterAbsoluteUrl is the join point
 * that most requests go through.
 */
package com.quasavio.allpeoplecustomer.model.api;

public  class BaseApi {
   // 设置 allpeople.server（如 http://127.0.0.1:8080/）时所有地址都指向它；未设置时保留原地址
   private static final String SERVER = System.getProperty("allpeople.server");
   static final String WWW_URL = SERVER != null ? SERVER : "http://www.example/";
   private static String INNER_BASE_URL ="http://172.16.1.188:8080/";
   private static String OUT_BASE_URL = SERVER != null ? SERVER : "http://api.example/";
   private static String TEST_BASE_URL ="http://172.16.1.231:8080/";

   public static  String IMAGE_URL = SERVER != null ? SERVER + "image/" : "http://images.example/image/";

   public static  String BANNER_URL = "http://203.0.113.10:10080/banner/url/";

   public static String NEWS_URL="http://203.0.113.20:8080/news/new_info/";

    /**
     * Plain string concatenation with no slash handling, so paths are passed without a leading
     * slash; with a server value S, "user/edit" becomes S + "user/edit".
     */
    public static String getOuterAbsoluteUrl(String url){ return  OUT_BASE_URL +url; }
}
