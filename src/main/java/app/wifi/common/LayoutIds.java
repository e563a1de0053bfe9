package app.wifi.common;

import com.vellafen.vest.xianghuihuiwifi.R;

/** The shared layouts that other layouts include. */
public final class LayoutIds {
    /**
     * Holds the same value as R.layout.open_include_header.
     */
    public static final int open_include_header = R.layout.open_include_header;
}
