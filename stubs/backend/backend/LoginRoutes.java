// Backend stand-in for tests: the login, logout, activation, forgotten-password and bind-mobile
// endpoints (UserApi, MainApi.loginOut), answering from the users, sessions and SMS codes in Store.
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import static backend.Routes.obj;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LoginRoutes {

    // Codes from the app's HttpStatusCode table.
    static final String MORE_THAN_ONE_ACCOUNT = "BFF004032";
    static final String ACCOUNT_DISABLED = "BFF004026";
    static final String WRONG_PASSWORD = "BFF004016";
    static final String CHOOSE_COMPANY = "BFF004028";
    static final String MOBILE_NOT_FOUND = "BFF004029";
    static final String ACTIVE_MOBILE_NOT_FOUND = "BFF001029";
    static final String FORGET_MOBILE_NOT_FOUND = "BFF001057";
    static final String ACTIVE_CODE_WRONG = "BFF001000";
    static final String MOBILE_NOT_RESERVED = "BFF004065";
    /** Checked by NoMobileBind* and ModifyPhone*: the mobile belongs to another account. */
    static final String MOBILE_BOUND_ELSEWHERE = "10024";
    /** BaseResponseModel.FAILED, for failures the app has no own code for. */
    static final String FAILED = "101";

    private LoginRoutes() {
    }

    static void add(Routes r, BackendStub stub) {
        Store s = stub.store();

        // UserApi.bfdAppSendSms {mobile, checkPopCaptcha}
        r.openPost("df-gw/user/login/bfdappsendsms", c -> {
            String mobile = c.str("mobile");
            List<Store.User> users = s.usersByMobile(mobile);
            if (users.isEmpty()) return Call.Reply.fail(MOBILE_NOT_FOUND, "mobile number not found");
            if (users.stream().noneMatch(u -> u.enabled)) return Call.Reply.fail(ACCOUNT_DISABLED, "account disabled");
            sms(stub, "login", mobile);
            return Call.Reply.ok(true);
        });

        // UserApi.bfdAppMobileCodeLogin {mobile, smsCode} -> UserModel (or BFF004028 + companySelect)
        r.openPost("df-gw/user/login/bfdappmobilecodelogin", c -> {
            String mobile = c.str("mobile");
            List<Store.User> users = enabled(s.usersByMobile(mobile));
            if (s.usersByMobile(mobile).isEmpty()) return Call.Reply.fail(MOBILE_NOT_FOUND, "mobile number not found");
            if (users.isEmpty()) return Call.Reply.fail(ACCOUNT_DISABLED, "account disabled");
            if (!s.checkSms("login", mobile, c.str("smsCode"))) return Call.Reply.fail(FAILED, "wrong or expired SMS code");
            return loginOrChoose(s, users);
        });

        // UserApi.bfdAppFastLogin {jToken}: one-tap login with a token registered by addFastLoginToken
        r.openPost("df-gw/user/login/bfdappfastlogin", c -> {
            String mobile = s.fastLoginPhone(c.str("jToken"));
            if (mobile == null) return Call.Reply.fail(FAILED, "one-tap login token not accepted");
            List<Store.User> users = enabled(s.usersByMobile(mobile));
            if (s.usersByMobile(mobile).isEmpty()) return Call.Reply.fail(MOBILE_NOT_FOUND, "mobile number not found");
            if (users.isEmpty()) return Call.Reply.fail(ACCOUNT_DISABLED, "account disabled");
            return loginOrChoose(s, users);
        });

        // UserApi.bfdAppFinallyLogin {userAccessTokenCode}: the company chosen after BFF004028
        r.openPost("df-gw/user/login/bfdappfinallylogin", c -> {
            Long userId = s.useAccessTokenCode(c.str("userAccessTokenCode"));
            if (userId == null) return Call.Reply.fail(FAILED, "userAccessTokenCode unknown or used");
            return Call.Reply.ok(userModel(s, s.user(userId), s.openSession(userId)));
        });

        // UserApi.fetchRsaPublicKey -> String (Base64 of Base64 of the X.509 key)
        r.openGet("user/gateway/common/secret", c -> Call.Reply.ok(s.rsaPublicKey()));

        // UserApi.loginByAccount {account, password (RSA, or plain when the app had no key)}
        r.openPost("df-gw/user/login/bfdappaccountlogin", c -> {
            String account = c.str("account");
            List<Store.User> users = account == null ? List.of() : s.usersByAccount(account);
            if (users.isEmpty()) return Call.Reply.fail(WRONG_PASSWORD, "account or password incorrect");
            if (users.size() > 1) return Call.Reply.fail(MORE_THAN_ONE_ACCOUNT, "account belongs to several companies");
            Store.User u = users.get(0);
            if (!u.enabled) return Call.Reply.fail(ACCOUNT_DISABLED, "account disabled");
            if (!password(s, c.str("password")).equals(u.password)) {
                u.failedLogins++;
                boolean dialog = u.failedLogins >= 3;
                return Call.Reply.fail(WRONG_PASSWORD, "account or password incorrect", obj(
                        "showDialog", dialog,
                        "tipContent", dialog ? "Password entered incorrectly " + u.failedLogins + " times" : null));
            }
            u.failedLogins = 0;
            // An inactive account or a gray account without mobile still gets a session: the app
            // continues with activation or mobile binding on it.
            return Call.Reply.ok(userModel(s, u, s.openSession(u.id)));
        });

        // UserApi / MainApi.loginOut (?loginOutType): ends the session of the User-Token
        r.openGet("df-gw/user/login/out", c -> {
            s.endSession(c.token());
            return Call.Reply.ok(null);
        });

        // ---- activation (VerifyNumActivity type 0 -> VerifyCodeActivity -> NewPwdActivity)

        // UserApi.activeNum {mobile, source, checkPopCaptcha}
        r.openPost("df-gw/user/login/sendactivesms", c -> {
            String mobile = c.str("mobile");
            Store.User u = activationUser(s, c, mobile);
            if (u == null || mobile == null) return Call.Reply.fail(ACTIVE_MOBILE_NOT_FOUND, "mobile number not found");
            if (!mobile.equals(u.mobile)) return Call.Reply.fail(MOBILE_NOT_RESERVED, "mobile is not the one on record");
            sms(stub, "active", mobile);
            return Call.Reply.ok(true);
        });

        // UserApi.activeVerifySms {activeType, code, mobile, source}
        r.openPost("df-gw/user/login/smsactive", c -> {
            String mobile = c.str("mobile");
            Store.User u = activationUser(s, c, mobile);
            if (u == null) return Call.Reply.fail(ACTIVE_MOBILE_NOT_FOUND, "mobile number not found");
            if (!s.checkSms("active", mobile, c.str("code"))) return Call.Reply.fail(ACTIVE_CODE_WRONG, "wrong SMS code");
            s.markVerified("active:" + u.id);
            return Call.Reply.ok(null);
        });

        // UserApi.activeAccount {activeType, password, source}: sets the password and activates
        r.openPost("df-gw/user/login/passwordactive", c -> {
            Store.User u = activationUser(s, c, null);
            if (u == null || !s.isVerified("active:" + u.id)) {
                return Call.Reply.fail(FAILED, "verify the activation SMS code first");
            }
            String pwd = password(s, c.str("password"));
            if (pwd.isEmpty()) return Call.Reply.fail(FAILED, "password missing");
            u.password = pwd;
            u.active = true;
            s.clearVerified("active:" + u.id);
            return Call.Reply.ok(null);
        });

        // ---- forgotten password (VerifyNumActivity type 1 -> VerifyCodeActivity -> NewPwdActivity)

        // UserApi.getSms {mobile, productType, sceneCode, checkPopCaptcha}
        r.openPost("df-gw/user/sms/sendByScene", c -> {
            String mobile = c.str("mobile");
            if (s.usersByMobile(mobile).isEmpty()) return Call.Reply.fail(FORGET_MOBILE_NOT_FOUND, "mobile number not found");
            sms(stub, "forget", mobile);
            return Call.Reply.ok(true);
        });

        // UserApi.verifySms {mobile, productType, sceneCode, smsCode}
        r.openPost("df-gw/user/sms/validateByScene", c -> {
            String mobile = c.str("mobile");
            if (!s.checkSms("forget", mobile, c.str("smsCode"))) return Call.Reply.fail(FAILED, "wrong or expired SMS code");
            s.markVerified("forget:" + mobile);
            return Call.Reply.ok(true);
        });

        // UserApi.queryForgetPwdAccount {mobile, productType} -> ForgetPwdAccountModel
        r.openPost("df-gw/user/info/forgetpwdaccountquery", c -> {
            String mobile = c.str("mobile");
            if (!s.isVerified("forget:" + mobile)) return Call.Reply.fail(FAILED, "verify the SMS code first");
            List<Object> records = new ArrayList<>();
            for (Store.User u : s.usersByMobile(mobile)) {
                records.add(obj("userKey", String.valueOf(u.id), "companyName", s.company(u.companyId).name,
                        "userInitiationStatus", u.active ? 1 : 0, "userName", u.userName));
            }
            return Call.Reply.ok(obj("records", records));
        });

        // UserApi.batchForGetModifyPassword {content: [{userKey, password, confirmPassword}]}
        r.openPost("df-gw/user/info/batchForGetModifyPassword", c -> {
            JsonElement content = c.json.get("content");
            if (content == null || !content.isJsonArray() || content.getAsJsonArray().isEmpty()) {
                return Call.Reply.fail(FAILED, "no account to change");
            }
            List<Store.User> changed = new ArrayList<>();
            List<String> passwords = new ArrayList<>();
            for (JsonElement e : content.getAsJsonArray()) {
                Map<?, ?> item = BackendStub.GSON.fromJson(e, Map.class);
                Store.User u = userByKey(s, item.get("userKey"));
                if (u == null || !s.isVerified("forget:" + u.mobile)) {
                    return Call.Reply.fail(FAILED, "account " + item.get("userKey") + " not verified");
                }
                String pwd = password(s, (String) item.get("password"));
                if (pwd.isEmpty() || !pwd.equals(password(s, (String) item.get("confirmPassword")))) {
                    return Call.Reply.fail(FAILED, "passwords do not match");
                }
                changed.add(u);
                passwords.add(pwd);
            }
            for (int i = 0; i < changed.size(); i++) {
                changed.get(i).password = passwords.get(i);
                changed.get(i).failedLogins = 0;
                s.clearVerified("forget:" + changed.get(i).mobile);
            }
            return Call.Reply.ok(null);
        });

        // ---- binding / changing the mobile (NoMobileBind*, ModifyPhone*)

        // UserApi.sendModifyCaptcha (?mobile)
        r.get("user/front/active/app/v1/sendModifyCaptcha", c -> {
            String mobile = c.q("mobile");
            if (mobile == null || mobile.isEmpty()) return Call.Reply.fail(FAILED, "mobile missing");
            if (boundElsewhere(s, c.user, mobile)) {
                return Call.Reply.fail(MOBILE_BOUND_ELSEWHERE, "mobile is bound to another account");
            }
            sms(stub, "modify", mobile);
            return Call.Reply.ok(null);
        });

        // UserApi.checkModifyCaptcha (?mobile&captcha)
        r.get("user/front/active/app/v1/checkModifyCaptcha", c -> {
            String mobile = c.q("mobile");
            if (boundElsewhere(s, c.user, mobile)) {
                return Call.Reply.fail(MOBILE_BOUND_ELSEWHERE, "mobile is bound to another account");
            }
            if (!s.checkSms("modify", mobile, c.q("captcha"))) return Call.Reply.fail(FAILED, "wrong or expired SMS code");
            s.markVerified("modify:" + c.user.id + ":" + mobile);
            return Call.Reply.ok(null);
        });

        // UserApi.editUserInfo {key, value}: "mobile" needs a checked SMS code for that number
        r.post("df-gw/user/info/bfduserupdate", c -> {
            String key = c.str("key");
            String value = c.str("value");
            Store.User u = c.user;
            if (key == null) return Call.Reply.fail(FAILED, "key missing");
            switch (key) {
                case "mobile":
                    if (!s.isVerified("modify:" + u.id + ":" + value)) {
                        return Call.Reply.fail(FAILED, "verify the SMS code for this mobile first");
                    }
                    if (boundElsewhere(s, u, value)) {
                        return Call.Reply.fail(MOBILE_BOUND_ELSEWHERE, "mobile is bound to another account");
                    }
                    s.clearVerified("modify:" + u.id + ":" + value);
                    u.mobile = value;
                    break;
                case "userName":
                    u.userName = value;
                    break;
                case "email":
                    u.email = value;
                    break;
                case "birthday":
                    u.birthday = value;
                    break;
                case "sex":
                    u.sex = Integer.parseInt(value);
                    break;
                case "entryAt":
                    u.entryAt = value;
                    break;
                case "headImg":
                    u.headImg = value;
                    break;
                default:
                    return Call.Reply.fail(FAILED, "field " + key + " cannot be edited");
            }
            return Call.Reply.ok(null);
        });
    }

    /** One account: log in. Several (one mobile in several companies): BFF004028 with the companies to choose. */
    private static Call.Reply loginOrChoose(Store s, List<Store.User> users) {
        if (users.size() == 1) {
            Store.User u = users.get(0);
            return Call.Reply.ok(userModel(s, u, s.openSession(u.id)));
        }
        List<Object> select = new ArrayList<>();
        for (Store.User u : users) {
            select.add(obj("companyId", String.valueOf(u.companyId), "companyName", s.company(u.companyId).name,
                    "userInitiationStatus", u.active ? 1 : 0, "userAccessTokenCode", s.accessTokenCode(u.id)));
        }
        return Call.Reply.fail(CHOOSE_COMPANY, "choose a company", obj("companySelect", select));
    }

    /** UserModel as the login calls answer it. */
    static Map<String, Object> userModel(Store s, Store.User u, Store.Session session) {
        Store.Company co = s.company(u.companyId);
        return obj(
                "token", session.token,
                "accessDomainInfo", session.accessDomain,
                "shortDomain", co.shortDomain,
                "company", co.name,
                "loginName", u.account,
                "mobile", u.mobile,
                "active", u.active,
                "mobileGrey", u.mobileGrey,
                "showDialog", false,
                "tipContent", "");
    }

    /** The user an activation call is for: the session's user, else the inactive account with that mobile. */
    private static Store.User activationUser(Store s, Call c, String mobile) {
        Store.Session session = s.session(c.token());
        if (session != null) return s.user(session.userId);
        for (Store.User u : s.usersByMobile(mobile)) if (!u.active) return u;
        return null;
    }

    /** A password field: the RSA text decrypted, or the text itself when it is not RSA (the app's no-key fallback). */
    private static String password(Store s, String field) {
        if (field == null) return "";
        String plain = s.decryptPassword(field);
        return plain != null ? plain : field;
    }

    private static Store.User userByKey(Store s, Object key) {
        try {
            return key == null ? null : s.user(Long.parseLong(key.toString()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Another account of the same company already holds this mobile. */
    private static boolean boundElsewhere(Store s, Store.User me, String mobile) {
        for (Store.User u : s.usersByMobile(mobile)) if (u.id != me.id && u.companyId == me.companyId) return true;
        return false;
    }

    private static List<Store.User> enabled(List<Store.User> users) {
        List<Store.User> r = new ArrayList<>();
        for (Store.User u : users) if (u.enabled) r.add(u);
        return r;
    }

    private static void sms(BackendStub stub, String purpose, String mobile) {
        String code = stub.store().sendSms(purpose, mobile);
        stub.log("SMS (" + purpose + ") to " + mobile + ": " + code);
    }
}
