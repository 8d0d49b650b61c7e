// Stand-in for the Ximalaya open SDK's access token: read from the Bundle a sign-in completes with
// ("access_token", "expires_in" in seconds); valid while it has a token and has not expired.
package com.ximalaya.ting.android.opensdk.auth.model;

import android.os.Bundle;
import android.text.TextUtils;

public class XmlyAuth2AccessToken {
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_EXPIRES_IN = "expires_in";

    private String token;
    private long expiresAt;

    public static XmlyAuth2AccessToken parseAccessToken(Bundle bundle) {
        XmlyAuth2AccessToken accessToken = new XmlyAuth2AccessToken();
        if (bundle != null) {
            accessToken.token = bundle.getString(KEY_ACCESS_TOKEN);
            long expiresIn;
            try {
                expiresIn = Long.parseLong(String.valueOf(bundle.get(KEY_EXPIRES_IN)));
            } catch (NumberFormatException e) {
                expiresIn = 0;
            }
            accessToken.expiresAt = System.currentTimeMillis() + expiresIn * 1000L;
        }
        return accessToken;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresAt;
    }
}
