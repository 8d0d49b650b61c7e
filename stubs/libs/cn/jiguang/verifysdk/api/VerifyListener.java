// Stand-in for JVerification's login result listener: code, content (the login token on success),
// carrier, and the carrier's raw answer.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
