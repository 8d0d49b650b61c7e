// Backend stand-in for tests: the "Card" area. Welfare activities with their forms, applications
// and approval states; the company's departments and colleagues; thank cards sent and received,
// their likes and comments and the rankings counted from them; birthdays, birthday gifts and the
// accounts that cards and gifts are paid from. Everything is answered from the state kept here.
// (misc/file/uploadImage and taskMessageTips, which these screens call too, are UCenter's and Home's.)
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import static backend.Routes.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The area's state; tests reach it with {@code stub.area(CardRoutes.class)}. */
public final class CardRoutes {

    static final String FAILED = "101";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Account types (BalanceConfigBean.accountType, getUserAccountAmt?accountType). */
    public static final int ACCOUNT_CASH = 1;
    public static final int ACCOUNT_POINTS = 2;
    public static final int ACCOUNT_IMPEL = 3;

    /** Application states (WelfareModel.approvalStatus). */
    public static final int APPLY_PENDING = 0;
    public static final int APPLY_PASSED = 1;
    public static final int APPLY_REJECTED = 2;

    /** Welfare form item types (BenefitChaimOptionsType). */
    public static final int FORM_SINGLE = 1;
    public static final int FORM_MULTI = 2;
    public static final int FORM_TEXT = 3;
    public static final int FORM_DATE = 4;
    public static final int FORM_IMAGES = 5;

    public static final class Department {
        public final long id;
        public final long companyId;
        public final long parentId;
        public String name;

        Department(long id, long companyId, long parentId, String name) {
            this.id = id;
            this.companyId = companyId;
            this.parentId = parentId;
            this.name = name;
        }
    }

    /** A user as a colleague: department, position and birthday ("yyyy-MM-dd"). */
    public static final class Member {
        public final long userId;
        public long departmentId;
        public String positionName = "";
        public String birthday = "";

        Member(long userId) {
            this.userId = userId;
        }
    }

    public static final class Account {
        public final long id;
        public final long userId;
        public final int type;
        public String name;
        public String unit;
        public BigDecimal amount;

        Account(long id, long userId, int type, String name, String unit, BigDecimal amount) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.name = name;
            this.unit = unit;
            this.amount = amount;
        }
    }

    /** A thank-card design. */
    public static final class Design {
        public final long id;
        public final long companyId;
        public final String code;
        public String name;
        public String pic = "";
        public String popPic = "";
        public String defaultMsg;

        Design(long id, long companyId, String code, String name, String defaultMsg) {
            this.id = id;
            this.companyId = companyId;
            this.code = code;
            this.name = name;
            this.defaultMsg = defaultMsg;
        }
    }

    /** One sent thank card (one per receiver). */
    public static final class Card {
        public final long id;
        public final long companyId;
        public final String designCode;
        public final long senderId;
        public final long receiverId;
        public final String leaveMsg;
        public final BigDecimal amt;
        public final int amtType;
        public final String unit;
        public final LocalDateTime time;

        Card(long id, long companyId, String designCode, long senderId, long receiverId, String leaveMsg,
             BigDecimal amt, int amtType, String unit, LocalDateTime time) {
            this.id = id;
            this.companyId = companyId;
            this.designCode = designCode;
            this.senderId = senderId;
            this.receiverId = receiverId;
            this.leaveMsg = leaveMsg;
            this.amt = amt;
            this.amtType = amtType;
            this.unit = unit;
            this.time = time;
        }
    }

    public static final class Thumb {
        public final long cardId;
        public final long userId;
        public final LocalDateTime time;
        public boolean read;

        Thumb(long cardId, long userId, LocalDateTime time) {
            this.cardId = cardId;
            this.userId = userId;
            this.time = time;
        }
    }

    public static final class Comment {
        public final long cardId;
        public final long userId;
        public final long labelId;
        public final LocalDateTime time;
        public boolean read;

        Comment(long cardId, long userId, long labelId, LocalDateTime time) {
            this.cardId = cardId;
            this.userId = userId;
            this.labelId = labelId;
            this.time = time;
        }
    }

    public static final class Label {
        public final long id;
        public final String code;
        public final String label;
        public final String labelLan2;

        Label(long id, String code, String label, String labelLan2) {
            this.id = id;
            this.code = code;
            this.label = label;
            this.labelLan2 = labelLan2;
        }
    }

    /** A birthday gift on offer: category 1 cash, 2 points, 3 gift only, 4 impel coin. */
    public static final class Gift {
        public final long id;
        public final long companyId;
        public String name;
        public int category;
        public BigDecimal amount;
        public String unit;
        public String picUrl = "";
        public String leaveMessage;
        public String desc = "";
        public int sort;

        Gift(long id, long companyId, String name, int category, BigDecimal amount, String unit, String leaveMessage) {
            this.id = id;
            this.companyId = companyId;
            this.name = name;
            this.category = category;
            this.amount = amount;
            this.unit = unit;
            this.leaveMessage = leaveMessage;
        }
    }

    /** A gift one user sent another (its id is the receiver's userGiftId). */
    public static final class SentGift {
        public final long id;
        public final long giftId;
        public final long senderId;
        public final long receiverId;
        public final String leaveMessage;
        public final LocalDateTime time;
        public final Long accountId;

        SentGift(long id, long giftId, long senderId, long receiverId, String leaveMessage, LocalDateTime time,
                 Long accountId) {
            this.id = id;
            this.giftId = giftId;
            this.senderId = senderId;
            this.receiverId = receiverId;
            this.leaveMessage = leaveMessage;
            this.time = time;
            this.accountId = accountId;
        }
    }

    public static final class FormItem {
        public final long id;
        public final String name;
        public final int type;
        public final boolean required;
        /** Prefilled value (text and date items). */
        public String content = "";
        /** The options of single and multiple choice items: the key is what the form shows and submits. */
        public final Map<String, String> options = new LinkedHashMap<>();
        public String startDate;
        public String endDate;
        public String dateLimitTips;

        FormItem(long id, String name, int type, boolean required) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.required = required;
        }
    }

    public static final class Activity {
        public final long id;
        public final long companyId;
        public String title;
        public String picture = "";
        public String content = "";
        public BigDecimal amount;
        public String unit;
        /** 1: fixed amount; 2: the applicant names an amount. */
        public int applyMode = 1;
        public boolean open = true;
        public final List<FormItem> form = new ArrayList<>();

        Activity(long id, long companyId, String title, BigDecimal amount, String unit) {
            this.id = id;
            this.companyId = companyId;
            this.title = title;
            this.amount = amount;
            this.unit = unit;
        }
    }

    public static final class Application {
        public final long id;
        public final long activityId;
        public final long userId;
        public int status = APPLY_PENDING;
        public final BigDecimal amount;
        /** form item id -> submitted value. */
        public final Map<Long, String> values;
        public final LocalDateTime time;

        Application(long id, long activityId, long userId, BigDecimal amount, Map<Long, String> values,
                    LocalDateTime time) {
            this.id = id;
            this.activityId = activityId;
            this.userId = userId;
            this.amount = amount;
            this.values = values;
            this.time = time;
        }
    }

    private final Store store;
    final Map<Long, Department> departments = new LinkedHashMap<>();
    final Map<Long, Member> members = new LinkedHashMap<>();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<Long, Design> designs = new LinkedHashMap<>();
    final List<Card> cards = new ArrayList<>();
    final List<Thumb> thumbs = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Long, Label> labels = new LinkedHashMap<>();
    final Map<Long, Gift> gifts = new LinkedHashMap<>();
    final List<SentGift> sentGifts = new ArrayList<>();
    final Map<Long, Activity> activities = new LinkedHashMap<>();
    final Map<Long, Application> applications = new LinkedHashMap<>();
    /** Companies whose birthday wall has no department tab. */
    final Set<Long> companyWallOnly = new LinkedHashSet<>();
    private long nextId = 1;
    /** The stand-in's address, for the design pictures it serves itself. */
    private String base = "";
    /** A colour per design, in the order they were added, so the placeholders tell them apart. */
    private static final int[] DESIGN_COLOURS = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC};

    private CardRoutes(Store store) {
        this.store = store;
    }

    // ---------------------------------------------------------------- seeding and inspection (tests)

    public synchronized Department addDepartment(long id, long companyId, long parentId, String name) {
        Department d = new Department(id, companyId, parentId, name);
        departments.put(id, d);
        return d;
    }

    /** Makes a user a colleague in a department (0 = none) with a position and birthday ("yyyy-MM-dd"). */
    public synchronized Member addMember(long userId, long departmentId, String positionName, String birthday) {
        Member m = member(userId);
        m.departmentId = departmentId;
        m.positionName = positionName == null ? "" : positionName;
        m.birthday = birthday == null ? "" : birthday;
        return m;
    }

    public synchronized Account addAccount(long userId, int type, String name, String unit, double amount) {
        long id = nextId++;
        Account a = new Account(id, userId, type, name, unit, BigDecimal.valueOf(amount));
        accounts.put(id, a);
        return a;
    }

    public synchronized List<Account> accounts(long userId) {
        ensureAccounts(userId);
        List<Account> r = new ArrayList<>();
        for (Account a : accounts.values()) if (a.userId == userId) r.add(a);
        return r;
    }

    public synchronized Design addDesign(long companyId, String code, String name, String defaultMsg) {
        long id = nextId++;
        Design d = new Design(id, companyId, code, name, defaultMsg);
        d.pic = d.popPic = base + "care/front/thankCard/designPic/" + id + ".png";
        designs.put(id, d);
        return d;
    }

    public synchronized Gift addGift(long companyId, String name, int category, double amount, String unit,
                                     String leaveMessage) {
        long id = nextId++;
        Gift g = new Gift(id, companyId, name, category, BigDecimal.valueOf(amount), unit, leaveMessage);
        g.sort = gifts.size() + 1;
        g.picUrl = base + "care/front/thankCard/designPic/" + id + ".png";
        gifts.put(id, g);
        return g;
    }

    public synchronized Activity addActivity(long companyId, String title, double amount, String unit, int applyMode) {
        long id = nextId++;
        Activity a = new Activity(id, companyId, title, BigDecimal.valueOf(amount), unit);
        a.applyMode = applyMode;
        activities.put(id, a);
        return a;
    }

    public synchronized FormItem addFormItem(Activity a, String name, int type, boolean required, String... options) {
        FormItem f = new FormItem(nextId++, name, type, required);
        for (int i = 0; i < options.length; i++) f.options.put(options[i], String.valueOf(i + 1));
        a.form.add(f);
        return f;
    }

    /** Approves or rejects an application, as the company's reviewer would. */
    public synchronized void setApplicationStatus(long applicationId, int status) {
        Application a = applications.get(applicationId);
        if (a == null) throw new IllegalArgumentException("no application " + applicationId);
        a.status = status;
    }

    public synchronized void setDepartmentWall(long companyId, boolean shown) {
        if (shown) companyWallOnly.remove(companyId);
        else companyWallOnly.add(companyId);
    }

    /** A card one colleague sent another, as sendThankCard stores it (no payment). */
    public synchronized Card addCard(long senderId, long receiverId, String designCode, String leaveMsg) {
        Store.User from = store.user(senderId);
        Card k = new Card(nextId++, from.companyId, designCode, senderId, receiverId, leaveMsg, BigDecimal.ZERO,
                ACCOUNT_CASH, "", LocalDateTime.now());
        cards.add(k);
        return k;
    }

    public synchronized Thumb addThumb(long cardId, long userId) {
        Thumb t = new Thumb(cardId, userId, LocalDateTime.now());
        thumbs.add(t);
        return t;
    }

    public synchronized Comment addComment(long cardId, long userId, String labelCode) {
        for (Label l : labels.values()) {
            if (l.code.equals(labelCode)) {
                Comment m = new Comment(cardId, userId, l.id, LocalDateTime.now());
                comments.add(m);
                return m;
            }
        }
        throw new IllegalArgumentException("no comment label " + labelCode);
    }

    /** A gift one colleague sent another, as sendBirthdayGift stores it (no payment). */
    public synchronized SentGift addSentGift(long giftId, long senderId, long receiverId, String leaveMessage) {
        SentGift g = new SentGift(nextId++, giftId, senderId, receiverId, leaveMessage, LocalDateTime.now(), null);
        sentGifts.add(g);
        return g;
    }

    public synchronized List<Card> cards() {
        return new ArrayList<>(cards);
    }

    public synchronized List<Thumb> thumbs() {
        return new ArrayList<>(thumbs);
    }

    public synchronized List<Comment> comments() {
        return new ArrayList<>(comments);
    }

    public synchronized List<SentGift> sentGifts() {
        return new ArrayList<>(sentGifts);
    }

    public synchronized List<Application> applications() {
        return new ArrayList<>(applications.values());
    }

    public synchronized Application application(long id) {
        return applications.get(id);
    }

    public synchronized Map<Long, Activity> activities() {
        return new LinkedHashMap<>(activities);
    }

    public synchronized List<Gift> gifts() {
        return new ArrayList<>(gifts.values());
    }

    public synchronized List<Design> designs() {
        return new ArrayList<>(designs.values());
    }

    /** A colleague of the seed company by account ("zhangwei", ...). */
    public synchronized Store.User colleague(String account) {
        List<Store.User> us = store.usersByAccount(account);
        return us.isEmpty() ? null : us.get(0);
    }

    /**
     * The seed of company 1001: departments, five colleagues besides demo01 (two of them born today),
     * the demo user's accounts, card designs, comment labels, gifts and two welfare activities.
     */
    synchronized void seed() {
        Store.Company co = store.company(1001);
        if (co == null) return;
        long c = co.id;
        addDepartment(1, c, 0, "总经办");
        addDepartment(2, c, 0, "研发中心");
        addDepartment(21, c, 2, "移动组");
        addDepartment(22, c, 2, "后台组");
        addDepartment(3, c, 0, "市场部");
        LocalDate today = LocalDate.now();
        List<Store.User> demo = store.usersByAccount("demo01");
        if (!demo.isEmpty()) addMember(demo.get(0).id, 21, "Android工程师", today.minusYears(30).minusDays(40).toString());
        seedColleague(c, "zhangwei", "13800000101", "张伟", 21, "iOS工程师", today.minusYears(28).toString());
        seedColleague(c, "lina", "13800000102", "李娜", 22, "后台工程师", today.minusYears(26).toString());
        seedColleague(c, "wangfang", "13800000103", "王芳", 3, "市场经理", today.minusYears(33).plusDays(90).toString());
        seedColleague(c, "liuyang", "13800000104", "刘洋", 1, "总经理", today.minusYears(45).plusDays(150).toString());
        seedColleague(c, "chenjing", "13800000105", "陈静", 21, "测试工程师", today.minusYears(27).plusDays(200).toString());

        addDesign(c, "THANKS", "感谢有你", "谢谢你的帮助！");
        addDesign(c, "GREAT_JOB", "你真棒", "这件事你做得太漂亮了！");
        addDesign(c, "TEAMWORK", "团队之星", "有你在，团队更强大！");
        labels.put(1L, new Label(1, "GREAT", "太棒了", "Great"));
        labels.put(2L, new Label(2, "SHARE", "感谢分享", "Thanks for sharing"));
        labels.put(3L, new Label(3, "KEEP_GOING", "继续加油", "Keep going"));

        addGift(c, "生日蛋糕", 3, 0, "", "生日快乐！");
        addGift(c, "福豆红包", 1, 50, "福豆", "生日快乐，万事如意！");
        addGift(c, "积分礼包", 2, 100, "积分", "祝你生日快乐！");

        Activity gym = addActivity(c, "健身补贴", 500, "元", 2);
        gym.content = "<p>每位员工每年可申请一次健身补贴，凭办卡凭证报销。</p>";
        addFormItem(gym, "申请说明", FORM_TEXT, true);
        FormItem date = addFormItem(gym, "办卡日期", FORM_DATE, true);
        date.startDate = today.minusYears(1).toString();
        date.endDate = today.plusYears(1).toString();
        date.dateLimitTips = "请选择一年内的日期";
        addFormItem(gym, "健身类型", FORM_SINGLE, true, "游泳", "瑜伽", "器械");
        addFormItem(gym, "常去时段", FORM_MULTI, false, "早上", "中午", "晚上");
        addFormItem(gym, "办卡凭证", FORM_IMAGES, false);
        Activity check = addActivity(c, "年度体检", 0, "", 1);
        check.content = "<p>公司为每位员工安排一次年度体检。</p>";
        addFormItem(check, "体检机构", FORM_SINGLE, true, "市一医院", "体检中心");
    }

    private void seedColleague(long companyId, String account, String mobile, String name, long dept,
                               String position, String birthday) {
        List<Store.User> us = store.usersByAccount(account);
        Store.User u = us.isEmpty() ? store.addUser(companyId, account, mobile, "Passw0rd!") : us.get(0);
        u.userName = name;
        u.departmentName = departments.get(dept).name;
        addMember(u.id, dept, position, birthday);
    }

    // ---------------------------------------------------------------- routes

    static void add(Routes r, BackendStub stub) {
        CardRoutes st = new CardRoutes(stub.store());
        st.base = stub.baseUrl();
        st.seed();
        stub.putArea(st);
        st.colleagueRoutes(r);
        st.birthdayRoutes(r);
        st.accountRoutes(r);
        st.cardRoutes(r);
        st.welfareRoutes(r);
    }

    private void colleagueRoutes(Routes r) {
        // GetCollApi.queryUpDepartments -> [DepartmentBean]: the company's top departments
        r.post("care/front/thankCard/queryUpDepartments", c -> {
            synchronized (this) {
                List<Object> out = new ArrayList<>();
                for (Department d : departments.values()) {
                    if (d.companyId == c.company.id && d.parentId == 0) out.add(department(d));
                }
                return Call.Reply.ok(out);
            }
        });

        // GetCollApi.querySubDepartments {departmentId} -> [DepartmentBean]
        r.post("care/front/thankCard/querySubDepartments", c -> {
            synchronized (this) {
                Long id = longOf(c.str("departmentId"));
                if (id == null || !ownDepartment(c, id)) return Call.Reply.fail(FAILED, "department not found");
                List<Object> out = new ArrayList<>();
                for (Department d : departments.values()) if (d.parentId == id) out.add(department(d));
                return Call.Reply.ok(out);
            }
        });

        // GetCollApi.queryUserByDepartment {departmentId, currentPage, itemsPerPage} -> ColleaguePageBean:
        // the people directly in the department (without one: the caller's own department)
        r.post("care/front/thankCard/queryUserByDepartment", c -> {
            synchronized (this) {
                Long id = longOf(c.str("departmentId"));
                if (id == null) id = member(c.user.id).departmentId;
                else if (!ownDepartment(c, id)) return Call.Reply.fail(FAILED, "department not found");
                List<Store.User> us = new ArrayList<>();
                for (Store.User u : colleagues(c)) if (member(u.id).departmentId == id) us.add(u);
                return Call.Reply.ok(personPage(us, c));
            }
        });

        // GetCollApi.queryAllUserByDepartments {departmentIds?, currentPage, itemsPerPage} -> ColleaguePageBean:
        // everyone in the departments and below them; without ids, the caller's department
        r.post("care/front/thankCard/queryAllUserByDepartments", c -> {
            synchronized (this) {
                Set<Long> ids = new LinkedHashSet<>();
                JsonElement e = c.json.get("departmentIds");
                if (e != null && e.isJsonArray()) {
                    for (JsonElement x : e.getAsJsonArray()) {
                        Long id = longOf(x.getAsString());
                        if (id == null || !ownDepartment(c, id)) return Call.Reply.fail(FAILED, "department not found");
                        ids.addAll(subtree(id));
                    }
                } else {
                    ids.add(member(c.user.id).departmentId);
                }
                List<Store.User> us = new ArrayList<>();
                for (Store.User u : colleagues(c)) if (ids.contains(member(u.id).departmentId)) us.add(u);
                return Call.Reply.ok(personPage(us, c));
            }
        });

        // GetCollApi / MainApi.thankCardQueryAllUser {name?, currentPage, itemsPerPage}: the colleagues
        // whose name or account holds the text, the caller left out
        r.post("care/front/thankCard/queryAllUser", c -> {
            synchronized (this) {
                return Call.Reply.ok(personPage(search(c, c.str("name")), c));
            }
        });
    }

    private void birthdayRoutes(Routes r) {
        // MainApi.showDepartmentBirthdayWall -> Boolean: whether the wall has a department tab
        r.get("care/front/gift/showDepartmentBirthdayWall", c -> {
            synchronized (this) {
                return Call.Reply.ok(!companyWallOnly.contains(c.company.id) && member(c.user.id).departmentId != 0);
            }
        });

        // MainApi.getCompanyBirthList (?currentPage&itemsPerPage) -> BirthdayWallResult: this month's birthdays
        r.get("care/front/gift/getCompanyBirthList", c -> {
            synchronized (this) {
                return Call.Reply.ok(personPage(birthdaysThisMonth(c, null), c));
            }
        });

        // MainApi.getCompanyDepartmentBirthList -> BirthdayWallResult: this month's birthdays in the caller's department
        r.get("care/front/gift/getCompanyDepartmentBirthList", c -> {
            synchronized (this) {
                return Call.Reply.ok(personPage(birthdaysThisMonth(c, member(c.user.id).departmentId), c));
            }
        });

        // MainApi.queryAllUser {name?, currentPage, itemsPerPage} -> BirthdayWallResult (people to send gifts to)
        r.post("care/front/gift/queryAllUser", c -> {
            synchronized (this) {
                return Call.Reply.ok(personPage(search(c, c.str("name")), c));
            }
        });

        // MainApi.giftListPage {category?, currentPage, itemsPerPage, type} -> GiftModel
        r.post("care/front/gift/listPage", c -> {
            synchronized (this) {
                Integer category = intOf(c.str("category"));
                List<Object> all = new ArrayList<>();
                for (Gift g : gifts.values()) {
                    if (g.companyId != c.company.id) continue;
                    if (category != null && category != 0 && g.category != category) continue;
                    all.add(gift(g));
                }
                return Call.Reply.ok(page(all, c));
            }
        });

        // MainApi.giftDetail (?giftId) -> GiftDetailBean
        r.get("care/front/gift/giftDetail", c -> {
            synchronized (this) {
                Gift g = gifts.get(longOf(c.q("giftId")));
                if (g == null || g.companyId != c.company.id) return Call.Reply.fail(FAILED, "gift not found");
                Map<String, Object> m = gift(g);
                m.put("giftLeaveMessageLan2", g.leaveMessage);
                m.put("icon", "");
                m.put("nameLan2", g.name);
                m.put("unitLan2", g.unit);
                return Call.Reply.ok(m);
            }
        });

        // MainApi.sendBirthdayGift {giftId, leaveMessage, receiveUserIdList, sendUserAccountId?}
        r.post("care/front/gift/sendBirthdayGift", c -> {
            synchronized (this) {
                Gift g = gifts.get(longOf(c.str("giftId")));
                if (g == null || g.companyId != c.company.id) return Call.Reply.fail(FAILED, "gift not found");
                List<Long> receivers = receivers(c);
                if (receivers == null) return Call.Reply.fail(FAILED, "choose who receives the gift");
                int type = g.category == 1 ? ACCOUNT_CASH : g.category == 2 ? ACCOUNT_POINTS : g.category == 4 ? ACCOUNT_IMPEL : 0;
                Account paid = null;
                if (type != 0 && g.amount.signum() > 0) {
                    BigDecimal total = g.amount.multiply(BigDecimal.valueOf(receivers.size()));
                    paid = payer(c, type, total, longOf(c.str("sendUserAccountId")));
                    if (paid == null) return Call.Reply.fail(FAILED, "insufficient account balance");
                    paid.amount = paid.amount.subtract(total);
                }
                String msg = c.str("leaveMessage");
                if (msg == null || msg.isEmpty()) msg = g.leaveMessage;
                LocalDateTime now = LocalDateTime.now();
                for (long to : receivers) {
                    sentGifts.add(new SentGift(nextId++, g.id, c.user.id, to, msg, now, paid == null ? null : paid.id));
                }
                return Call.Reply.ok(null);
            }
        });

        // MainApi.giftQueryDetail (?userGiftId) -> BirthdayGiftPopupVO: a gift the caller received
        r.get("care/front/gift/queryDetail", c -> {
            synchronized (this) {
                Long id = longOf(c.q("userGiftId"));
                SentGift sg = null;
                for (SentGift x : sentGifts) if (id != null && x.id == id) sg = x;
                if (sg == null || sg.receiverId != c.user.id) return Call.Reply.fail(FAILED, "gift not found");
                Gift g = gifts.get(sg.giftId);
                Store.User from = store.user(sg.senderId);
                List<Object> others = new ArrayList<>();
                for (SentGift x : sentGifts) {
                    if (x.receiverId == c.user.id && x.id != sg.id && x.time.toLocalDate().equals(sg.time.toLocalDate())) {
                        Store.User o = store.user(x.senderId);
                        others.add(obj("id", o.id, "account", o.account, "signName", o.userName,
                                "signPic", o.headImg, "headPortraitWordsPic", headWords(o),
                                "isDefaultHeadImg", isDefaultHead(o),
                                "departmentId", String.valueOf(member(o.id).departmentId),
                                "departmentName", departmentName(o.id)));
                    }
                }
                return Call.Reply.ok(obj(
                        "refId", sg.id,
                        "name", g.name,
                        "picUrl", g.picUrl,
                        "amount", g.amount,
                        "amountType", g.category,
                        "unit", g.unit,
                        "leaveMessage", sg.leaveMessage,
                        "callName", c.user.userName,
                        "receiveUserId", c.user.id,
                        "sendUserId", from.id,
                        "signName", from.userName,
                        "account", from.account,
                        "signPic", from.headImg,
                        "headPortraitWordsPic", headWords(from),
                        "isDefaultHeadImg", isDefaultHead(from),
                        "sendTime", TIME.format(sg.time),
                        "otherColleagueList", others));
            }
        });
    }

    private void accountRoutes(Routes r) {
        // MainApi.getUserAccountAmt (?accountType&amt) -> UserAccountAmtResult: code 0 no account of the
        // type, 1 one account can pay, 2 none can pay enough, 3 several can (lists: the ones to choose from)
        r.get("care/front/userAccount/getUserAccountAmt", c -> {
            synchronized (this) {
                Integer type = intOf(c.q("accountType"));
                BigDecimal amt = decimal(c.q("amt"));
                if (type == null || amt == null || amt.signum() < 0) return Call.Reply.fail(FAILED, "accountType and amt are required");
                List<Account> ofType = new ArrayList<>();
                List<Account> enough = new ArrayList<>();
                for (Account a : accounts(c.user.id)) {
                    if (a.type != type) continue;
                    ofType.add(a);
                    if (a.amount.compareTo(amt) >= 0) enough.add(a);
                }
                int code = ofType.isEmpty() ? 0 : enough.isEmpty() ? 2 : enough.size() == 1 ? 1 : 3;
                List<Object> lists = new ArrayList<>();
                if (code == 3) {
                    for (Account a : enough) {
                        lists.add(obj("userAccountId", a.id, "accountType", a.type, "amt", a.amount,
                                "userAccountName", a.name + "(" + a.unit + ")", "icon", "", "unit", a.unit, "isLight", 1));
                    }
                }
                return Call.Reply.ok(obj("code", code, "lists", lists));
            }
        });

        // MainApi.fetchConfigAndBalance -> [BalanceConfigBean]: one entry per account type the caller holds
        r.get("care/front/thankCard/querySendConfigAndBalance", c -> {
            synchronized (this) {
                Map<Integer, Account> first = new LinkedHashMap<>();
                Map<Integer, BigDecimal> sums = new LinkedHashMap<>();
                for (Account a : accounts(c.user.id)) {
                    first.putIfAbsent(a.type, a);
                    sums.merge(a.type, a.amount, BigDecimal::add);
                }
                List<Object> out = new ArrayList<>();
                for (Map.Entry<Integer, Account> e : first.entrySet()) {
                    BigDecimal sum = sums.get(e.getKey());
                    out.add(obj("accountType", e.getKey(), "currency", sum, "currencyStr", sum.stripTrailingZeros().toPlainString(),
                            "unit", e.getValue().unit, "iconUrl", ""));
                }
                return Call.Reply.ok(out);
            }
        });
    }

    private void cardRoutes(Routes r) {
        // A design's picture (pic and popPic) or a gift's: a plain PNG of one solid colour per design or gift
        r.openGet("care/front/thankCard/designPic/*", c -> {
            String file = c.path.substring(c.path.lastIndexOf('/') + 1).replace(".png", "");
            int index;
            synchronized (this) {
                index = new ArrayList<>(designs.keySet()).indexOf(longOf(file));
                if (index < 0 && gifts.containsKey(longOf(file))) index = designs.size() + new ArrayList<>(gifts.keySet()).indexOf(longOf(file));
            }
            if (index < 0) return Call.Reply.status(404, "no such design");
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(DESIGN_COLOURS[index % DESIGN_COLOURS.length]));
            g.fillRect(0, 0, 120, 160);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", png);
            } catch (java.io.IOException e) {
                return Call.Reply.status(500, e.toString());
            }
            return Call.Reply.raw(png.toByteArray());
        });

        // MainApi.selectThankCardList (?currentPage&itemsPerPage) -> ThankCardCategoryResult: the designs
        r.get("care/front/thankCard/selectivePage", c -> {
            synchronized (this) {
                List<Object> all = new ArrayList<>();
                for (Design d : designs.values()) {
                    if (d.companyId == c.company.id) {
                        all.add(obj("id", d.id, "thankCardCode", d.code, "name", d.name, "pic", d.pic,
                                "popPic", d.popPic, "defaultMsg", d.defaultMsg));
                    }
                }
                return Call.Reply.ok(page(all, c));
            }
        });

        // MainApi.sendThankCard {amt, amtType, leaveMsg, thankCardCode, receiveUserIdList, sendUserAccountId?}
        r.post("care/front/thankCard/sendThankCard", c -> {
            synchronized (this) {
                Design d = design(c.company.id, c.str("thankCardCode"));
                if (d == null) return Call.Reply.fail(FAILED, "choose a card");
                List<Long> receivers = receivers(c);
                if (receivers == null) return Call.Reply.fail(FAILED, "choose who receives the card");
                if (receivers.contains(c.user.id)) return Call.Reply.fail(FAILED, "a card cannot be sent to oneself");
                BigDecimal amt = decimal(c.str("amt"));
                if (amt == null || amt.signum() < 0) return Call.Reply.fail(FAILED, "amt is not a number");
                Integer amtType = intOf(c.str("amtType"));
                int type = amtType == null ? ACCOUNT_CASH : amtType;
                String unit = "";
                if (amt.signum() > 0) {
                    BigDecimal total = amt.multiply(BigDecimal.valueOf(receivers.size()));
                    Account paid = payer(c, type, total, longOf(c.str("sendUserAccountId")));
                    if (paid == null) return Call.Reply.fail(FAILED, "insufficient account balance");
                    paid.amount = paid.amount.subtract(total);
                    unit = paid.unit;
                }
                String msg = c.str("leaveMsg");
                if (msg == null || msg.isEmpty()) msg = d.defaultMsg;
                LocalDateTime now = LocalDateTime.now();
                for (long to : receivers) {
                    cards.add(new Card(nextId++, c.company.id, d.code, c.user.id, to, msg, amt, type, unit, now));
                }
                return Call.Reply.ok(null);
            }
        });

        // MainApi.receiveClassifyThankCards (?queryUserId) -> [ClassifyThankCardInfo]: received cards by design
        r.get("care/front/thankCard/myReceiveClassifyThankCards", c -> {
            synchronized (this) {
                Long uid = longOf(c.q("queryUserId"));
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (Card k : cards) if (uid != null && k.receiverId == uid) counts.merge(k.designCode, 1, Integer::sum);
                List<Object> out = new ArrayList<>();
                for (Map.Entry<String, Integer> e : counts.entrySet()) {
                    Design d = design(c.company.id, e.getKey());
                    out.add(obj("thankCardCode", e.getKey(), "name", d == null ? e.getKey() : d.name,
                            "pic", d == null ? "" : d.pic, "num", String.valueOf(e.getValue())));
                }
                return Call.Reply.ok(out);
            }
        });

        // MainApi.thankCardListReceive / thankCardListGive (?userId&currentPage&itemsPerPage) -> PraiseCardResult
        r.get("care/front/thankCard/listReceive", c -> {
            synchronized (this) {
                Long uid = longOf(c.q("userId"));
                List<Object> all = new ArrayList<>();
                for (int i = cards.size() - 1; i >= 0; i--) {
                    Card k = cards.get(i);
                    if (uid != null && k.receiverId == uid) all.add(cardInfo(k, k.senderId, c));
                }
                return Call.Reply.ok(page(all, c));
            }
        });
        r.get("care/front/thankCard/listGive", c -> {
            synchronized (this) {
                Long uid = longOf(c.q("userId"));
                List<Object> all = new ArrayList<>();
                for (int i = cards.size() - 1; i >= 0; i--) {
                    Card k = cards.get(i);
                    if (uid != null && k.senderId == uid) all.add(cardInfo(k, k.receiverId, c));
                }
                return Call.Reply.ok(page(all, c));
            }
        });

        // MainApi.countThumbAndComment (?userId) -> ThumbCommentResultModel (on the cards the user received)
        r.get("care/front/thankCard/countThumbAndComment", c -> {
            synchronized (this) {
                Long uid = longOf(c.q("userId"));
                long th = 0, co = 0, thUnread = 0, coUnread = 0;
                for (Thumb t : thumbs) {
                    Card k = card(t.cardId);
                    if (uid != null && k.receiverId == uid) {
                        th++;
                        if (!t.read) thUnread++;
                    }
                }
                for (Comment m : comments) {
                    Card k = card(m.cardId);
                    if (uid != null && k.receiverId == uid) {
                        co++;
                        if (!m.read) coUnread++;
                    }
                }
                boolean me = uid != null && uid == c.user.id;
                return Call.Reply.ok(obj("thumbCountByTargetUserId", th, "commentCountByTargetUserId", co,
                        "countNotReadThumbs", me ? thUnread : 0, "countNotReadComments", me ? coUnread : 0, "isMe", me));
            }
        });

        // MainApi.actionThumb (?userThankCardId): one like per person and card
        r.post("care/front/thankCard/thumb", c -> {
            synchronized (this) {
                Card k = card(longOf(c.q("userThankCardId")));
                if (k == null || k.companyId != c.company.id) return Call.Reply.fail(FAILED, "card not found");
                for (Thumb t : thumbs) {
                    if (t.cardId == k.id && t.userId == c.user.id) return Call.Reply.fail(FAILED, "already liked");
                }
                Thumb t = new Thumb(k.id, c.user.id, LocalDateTime.now());
                t.read = k.receiverId == c.user.id;
                thumbs.add(t);
                return Call.Reply.ok(null);
            }
        });

        // MainApi.thumbRead / commentRead (?userId): the caller marks the likes / comments on their cards read
        r.post("care/front/thankCard/thumb/read", c -> {
            synchronized (this) {
                Long uid = longOf(c.q("userId"));
                if (uid == null || uid != c.user.id) return Call.Reply.fail(FAILED, "only one's own likes can be marked read");
                for (Thumb t : thumbs) if (card(t.cardId).receiverId == uid) t.read = true;
                return Call.Reply.ok(null);
            }
        });
        r.post("care/front/thankCard/comment/read", c -> {
            synchronized (this) {
                Long uid = longOf(c.q("userId"));
                if (uid == null || uid != c.user.id) return Call.Reply.fail(FAILED, "only one's own comments can be marked read");
                for (Comment m : comments) if (card(m.cardId).receiverId == uid) m.read = true;
                return Call.Reply.ok(null);
            }
        });

        // MainApi.thankCardDetail (?userThankCardId) -> PraiseCardDetailVO
        r.get("care/front/thankCard/myReceiveThankCardDetail", c -> {
            synchronized (this) {
                Card k = card(longOf(c.q("userThankCardId")));
                if (k == null || k.companyId != c.company.id) return Call.Reply.fail(FAILED, "card not found");
                Store.User from = store.user(k.senderId);
                Store.User to = store.user(k.receiverId);
                Design d = design(k.companyId, k.designCode);
                return Call.Reply.ok(obj(
                        "id", k.id,
                        "acceptUseId", to.id, "acceptUseName", name(to),
                        "createUserId", from.id, "createUsername", name(from),
                        "amt", k.amt, "amtType", k.amtType, "unit", k.unit,
                        "createtime", TIME.format(k.time),
                        "departmentId", member(to.id).departmentId, "departmentName", departmentName(to.id),
                        "headImg", from.headImg, "headWords", headWords(from), "isDefaultHeadImg", isDefaultHead(from),
                        "leaveMsg", k.leaveMsg,
                        "pic", d == null ? "" : d.pic, "popPic", d == null ? "" : d.popPic,
                        "thankCardCode", k.designCode, "thankCardName", d == null ? k.designCode : d.name));
            }
        });

        // MainApi.cardSummaryInfo (?userThankCardId) -> CardSummaryInfoModel
        r.get("care/front/thankCard/summaryInfo", c -> {
            synchronized (this) {
                Card k = card(longOf(c.q("userThankCardId")));
                if (k == null || k.companyId != c.company.id) return Call.Reply.fail(FAILED, "card not found");
                List<Object> top = new ArrayList<>();
                boolean liked = false;
                int thumbCount = 0;
                for (Thumb t : thumbs) {
                    if (t.cardId != k.id) continue;
                    thumbCount++;
                    if (t.userId == c.user.id) liked = true;
                    Store.User u = store.user(t.userId);
                    top.add(obj("userId", u.id, "userName", u.userName, "account", u.account, "headImg", u.headImg,
                            "headWords", headWords(u), "isDefaultHeadImg", isDefaultHead(u)));
                }
                Map<Long, Integer> byLabel = new LinkedHashMap<>();
                int commentCount = 0;
                for (Comment m : comments) {
                    if (m.cardId != k.id) continue;
                    commentCount++;
                    byLabel.merge(m.labelId, 1, Integer::sum);
                }
                List<Object> summary = new ArrayList<>();
                for (Map.Entry<Long, Integer> e : byLabel.entrySet()) {
                    Label l = labels.get(e.getKey());
                    summary.add(obj("label", l.label, "labelCode", l.code, "summaryCount", e.getValue(),
                            "targetId", k.id, "targetType", 1, "targetUserId", k.receiverId));
                }
                return Call.Reply.ok(obj("userThankCardId", k.id, "thumbCount", thumbCount, "commentCount", commentCount,
                        "isThumb", liked, "topThumbList", top, "commentCountList", summary));
            }
        });

        // MainApi.commentLabel -> [CommentLabelModel]
        r.post("care/front/thankCard/commentLabel", c -> {
            synchronized (this) {
                List<Object> out = new ArrayList<>();
                for (Label l : labels.values()) {
                    out.add(obj("id", l.id, "label", l.label, "labelCode", l.code, "labelLan2", l.labelLan2, "labelType", 1));
                }
                return Call.Reply.ok(out);
            }
        });

        // MainApi.cardAddComment {userThankCardId, commentLabelIds}
        r.post("care/front/thankCard/addComment", c -> {
            synchronized (this) {
                Card k = card(longOf(c.str("userThankCardId")));
                if (k == null || k.companyId != c.company.id) return Call.Reply.fail(FAILED, "card not found");
                JsonElement e = c.json.get("commentLabelIds");
                List<Long> ids = new ArrayList<>();
                if (e != null && e.isJsonArray()) {
                    for (JsonElement x : e.getAsJsonArray()) {
                        Long id = longOf(x.getAsString());
                        if (id == null || !labels.containsKey(id)) return Call.Reply.fail(FAILED, "unknown comment label");
                        ids.add(id);
                    }
                }
                if (ids.isEmpty()) return Call.Reply.fail(FAILED, "choose a comment");
                LocalDateTime now = LocalDateTime.now();
                for (long id : ids) {
                    Comment m = new Comment(k.id, c.user.id, id, now);
                    m.read = k.receiverId == c.user.id;
                    comments.add(m);
                }
                return Call.Reply.ok(null);
            }
        });

        // MainApi.getCardThumbByPage {currentPage, itemsPerPage, userId, userThankCardId?} -> PageRecieveThumbResult
        r.post("care/front/thankCard/thumbPage", c -> {
            synchronized (this) {
                Long uid = longOf(c.str("userId"));
                Long cardId = longOf(c.str("userThankCardId"));
                List<Object> all = new ArrayList<>();
                for (int i = thumbs.size() - 1; i >= 0; i--) {
                    Thumb t = thumbs.get(i);
                    Card k = card(t.cardId);
                    if (uid == null || k.receiverId != uid || (cardId != null && k.id != cardId)) continue;
                    Store.User u = store.user(t.userId);
                    Design d = design(k.companyId, k.designCode);
                    all.add(obj("account", u.account, "headWords", headWords(u), "isDefaultHeadImg", isDefaultHead(u),
                            "isMe", u.id == c.user.id, "targetId", k.id, "targetType", 1,
                            "thankCardName", d == null ? k.designCode : d.name, "thankCardNameLan2", d == null ? k.designCode : d.name,
                            "thumbTime", TIME.format(t.time), "thumbUserHeadImg", u.headImg, "thumbUserName", u.userName));
                }
                return Call.Reply.ok(page(all, c));
            }
        });

        // MainApi.getCardCommentByPage {currentPage, itemsPerPage, userId, userThankCardId?} -> PageRecieveCommentResult
        r.post("care/front/thankCard/commentPage", c -> {
            synchronized (this) {
                Long uid = longOf(c.str("userId"));
                Long cardId = longOf(c.str("userThankCardId"));
                List<Object> all = new ArrayList<>();
                for (int i = comments.size() - 1; i >= 0; i--) {
                    Comment m = comments.get(i);
                    Card k = card(m.cardId);
                    if (uid == null || k.receiverId != uid || (cardId != null && k.id != cardId)) continue;
                    Store.User u = store.user(m.userId);
                    Design d = design(k.companyId, k.designCode);
                    all.add(obj("account", u.account, "commentLabel", labels.get(m.labelId).label,
                            "commentTime", TIME.format(m.time), "commentUserHeadImg", u.headImg, "commentUserName", u.userName,
                            "headWords", headWords(u), "isDefaultHeadImg", isDefaultHead(u), "isMe", u.id == c.user.id,
                            "targetId", k.id, "targetType", 1,
                            "thankCardName", d == null ? k.designCode : d.name, "thankCardNameLan2", d == null ? k.designCode : d.name));
                }
                return Call.Reply.ok(page(all, c));
            }
        });

        // MainApi.queryDefaultRankingType -> CardRankTypeBean: week (1), month (2) and all time (99)
        r.get("care/front/thankCard/queryDefaultRankingType", c ->
                Call.Reply.ok(obj("allRankingTypes", List.of(1, 2, 99), "rankingType", 1, "rankingTypeStr", "1")));

        // MainApi.companyThankCardList (?currentPage&itemsPerPage) -> CompanyCardVOResult: the company's cards, newest first
        r.get("care/front/thankCard/companyThankCardList", c -> {
            synchronized (this) {
                List<Object> all = new ArrayList<>();
                for (int i = cards.size() - 1; i >= 0; i--) {
                    Card k = cards.get(i);
                    if (k.companyId != c.company.id) continue;
                    Store.User from = store.user(k.senderId);
                    Store.User to = store.user(k.receiverId);
                    Design d = design(k.companyId, k.designCode);
                    all.add(obj("id", k.id, "thankCardCode", k.designCode, "thankCardName", d == null ? k.designCode : d.name,
                            "thankCardNameLan2", d == null ? k.designCode : d.name, "pic", d == null ? "" : d.pic,
                            "popPic", d == null ? "" : d.popPic, "unit", k.unit, "amt", k.amt, "amtType", k.amtType,
                            "createUserId", from.id, "createUsername", name(from), "sendUseName", name(from),
                            "acceptUseId", to.id, "acceptUseName", name(to), "departmentId", member(to.id).departmentId,
                            "departmentName", departmentName(to.id), "headImg", from.headImg, "headWords", headWords(from),
                            "isDefaultHeadImg", isDefaultHead(from), "leaveMsg", k.leaveMsg, "createtime", TIME.format(k.time)));
                }
                return Call.Reply.ok(page(all, c));
            }
        });

        // MainApi.praiseRankingInfo {currentPage, itemsPerPage, rankingType} -> PraiseRankPageResult
        r.post("care/front/thankCard/rankingInfo", c -> {
            synchronized (this) {
                List<Object> all = new ArrayList<>();
                for (long[] e : ranking(c, c.str("rankingType"))) all.add(rankInfo(store.user(e[0]), (int) e[1], (int) e[2]));
                return Call.Reply.ok(page(all, c));
            }
        });

        // MainApi.praiseMyRankingInfo (?rankingType) -> PraiseRankingInfo of the caller (no ranking without cards)
        r.get("care/front/thankCard/myRankingInfo", c -> {
            synchronized (this) {
                for (long[] e : ranking(c, c.q("rankingType"))) {
                    if (e[0] == c.user.id) return Call.Reply.ok(rankInfo(c.user, (int) e[1], (int) e[2]));
                }
                return Call.Reply.ok(rankInfo(c.user, null, 0));
            }
        });
    }

    private void welfareRoutes(Routes r) {
        // WelfareApi.queryWelfareActivityList (?currentPage&itemsPerPage) -> PageResult<[WelfareModel]>: open activities
        r.get("care/front/activity/queryWelfareActivityList", c -> {
            synchronized (this) {
                List<Object> all = new ArrayList<>();
                for (Activity a : activities.values()) {
                    if (a.companyId == c.company.id && a.open) all.add(welfare(a, c.user.id, null));
                }
                return Call.Reply.ok(page(all, c));
            }
        });

        // WelfareApi.queryWelfareActivityDetail (?activityId[&activityApplyId]) -> WelfareModel
        r.get("care/front/activity/queryWelfareActivityDetail", c -> {
            synchronized (this) {
                Activity a = activities.get(longOf(c.q("activityId")));
                if (a == null || a.companyId != c.company.id) return Call.Reply.fail(FAILED, "activity not found");
                Application ap = null;
                if (c.q("activityApplyId") != null) {
                    ap = applications.get(longOf(c.q("activityApplyId")));
                    if (ap == null || ap.userId != c.user.id || ap.activityId != a.id) {
                        return Call.Reply.fail(FAILED, "application not found");
                    }
                }
                return Call.Reply.ok(welfare(a, c.user.id, ap));
            }
        });

        // WelfareApi.queryActivityForm (?activityId) -> WelfareActivityForm
        r.get("care/front/activity/queryActivityForm", c -> {
            synchronized (this) {
                Activity a = activities.get(longOf(c.q("activityId")));
                if (a == null || a.companyId != c.company.id) return Call.Reply.fail(FAILED, "activity not found");
                List<Object> items = new ArrayList<>();
                for (FormItem f : a.form) {
                    items.add(obj("id", f.id, "activityOptionsId", f.id, "activityId", a.id, "companyId", a.companyId,
                            "optionsName", f.name, "optionsType", f.type, "isRequired", f.required ? 1 : 0,
                            "optionsContent", f.content, "applyOptionMap", f.options.isEmpty() ? null : f.options,
                            "startDate", f.startDate, "endDate", f.endDate, "dateLimitTips", f.dateLimitTips));
                }
                return Call.Reply.ok(obj("activityId", a.id, "amount", a.amount, "applyMode", a.applyMode, "controlList", items));
            }
        });

        // WelfareApi.welfareActivityEntry WelfareActivityForm -> the new application's id
        r.post("care/front/activity/welfareActivityEntry", c -> {
            synchronized (this) {
                Activity a = activities.get(longOf(c.str("activityId")));
                if (a == null || a.companyId != c.company.id || !a.open) return Call.Reply.fail(FAILED, "activity not open");
                if (!canApply(a, c.user.id)) return Call.Reply.fail(FAILED, "already applied");
                Map<Long, String> submitted = new LinkedHashMap<>();
                JsonElement list = c.json.get("controlList");
                if (list != null && list.isJsonArray()) {
                    for (JsonElement x : list.getAsJsonArray()) {
                        JsonObject o = x.getAsJsonObject();
                        Long id = longOf(text(o, "activityOptionsId"));
                        if (id == null || id == 0) id = longOf(text(o, "id"));
                        String v = text(o, "optionsValue");
                        if (id != null && v != null) submitted.put(id, v);
                    }
                }
                Map<Long, String> values = new LinkedHashMap<>();
                for (FormItem f : a.form) {
                    String v = submitted.get(f.id);
                    if (v == null || v.trim().isEmpty()) {
                        if (f.required) return Call.Reply.fail(FAILED, "please fill in " + f.name);
                        continue;
                    }
                    if ((f.type == FORM_SINGLE || f.type == FORM_MULTI) && !f.options.isEmpty()) {
                        for (String key : v.split("[，,]")) {
                            if (!f.options.containsKey(key.trim())) return Call.Reply.fail(FAILED, f.name + ": unknown option " + key);
                        }
                    }
                    values.put(f.id, v);
                }
                BigDecimal amount = decimal(c.str("amount"));
                if (amount == null || amount.signum() < 0) return Call.Reply.fail(FAILED, "amount is not a number");
                if (a.applyMode != 2) amount = a.amount;
                Application ap = new Application(nextId++, a.id, c.user.id, amount, values, LocalDateTime.now());
                applications.put(ap.id, ap);
                return Call.Reply.ok(ap.id);
            }
        });

        // WelfareApi.queryMyApplyWelfareActivity (?currentPage&itemsPerPage) -> PageResult<[WelfareModel]>, newest first
        r.get("care/front/activity/queryMyApplyWelfareActivity", c -> {
            synchronized (this) {
                List<Application> mine = new ArrayList<>();
                for (Application ap : applications.values()) if (ap.userId == c.user.id) mine.add(ap);
                mine.sort(Comparator.comparingLong((Application ap) -> ap.id).reversed());
                List<Object> all = new ArrayList<>();
                for (Application ap : mine) all.add(welfare(activities.get(ap.activityId), c.user.id, ap));
                return Call.Reply.ok(page(all, c));
            }
        });
    }

    // ---------------------------------------------------------------- helpers

    private synchronized Member member(long userId) {
        return members.computeIfAbsent(userId, Member::new);
    }

    /** The colleagues of the caller's company that this area knows (the caller joins on first call). */
    private List<Store.User> colleagues(Call c) {
        member(c.user.id);
        List<Store.User> r = new ArrayList<>();
        for (Member m : members.values()) {
            Store.User u = store.user(m.userId);
            if (u != null && u.companyId == c.company.id && u.enabled) r.add(u);
        }
        return r;
    }

    private List<Store.User> search(Call c, String text) {
        String t = text == null ? "" : text.trim();
        List<Store.User> r = new ArrayList<>();
        for (Store.User u : colleagues(c)) {
            if (u.id == c.user.id) continue;
            if (t.isEmpty() || contains(u.userName, t) || contains(u.account, t)) r.add(u);
        }
        return r;
    }

    private static boolean contains(String s, String part) {
        return s != null && s.toLowerCase().contains(part.toLowerCase());
    }

    private List<Store.User> birthdaysThisMonth(Call c, Long departmentId) {
        LocalDate today = LocalDate.now();
        List<Store.User> r = new ArrayList<>();
        for (Store.User u : colleagues(c)) {
            Member m = member(u.id);
            if (departmentId != null && m.departmentId != departmentId) continue;
            LocalDate b = birthday(m);
            if (b != null && b.getMonthValue() == today.getMonthValue()) r.add(u);
        }
        r.sort(Comparator.comparingInt((Store.User u) -> birthday(member(u.id)).getDayOfMonth()));
        return r;
    }

    private static LocalDate birthday(Member m) {
        try {
            return m.birthday == null || m.birthday.isEmpty() ? null : LocalDate.parse(m.birthday);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private boolean ownDepartment(Call c, long id) {
        Department d = departments.get(id);
        return d != null && d.companyId == c.company.id;
    }

    private Set<Long> subtree(long id) {
        Set<Long> r = new LinkedHashSet<>();
        r.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Department d : departments.values()) if (r.contains(d.parentId) && r.add(d.id)) grew = true;
        }
        return r;
    }

    private Map<String, Object> department(Department d) {
        long n = 0;
        Set<Long> ids = subtree(d.id);
        for (Member m : members.values()) {
            Store.User u = store.user(m.userId);
            if (u != null && u.enabled && ids.contains(m.departmentId)) n++;
        }
        return obj("departmentId", d.id, "name", d.name, "parentId", d.parentId, "departmentNumber", n);
    }

    private String departmentName(long userId) {
        Department d = departments.get(member(userId).departmentId);
        return d == null ? "" : d.name;
    }

    /** One colleague in the shape ColleagueBean and BirthdayPersonModel read. */
    private Map<String, Object> person(Store.User u) {
        Member m = member(u.id);
        String dep = departmentName(u.id);
        String tip = m.positionName.isEmpty() ? dep : dep.isEmpty() ? m.positionName : dep + " | " + m.positionName;
        LocalDate b = birthday(m);
        return obj("id", u.id, "userId", u.id, "userName", u.userName, "account", u.account, "headImg", u.headImg,
                "headWords", headWords(u), "isDefaultHeadImg", isDefaultHead(u), "departmentName", dep,
                "depNameTip", tip, "describe", tip, "positionName", m.positionName, "email", u.email,
                "birthday", b == null ? "" : String.format("%02d-%02d", b.getMonthValue(), b.getDayOfMonth()));
    }

    private Map<String, Object> personPage(List<Store.User> us, Call c) {
        List<Object> all = new ArrayList<>();
        for (Store.User u : us) all.add(person(u));
        return page(all, c);
    }

    /** A page of a list: currentPage (from 1) and itemsPerPage from the query or the body. */
    private static Map<String, Object> page(List<Object> all, Call c) {
        Integer p = intOf(c.q("currentPage") != null ? c.q("currentPage") : c.str("currentPage"));
        Integer n = intOf(c.q("itemsPerPage") != null ? c.q("itemsPerPage") : c.str("itemsPerPage"));
        int page = p == null || p < 1 ? 1 : p;
        int size = n == null || n < 1 ? 20 : n;
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return obj("currentPage", page, "itemsPerPage", size, "total", all.size(),
                "listObj", new ArrayList<>(all.subList(from, to)));
    }

    private static String name(Store.User u) {
        return u.userName == null || u.userName.isEmpty() ? u.account : u.userName;
    }

    private static String headWords(Store.User u) {
        String n = name(u);
        if (n == null) return "";
        return n.length() <= 2 ? n : n.substring(n.length() - 2);
    }

    private static boolean isDefaultHead(Store.User u) {
        return u.headImg == null || u.headImg.isEmpty();
    }

    /** The receiver ids of the body (receiveUserIdList), all colleagues of the company; null when none or unknown. */
    private List<Long> receivers(Call c) {
        JsonElement e = c.json.get("receiveUserIdList");
        if (e == null || !e.isJsonArray()) return null;
        JsonArray a = e.getAsJsonArray();
        List<Long> r = new ArrayList<>();
        for (JsonElement x : a) {
            Long id = longOf(x.isJsonNull() ? null : x.getAsString());
            Store.User u = id == null ? null : store.user(id);
            if (u == null || u.companyId != c.company.id || !u.enabled) return null;
            if (!r.contains(id)) r.add(id);
        }
        return r.isEmpty() ? null : r;
    }

    /** The account that pays: the one named (if it is the caller's, of the type and covers it), else the only one that covers it. */
    private Account payer(Call c, int type, BigDecimal total, Long accountId) {
        List<Account> enough = new ArrayList<>();
        for (Account a : accounts(c.user.id)) {
            if (a.type == type && a.amount.compareTo(total) >= 0) enough.add(a);
        }
        if (accountId != null) {
            for (Account a : enough) if (a.id == accountId) return a;
            return null;
        }
        return enough.size() == 1 ? enough.get(0) : null;
    }

    /** A user's accounts start from the store's balances the first time they are needed. */
    private void ensureAccounts(long userId) {
        for (Account a : accounts.values()) if (a.userId == userId) return;
        Store.User u = store.user(userId);
        if (u == null) return;
        Store.Company co = store.company(u.companyId);
        String unit = co == null ? "福豆" : co.currencyName;
        long id = nextId++;
        accounts.put(id, new Account(id, userId, ACCOUNT_CASH, "福豆账户", unit, BigDecimal.valueOf(u.beans)));
        id = nextId++;
        accounts.put(id, new Account(id, userId, ACCOUNT_POINTS, "积分账户", "积分", BigDecimal.valueOf(u.points)));
    }

    private Design design(long companyId, String code) {
        if (code == null) return null;
        for (Design d : designs.values()) if (d.companyId == companyId && d.code.equals(code)) return d;
        return null;
    }

    private Card card(Long id) {
        if (id == null) return null;
        for (Card k : cards) if (k.id == id) return k;
        return null;
    }

    /** PraiseCardInfo; the head is that of {@code other} (the sender of a received card, the receiver of a given one). */
    private Map<String, Object> cardInfo(Card k, long other, Call c) {
        Store.User o = store.user(other);
        Store.User from = store.user(k.senderId);
        Store.User to = store.user(k.receiverId);
        Design d = design(k.companyId, k.designCode);
        int th = 0, co = 0;
        boolean liked = false;
        for (Thumb t : thumbs) {
            if (t.cardId == k.id) {
                th++;
                if (t.userId == c.user.id) liked = true;
            }
        }
        for (Comment m : comments) if (m.cardId == k.id) co++;
        return obj("userThankCardId", k.id, "account", o.account, "headImg", o.headImg, "headWords", headWords(o),
                "isDefaultHeadImg", isDefaultHead(o), "amountType", k.amtType, "amt", k.amt,
                "amtStr", k.amt.stripTrailingZeros().toPlainString(), "unit", k.unit, "leaveMsg", k.leaveMsg,
                "receiveTime", TIME.format(k.time), "sendTime", TIME.format(k.time), "receivedUserId", to.id,
                "receivedUsername", name(to), "sendUsername", name(from), "thankCardName", d == null ? k.designCode : d.name,
                "thankCardPic", d == null ? "" : d.pic, "thumbCount", th, "commentCount", co, "isThumb", liked);
    }

    /** [userId, ranking, receiveNum] of the colleagues who received cards in the period, most first. */
    private List<long[]> ranking(Call c, String rankingType) {
        LocalDateTime since;
        LocalDateTime now = LocalDateTime.now();
        if ("1".equals(rankingType)) since = now.minusDays(7);
        else if ("2".equals(rankingType)) since = now.withDayOfMonth(1).toLocalDate().atStartOfDay();
        else since = LocalDateTime.MIN;
        Map<Long, Long> counts = new LinkedHashMap<>();
        for (Card k : cards) {
            if (k.companyId == c.company.id && !k.time.isBefore(since)) counts.merge(k.receiverId, 1L, Long::sum);
        }
        List<Map.Entry<Long, Long>> es = new ArrayList<>(counts.entrySet());
        es.sort((a, b) -> b.getValue().equals(a.getValue()) ? Long.compare(a.getKey(), b.getKey()) : Long.compare(b.getValue(), a.getValue()));
        List<long[]> r = new ArrayList<>();
        for (int i = 0; i < es.size(); i++) r.add(new long[] {es.get(i).getKey(), i + 1, es.get(i).getValue()});
        return r;
    }

    private Map<String, Object> rankInfo(Store.User u, Integer ranking, int num) {
        return obj("userId", u.id, "userName", u.userName, "account", u.account, "headImg", u.headImg,
                "headWords", headWords(u), "isDefaultHeadImg", isDefaultHead(u), "ranking", ranking,
                "receiveNum", num, "departmentName", departmentName(u.id));
    }

    private Map<String, Object> gift(Gift g) {
        return obj("id", g.id, "companyId", g.companyId, "name", g.name, "category", g.category, "amount", g.amount,
                "unit", g.unit, "picUrl", g.picUrl, "giftLeaveMessage", g.leaveMessage, "giftDesc", g.desc,
                "sort", g.sort, "type", 1);
    }

    /** Whether the user may (still) apply: the activity is open and no application of theirs is pending or passed. */
    private boolean canApply(Activity a, long userId) {
        if (!a.open) return false;
        for (Application ap : applications.values()) {
            if (ap.activityId == a.id && ap.userId == userId && ap.status != APPLY_REJECTED) return false;
        }
        return true;
    }

    private Map<String, Object> welfare(Activity a, long userId, Application ap) {
        Map<String, Object> m = obj("id", a.id, "title", a.title, "picture", a.picture, "content", a.content,
                "amount", a.amount, "unit", a.unit, "applyMode", a.applyMode, "isCanApply", canApply(a, userId));
        if (ap != null) {
            m.put("activityApplyId", ap.id);
            m.put("approvalStatus", ap.status);
            m.put("applyAmount", ap.amount);
        }
        return m;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long longOf(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return new BigDecimal(s.trim()).longValueExact();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Integer intOf(String s) {
        Long l = longOf(s);
        return l == null ? null : l.intValue();
    }

    static BigDecimal decimal(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
