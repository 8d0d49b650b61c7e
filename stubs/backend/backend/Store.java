// Backend stand-in for tests: the state it answers from (companies, users, sessions, SMS codes,
// cities, the RSA key, version and gray settings) and the seed data.
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.crypto.Cipher;

/** All state of the stand-in. Every public method is synchronized; the server handles one request at a time on it. */
public final class Store {

    /** A company ("union"): its short domain, app config, theme, bottom tabs and feature switches. */
    public static final class Company {
        public final long id;
        public String shortDomain;
        public String name;
        public String shortName;
        public int companyType = 1;
        /** 1 = all functions, 2 = mall only (CompanyConfig.ALL_VERSION / MALL_VERSION). */
        public int companyVersion = 1;
        public String logo = "";
        /** Non-empty sends the whole app to this H5 page. */
        public String appRedirectUrl = "";
        public int themeId = 1;
        public String themeName = "default";
        public String themeColor = "#2C7DFF";
        public String globalThemeColor = "#2C7DFF";
        public int mourningMode = 0;
        public String tabTextColor = "#9FA7B5";
        public String tabSelectedTextColor = "#2C7DFF";
        public String bottomBackgroundImage = "";
        public final List<Tab> tabs = new ArrayList<>();
        /** queryTabInfo: true makes the category tab the native "virtual aggregation" page. */
        public boolean guideLogic = false;
        public String guideLinkUrl = "";
        public boolean businessOpen = true;
        /** Where a closed company sends the user (isBusinessTimeOpen.linkUrl). */
        public String businessClosedUrl = "";
        public final List<String> businessHours = new ArrayList<>(List.of("09:00-18:00"));
        /** CMS app config: the mall page code; empty makes the mall page log the user out. */
        public String cmsPageCode = "";
        public boolean multiTabsFlag = false;
        public String currencyName = "元";
        public String currencyEnName = "yuan";
        public String currencyIcon = "";
        public int currencyScale = 2;
        public int defaultCurrency = 1;
        /** A city the company fixes for its users ("unionSelectedCityMode"); null = located city. */
        public Long selectedCityId;
        /** Budget platform mode; 2 or 3 = multi-budget company. */
        public int platformMode = 1;
        public final List<Map<String, Object>> budgetDetails = new ArrayList<>();
        /** misc page configs by key (the value is the JSON text the app parses). */
        public final Map<String, String> pageConfigs = new HashMap<>();
        /** Group codes for which isDomainExist answers true. */
        public final Set<String> groupUnionCodes = new LinkedHashSet<>();
        public String strikethroughPriceIcon = "";

        Company(long id, String shortDomain, String name) {
            this.id = id;
            this.shortDomain = shortDomain;
            this.name = name;
            this.shortName = name;
        }

        public Tab addTab(String code, String name, String enName, String url) {
            Tab t = new Tab(code, name, enName, url);
            tabs.add(t);
            return t;
        }
    }

    /** One bottom tab: home, mall, category, shoppingCart, me or another code (a web page). */
    public static final class Tab {
        public String code;
        public String name;
        public String enName;
        public String url;
        /** Empty images make the app use its bundled SVGs. */
        public String defaultImage = "";
        public String selectImage = "";

        Tab(String code, String name, String enName, String url) {
            this.code = code;
            this.name = name;
            this.enName = enName;
            this.url = url;
        }
    }

    /** One account of one company. The same mobile may hold accounts in several companies. */
    public static final class User {
        public final long id;
        public final long companyId;
        public String account;
        public String password;
        public String mobile;
        public String userName;
        public boolean active = true;
        public boolean enabled = true;
        /** Account in the "must bind a mobile" group. */
        public boolean mobileGrey = false;
        public String headImg = "";
        public String email = "";
        public String birthday = "";
        public int sex = 0;
        public String departmentName = "";
        public String entryAt = "";
        public double beans = 0;
        public int cards = 0;
        public double points = 0;
        public long currentCityId = 0;
        public String registrationId;
        public int failedLogins = 0;
        public final Set<Long> popupTips = new LinkedHashSet<>();
        public Map<String, Object> location;

        User(long id, long companyId) {
            this.id = id;
            this.companyId = companyId;
        }
    }

    public static final class City {
        public final long id;
        public final String name;
        public final String pinyin;
        public final long provinceId;
        public final String provinceName;
        public final double latitude;
        public final double longitude;

        City(long id, String name, String pinyin, long provinceId, String provinceName, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.pinyin = pinyin;
            this.provinceId = provinceId;
            this.provinceName = provinceName;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static final class Session {
        public final String token;
        public final long userId;
        public final String accessDomain;

        Session(String token, long userId, String accessDomain) {
            this.token = token;
            this.userId = userId;
            this.accessDomain = accessDomain;
        }
    }

    private final Map<Long, Company> companies = new LinkedHashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<Long, City> cities = new LinkedHashMap<>();
    /** "purpose:phone" -> code; purposes login, active, forget, modify. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    /** "purpose:key" entries proved by an SMS check. */
    private final Set<String> verified = new LinkedHashSet<>();
    private final Map<String, String> fastLoginTokens = new HashMap<>();
    private final Map<String, Long> accessTokenCodes = new HashMap<>();
    private final List<JsonObject> errorReports = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final KeyPair rsa;
    private String nextSmsCode;
    private long nextUserId = 2000001;

    String sessionInvalidCode = "99";
    String bffSessionInvalidCode = "BFF001000";

    String latestVersion;
    String updateType = "tip_update";
    String updateUrl = "";
    String updateContent = "";
    final List<String> forceUpdateUnionIds = new ArrayList<>();
    final List<String> tipUpdateUnionIds = new ArrayList<>();
    int cmsFullGray = 0;
    final List<String> cmsGrayUnionIds = new ArrayList<>();

    public Store() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            rsa = g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seed: three cities, company 1001 "demo" with five tabs, user 13800000000 / Passw0rd!. */
    public synchronized Store seed() {
        addCity(110100, "北京市", "beijing", 110000, "北京市", 39.9042, 116.4074);
        addCity(310100, "上海市", "shanghai", 310000, "上海市", 31.2304, 121.4737);
        addCity(440100, "广州市", "guangzhou", 440000, "广东省", 23.1291, 113.2644);
        Company c = addCompany(1001, "demo", "Demo Company");
        c.cmsPageCode = "MALL_HOME_DEMO";
        c.selectedCityId = 310100L;
        c.pageConfigs.put("PAGE_CONFIG_KEY_HEALTHY_TAB",
                "{\"showFeedback\":1,\"showOnlineCustomer\":1,\"showShopCart\":1,\"showShopHome\":1}");
        c.addTab("home", "首页", "Home", "");
        c.addTab("mall", "商城", "Mall", "");
        c.addTab("category", "分类", "Category", "h5/category");
        c.addTab("shoppingCart", "购物车", "Cart", "h5/shoppingCart");
        c.addTab("me", "我的", "Me", "");
        User u = addUser(1001, "demo01", "13800000000", "Passw0rd!");
        u.userName = "Demo User";
        u.beans = 100.0;
        u.cards = 1;
        u.currentCityId = 310100;
        return this;
    }

    // ---------------------------------------------------------------- seeding and inspection

    public synchronized Company addCompany(long id, String shortDomain, String name) {
        Company c = new Company(id, shortDomain, name);
        companies.put(id, c);
        return c;
    }

    public synchronized City addCity(long id, String name, String pinyin, long provinceId, String provinceName,
                                     double latitude, double longitude) {
        City c = new City(id, name, pinyin, provinceId, provinceName, latitude, longitude);
        cities.put(id, c);
        return c;
    }

    /** Adds an active, enabled account; set the returned user's fields for other cases. */
    public synchronized User addUser(long companyId, String account, String mobile, String password) {
        if (!companies.containsKey(companyId)) throw new IllegalArgumentException("no company " + companyId);
        User u = new User(nextUserId++, companyId);
        u.account = account;
        u.mobile = mobile;
        u.password = password;
        u.userName = account;
        users.put(u.id, u);
        return u;
    }

    public synchronized Company company(long id) {
        return companies.get(id);
    }

    public synchronized Company companyByDomain(String shortDomain) {
        for (Company c : companies.values()) if (c.shortDomain.equals(shortDomain)) return c;
        return null;
    }

    public synchronized User user(long id) {
        return users.get(id);
    }

    public synchronized List<User> usersByMobile(String mobile) {
        List<User> r = new ArrayList<>();
        if (mobile == null || mobile.isEmpty()) return r;
        for (User u : users.values()) if (mobile.equals(u.mobile)) r.add(u);
        return r;
    }

    public synchronized List<User> usersByAccount(String account) {
        List<User> r = new ArrayList<>();
        for (User u : users.values()) if (account.equals(u.account)) r.add(u);
        if (r.isEmpty()) r.addAll(usersByMobile(account));
        return r;
    }

    public synchronized List<City> cities() {
        return new ArrayList<>(cities.values());
    }

    public synchronized City city(long id) {
        return cities.get(id);
    }

    /** The seeded city nearest to a point; null for unparseable coordinates. */
    public synchronized City nearestCity(String latitude, String longitude) {
        double lat, lng;
        try {
            lat = Double.parseDouble(latitude);
            lng = Double.parseDouble(longitude);
        } catch (RuntimeException e) {
            return null;
        }
        if (lat == 0 && lng == 0) return null;
        City best = null;
        double bestD = Double.MAX_VALUE;
        for (City c : cities.values()) {
            double d = (c.latitude - lat) * (c.latitude - lat) + (c.longitude - lng) * (c.longitude - lng);
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best;
    }

    /** Opens a session for a user, as a login does; returns its token (the app's User-Token). */
    public synchronized String createSession(long userId) {
        return openSession(userId).token;
    }

    synchronized Session openSession(long userId) {
        if (!users.containsKey(userId)) throw new IllegalArgumentException("no user " + userId);
        String token = UUID.randomUUID().toString().replace("-", "");
        Session s = new Session(token, userId, "AD" + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
        sessions.put(token, s);
        return s;
    }

    public synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Ends a session: later calls with its token answer the session-invalid code. */
    public synchronized void endSession(String token) {
        if (token != null) sessions.remove(token);
    }

    public synchronized List<String> sessionTokens(long userId) {
        List<String> r = new ArrayList<>();
        for (Session s : sessions.values()) if (s.userId == userId) r.add(s.token);
        return r;
    }

    /** The code answered for an unknown token: on df-gw paths {@code bff}, elsewhere {@code plain}. */
    public synchronized void setSessionInvalidCodes(String plain, String bff) {
        sessionInvalidCode = plain;
        bffSessionInvalidCode = bff;
    }

    /** The last SMS code "sent" to a phone, whatever its purpose; null if none. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Makes the next SMS sent carry this code instead of a random one. */
    public synchronized void setNextSmsCode(String code) {
        nextSmsCode = code;
    }

    /** A one-tap (carrier) login token the stand-in accepts for this phone. */
    public synchronized void addFastLoginToken(String jToken, String phone) {
        fastLoginTokens.put(jToken, phone);
    }

    /**
     * The version device-version answers. {@code updateType} is "force_update" or another type
     * (e.g. "tip_update"); a null version means "no update".
     */
    public synchronized void setLatestVersion(String version, String updateType, String updateUrl, String content) {
        this.latestVersion = version;
        this.updateType = updateType;
        this.updateUrl = updateUrl == null ? "" : updateUrl;
        this.updateContent = content == null ? "" : content;
    }

    /** Company ids (as text) the update JSON file limits the force / tip update to; empty = all. */
    public synchronized void setUpdateUnionIds(List<String> force, List<String> tip) {
        forceUpdateUnionIds.clear();
        forceUpdateUnionIds.addAll(force);
        tipUpdateUnionIds.clear();
        tipUpdateUnionIds.addAll(tip);
    }

    /** The CMS gray JSON file: isFullGray (1 = everyone) and company ids (as text). */
    public synchronized void setCmsGray(int isFullGray, List<String> unionIds) {
        cmsFullGray = isFullGray;
        cmsGrayUnionIds.clear();
        cmsGrayUnionIds.addAll(unionIds);
    }

    /** The error reports the app posted to errorRecord4App. */
    public synchronized List<JsonObject> errorReports() {
        return new ArrayList<>(errorReports);
    }

    synchronized void addErrorReport(JsonObject report) {
        errorReports.add(report);
    }

    // ---------------------------------------------------------------- SMS and one-time codes

    synchronized String sendSms(String purpose, String phone) {
        String code = nextSmsCode != null ? nextSmsCode : String.format("%06d", random.nextInt(1_000_000));
        nextSmsCode = null;
        smsCodes.put(purpose + ":" + phone, code);
        lastSms.put(phone, code);
        return code;
    }

    /** True when the code matches the last one sent for that purpose; a matched code is used up. */
    synchronized boolean checkSms(String purpose, String phone, String code) {
        String key = purpose + ":" + phone;
        String sent = smsCodes.get(key);
        if (sent == null || code == null || !sent.equals(code.trim())) return false;
        smsCodes.remove(key);
        return true;
    }

    synchronized void markVerified(String key) {
        verified.add(key);
    }

    synchronized boolean isVerified(String key) {
        return verified.contains(key);
    }

    synchronized void clearVerified(String key) {
        verified.remove(key);
    }

    synchronized String fastLoginPhone(String jToken) {
        return jToken == null ? null : fastLoginTokens.get(jToken);
    }

    /** A one-time code that logs in this user through bfdappfinallylogin. */
    synchronized String accessTokenCode(long userId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        accessTokenCodes.put(code, userId);
        return code;
    }

    synchronized Long useAccessTokenCode(String code) {
        return code == null ? null : accessTokenCodes.remove(code);
    }

    // ---------------------------------------------------------------- RSA

    /** The public key as user/gateway/common/secret answers it: Base64 of Base64 of the X.509 DER. */
    public synchronized String rsaPublicKey() {
        Base64.Encoder e = Base64.getEncoder();
        return e.encodeToString(e.encodeToString(rsa.getPublic().getEncoded()).getBytes(StandardCharsets.US_ASCII));
    }

    /** Decrypts a password the app encrypted (RSA/ECB/PKCS1Padding, Base64); null if it is not such a text. */
    public synchronized String decryptPassword(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) return null;
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(encrypted);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
