// Backend stand-in for tests: the home area's endpoints (home page floors, all apps, daily sign-in,
// message centre, unread count, welfare-to-sign count, task tips, province, user popups, city
// switch), answering from the per-company page and per-user messages, sign-ins and popups kept here.
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import static backend.Routes.obj;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeRoutes {

    private HomeRoutes() {
    }

    /** The home area's state; tests read and seed it through stub.area(HomeRoutes.State.class). */
    public static final class State {
        /** Home page floors per company id: moduleCode -> staticData (JSON-like maps), in page order. */
        public final Map<Long, LinkedHashMap<String, Object>> pages = new HashMap<>();
        /** All-apps categories per company id: {classifyName, classifyType, functionList: [...]}. */
        public final Map<Long, List<Map<String, Object>>> apps = new HashMap<>();
        /** Messages per user id, oldest first. */
        public final Map<Long, List<Message>> messages = new HashMap<>();
        /** The activity header of the message centre per user id (absent = none). */
        public final Map<Long, Map<String, Object>> messageHeaders = new HashMap<>();
        /** Welfare cards waiting for the user's signature. */
        public final Map<Long, Integer> waitSign = new HashMap<>();
        /** Task tips not yet delivered, per user id: {msg, link}. */
        public final Map<Long, List<Map<String, Object>>> taskTips = new HashMap<>();
        /** Popups not yet delivered, per user id, in the order they are to be shown. */
        public final Map<Long, List<Popup>> popups = new HashMap<>();
        /** Days (yyyy-MM-dd) each user signed in. */
        public final Map<Long, Set<String>> signIns = new HashMap<>();
        /** Points one sign-in earns, and the sign cycle length in days. */
        public int signPoints = 5;
        public int signCycleDays = 7;
        private long nextMessageId = 5001;

        public synchronized Message addMessage(long userId, String title, String content, String pageCode, String viewUrl) {
            Message m = new Message(nextMessageId++, title, content, pageCode, viewUrl);
            messages.computeIfAbsent(userId, k -> new ArrayList<>()).add(m);
            return m;
        }

        /** Queues a popup: voField is the UserPopupInfo field ("noticePopupVO", "carePopupVO" ...). */
        public synchronized Popup addPopup(long userId, String voField, Map<String, Object> vo) {
            Popup p = new Popup(voField, vo);
            popups.computeIfAbsent(userId, k -> new ArrayList<>()).add(p);
            return p;
        }

        public synchronized void addTaskTip(long userId, String msg, String link) {
            taskTips.computeIfAbsent(userId, k -> new ArrayList<>()).add(obj("msg", msg, "link", link));
        }

        public synchronized int unread(long userId) {
            int n = 0;
            for (Message m : messages.getOrDefault(userId, List.of())) if (!m.read) n++;
            return n;
        }

        public synchronized Set<String> signedDays(long userId) {
            return new LinkedHashSet<>(signIns.getOrDefault(userId, Set.of()));
        }
    }

    public static final class Message {
        public final long id;
        public final String title;
        public final String content;
        public final String pageCode;
        public final String viewUrl;
        public final String sendTime;
        public boolean read;
        /** pageParam for red packets / birthday gifts: redPacketsAccepterId, userGiftId. */
        public final Map<String, Object> pageParam = new LinkedHashMap<>();

        Message(long id, String title, String content, String pageCode, String viewUrl) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.pageCode = pageCode;
            this.viewUrl = viewUrl == null ? "" : viewUrl;
            this.sendTime = LocalDate.now().toString();
        }
    }

    public static final class Popup {
        public final String voField;
        public final Map<String, Object> vo;

        Popup(String voField, Map<String, Object> vo) {
            this.voField = voField;
            this.vo = vo;
        }

        public String popupCode() {
            Object c = vo.get("popupCode");
            return c == null ? null : c.toString();
        }
    }

    static void add(Routes r, BackendStub stub) {
        Store s = stub.store();
        State st = new State();
        seed(st, s, stub);
        stub.putArea(st);

        // MainApi.getHomePage -> HomeModels {dataList: [{sort, moduleCode, staticData}]}
        r.get("cms/front/ecms/getHomePage", c -> {
            LinkedHashMap<String, Object> page = st.pages.get(c.company.id);
            if (page == null) return Call.Reply.fail("101", "no home page configured for " + c.company.shortDomain);
            List<Object> list = new ArrayList<>();
            int sort = 0;
            for (Map.Entry<String, Object> e : page.entrySet()) {
                Object data = e.getValue();
                if ("personal-info".equals(e.getKey())) data = personalInfo(stub, c, data);
                if ("points-motivation".equals(e.getKey())) data = pointsMotivation(st, c, data);
                list.add(obj("sort", sort++, "moduleCode", e.getKey(), "staticData", data));
            }
            return Call.Reply.ok(obj("dataList", list));
        });

        // HomeApi.getKingKongList (?style) -> [AllAppsBean {classifyName, classifyType, functionList}]
        r.get("cms/front/ecms/getKingKongList", c -> {
            if (c.q("style") == null) return Call.Reply.fail("101", "style missing");
            return Call.Reply.ok(st.apps.getOrDefault(c.company.id, List.of()));
        });

        // HomeApi.taskSignIn: signs today in, once a day; earns signPoints -> TaskSignInResultBean
        r.get("motivation/web/front/signIn/rule/signIn", c -> {
            String today = LocalDate.now().toString();
            Set<String> days = st.signIns.computeIfAbsent(c.user.id, k -> new LinkedHashSet<>());
            if (days.contains(today)) return Call.Reply.fail("101", "already signed in today");
            days.add(today);
            c.user.points += st.signPoints;
            return Call.Reply.ok(obj(
                    "rewardTitle", "Signed in, day " + days.size(),
                    "rewardDesc", "+" + st.signPoints + " points",
                    "unit", "points",
                    "image", ""));
        });

        // MainApi.queryHomeAir -> QueryHomeAirModel {waitSignNum}
        r.get("care/front/thankCard/queryHomeAir", c ->
                Call.Reply.ok(obj("waitSignNum", st.waitSign.getOrDefault(c.user.id, 0))));

        // MainApi.countUnReadNum -> Int
        r.post("message/front/message/1.0/countUnReadNum", c -> Call.Reply.ok(st.unread(c.user.id)));

        // HomeApi.getMessageList {currentPage, itemsPerPage} -> MessageResultBean, newest first
        r.post("message/front/message/1.0/getMessageList", c -> {
            int page = intOf(c.str("currentPage"), 1);
            int size = intOf(c.str("itemsPerPage"), 20);
            if (page < 1 || size < 1) return Call.Reply.fail("101", "bad page " + page + "/" + size);
            List<Message> all = new ArrayList<>(st.messages.getOrDefault(c.user.id, List.of()));
            java.util.Collections.reverse(all);
            List<Object> listObj = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) listObj.add(message(all.get(i)));
            return Call.Reply.ok(obj(
                    "messageList", obj("currentPage", page, "itemsPerPage", size, "totalCount", all.size(), "listObj", listObj),
                    "activityMessageOutVO", page == 1 ? st.messageHeaders.get(c.user.id) : null));
        });

        // HomeApi.readMessage {id} (one message) or {type}: 0 = all, 1 = the activity header
        r.post("message/front/message/1.0/readMessage", c -> {
            List<Message> mine = st.messages.getOrDefault(c.user.id, List.of());
            String id = c.str("id");
            if (id != null) {
                for (Message m : mine) {
                    if (String.valueOf(m.id).equals(id)) {
                        m.read = true;
                        return Call.Reply.ok(true);
                    }
                }
                return Call.Reply.fail("101", "no message " + id);
            }
            String type = c.str("type");
            if ("0".equals(type)) {
                for (Message m : mine) m.read = true;
                Map<String, Object> h = st.messageHeaders.get(c.user.id);
                if (h != null) h.put("countUnReadNum", 2);
                return Call.Reply.ok(true);
            }
            if ("1".equals(type)) {
                Map<String, Object> h = st.messageHeaders.get(c.user.id);
                if (h != null) h.put("countUnReadNum", 2);
                return Call.Reply.ok(true);
            }
            return Call.Reply.fail("101", "id or type required");
        });

        // MainApi.getTaskMessageTips -> TaskMessageTipsModel {msg, link}, each tip delivered once
        r.post("motivation/web/front/message/taskMessageTips", c -> {
            List<Map<String, Object>> tips = st.taskTips.getOrDefault(c.user.id, new ArrayList<>());
            return Call.Reply.ok(tips.isEmpty() ? null : tips.remove(0));
        });

        // MainApi.getProvince {cityId} -> ProvinceResponseData {city, province}
        r.post("df-gw/location/area/aggareaquery", c -> {
            String cityId = c.str("cityId");
            Store.City city = cityId == null ? null : s.city(longOf(cityId));
            if (city == null) return Call.Reply.fail("101", "no city " + cityId);
            return Call.Reply.ok(obj(
                    "city", obj("id", city.id, "cityName", city.name, "pinyin", city.pinyin, "provinceId", city.provinceId),
                    "province", obj("provinceId", city.provinceId, "provinceName", city.provinceName, "type", 1)));
        });

        // MainApi.getUserPopupInfo -> UserPopupInfo: the user's queued popups (each delivered once);
        // notice popups already marked seen with setPopupTips are left out.
        r.get("cms/front/popup/getUserPopupInfo", c -> {
            List<Popup> queue = st.popups.getOrDefault(c.user.id, new ArrayList<>());
            Map<String, Object> info = new LinkedHashMap<>();
            List<Object> configs = new ArrayList<>();
            for (Popup p : new ArrayList<>(queue)) {
                Object id = p.vo.get("id");
                boolean seen = "noticePopupVO".equals(p.voField) && id != null && c.user.popupTips.contains(longOf(id.toString()));
                if (seen || info.containsKey(p.voField)) continue;
                info.put(p.voField, p.vo);
                configs.add(obj("popupCode", p.popupCode()));
                queue.remove(p);
            }
            info.put("popupConfigList", configs);
            return Call.Reply.ok(info);
        });

        // MainApi.citySwitch is answered by CityRoutes (it also keeps the recently chosen cities)
    }

    /** personal-info floor: the configured welcome plus the user's balance and usable welfare cards (WalletRoutes). */
    private static Object personalInfo(BackendStub stub, Call c, Object configured) {
        Map<String, Object> data = new LinkedHashMap<>(castMap(configured));
        List<Object> accounts = new ArrayList<>();
        WalletRoutes.State wallet = stub.area(WalletRoutes.State.class);
        LocalDate today = LocalDate.now();
        accounts.add(obj("code", "BALANCE", "nums", String.format("%.2f", wallet == null ? 0 : wallet.balance(c.user.id, today)),
                "unit", c.company.currencyName));
        accounts.add(obj("code", "BENEFIT_CARD", "nums", String.valueOf(wallet == null ? 0 : wallet.usableCards(c.user.id, today)),
                "unit", ""));
        data.put("accountInfoList", accounts);
        return data;
    }

    /** points-motivation floor in sign-in mode: this cycle's days, signed ones marked. */
    private static Object pointsMotivation(State st, Call c, Object configured) {
        Map<String, Object> data = new LinkedHashMap<>(castMap(configured));
        Set<String> signed = st.signIns.getOrDefault(c.user.id, Set.of());
        LocalDate today = LocalDate.now();
        LocalDate start = today.minusDays(today.getDayOfWeek().getValue() - 1L);
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < st.signCycleDays; i++) {
            LocalDate d = start.plusDays(i);
            days.add(obj(
                    "id", (long) i + 1,
                    "days", i + 1,
                    "date", d.format(DateTimeFormatter.ofPattern("MM.dd")),
                    "today", d.isEqual(today) ? 1 : d.isBefore(today) ? 2 : 0,
                    "hasSignInTask", 1,
                    "requiredSignIn", 1,
                    "integral", st.signPoints,
                    "status", signed.contains(d.toString()) ? 1 : 0,
                    "unit", "points"));
        }
        data.put("signList", obj("signCycle", 1, "signRuleDesc", "Sign in every day", "nextDayDesc", "",
                "signInPreDayInfos", days));
        return data;
    }

    private static Map<String, Object> message(Message m) {
        return obj(
                "id", m.id,
                "isRead", m.read ? 1 : 0,
                "msgTitle", m.title,
                "msgContent", m.content,
                "msgType", 0,
                "pageCode", m.pageCode,
                "viewUrl", m.viewUrl,
                "sendTime", m.sendTime,
                "pageParam", m.pageParam.isEmpty() ? null : m.pageParam);
    }

    /** The demo company's home page and apps, and a few messages for its first user. */
    private static void seed(State st, Store s, BackendStub stub) {
        Store.Company co = s.company(1001);
        if (co == null) return;
        LinkedHashMap<String, Object> page = new LinkedHashMap<>();
        page.put("personal-info", obj("show", 1, "welcomes", "Welcome to the welfare platform"));
        page.put("king-kong", obj("style", 1.0, "channels", List.of(
                obj("style", 1.0, "title", "Thank cards", "code", "THANK_CARD", "imgUrl", "", "h5Link", StartRoutes.abs(stub, "cbp-h5/thank-card")),
                obj("style", 1.0, "title", "Company news", "code", "COMPANY_NEWS", "imgUrl", "", "h5Link", StartRoutes.abs(stub, "h5/news")),
                obj("style", 1.0, "title", "All apps", "code", "ALL_APPLICATION", "imgUrl", "", "h5Link", StartRoutes.abs(stub, "h5/apps")))));
        page.put("notice", obj("noticeList", List.of(
                obj("id", 1L, "type", "notice", "title", "Notice", "name", "Canteen opens at 11:30 this week", "h5Link", StartRoutes.abs(stub, "h5/notice/1")))));
        page.put("canteen-menu", obj("title", "Today's menu", "subtitle", "Rice, noodles and soup", "menuBanner", "", "moreLink", StartRoutes.abs(stub, "h5/menu")));
        page.put("news", obj("title", "News", "subtitle", "", "moreLink", StartRoutes.abs(stub, "h5/news"), "newsList", List.of(
                obj("id", 1L, "title", "Spring outing registration is open", "imgUrl", "", "h5Link", StartRoutes.abs(stub, "h5/news/1")))));
        page.put("person-right", obj("title", "My rights", "count", 2, "moreLink", StartRoutes.abs(stub, "h5/rights?x=1"), "backgroundPicture", "",
                "category", List.of(
                        obj("code", "HEALTH", "name", "Health check", "describe", "Once a year", "picture", ""),
                        obj("code", "LEAVE", "name", "Birthday leave", "describe", "One day", "picture", ""))));
        page.put("points-motivation", obj("isSelected", "TASK_CONTENT", "itemValues", List.of("2"),
                "title", "Daily sign-in", "subtitle", "", "signTitle", "Sign in", "signSubTitle", "Earn points every day",
                "moreLink", StartRoutes.abs(stub, "h5/points")));
        st.pages.put(co.id, page);

        st.apps.put(co.id, new ArrayList<>(List.of(
                obj("classifyName", "Welfare", "classifyType", 1, "functionList", List.of(
                        obj("name", "Thank cards", "groupType", 1, "functionCode", "THANK_CARD", "imgUrl", "", "h5Link", StartRoutes.abs(stub, "cbp-h5/thank-card")),
                        obj("name", "Birthdays", "groupType", 1, "functionCode", "BIRTHDAY_LIST", "imgUrl", "", "h5Link", StartRoutes.abs(stub, "h5/birthdays")),
                        obj("name", "Welfare claims", "groupType", 1, "functionCode", "WELFARE_APPLY", "imgUrl", "", "h5Link", StartRoutes.abs(stub, "h5/welfare-apply")))),
                obj("classifyName", "Company", "classifyType", 2, "functionList", List.of(
                        obj("name", "Company news", "groupType", 1, "functionCode", "COMPANY_NEWS", "imgUrl", "", "h5Link", StartRoutes.abs(stub, "h5/news")),
                        obj("name", "Q&A", "groupType", 1, "functionCode", "QUES_QA", "imgUrl", "", "h5Link", StartRoutes.abs(stub, "h5/qa")))))));

        List<Store.User> users = s.usersByAccount("demo01");
        if (users.isEmpty()) return;
        long uid = users.get(0).id;
        st.addMessage(uid, "Welcome", "Your account is ready.", "URL", StartRoutes.abs(stub, "h5/welcome"));
        st.addMessage(uid, "Thank card received", "A colleague sent you a thank card.", "THANKCARD_TYPE", StartRoutes.abs(stub, "cbp-h5/thank-card/1"));
        st.waitSign.put(uid, 1);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    private static int intOf(String v, int dflt) {
        try {
            return v == null ? dflt : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static long longOf(String v) {
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
