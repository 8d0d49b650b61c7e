// Stand-in for the Ximalaya open SDK's access-token store: keeps the token obtained by the
// third-party sign-in together with its expiry and the app's own user id/token.
package com.ximalaya.ting.android.opensdk.datatrasfer;

public class AccessTokenManager {
    private static AccessTokenManager instance;

    private String accessToken;
    private long expiresAt;
    private String thirdUid;
    private String thirdToken;

    private AccessTokenManager() {
    }

    public static synchronized AccessTokenManager getInstanse() {
        if (instance == null) {
            instance = new AccessTokenManager();
        }
        return instance;
    }

    public synchronized void setAccessTokenAndUidByThirdType(String accessToken, long expiresAt,
                                                             String thirdUid, String thirdToken) {
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
        this.thirdUid = thirdUid;
        this.thirdToken = thirdToken;
    }

    public synchronized String getAccessToken() {
        return accessToken;
    }
}
