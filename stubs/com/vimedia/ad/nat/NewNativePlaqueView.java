package com.vimedia.ad.nat;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** Stand-in for the ad SDK's native plaque: a dialog with the native ad's title. */
public class NewNativePlaqueView {
    public final Dialog dialog;

    public NewNativePlaqueView(Context context, NativeData data, OnCloseListener listener) {
        dialog = new Dialog(context);
        TextView view = new TextView(context);
        view.setText(data instanceof NativeAdData ? ((NativeAdData) data).title : "");
        view.setPadding(48, 48, 48, 48);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onClose());
    }

    /** Shows the plaque. */
    public void show() {
        dialog.show();
    }

    /** Closes the plaque. */
    public void close() {
        dialog.dismiss();
    }

    public interface OnCloseListener {
        void onClose();
    }
}
