package app.wifi.module.home;

import com.vellafen.vest.xianghuihuiwifi.R;

/** The colours of the home module's bindings. */
public final class ColorIds {
    /**
     * Each constant equals the R.color id it is named after.
     */
    public static final int DataTextSel = R.color.data_text_sel;
    public static final int OpenColorTextHint = R.color.open_color_text_hint;
}
