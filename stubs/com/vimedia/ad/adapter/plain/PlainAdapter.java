package com.vimedia.ad.adapter.plain;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.BaseAdapter;
import com.vimedia.ad.nat.NativeAdData;

import java.util.HashMap;
import java.util.Map;

import ad.platform.manager.AdRequest;

/**
 * Stand-in for an ad-network adapter of the ad SDK (named in assets/wbADFiles/plain.xml): its ads
 * are plain views made from the command's values (title, else positionName). A positionName
 * ending in "fail" gets no ad.
 */
public class PlainAdapter extends BaseAdapter {
    private final Map<Integer, View> shown = new HashMap<>();

    @Override
    public String getName() {
        return "plain";
    }

    private static String title(ADParam param) {
        String title = param.values.get("title");
        return title != null ? title : param.getPositionName();
    }

    @Override
    public void loadAD(ADParam param) {
        if (param.getPositionName().endsWith("fail")) {
            param.setLoadFailed("-1", "no ad for " + param.getPositionName());
            if (param.nativeDataLoadListener != null) {
                param.nativeDataLoadListener.onDataLoadFailed("-1", param.errorMsg);
            }
            return;
        }
        if (param.nativeDataLoadListener != null) {
            param.nativeDataLoadListener.onDataLoadSuccess(new NativeAdData(title(param),
                    param.values.get("desc"), null, "查看"));
        }
        param.setLoaded();
    }

    @Override
    public void openAD(ADParam param, ADContainer container) {
        Activity activity = container.getActivity();
        if (activity == null || param.loadState != ADParam.LOADED) {
            param.setOpenFailed("-2", activity == null ? "no activity" : "not loaded");
            return;
        }
        TextView view = new TextView(activity);
        view.setText(title(param));
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF6A1B9A);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 36, 24, 36);
        shown.put(param.getId(), view);
        container.addADView(view, param.getOpenType().isEmpty() ? param.getType() : param.getOpenType());
        param.setOpened();
    }

    @Override
    public void closeAD(ADParam param) {
        View view = shown.remove(param.getId());
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        param.openState = ADParam.CLOSED;
    }

    @Override
    public void checkAD(ADParam param) {
        Log.i("PlainAdapter", "check " + param + ": " + (param.loadState == ADParam.LOADED ? "ready" : "not ready"));
    }

    @Override
    public void loadAdSource(AdRequest request) {
        Log.i("PlainAdapter", "ad source for " + request.getPlatformName());
    }
}
