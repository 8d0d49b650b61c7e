/*
 * Captures the device's Wi-Fi state, Wi-Fi IP address and gateway at construction and holds them
 * in a plain bean with getters and setters.
 */
package com.alvito.baifude.mod.webview.bean.busicess;

import com.blankj.utilcode.util.NetworkUtils;

public class WifiResponseBean {

    /**
     * Enabled, connected and available are three separate NetworkUtils readings, each stored as
     * returned, and they can differ from one another.
     */
    private boolean wifiEnabled;
    private boolean wifiConnected;
    private boolean wifiAvailable;
    private String ipAddressByWifi;
    private String gatewayByWifi;


    /**
     * Each field is read from NetworkUtils here, once, when the bean is created.
     */
    public WifiResponseBean() {
        wifiEnabled = NetworkUtils.getWifiEnabled();
        wifiConnected = NetworkUtils.isWifiConnected();
        wifiAvailable = NetworkUtils.isWifiAvailable();
        ipAddressByWifi = NetworkUtils.getIpAddressByWifi();
        gatewayByWifi = NetworkUtils.getGatewayByWifi();
    }

    public boolean isWifiEnabled() {
        return wifiEnabled;
    }

    /**
     * Setters change only this object, not the device's Wi-Fi settings. Getters return the stored
     * value, not a fresh reading.
     */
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
