/*
 * Snapshots network state once, at construction, by querying two network utility classes. It
 * stores whether the active network is Wi-Fi, whether Wi-Fi is enabled and connected, whether a
 * network is available, the local IP and the Wi-Fi gateway. Nothing refreshes these values
 * afterwards; the setters only overwrite the stored copy, so a fresh instance is needed to see
 * current state.
 */
package com.alvito.webshow.handmodule;

import android.content.Context;

import com.alvito.lib.nethard.utils.NetworkUtil;
import com.blankj.utilcode.util.NetworkUtils;

/**
 * @函数功能描述: wifi信息
 */

public class WifiData {

    private boolean isWifi;
    private boolean wifiEnabled;
    private boolean wifiConnected;
    private boolean wifiAvailable;
    private String ipAddressByWifi;
    private String gatewayByWifi;

    public WifiData(Context context){
        isWifi = NetworkUtil.isWifi(context);
        wifiEnabled = NetworkUtil.isWifiEnabled(context);
        // This flag comes from the general network-availability check rather than from a
        // Wi-Fi-specific query.
        wifiAvailable = NetworkUtil.isNetworkAvailable(context);
        ipAddressByWifi = NetworkUtil.getLocalIpAddress();
        gatewayByWifi = NetworkUtils.getGatewayByWifi();
        wifiConnected = NetworkUtils.isWifiConnected();
    }

    public boolean isWifiEnabled() {
        return wifiEnabled;
    }

    public void setWifiEnabled(boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    public boolean isWifiConnected() {
        return wifiConnected;
    }

    public void setWifiConnected(boolean wifiConnected) {
        this.wifiConnected = wifiConnected;
    }

    public boolean isWifiAvailable() {
        return wifiAvailable;
    }

    public void setWifiAvailable(boolean wifiAvailable) {
        this.wifiAvailable = wifiAvailable;
    }

    public String getIpAddressByWifi() {
        return ipAddressByWifi;
    }

    public void setIpAddressByWifi(String ipAddressByWifi) {
        this.ipAddressByWifi = ipAddressByWifi;
    }

    public String getGatewayByWifi() {
        return gatewayByWifi;
    }

    public void setGatewayByWifi(String gatewayByWifi) {
        this.gatewayByWifi = gatewayByWifi;
    }
}
