/*
 * Holds a city's name and id plus a nested address record of region, street, city and province
 * names and ids, with no accessors in this file.
 */
package com.alvito.webshow.handmodule;

public class CityData {

    String city;
    String cityId;
    Province address;

    public CityData(String city, String cityId, Province address) {
        this.city = city;
        this.cityId = cityId;
        this.address = address;
    }

    public class Province{

        Long regionId;
        Long streetId;
        String regionName;
        String streetName;
        String cityName;
        int cityId;
        String provinceName;
        int provinceId;
    }
}
