package com.alvito.webshow.handmodule;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.alvito.lib.nethard.utils.NetworkUtil;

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
        wifiAvailable = NetworkUtil.isNetworkAvailable(context);
        ipAddressByWifi = NetworkUtil.getLocalIpAddress();
        gatewayByWifi = getWifiGateway(context);
        wifiConnected = isWifiConnected(context);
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

    private static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    private static String getWifiGateway(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return "";
        }
        DhcpInfo dhcp = wm.getDhcpInfo();
        return dhcp == null ? "" : Formatter.formatIpAddress(dhcp.gateway);
    }
}
