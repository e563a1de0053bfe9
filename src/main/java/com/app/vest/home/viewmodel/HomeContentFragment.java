/*
 * Inflates the wifi header layout through data binding. Its name and status fields are filled
 * once, when the view is created, from WifiManager's current connection, and nothing updates them
 * afterwards.
 */
package com.app.vest.home.viewmodel;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.vest.home.RLayout;
import app.home.databinding.BaseNetworkContentBinding;

/**
 * The home content page: the wifi header with the connected network's name.
 */
public final class HomeContentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseNetworkContentBinding binding = DataBindingUtil.inflate(inflater, RLayout.wifi_fragment_wifi_header,
                container, false);
        WifiManager wifiManager = (WifiManager) requireContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // A missing connection info, a null SSID or WifiManager.UNKNOWN_SSID all count as not
        // connected.
        boolean connected = ssid != null && !WifiManager.UNKNOWN_SSID.equals(ssid);
        // Android returns a known SSID wrapped in double quotes, so "\"Home\"" shows as Home;
        // every quote character is removed.
        binding.contentNetworkNameTv.setText(connected ? ssid.replace("\"", "") : "未连接WiFi");
        binding.contentNetworkDescTv.setText(connected ? "已连接" : "未连接");
        return binding.getRoot();
    }
}
