package com.vellafen.vest.xianghuihuiwifi;

import android.app.Application;

import com.base.lib.core.app.context.AppContext;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.set(this);
    }
}
