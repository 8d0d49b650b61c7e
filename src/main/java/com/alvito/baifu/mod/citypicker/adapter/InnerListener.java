/*
 * Adapter callbacks: pick a city through dismiss, or ask to locate.
 */
package com.alvito.baifu.mod.citypicker.adapter;

import com.alvito.baifu.mod.citypicker.bean.CityItemBean;

public interface InnerListener {
    void dismiss(int position, CityItemBean data);
    void locate();

}
