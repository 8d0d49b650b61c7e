/*
 * Carries the signed-in user's session and profile as plain getter/setter pairs; asyncCookie is
 * the only method with logic. It reads token, dfUserId, userId, account, the city fields and the
 * two short domains at call time. The setters do not touch cookies, so set those fields first and
 * call asyncCookie after any of them changes.
 */
package com.alvito.base.usermanager;

import com.tencent.smtt.sdk.CookieManager;

/**
 * The signed-in user as stored in MMKV under "companyInfo" (and "user_account_key" for the login
 * form): session, person, company currency, city and account-balance fields. Gson fills it through
 * the no-argument constructor, so missing keys keep the defaults below.
 */
public class AlvitoUser {

    /**
     * Every cookie is set on this one domain; the leading dot lets its subdomains read them.
     */
    private static final String COOKIE_DOMAIN = ".webapp.example";

    // session
    private String token;
    private String pwd;
    private String loginName;
    private String company;
    private String accessDomainInfo;
    /**
     * Used for the union value in asyncCookie only when multiBudgetShortDomain is null.
     */
    private String shortDomain;
    /**
     * Preferred for the union value whenever non-null, even if empty.
     */
    private String multiBudgetShortDomain;

    // person
    private long userId;
    /**
     * Boxed; asyncCookie writes it as text into two cookie names.
     */
    private Long dfUserId;
    private String account;
    private String userName;
    private String headImg;
    private String address;

    // company currency
    private int companyId;
    private int defaultCurrency;
    private String enName;
    private String icon;
    private String unit;
    /**
     * The only field with a non-zero default.
     */
    private int scale = 1;

    // city
    private long currentCityId;
    private String currentCityName;
    /**
     * The location city is kept apart from the current city; asyncCookie reads neither location
     * field.
     */
    private long locationCityId;
    private String locationCityName;

    // account balance
    private Double beans;
    private Integer cards;
    private String beansIcon;
    private String beansString;
    private String strikethroughPriceIcon;

    /**
     * Writes this user's session cookies (city, user ids, union token) for the web pages and
     * flushes them to storage. The city cookies are skipped when no city is set.
     */
    public void asyncCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // e.g. shortDomain ab with multiBudgetShortDomain null gives union ab, so the token cookie
        // is named bfd_ut_ab.
        String union = multiBudgetShortDomain != null ? multiBudgetShortDomain : shortDomain;
        // Turns acceptance on before the first set call.
        cookieManager.setAcceptCookie(true);
        // City cookies need a nonzero id; a name with id 0 writes nothing.
        if (currentCityId != 0L) {
            cookieManager.setCookie(COOKIE_DOMAIN, "city=" + currentCityId);
            // appCity also needs a non-empty name; e.g. id 12 and name X write city=12 and
            // appCity=X,12.
            if (currentCityName != null && !currentCityName.isEmpty()) {
                cookieManager.setCookie(COOKIE_DOMAIN, "appCity=" + currentCityName + "," + currentCityId);
            }
        }
        // The same dfUserId goes into tm_userId and mall_userId.
        cookieManager.setCookie(COOKIE_DOMAIN, "tm_userId=" + dfUserId);
        cookieManager.setCookie(COOKIE_DOMAIN, "mall_userId=" + dfUserId);
        cookieManager.setCookie(COOKIE_DOMAIN, "unionUserId=" + userId);
        cookieManager.setCookie(COOKIE_DOMAIN, "unionAccount=" + account);
        // The union is part of the cookie name, so a new domain adds a new cookie beside any
        // earlier one instead of replacing it.
        cookieManager.setCookie(COOKIE_DOMAIN, "bfd_ut_" + union + "=" + token);
        cookieManager.setCookie(COOKIE_DOMAIN, "bfd_union=" + union);
        cookieManager.flush();
    }

    public String getToken() {
        return token;
    }

    /**
     * Only updates the field; the token cookie changes on the next asyncCookie.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAccessDomainInfo() {
        return accessDomainInfo;
    }

    public void setAccessDomainInfo(String accessDomainInfo) {
        this.accessDomainInfo = accessDomainInfo;
    }

    public String getShortDomain() {
        return shortDomain;
    }

    public void setShortDomain(String shortDomain) {
        this.shortDomain = shortDomain;
    }

    public String getMultiBudgetShortDomain() {
        return multiBudgetShortDomain;
    }

    /**
     * Changing this changes the union cookie names on the next asyncCookie.
     */
    public void setMultiBudgetShortDomain(String multiBudgetShortDomain) {
        this.multiBudgetShortDomain = multiBudgetShortDomain;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * userId feeds the unionUserId cookie.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Long getDfUserId() {
        return dfUserId;
    }

    public void setDfUserId(Long dfUserId) {
        this.dfUserId = dfUserId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCompanyId() {
        return companyId;
    }

    /**
     * companyId is an int here, matching PersonalInfoModel, which copies it in.
     */
    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getDefaultCurrency() {
        return defaultCurrency;
    }

    public void setDefaultCurrency(int defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getScale() {
        return scale;
    }

    /**
     * Stored without a range check.
     */
    public void setScale(int scale) {
        this.scale = scale;
    }

    public long getCurrentCityId() {
        return currentCityId;
    }

    /**
     * Does not rewrite cookies; call asyncCookie afterwards for pages to see the new city.
     */
    public void setCurrentCityId(long currentCityId) {
        this.currentCityId = currentCityId;
    }

    public String getCurrentCityName() {
        return currentCityName;
    }

    /**
     * A null or empty name drops only the appCity cookie; the city cookie still follows the id.
     */
    public void setCurrentCityName(String currentCityName) {
        this.currentCityName = currentCityName;
    }

    public long getLocationCityId() {
        return locationCityId;
    }

    public void setLocationCityId(long locationCityId) {
        this.locationCityId = locationCityId;
    }

    public String getLocationCityName() {
        return locationCityName;
    }

    public void setLocationCityName(String locationCityName) {
        this.locationCityName = locationCityName;
    }

    public Double getBeans() {
        return beans;
    }

    /**
     * Accepts null, which clears the balance.
     */
    public void setBeans(Double beans) {
        this.beans = beans;
    }

    public Integer getCards() {
        return cards;
    }

    /**
     * Accepts null as well.
     */
    public void setCards(Integer cards) {
        this.cards = cards;
    }

    public String getBeansIcon() {
        return beansIcon;
    }

    public void setBeansIcon(String beansIcon) {
        this.beansIcon = beansIcon;
    }

    public String getBeansString() {
        return beansString;
    }

    public void setBeansString(String beansString) {
        this.beansString = beansString;
    }

    public String getStrikethroughPriceIcon() {
        return strikethroughPriceIcon;
    }

    public void setStrikethroughPriceIcon(String strikethroughPriceIcon) {
        this.strikethroughPriceIcon = strikethroughPriceIcon;
    }
}
