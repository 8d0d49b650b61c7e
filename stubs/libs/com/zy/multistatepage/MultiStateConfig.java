// Stand-in for MultiStatePage's global config (com.zy.multistatepage): texts shared by the state pages.
package com.zy.multistatepage;

import java.util.Locale;

public class MultiStateConfig {
    private String loadingMsg = Locale.getDefault().getLanguage().equals("zh") ? "加载中..." : "Loading...";

    public String getLoadingMsg() {
        return loadingMsg;
    }

    public void setLoadingMsg(String loadingMsg) {
        this.loadingMsg = loadingMsg;
    }
}
