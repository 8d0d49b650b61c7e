/*
 * Holds one entry of the city picker, which is either a city or a category row, with its id, name,
 * pinyin, group and type. getSection chooses the group header from aleph, then from the first
 * letter of getPinyin, then falls back to "#". SectionItemDecoration compares these values between
 * neighbouring rows. getSourceKey, getPinyin and getFuzzyKey feed the shared fuzzy search.
 */
package com.alvito.baifu.mod.citypicker.bean;

import android.text.TextUtils;

import com.alvito.common.utils.searchpinyin.IFuzzySearchItem;
import com.alvito.common.utils.searchpinyin.PinYinUtils;

import java.util.List;
import java.util.Locale;

/**
 * 城市信息：接口返回的城市，或列表中的分类行（定位、最近访问、热门，type 见 {@link CityTypeEnum}）。
 */
public class CityItemBean implements IFuzzySearchItem {

    private Long cityId;
    private String cityName;
    /**
     * There are two pinyin fields, and getPinyin prefers this one over cityPinyin when both are
     * set.
     */
    private String pinyin;
    private String cityPinyin;
    /**
     * 分组名：分类行为其标题，城市为其拼音首字母（接口可不给）。
     */
    private String aleph;
    private Integer type;
    /**
     * Returned as it is by getFuzzyKey; no constructor or setter here assigns it.
     */
    private List<String> fuzzyKey;

    public CityItemBean() {
    }

    public CityItemBean(Long cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public CityItemBean(Long cityId, String cityName, String aleph, Integer type) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.aleph = aleph;
        this.type = type;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAleph() {
        return aleph;
    }

    public void setAleph(String aleph) {
        this.aleph = aleph;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * 分组标题：有 aleph 用 aleph，否则取拼音首字母（大写），都没有时为 "#"。
     */
    public String getSection() {
        if (!TextUtils.isEmpty(aleph)) {
            return aleph;
        }
        String p = getPinyin();
        // Example: pinyin "beijing" gives "B", while a pinyin starting with a digit or a space
        // gives "#".
        if (!TextUtils.isEmpty(p) && Character.isLetter(p.charAt(0))) {
            return p.substring(0, 1).toUpperCase(Locale.ROOT);
        }
        return "#";
    }

    @Override
    public String getSourceKey() {
        return cityName;
    }

    /**
     * 接口给出的拼音（pinyin 或 cityPinyin），都没有时由城市名转换；不为 null。
     */
    @Override
    public String getPinyin() {
        if (!TextUtils.isEmpty(pinyin)) {
            // Lower-cased with Locale.ROOT so the result does not change with the device locale,
            // for example the Turkish dotted i.
            return pinyin.toLowerCase(Locale.ROOT);
        }
        if (!TextUtils.isEmpty(cityPinyin)) {
            return cityPinyin.toLowerCase(Locale.ROOT);
        }
        return PinYinUtils.getPinYin(cityName);
    }

    @Override
    public List<String> getFuzzyKey() {
        return fuzzyKey;
    }
}
