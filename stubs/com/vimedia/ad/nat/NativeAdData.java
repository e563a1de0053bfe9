package com.vimedia.ad.nat;

import android.graphics.Bitmap;

/** Stand-in for the ad SDK's native ad: title, description, image and button text. */
public class NativeAdData extends NativeData {
    public final String title;
    public final String desc;
    public final Bitmap image;
    public final String buttonText;

    public NativeAdData(String title, String desc, Bitmap image, String buttonText) {
        this.title = title;
        this.desc = desc;
        this.image = image;
        this.buttonText = buttonText;
    }
}
