// Backend stand-in for tests: the endpoints of the startup chain and the main screen (splash, company
// config, theme, tabs, business time, CMS config, account, currency, popups, city, error reports).
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import static backend.Routes.obj;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class StartRoutes {

    private StartRoutes() {
    }

    static void add(Routes r, BackendStub stub) {
        Store s = stub.store();

        // MainApi / UserApi.checkAppVersion -> AppVersionModel
        r.openGet("misc/front/status/app/v1/device-version", c -> {
            String version = c.q("version");
            boolean having = s.latestVersion != null && compareVersions(s.latestVersion, version) > 0;
            return Call.Reply.ok(obj(
                    "havingUpdate", having,
                    "forceUpdate", having && "force_update".equals(s.updateType),
                    "currentVersion", having ? s.latestVersion : version,
                    "updateType", having ? s.updateType : "no_update",
                    "updateUrl", having ? s.updateUrl : "",
                    "updateContent", having ? s.updateContent : ""));
        });

        // Absolute-URL JSON files (SplashPageVM, LoadCheckAppUpdate, SettingVM, AboutPageVM): CheckAppUpdateModel
        r.openGet("*/appUpdateVersion.json", c -> {
            String v = s.latestVersion == null ? "" : s.latestVersion;
            return Call.Reply.raw(obj("code", "0", "message", "", "data", obj(
                    "currentVersion", v,
                    "forceUpdate", obj("androidVersion", v, "iOSVersion", v, "unionIds", s.forceUpdateUnionIds),
                    "tipUpdate", obj("androidVersion", v, "iOSVersion", v, "unionIds", s.tipUpdateUnionIds),
                    "updateUrl", s.updateUrl)));
        });
        // CmsModuleGrayModel
        r.openGet("*/cms_module_gray.json", c -> Call.Reply.raw(obj("code", "0", "message", "",
                "data", obj("isFullGray", s.cmsFullGray, "unionIds", s.cmsGrayUnionIds))));

        // MainApi / UserApi.getPersonalInfo ("df-gw/user/info/getAppUserInfo") -> PersonalInfoModel
        r.get("df-gw/user/info/getAppUserInfo", c -> {
            if (c.q("registerId") != null) c.user.registrationId = c.q("registerId");
            return Call.Reply.ok(personalInfo(c.user, c.company));
        });

        // CommonApi.queryUserCompanyInfo -> CompanyConfigBean
        r.get("user/front/status/app/queryCurrentUserCompanyInfo", c -> {
            Store.Company co = c.company;
            List<Object> tabDatas = new ArrayList<>();
            for (Store.Tab t : co.tabs) {
                tabDatas.add(obj("code", t.code, "name", t.name, "enName", t.enName, "url", abs(stub, t.url),
                        "defaultImg", t.defaultImage, "selectImg", t.selectImage));
            }
            return Call.Reply.ok(obj(
                    "id", co.id,
                    "name", co.name,
                    "shortName", co.shortName,
                    "companyType", co.companyType,
                    "companyVersion", co.companyVersion,
                    "logo", co.logo,
                    "appRedirectUrl", co.appRedirectUrl,
                    "pageConfig", obj("defaultColour", co.tabTextColor, "selectColour", co.tabSelectedTextColor,
                            "tabDatas", tabDatas, "bottomBackgroundImage", co.bottomBackgroundImage)));
        });

        // CommonApi.queryAllCommonComponentsTheme -> AllCommonComponentsThemeBean
        r.post("cms/front/skin/company/getCommonTheme", c -> {
            Store.Company co = c.company;
            List<Object> items = new ArrayList<>();
            for (Store.Tab t : co.tabs) {
                items.add(obj("tabCode", t.code, "tabName", t.name, "tabNameLan2", t.enName, "url", abs(stub, t.url),
                        "defaultImage", t.defaultImage, "selectImage", t.selectImage));
            }
            return Call.Reply.ok(obj(
                    "id", co.themeId,
                    "themeName", co.themeName,
                    "themeColor", co.themeColor,
                    "globalThemeColor", co.globalThemeColor,
                    "mourningMode", co.mourningMode,
                    "newVersion", true,
                    "h5LogoUrl", co.logo,
                    "pcLogoUrl", co.logo,
                    "pcBottomUrl", "",
                    "commonComponents", obj(
                            "bottomTab", obj("tabItems", items),
                            "bottomTabSetting", obj("defaultTextColor", co.tabTextColor,
                                    "selectTextColor", co.tabSelectedTextColor),
                            "bottomBackground", obj("bottomBackgroundImage", co.bottomBackgroundImage),
                            "indexTopBackground", obj("backgroundColor", co.themeColor, "backgroundImage", "",
                                    "selectType", "color"))));
        });

        // CommonApi.queryTabInfo -> ShoppingGuideTabInfoModel
        r.post("df-gw/shopping-guide/api/category/queryTabInfo", c ->
                Call.Reply.ok(obj("guideLogic", c.company.guideLogic, "linkUrl", abs(stub, c.company.guideLinkUrl))));

        // MainApi / UserApi.isBusinessTimeOpen -> BusinessTimeModel
        r.post("companydata/front/company/business_time/is_open", c -> {
            Store.Company co = c.company;
            return Call.Reply.ok(obj(
                    "isOpen", co.businessOpen,
                    "linkUrl", co.businessOpen ? null : abs(stub, co.businessClosedUrl),
                    "companyName", co.name,
                    "toolTipDTO", List.of(obj("type", "daily", "timePeriods", co.businessHours))));
        });

        // MainApi.cmsAppGetConfig {unionCode} -> CmsAppConfig
        r.post("mall/bff/cms/app/getFirstConfig", c -> {
            Store.Company co = c.company;
            String union = c.str("unionCode");
            if (union != null && !union.equals(co.shortDomain)) {
                return Call.Reply.fail("101", "unionCode " + union + " is not the session's company");
            }
            return Call.Reply.ok(obj("pageCode", co.cmsPageCode, "multiTabsFlag", co.multiTabsFlag,
                    "unionCode", co.shortDomain));
        });

        // MainApi.getMyAccount -> MyAccountInfoModel
        r.get("capital/front/myAccount/getMyAccount", c -> {
            Store.User u = c.user;
            Store.Company co = c.company;
            return Call.Reply.ok(obj(
                    "beans", u.beans,
                    "beansString", money(u.beans, co.currencyScale),
                    "cards", u.cards,
                    "points", u.points,
                    "unit", co.currencyName,
                    "icon", co.currencyIcon,
                    "strikethroughPriceIcon", co.strikethroughPriceIcon,
                    "pointSwitch", 0,
                    "incentiveCurrency", 0.0,
                    "incentiveCurrencySwitch", 0,
                    "currencySwitch", 0));
        });

        // MainApi.getCurrencyConfig -> CurrencyConfig
        r.get("user/front/company/getCurrencyConfig", c -> {
            Store.Company co = c.company;
            return Call.Reply.ok(obj("companyId", co.id, "defaultCurrency", co.defaultCurrency, "enName", co.currencyEnName,
                    "icon", co.currencyIcon, "name", co.currencyName, "scale", co.currencyScale));
        });

        // MainApi.getPersonalPageVersion (?domain&groupCode) -> Boolean
        r.get("user/gateway/company/groupUnion/isDomainExist", c -> {
            Store.Company co = s.companyByDomain(c.q("domain") == null ? "" : c.q("domain"));
            return Call.Reply.ok(co != null && co.groupUnionCodes.contains(c.q("groupCode")));
        });

        // CommonApi.getWebExpandPageConfigByKey, MainApi.getPageConfigByKey/{key} -> String (JSON text)
        r.get("misc/front/pageConfig/getPageConfigByKey/*", c -> {
            String key = c.path.substring(c.path.lastIndexOf('/') + 1);
            return Call.Reply.ok(c.company.pageConfigs.get(key));
        });

        // MainApi.getUserPopupInfo -> UserPopupInfo (the stand-in holds no popups)
        r.get("cms/front/popup/getUserPopupInfo", c -> Call.Reply.ok(obj()));

        // MainApi.setPopupTips (?noticePopUpConfigId): remembers the popup as seen
        r.post("cms/front/popup/setPopupTips", c -> {
            String id = c.q("noticePopUpConfigId");
            if (id == null) return Call.Reply.fail("101", "noticePopUpConfigId missing");
            c.user.popupTips.add(Long.parseLong(id));
            return Call.Reply.ok(null);
        });

        // MainApi.getCurrentCity {latitude, longitude} -> MainCityModel
        r.post("df-gw/location/lbs/citypositioning", c ->
                Call.Reply.ok(currentCity(s, c, s.nearestCity(c.str("latitude"), c.str("longitude")))));
        // UserApi.getCurrentCity (?latitude&longitude) -> MainCityModel
        r.get("user/front/city/v1/currentCity", c ->
                Call.Reply.ok(currentCity(s, c, s.nearestCity(c.q("latitude"), c.q("longitude")))));

        // MainApi.getAddressReParseInfo {latitude, longitude, modeType} -> LocationLbsUserPositionBean
        r.post("df-gw/location/lbs/userpositioning", c -> {
            Store.City city = s.nearestCity(c.str("latitude"), c.str("longitude"));
            if (city == null) return Call.Reply.fail("101", "no city at this position");
            return Call.Reply.ok(obj(
                    "latitude", c.str("latitude"),
                    "longitude", c.str("longitude"),
                    "provinceId", city.provinceId,
                    "provinceName", city.provinceName,
                    "cityId", city.id,
                    "cityName", city.name,
                    "address", city.provinceName.equals(city.name) ? city.name : city.provinceName + city.name));
        });

        // MainApi.locationSave {...}: keeps the user's last location
        r.post("df-gw/location/lbs/saveuserlocation", c -> {
            c.user.location = BackendStub.GSON.fromJson(c.json, new TypeToken<Map<String, Object>>() { }.getType());
            return Call.Reply.ok(null);
        });

        // MainApi.cityList {latitude, longitude} -> CitiesResultBean. Without a position ("0","0") the
        // list holds the user's current city, whose name the app then takes over.
        r.post("df-gw/location/area/getcitylist", c -> {
            Store.City located = s.nearestCity(c.str("latitude"), c.str("longitude"));
            Store.City city = located != null ? located : s.city(currentCityId(c));
            List<Object> hot = new ArrayList<>();
            for (Store.City each : s.cities()) hot.add(cityItem(each));
            return Call.Reply.ok(obj(
                    "cityId", city == null ? null : city.id,
                    "cityName", city == null ? null : city.name,
                    "cityPinyin", city == null ? null : city.pinyin,
                    "positionCity", located == null ? null : cityItem(located),
                    "hotCities", hot,
                    "cityList", city == null ? List.of() : List.of(cityItem(city))));
        });

        // MainApi.getLinePriceIcon (form: union, unionFlag, ignore, city, platform) -> UnionConfigBean, no envelope
        r.post("mallapi/union/getunionconfig", c -> {
            Store.Company co = c.company;
            return Call.Reply.raw(obj(
                    "respCode", "0",
                    "respMsg", "success",
                    "union", co.shortDomain,
                    "name", co.name,
                    "city", c.str("city"),
                    "hasCutomMallUrl", 0,
                    "icon", co.currencyIcon,
                    "scale", co.currencyScale,
                    "strikethroughPriceIcon", co.strikethroughPriceIcon));
        });

        // MainApi.getBudgetCompanyInfo (?accessType) -> BudgetCompanyInfoModel
        r.get("companydata/front/platform/getBudgetCompanyInfo", c -> {
            Store.Company co = c.company;
            return Call.Reply.ok(obj("platformMode", co.platformMode, "accountBalanceStatus", 0,
                    "detailDTOList", co.budgetDetails));
        });

        // MainApi.needBindMobile -> BfdUserNeedMobileModel
        r.post("df-gw/user/info/bfduserneedmobile", c -> Call.Reply.ok(obj("bfdUserNeedMobile",
                c.user.mobileGrey && (c.user.mobile == null || c.user.mobile.isEmpty()))));

        // NetApi.exceptionReporting {requestUrl, requestTime, union, errMsg, type}
        r.openPost("user/gateway/message/errorRecord4App", c -> {
            s.addErrorReport(c.json);
            return Call.Reply.ok(null);
        });
    }

    /** PersonalInfoModel (same names as MemberInfoBean, plus userId/companyId for the user object). */
    static Map<String, Object> personalInfo(Store.User u, Store.Company co) {
        String name = u.userName == null || u.userName.isEmpty() ? u.account : u.userName;
        return obj(
                "id", u.id,
                "userId", u.id,
                "dfUserId", u.id,
                "account", u.account,
                "userName", u.userName,
                "isEditUserName", 1,
                "headImg", u.headImg,
                "isDefaultHeadImg", u.headImg == null || u.headImg.isEmpty(),
                "headWords", name == null || name.isEmpty() ? "" : name.substring(0, 1),
                "sex", u.sex,
                "isEditSex", 1,
                "birthday", u.birthday,
                "isEditBirthday", 1,
                "departmentName", u.departmentName,
                "entryAt", u.entryAt,
                "isEditEntryAt", 0,
                "email", u.email,
                "isEditEmail", 1,
                "mobile", u.mobile,
                "isEditMobile", 1,
                "companyId", co.id,
                "companyName", co.name,
                "shortDomain", co.shortDomain,
                "localTime", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * MainCityModel. A company with a selected city answers "unionSelectedCityMode" with that city
     * as current; otherwise "txLatLngPositionMode" with the user's city (or the located one).
     */
    private static Map<String, Object> currentCity(Store s, Call c, Store.City located) {
        Store.City current;
        String mode;
        if (c.company.selectedCityId != null) {
            mode = "unionSelectedCityMode";
            current = s.city(c.company.selectedCityId);
        } else {
            mode = "txLatLngPositionMode";
            current = c.user.currentCityId != 0 ? s.city(c.user.currentCityId) : located;
        }
        return obj(
                "currentCityId", current == null ? 0L : current.id,
                "currentCityName", current == null ? "" : current.name,
                "locationCityId", located == null ? 0L : located.id,
                "locationCityName", located == null ? "" : located.name,
                "status", located == null ? "0" : "1",
                "positionMode", mode);
    }

    /** The company's selected city, else the user's own. */
    private static long currentCityId(Call c) {
        return c.company.selectedCityId != null ? c.company.selectedCityId : c.user.currentCityId;
    }

    private static Map<String, Object> cityItem(Store.City c) {
        return obj("cityId", c.id, "cityName", c.name, "pinyin", c.pinyin, "cityPinyin", c.pinyin);
    }

    /** Tab and link URLs given relative are served by the stand-in itself. */
    static String abs(BackendStub stub, String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) return url;
        return stub.baseUrl() + Call.normalize(url);
    }

    private static String money(double v, int scale) {
        return String.format("%." + Math.max(0, scale) + "f", v);
    }

    /** Compares dotted versions numerically ("1.10.0" > "1.9"); a null or empty b counts as older. */
    static int compareVersions(String a, String b) {
        if (b == null || b.isEmpty()) return 1;
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }
}
