/*
 * Carries the id and name of a newly chosen city through two plain fields with getters and
 * setters.
 */
package com.alvito.baifude.mod.global.event.business;

/**
 * 切换城市事件（LiveEventBus "ev_action_city_switch_reload" 等）：新城市的 id 和名称。
 */
public class SwitchCityEvent {
    /**
     * 0 until setCityId is called; cityName likewise stays null until set.
     */
    private long cityId;
    private String cityName;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
