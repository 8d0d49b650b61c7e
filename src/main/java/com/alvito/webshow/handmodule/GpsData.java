package com.alvito.webshow.handmodule;

import com.amap.api.location.AMapLocation;

/**
 * One location fix for the page: coordinates, accuracy and address.
 */
public class GpsData {

    double latitude;
    double longitude;
    float accuracy;
    String address;
    String city;

    public GpsData(AMapLocation location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        accuracy = location.getAccuracy();
        address = location.getAddress();
        city = location.getCity();
    }
}
