// Backend stand-in for tests: the user area's endpoints that LoginRoutes and StartRoutes leave out
// (profile page, avatar upload, password change, feedback, the company's pay-password switch, and the
// welfare cards a user binds or logs in with), answering from Store and from this area's State.
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import static backend.Routes.obj;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UserRoutes {

    // Codes from the app's HttpStatusCode table (card binding).
    static final String CARD_NOT_ACTIVE = "BFF001013";
    static final String CARD_LOCKED = "BFF001015";
    static final String CARD_NOT_VALID = "BFF001017";
    static final String CARD_OTHER_COMPANY = "BFF001028";

    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("Content-Type:([^\r\n]*)", Pattern.CASE_INSENSITIVE);

    /** A physical welfare card: found by its password or its QR code, bound to at most one user. */
    public static final class Card {
        public final String cardNo;
        public final String password;
        public final String qrCode;
        public final long companyId;
        public String kindName;
        public String kindDesc = "";
        /** "1" amount card, "2" count card. */
        public String type = "1";
        public String unit = "元";
        /** Amount (yuan) of an amount card, number of uses of a count card. */
        public double value;
        public LocalDate expires = LocalDate.now().plusYears(1);
        /** False until the company activates it (answers BFF001013). */
        public boolean active = true;
        /** 1 asks the user whether to keep using the physical card. */
        public Integer oneCodeRedemptionStatus;
        public Long boundUserId;
        /** The keep-physical-card answer sent with the binding (1 keep, 2 drop), null if none. */
        public Integer keepPhysical;

        Card(String cardNo, String password, String qrCode, long companyId, String kindName, double value) {
            this.cardNo = cardNo;
            this.password = password;
            this.qrCode = qrCode;
            this.companyId = companyId;
            this.kindName = kindName;
            this.value = value;
        }
    }

    /** A head image a user uploaded through user/file/uploadHeadImage. */
    public static final class Upload {
        public final long userId;
        public final String fileName;
        public final String contentType;
        /** The part's bytes as received, served back at the URL. */
        public final byte[] content;
        public final String url;

        Upload(long userId, String fileName, String contentType, byte[] content, String url) {
            this.userId = userId;
            this.fileName = fileName;
            this.contentType = contentType;
            this.content = content;
            this.url = url;
        }
    }

    /** One feedback a user sent: its type, text, picture URLs and device fields. */
    public static final class Feedback {
        public final long userId;
        public final String type;
        public final String content;
        public final List<String> pictures;
        public final Map<String, String> fields;

        Feedback(long userId, String type, String content, List<String> pictures, Map<String, String> fields) {
            this.userId = userId;
            this.type = type;
            this.content = content;
            this.pictures = pictures;
            this.fields = fields;
        }
    }

    /** The user area's state: physical cards, head images, feedback, companies with a pay password. */
    public static final class State {
        public final List<Card> cards = new ArrayList<>();
        public final List<Upload> headImages = new ArrayList<>();
        public final List<Feedback> feedback = new ArrayList<>();
        /** Companies whose users have a union pay password (user/front/company/config). */
        public final List<Long> payPasswordCompanies = new ArrayList<>();
        /** Companies that hide the card QR scan (companydata/gateway/company/info). */
        public final List<Long> noScanCompanies = new ArrayList<>();

        /** Adds an unbound amount card of a company; its password and QR code are matched case-blind. */
        public synchronized Card addCard(long companyId, String cardNo, String password, String qrCode,
                                         String kindName, double value) {
            Card c = new Card(cardNo, password, qrCode, companyId, kindName, value);
            cards.add(c);
            return c;
        }

        /** The card whose password or QR code is given (spaces and case ignored); null if none. */
        public synchronized Card find(String password, String qrCode) {
            String p = norm(password);
            String q = norm(qrCode);
            for (Card c : cards) {
                if (!p.isEmpty() && p.equals(norm(c.password))) return c;
                if (!q.isEmpty() && q.equals(norm(c.qrCode))) return c;
            }
            return null;
        }

        public synchronized List<Card> cardsOf(long userId) {
            List<Card> r = new ArrayList<>();
            for (Card c : cards) if (c.boundUserId != null && c.boundUserId == userId) r.add(c);
            return r;
        }

        public synchronized List<Feedback> feedbackOf(long userId) {
            List<Feedback> r = new ArrayList<>();
            for (Feedback f : feedback) if (f.userId == userId) r.add(f);
            return r;
        }

        private static String norm(String s) {
            return s == null ? "" : s.replace(" ", "").toUpperCase(Locale.ROOT);
        }
    }

    private UserRoutes() {
    }

    static void add(Routes r, BackendStub stub) {
        Store s = stub.store();
        State st = new State();
        // The seed card: company 1001 "demo", password ABCD1234EFGH5678, QR code DFC0000000000001.
        st.addCard(1001, "8800000000000001", "ABCD1234EFGH5678", "DFC0000000000001", "Demo Welfare Card", 200)
                .kindDesc = "Usable in the demo mall";
        stub.putArea(st);

        // UserApi.getPersonalInfoDynamic (?registerId) -> PersonalInfoDynamicModel
        r.get("user/front/user/app/v1/getInfoDynamic", c -> {
            Store.User u = c.user;
            String name = u.userName == null || u.userName.isEmpty() ? u.account : u.userName;
            boolean defaultHead = u.headImg == null || u.headImg.isEmpty();
            List<Object> props = new ArrayList<>();
            props.add(prop("userName", 1, "Name", u.userName));
            props.add(prop("account", 0, "Account", u.account));
            props.add(prop("sex", 1, "Sex", u.sex == 0 ? "" : String.valueOf(u.sex)));
            props.add(prop("birthday", 1, "Birthday", u.birthday));
            props.add(prop("departmentName", 0, "Department", u.departmentName));
            props.add(prop("entryAt", 1, "Entry date", u.entryAt));
            props.add(prop("email", 0, "Email", u.email));
            props.add(prop("mobile", 1, "Mobile", u.mobile));
            return Call.Reply.ok(obj(
                    "id", String.valueOf(u.id),
                    "dfUserId", String.valueOf(u.id),
                    "account", u.account,
                    "companyId", String.valueOf(c.company.id),
                    "companyName", c.company.name,
                    "departmentName", u.departmentName,
                    "headImg", u.headImg,
                    "isDefaultHeadImg", defaultHead,
                    "headWords", name == null || name.isEmpty() ? "" : name.substring(0, 1),
                    "isShowTitle", true,
                    "isShowBubble", defaultHead,
                    "localTime", String.valueOf(System.currentTimeMillis()),
                    "userProps", props));
        });

        // UserApi.getUnionGroup -> UnionGroupModel (the company's group unions)
        r.get("user/front/status/app/v1/union-group", c -> {
            List<Object> groups = new ArrayList<>();
            int i = 1;
            for (String code : c.company.groupUnionCodes) {
                groups.add(obj("id", String.valueOf(i++), "groupCode", code, "groupName", code,
                        "parentId", String.valueOf(c.company.id)));
            }
            return Call.Reply.ok(groups);
        });

        // UserApi.uploadHeadImage (multipart "file") -> {originalName, url}; the URL is served below
        r.post("user/file/uploadHeadImage", c -> {
            String body = new String(c.bytes, StandardCharsets.ISO_8859_1); // one char per byte
            Matcher name = FILE_NAME.matcher(body);
            if (!name.find()) return Call.Reply.fail(LoginRoutes.FAILED, "no file part");
            String fileName = name.group(1);
            Matcher type = PART_TYPE.matcher(body.substring(name.end()));
            String contentType = type.find() ? type.group(1).trim() : "application/octet-stream";
            int start = body.indexOf("\r\n\r\n", name.end());
            int end = body.lastIndexOf("\r\n--");
            if (start < 0 || end <= start + 4) return Call.Reply.fail(LoginRoutes.FAILED, "empty file");
            Upload up;
            synchronized (st) {
                String url = stub.baseUrl() + "user/file/headImage/" + (st.headImages.size() + 1) + "/" + fileName;
                up = new Upload(c.user.id, fileName, contentType, Arrays.copyOfRange(c.bytes, start + 4, end), url);
                st.headImages.add(up);
            }
            return Call.Reply.ok(obj("originalName", fileName, "url", up.url));
        });

        // The stored head images, at the URL uploadHeadImage answered
        r.openGet("user/file/headImage/*", c -> {
            synchronized (st) {
                for (Upload up : st.headImages) if (up.url.endsWith("/" + c.path)) return Call.Reply.raw(up.content);
            }
            return Call.Reply.status(404, "no such image");
        });

        // UserApi.updateBfdPassword {oldPassword, newPassword, confirmPassword} (RSA): ends the user's sessions
        r.post("df-gw/user/info/bfdPasswordUpdate", c -> {
            Store.User u = c.user;
            String oldPwd = password(s, c.str("oldPassword"));
            String newPwd = password(s, c.str("newPassword"));
            if (!oldPwd.equals(u.password)) return Call.Reply.fail(LoginRoutes.WRONG_PASSWORD, "old password incorrect");
            if (newPwd.isEmpty()) return Call.Reply.fail(LoginRoutes.FAILED, "new password missing");
            if (!newPwd.equals(password(s, c.str("confirmPassword")))) {
                return Call.Reply.fail(LoginRoutes.FAILED, "passwords do not match");
            }
            u.password = newPwd;
            u.failedLogins = 0;
            for (String token : s.sessionTokens(u.id)) s.endSession(token);
            return Call.Reply.ok(null);
        });

        // UserApi.optionFeedBack {content, picturePath, type, city, client, platform, ...}
        r.post("user/front/user/app/v1/saveOpinionBack", c -> {
            String content = c.str("content");
            if (content == null || content.trim().length() < 10) {
                return Call.Reply.fail(LoginRoutes.FAILED, "feedback must be at least 10 characters");
            }
            List<String> pictures = new ArrayList<>();
            JsonElement pics = c.json.get("picturePath");
            if (pics != null && pics.isJsonArray()) {
                for (JsonElement e : pics.getAsJsonArray()) if (!e.isJsonNull()) pictures.add(e.getAsString());
            }
            Map<String, String> fields = new LinkedHashMap<>();
            for (String k : c.json.keySet()) if (!k.equals("picturePath")) fields.put(k, c.str(k));
            synchronized (st) {
                st.feedback.add(new Feedback(c.user.id, c.str("type"), content, pictures, fields));
            }
            return Call.Reply.ok(null);
        });

        // UserApi.unionPayPwdStatus -> UnionPayPwdStatusModel
        r.get("user/front/company/config", c ->
                Call.Reply.ok(obj("unionPayPwdStatus", st.payPasswordCompanies.contains(c.company.id))));

        // WalletApi/MainApi.queryCompanyInfo -> CompanyInfoModel (TiedCardActivity reads
        // unionConfig.supportO2oScan; the malls show their cart button when mallConfig's switch is on)
        r.get("companydata/gateway/company/info", c -> Call.Reply.ok(obj(
                "unionInfo", obj("unionId", c.company.id, "unionName", c.company.name,
                        "unionCode", c.company.shortDomain, "productType", "BFD"),
                "unionConfig", obj("supportO2oScan", !st.noScanCompanies.contains(c.company.id)),
                "mallConfig", obj("shoppingCartConfig", obj("shoppingCartSwitch", true)))));

        // WalletApi.validateExternalUserCardNew {password | qrcode}: a session is optional (card login)
        r.openPost("df-gw/user/card/bindvalidate", c -> {
            Card card = st.find(c.str("password"), c.str("qrcode"));
            Call.Reply refused = refuse(s, c, card);
            return refused != null ? refused : Call.Reply.ok(cardModel(card));
        });

        // WalletApi.cardBindConfirmNew {password | qrcode, oneCodeRedemptionStatus}: binds to the session's user
        r.post("df-gw/user/card/bindconfirm", c -> {
            Card card = st.find(c.str("password"), c.str("qrcode"));
            Call.Reply refused = refuse(s, c, card);
            if (refused != null) return refused;
            bind(stub, card, c.user, c.str("oneCodeRedemptionStatus"));
            return Call.Reply.ok(cardModel(card));
        });

        // WalletApi.sendRegisterSms {mobile, productType, sourceSys, sourceWay}
        r.openPost("df-gw/user/login/sendregistersms", c -> {
            String mobile = c.str("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return Call.Reply.fail(LoginRoutes.FAILED, "mobile number incorrect");
            String code = s.sendSms("register", mobile);
            stub.log("SMS (register) to " + mobile + ": " + code);
            return Call.Reply.ok(true);
        });

        // WalletApi.bfdAppSmsRegisterLogin {password | qrcode, mobile, smsCode, oneCodeRedemptionStatus}:
        // the card's company account of that mobile (opened when there is none) gets the card and a session
        r.openPost("df-gw/user/login/bfdappsmsregisterlogin", c -> {
            String mobile = c.str("mobile");
            Card card = st.find(c.str("password"), c.str("qrcode"));
            Call.Reply refused = refuse(s, c, card);
            if (refused != null) return refused;
            if (!s.checkSms("register", mobile, c.str("smsCode"))) {
                return Call.Reply.fail(LoginRoutes.FAILED, "wrong or expired SMS code");
            }
            Store.User u = null;
            for (Store.User x : s.usersByMobile(mobile)) if (x.companyId == card.companyId) u = x;
            if (u == null) {
                u = s.addUser(card.companyId, mobile, mobile, UUID.randomUUID().toString());
            }
            if (!u.enabled) return Call.Reply.fail(LoginRoutes.ACCOUNT_DISABLED, "account disabled");
            bind(stub, card, u, c.str("oneCodeRedemptionStatus"));
            Store.Session session = s.openSession(u.id);
            Store.Company co = s.company(u.companyId);
            return Call.Reply.ok(obj(
                    "token", session.token,
                    "accessDomainInfo", session.accessDomain,
                    "shortDomain", co.shortDomain,
                    "active", u.active,
                    "mobile", Long.parseLong(u.mobile),
                    "mobileGrey", u.mobileGrey,
                    "showDialog", false,
                    "tipContent", ""));
        });
    }

    /** Why a card cannot be bound (by this session's user, if any); null when it can. */
    private static Call.Reply refuse(Store s, Call c, Card card) {
        if (card == null) return Call.Reply.fail(CARD_NOT_VALID, "welfare card information not valid");
        if (!card.active) return Call.Reply.fail(CARD_NOT_ACTIVE, "welfare card not activated yet");
        if (card.boundUserId != null) return Call.Reply.fail(CARD_LOCKED, "welfare card already bound");
        Store.User me = c.user;
        if (me == null) {
            Store.Session session = s.session(c.token());
            me = session == null ? null : s.user(session.userId);
        }
        if (me != null && me.companyId != card.companyId) {
            return Call.Reply.fail(CARD_OTHER_COMPANY, "welfare card belongs to another company");
        }
        return null;
    }

    /** Binds the card and puts it in the user's wallet (WalletRoutes) when that area runs. */
    private static void bind(BackendStub stub, Card card, Store.User u, String keepPhysical) {
        card.boundUserId = u.id;
        card.keepPhysical = keepPhysical == null || keepPhysical.isEmpty() ? null : Integer.valueOf(keepPhysical);
        WalletRoutes.State wallet = stub.area(WalletRoutes.State.class);
        if (wallet != null) {
            WalletRoutes.Card w = wallet.addCard(u.id, card.kindName, card.value, card.expires);
            w.cardType = "2".equals(card.type) ? 2 : 1;
            w.unit = card.unit;
            w.desc = card.kindDesc;
        }
        u.cards++;
    }

    /** CardValidateModel: balance in cents for an amount card, in uses for a count card. */
    private static Map<String, Object> cardModel(Card card) {
        boolean count = "2".equals(card.type);
        long balance = count ? Math.round(card.value) : Math.round(card.value * 100);
        return obj(
                "cardNo", card.cardNo,
                "kindName", card.kindName,
                "kindDesc", card.kindDesc,
                "expireDate", card.expires.toString(),
                "type", card.type,
                "unit", card.unit,
                "value", count ? String.valueOf(Math.round(card.value)) : String.valueOf(card.value),
                "balance", balance,
                "oneCodeRedemptionStatus", card.oneCodeRedemptionStatus);
    }

    private static Map<String, Object> prop(String code, int isEdit, String name, String value) {
        return obj("code", code, "isEdit", isEdit, "name", name, "value", value == null ? "" : value);
    }

    /** A password field: the RSA text decrypted, or the text itself when it is not RSA. */
    private static String password(Store s, String field) {
        if (field == null) return "";
        String plain = s.decryptPassword(field);
        return plain != null ? plain : field;
    }
}
