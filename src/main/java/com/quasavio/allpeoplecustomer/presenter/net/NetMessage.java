/*
 * Wraps a JSON reply in an org.json object and reads its success, msg and data fields. Parse
 * errors are caught, and the getters return false or null instead. The raw string is also kept, so
 * a reply that is a JSON array can still be read through getJsonList even though it fails to parse
 * as an object.
 */
package com.quasavio.allpeoplecustomer.presenter.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetMessage {

    private String json;
    /**
     * Stays null when the constructor gets null or text that is not a JSON object.
     */
    private JSONObject jsonObject = null;

    public NetMessage() {
        jsonObject = new JSONObject();
    }

    /**
     * For null input both fields stay null, and getJson then returns null. For malformed input
     * json is kept but the object is not.
     */
    public NetMessage(String json) {
        if (json == null) {
            return;
        }
        try {
            this.json = json;
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces only the parsed object; getJsonList still reads the string given to the
     * constructor.
     */
    public void setJson(String json) {
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setCode(int code) {
        try {
            jsonObject.put(KEY.KEY_STATE, code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setMsg(String message) {
        try {
            jsonObject.put(KEY.ATTACH_TEXT_KEY, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setData(String data) {
        try {
            jsonObject.put(KEY.RESPONSE_DATA_KEY, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or unreadable success field gives false, so the reply is treated as failed.
     */
    public boolean getSuccess() {
        try {
            return jsonObject.getBoolean(KEY.KEY_SUCCESS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getMsg() {
        try {
            // Reads the literal "msg" key rather than one from KEY.
            return jsonObject.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * org.json getString returns a nested object or array as its JSON text, so callers can parse
     * the result again.
     */
    public String getData() {
        try {
            return jsonObject.getString(KEY.RESPONSE_DATA_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getJson() {
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.toString();
    }

    public String getJsonList() {
        if (json == null) {
            return null;
        }
        try {
            return new JSONArray(json).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An absent key gives null without logging a stack trace.
     */
    public String getData(String key) {
        if (jsonObject.has(key)) {
            try {
                return jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public interface KEY {
        /**
         * 服务器返回结果的key
         */
        String KEY_SUCCESS = "success";

        /**
         * 多数返回数据的key
         */
        String RESPONSE_DATA_KEY = "data";

        /**状态码的key**/
        String KEY_STATE = "MyState";

        String ATTACH_TEXT_KEY = "attach_text";
    }

    public interface VALUE {
        /**
         * 服务器返回结果的value 成功
         */
        String RESULT_SUCCESS = "Success";
        /**
         * 服务器返回结果的value 失败
         */
        boolean RESULT_FAILURE = false;

    }
}
