// Backend stand-in for tests: the user centre endpoints (UCenterApi: the personal page with its
// profile header, VIP, rights and points, wallet, orders, functions, banners and welfare-sign card;
// the new wallet module; the head-upload tip; the goods-recommendation page code) and the welfare
// signing of UserApi/MainApi (pending items, image upload, signature), answering from the VIP
// states, rights, order counts, banners, pending welfare items and uploads this class keeps.
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import static backend.Routes.obj;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UCenterRoutes {

    /** A welfare sent to a user that waits for the user's handwritten signature. */
    public static final class Care {
        public final long careId;
        public final long userCareId;
        public String careName;
        public String newCareName = "";
        public String careContent = "";
        public String actualSendTime = "";
        public String carePicture = "";
        /** The uploaded signature image's URL once signed; null while pending. */
        public String signature;

        Care(long careId, long userCareId, String careName) {
            this.careId = careId;
            this.userCareId = userCareId;
            this.careName = careName;
        }
    }

    /** A file a user uploaded through misc/file/uploadImage. */
    public static final class Upload {
        public final long userId;
        public final String fileName;
        public final String contentType;
        /** The part's bytes as received, served back at the URL. */
        public final byte[] content;
        public final int size;
        public final String url;

        Upload(long userId, String fileName, String contentType, byte[] content, String url) {
            this.userId = userId;
            this.fileName = fileName;
            this.contentType = contentType;
            this.content = content;
            this.size = content.length;
            this.url = url;
        }
    }

    /** The user centre's state: per user VIP, rights, orders, pending welfare; per company the page setup. */
    public static final class State {
        /** userId -> VIP expiry date ("yyyy-MM-dd"); users not listed are no VIP. */
        public final Map<Long, String> vipUntil = new LinkedHashMap<>();
        /** userId -> number of rights the user holds. */
        public final Map<Long, Integer> rights = new LinkedHashMap<>();
        /** userId -> order status code -> count. */
        public final Map<Long, Map<String, Integer>> orders = new LinkedHashMap<>();
        /** userId -> welfare items, signed and pending. */
        public final Map<Long, List<Care>> cares = new LinkedHashMap<>();
        /** Users who closed the "upload a head image" bubble. */
        public final Set<Long> headTipClosed = new LinkedHashSet<>();
        /** companyId -> the modules of its user centre, in page order. */
        public final Map<Long, List<String>> modules = new LinkedHashMap<>();
        /** companyId -> banners (imgUrl, linkUrl) of the exchange module. */
        public final Map<Long, List<Map<String, Object>>> banners = new LinkedHashMap<>();
        /** companyId -> CMS page code of the goods recommendations (putPage 2). */
        public final Map<Long, String> recommendPageCode = new LinkedHashMap<>();
        public final List<Upload> uploads = new ArrayList<>();
        private long nextCareId = 7001;

        public synchronized Care addCare(long userId, String careName, String careContent) {
            Care c = new Care(nextCareId, nextCareId + 50000, careName);
            nextCareId++;
            c.careContent = careContent;
            c.newCareName = "Holiday welfare";
            c.actualSendTime = "2024-01-0" + (1 + (c.careId % 9));
            cares.computeIfAbsent(userId, k -> new ArrayList<>()).add(c);
            return c;
        }

        public synchronized List<Care> pending(long userId) {
            List<Care> out = new ArrayList<>();
            for (Care c : cares.getOrDefault(userId, List.of())) if (c.signature == null) out.add(c);
            return out;
        }

        public synchronized Care care(long userId, long careId, long userCareId) {
            for (Care c : cares.getOrDefault(userId, List.of())) {
                if (c.careId == careId && c.userCareId == userCareId) return c;
            }
            return null;
        }

        public synchronized Upload upload(String url) {
            for (Upload u : uploads) if (u.url.equals(url)) return u;
            return null;
        }

        List<String> modules(long companyId) {
            return modules.getOrDefault(companyId, List.of("MY_WALLET", "MY_ORDER", "NOTIFICATION",
                    "APPLICATION", "FUNCTIONAL", "EXCHANGE_CONFIG"));
        }

        /** Seed: the demo user is a VIP with 3 rights, some orders and two welfare items to sign. */
        synchronized State seed(Store s) {
            for (Store.User u : s.usersByAccount("demo01")) {
                vipUntil.put(u.id, "2099-12-31");
                rights.put(u.id, 3);
                Map<String, Integer> o = new LinkedHashMap<>();
                o.put("WAIT_PAY", 1);
                o.put("WAIT_DELIVER", 0);
                o.put("WAIT_RECEIVE", 2);
                o.put("AFTER_SALE", 0);
                orders.put(u.id, o);
                addCare(u.id, "Spring Festival gift", "A box of fruit for the Spring Festival");
                addCare(u.id, "Birthday card", "A birthday welfare card");
            }
            recommendPageCode.put(1001L, "UCENTER_RECOMMEND_DEMO");
            return this;
        }
    }

    static final String FAILED = "101";
    private static final String[] ORDER_NAMES = {"WAIT_PAY", "To pay", "WAIT_DELIVER", "To ship",
            "WAIT_RECEIVE", "To receive", "AFTER_SALE", "After-sales"};
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    private UCenterRoutes() {
    }

    static void add(Routes r, BackendStub stub) {
        Store s = stub.store();
        State st = new State().seed(s);
        stub.putArea(st);
        addRecommendPage(stub, st);

        // UCenterApi.getPersonalPage (?city) -> UCenterModel {personalInfoVO, module}
        r.get("cms/front/userCenter/getPersonalPage", c -> {
            Store.User u = c.user;
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("personalInfoVO", personalInfo(stub, st, u));
            List<Object> modules = new ArrayList<>();
            for (String code : st.modules(u.companyId)) {
                List<Object> configs = moduleConfigs(stub, st, u, code);
                if (configs != null) modules.add(obj("code", code, "configs", configs, "version", 0));
            }
            page.put("module", modules);
            return Call.Reply.ok(page);
        });

        // UCenterApi.getWalletInfo -> [UCenterItemConfig]: the new wallet module's tiles, computed from the
        // wallet (WalletRoutes); empty for a company with the old wallet
        r.get("cms/front/userCenter/getPersonalPageWalletModule", c ->
                Call.Reply.ok(WalletRoutes.userCenterWallet(stub, c.user, false)));

        // UCenterApi.closeHeadUploadTip: the bubble asking for a head image stays closed
        r.post("df-gw/user/info/closeHeadUploadTip", c -> {
            synchronized (st) {
                st.headTipClosed.add(c.user.id);
            }
            return Call.Reply.ok(true);
        });

        // UCenterApi.getGoodsRecommendPageCode {putPage} -> {pageCode}; no page for other placements
        r.post("df-gw/shopping-guide/api/godsRecommend/getGoodsRulePageCode", c -> {
            String code;
            synchronized (st) {
                code = "2".equals(c.str("putPage")) ? st.recommendPageCode.get(c.user.companyId) : null;
            }
            return Call.Reply.ok(obj("pageCode", code));
        });

        // UserApi.waitSignCareList -> [WaitSigWelfareModel]: the user's welfare still to sign
        r.get("care/front/myAccount/myWaitSignCareList", c -> {
            List<Object> out = new ArrayList<>();
            for (Care care : st.pending(c.user.id)) {
                out.add(obj("careId", care.careId, "userCareId", care.userCareId, "careName", care.careName,
                        "newCareName", care.newCareName, "careContent", care.careContent,
                        "actualSendTime", care.actualSendTime, "carePicture", care.carePicture));
            }
            return Call.Reply.ok(out);
        });

        // MainApi.waitSignCareNum -> {num, isClose}
        r.get("care/front/myAccount/myWaitSignCareNum", c ->
                Call.Reply.ok(obj("num", st.pending(c.user.id).size(), "isClose", 0)));

        // UserApi.uploadImage (multipart "file") -> {originalName, url}
        r.post("misc/file/uploadImage", c -> {
            String body = new String(c.bytes, StandardCharsets.ISO_8859_1); // one char per byte
            Matcher name = FILE_NAME.matcher(body);
            if (!name.find()) return Call.Reply.fail(FAILED, "no file part");
            String fileName = name.group(1);
            Matcher type = PART_TYPE.matcher(body.substring(name.end()));
            String contentType = type.find() ? type.group(1).trim() : "application/octet-stream";
            int start = body.indexOf("\r\n\r\n", name.end());
            int end = body.lastIndexOf("\r\n--");
            int size = start < 0 || end < start ? 0 : end - (start + 4);
            if (size <= 0) return Call.Reply.fail(FAILED, "empty file");
            Upload up;
            synchronized (st) {
                String url = stub.baseUrl() + "misc/file/image/" + (st.uploads.size() + 1) + "/" + fileName;
                up = new Upload(c.user.id, fileName, contentType, Arrays.copyOfRange(c.bytes, start + 4, end), url);
                st.uploads.add(up);
            }
            return Call.Reply.ok(obj("originalName", fileName, "url", up.url));
        });

        // The stored uploads' bytes, at the URL uploadImage answered
        r.openGet("misc/file/image/*", c -> {
            Upload up = st.upload(stub.baseUrl() + c.path);
            return up == null ? Call.Reply.status(404, "no such image") : Call.Reply.raw(up.content);
        });

        // UserApi.careSign {careId, userCareId, signature} -> {signSuccessText}
        r.post("care/front/myAccount/careSign", c -> {
            long careId;
            long userCareId;
            try {
                careId = Long.parseLong(c.str("careId"));
                userCareId = Long.parseLong(c.str("userCareId"));
            } catch (RuntimeException e) {
                return Call.Reply.fail(FAILED, "careId and userCareId are required");
            }
            String signature = c.str("signature");
            synchronized (st) {
                Care care = st.care(c.user.id, careId, userCareId);
                if (care == null) return Call.Reply.fail(FAILED, "no such welfare for this user");
                if (care.signature != null) return Call.Reply.fail(FAILED, "already signed");
                Upload up = signature == null ? null : st.upload(signature);
                if (up == null || up.userId != c.user.id) return Call.Reply.fail(FAILED, "signature image not uploaded");
                care.signature = signature;
                return Call.Reply.ok(obj("signSuccessText", "Signed for " + care.careName));
            }
        });
    }

    /** The recommendation page lives in the mall's CMS pages, next to the mall's own. */
    private static void addRecommendPage(BackendStub stub, State st) {
        MallRoutes.State mall = stub.area(MallRoutes.State.class);
        if (mall == null) return;
        synchronized (mall) {
            for (String code : st.recommendPageCode.values()) {
                if (mall.pages.containsKey(code)) continue;
                MallRoutes.Page p = new MallRoutes.Page(code, "Recommended for you");
                mall.pages.put(code, p);
                p.tabs.add(new MallRoutes.Tab(1, "Fruit", "fresh", 301));
                p.tabs.add(new MallRoutes.Tab(2, "Home", "living", 302));
                mall.addComponent(code, "categorytabs", obj());
            }
        }
    }

    private static Map<String, Object> personalInfo(BackendStub stub, State st, Store.User u) {
        String name = u.userName == null ? "" : u.userName;
        boolean defaultHead = u.headImg == null || u.headImg.isEmpty();
        String vip;
        int rights;
        boolean tipClosed;
        synchronized (st) {
            vip = st.vipUntil.get(u.id);
            rights = st.rights.getOrDefault(u.id, 0);
            tipClosed = st.headTipClosed.contains(u.id);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("department", u.departmentName);
        m.put("departmentName", u.departmentName);
        m.put("entryTime", u.entryAt);
        m.put("entryTimeTag", u.entryAt == null || u.entryAt.isEmpty() ? "" : "Joined " + u.entryAt);
        m.put("entryTimeName", "Joined");
        m.put("equityIcon", "");
        m.put("equityName", "My rights");
        m.put("equityUrl", rights > 0 ? stub.baseUrl() + "h5/rights" : "");
        m.put("equityNumber", String.valueOf(rights));
        m.put("headWords", name.length() > 2 ? name.substring(name.length() - 2) : name);
        m.put("iconUrl", u.headImg);
        m.put("isDefaultHeadImg", defaultHead);
        m.put("isShowBubble", defaultHead && !tipClosed);
        m.put("userName", name);
        m.put("pointsIcon", "");
        m.put("pointsUrl", stub.baseUrl() + "h5/points");
        m.put("pointsName", "Points");
        m.put("pointsNumber", money(u.points));
        m.put("vipUserInfo", vip == null ? obj("vipUser", 0)
                : obj("vipUser", 1, "expireTime", vip, "linkUrl", stub.baseUrl() + "h5/vip"));
        m.put("unicodeExchangeVO", obj("open", false));
        return m;
    }

    /** The configs of one module, or null when the module shows nothing for this user. */
    private static List<Object> moduleConfigs(BackendStub stub, State st, Store.User u, String code) {
        List<Object> out = new ArrayList<>();
        switch (code) {
            case "MY_WALLET":
                // the old wallet's rows (shown when the new wallet module answers none)
                out.addAll(WalletRoutes.userCenterWallet(stub, u, true));
                return out;
            case "MY_ORDER": {
                Map<String, Integer> counts;
                synchronized (st) {
                    counts = new LinkedHashMap<>(st.orders.getOrDefault(u.id, Map.of()));
                }
                out.add(obj("code", "ALL_ORDERDS", "name", "My orders", "linkUrl", stub.baseUrl() + "h5/orders"));
                for (int i = 0; i < ORDER_NAMES.length; i += 2) {
                    out.add(obj("code", ORDER_NAMES[i], "name", ORDER_NAMES[i + 1],
                            "number", String.valueOf(counts.getOrDefault(ORDER_NAMES[i], 0)),
                            "linkUrl", stub.baseUrl() + "h5/orders?status=" + ORDER_NAMES[i]));
                }
                return out;
            }
            case "NOTIFICATION": {
                int pending = st.pending(u.id).size();
                out.add(obj("code", "WELFARE_SIGN", "name", "Welfare to sign", "number", String.valueOf(pending)));
                return out;
            }
            case "APPLICATION":
                out.add(obj("code", "RECEIVE_WELFARE", "name", "Received wishes",
                        "linkUrl", stub.baseUrl() + "h5/wishes"));
                out.add(obj("code", "WELFARE_APPLY", "name", "My applications", "linkUrl", stub.baseUrl() + "h5/welfare-apply"));
                return out;
            case "FUNCTIONAL":
                out.add(obj("code", "HELP", "name", "Help centre", "linkUrl", stub.baseUrl() + "h5/help"));
                return out;
            case "EXCHANGE_CONFIG": {
                synchronized (st) {
                    List<Map<String, Object>> list = st.banners.get(u.companyId);
                    if (list == null || list.isEmpty()) return null;
                    out.addAll(list);
                }
                return out;
            }
            default:
                return null;
        }
    }

    private static String money(double v) {
        return new DecimalFormat("0.##").format(v);
    }
}
