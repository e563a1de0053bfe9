package com.vimedia.ad.common;

import com.vimedia.ad.nat.NativeData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's ad parameter (the SDK is not held here; member names as the manager
 * calls them): the values of an ad command (id, platform, type, openType, positionName, value,
 * ...) and the ad's load and open states.
 */
public class ADParam {
    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int LOADED = 2;
    public static final int LOAD_FAILED = 3;
    public static final int OPENING = 4;
    public static final int OPENED = 5;
    public static final int OPEN_FAILED = 6;
    public static final int CLOSED = 7;

    public final HashMap<String, String> values = new HashMap<>();
    public NativeDataLoadListener nativeDataLoadListener;
    public int loadState = IDLE;
    public int openState = IDLE;
    public long openTime;
    public int openResult = -1;
    public String errorMsg;

    public ADParam() {
    }

    public ADParam(Map<String, String> values) {
        this.values.putAll(values);
    }

    /** Reads a command's JSON; false when it is not JSON or has no numeric id. */
    public boolean parseJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray names = object.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                values.put(names.getString(i), object.getString(names.getString(i)));
            }
            Integer.parseInt(values.get("id"));
            return true;
        } catch (JSONException | NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /** The id, or -1. */
    public int getId() {
        try {
            return Integer.parseInt(values.get("id"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The platform (the adapter's name). */
    public String getPlatform() {
        return text("platform");
    }

    /** The ad type: banner, msg, yuans, natPlaque, icon, ... */
    public String getType() {
        return text("type");
    }

    /** How it opens: banner, plaque, icon, ... */
    public String getOpenType() {
        return text("openType");
    }

    public String getPositionName() {
        return text("positionName");
    }

    /** The ad's value, 0 when it has none. */
    public int getValue() {
        try {
            return Integer.parseInt(text("value"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Takes the values an open command adds. */
    public void putValues(HashMap<String, String> openValues) {
        values.putAll(openValues);
    }

    /** Takes another param's values. */
    public void merge(ADParam other) {
        if (other != this) {
            values.putAll(other.values);
        }
    }

    public void setNativeDataLoadListener(NativeDataLoadListener listener) {
        this.nativeDataLoadListener = listener;
    }

    /** Loading started. */
    public void setLoading() {
        loadState = LOADING;
    }

    public void setLoaded() {
        loadState = LOADED;
    }

    /** Loading failed. */
    public void setLoadFailed(String code, String msg) {
        loadState = LOAD_FAILED;
        errorMsg = msg;
    }

    /** Opening started. */
    public void setOpening() {
        openState = OPENING;
    }

    /** Notes the time of the open. */
    public void recordOpenTime() {
        openTime = System.currentTimeMillis();
    }

    /** The ad's view was shown. */
    public void setOpened() {
        openState = OPENED;
    }

    /** Opening failed. */
    public void setOpenFailed(String code, String msg) {
        openState = OPEN_FAILED;
        errorMsg = msg;
    }

    private String text(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    @Override
    public String toString() {
        return "ADParam" + values;
    }

    public interface NativeDataLoadListener {
        void onDataLoadSuccess(NativeData nativeData);

        void onDataLoadFailed(String errCode, String errMsg);
    }
}
