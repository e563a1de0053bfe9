package com.vimedia.ad.nat;

import com.vimedia.ad.common.ADParam;

/** Stand-in for the ad SDK's native ad data: the loaded data and the param it is shown for. */
public class NativeData {
    public ADParam adParam;

    public NativeData getData() {
        return this;
    }

    /** Ties the data to the param it is shown for. */
    public void setADParam(ADParam param) {
        this.adParam = param;
    }
}
