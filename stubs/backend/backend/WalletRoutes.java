// Backend stand-in for tests: the wallet endpoints (WalletApi and the wallet calls of UserApi: the
// wallet home, balance accounts with their lots of money and expiry dates, flows and flow details,
// funds accounts and channels, welfare cards, coupons, incentive coins, incentives and their
// ranking, red envelopes), answering from the accounts, cards, coupons, incentives and envelopes
// this class keeps per user. Filters (month, income/expense) and pages are computed from them.
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import static backend.Routes.obj;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

public final class WalletRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    /** Account types of capital/front/myAccount (getAccountBalance, getWillExpireList): 1 balance, 3 incentive coins. */
    public static final int BALANCE = 1;
    public static final int COINS = 3;

    /** A channel (merchant, shop, H5 page) where an account, card or coupon can be used. */
    public static final class Channel {
        public final long id;
        public String channelId;
        public String name;
        public String enName;
        public String h5Link = "";
        public String icon = "";
        /** 1 outside link, 2 in-app link. */
        public int type = 1;

        Channel(long id, String name, String enName) {
            this.id = id;
            this.channelId = "CH" + id;
            this.name = name;
            this.enName = enName;
        }
    }

    /** Money credited to an account at one time; it is usable until its expiry date (null: never expires). */
    public static final class Lot {
        public double amt;
        public final LocalDate expires;

        Lot(double amt, LocalDate expires) {
            this.amt = amt;
            this.expires = expires;
        }
    }

    /** One account of a user: a balance (funds / earmarked) account or the incentive-coin account. */
    public static final class Account {
        public final long id;
        public final long customerNo;
        public final long userId;
        /** BALANCE or COINS. */
        public final int kind;
        public String name;
        public String companyName;
        public String unit;
        /** 10 funds account, 20 deposit account. */
        public int accountType = 10;
        public boolean allChannel = true;
        public String customUsageDesc = "";
        /** "1" shows the expiry rows; anything else hides them. */
        public String expireConfig = "1";
        public double frozen;
        public String icon = "";
        public String h5Link = "";
        /** The budget of a multi-budget company this account belongs to; null for a single budget. */
        public String budget;
        public String budgetPageCode;
        public int budgetSort;
        public final List<Channel> channels = new ArrayList<>();
        public final List<Lot> lots = new ArrayList<>();

        Account(long id, long userId, int kind, String name, String unit) {
            this.id = id;
            this.customerNo = id + 500000;
            this.userId = userId;
            this.kind = kind;
            this.name = name;
            this.companyName = name;
            this.unit = unit;
        }

        /** Usable money: the lots not expired on the given day. */
        public double balance(LocalDate today) {
            double sum = 0;
            for (Lot l : lots) if (l.expires == null || !l.expires.isBefore(today)) sum += l.amt;
            return round(sum);
        }

        public double expired(LocalDate today) {
            double sum = 0;
            for (Lot l : lots) if (l.expires != null && l.expires.isBefore(today)) sum += l.amt;
            return round(sum);
        }

        /** Usable lots expiring within the window, by date. */
        TreeMap<LocalDate, Double> expiring(LocalDate today) {
            TreeMap<LocalDate, Double> out = new TreeMap<>();
            LocalDate end = today.plusDays(EXPIRY_WINDOW_DAYS);
            for (Lot l : lots) {
                if (l.amt <= 0 || l.expires == null || l.expires.isBefore(today) || l.expires.isAfter(end)) continue;
                out.merge(l.expires, l.amt, Double::sum);
            }
            return out;
        }
    }

    /** A welfare card of a user (cardType 1 amount card, 2 count card). */
    public static final class Card {
        public final long id;
        public final long userId;
        public String kindName;
        public String category;
        public int cardType = 1;
        public double value;
        public double balance;
        public String unit = "元";
        public LocalDate expires;
        public String desc = "";
        public int outdatedType = 1;
        public String budget;
        public String budgetPageCode;
        public final List<Channel> channels = new ArrayList<>();

        Card(long id, long userId, String kindName, double value, LocalDate expires) {
            this.id = id;
            this.userId = userId;
            this.kindName = kindName;
            this.category = kindName;
            this.value = value;
            this.balance = value;
            this.expires = expires;
        }

        /** 1 usable, 2 used up, 3 expired (the status the card lists ask with). */
        public int status(LocalDate today) {
            if (expires != null && expires.isBefore(today)) return 3;
            return balance <= 0 ? 2 : 1;
        }
    }

    /** A coupon of a user. */
    public static final class Coupon {
        public final long id;
        public final long userId;
        public String code;
        public String name;
        /** 1 spend-threshold discount, 2 exchange coupon. */
        public int type = 1;
        public double value;
        public double threshold;
        public String unit = "元";
        public String rules = "";
        public String info = "";
        public LocalDateTime received = LocalDateTime.now();
        public LocalDate ends;
        public boolean used;
        public boolean nullified;
        public final List<Channel> channels = new ArrayList<>();

        Coupon(long id, long userId, String name, double value, LocalDate ends) {
            this.id = id;
            this.userId = userId;
            this.code = "CP" + id;
            this.name = name;
            this.value = value;
            this.ends = ends;
        }

        /** The list status: 1 usable, 2 used, 4 expired; 0 nullified (in no list). */
        public int status(LocalDate today) {
            if (nullified) return 0;
            if (used) return 2;
            return ends != null && ends.isBefore(today) ? 4 : 1;
        }
    }

    /** One money movement on an account or a card. */
    public static final class Flow {
        public final long id;
        public final long userId;
        public final Long accountId;
        public final Long cardId;
        public final int businessType;
        public final String businessName;
        public final String businessCode;
        /** 1 in, 2 out. */
        public final int incomeType;
        public final double amount;
        public final LocalDateTime time;
        public String orderNo;
        public String linkUrl;
        public String icon = "";

        Flow(long id, long userId, Long accountId, Long cardId, int businessType, String businessName,
             String businessCode, int incomeType, double amount, LocalDateTime time) {
            this.id = id;
            this.userId = userId;
            this.accountId = accountId;
            this.cardId = cardId;
            this.businessType = businessType;
            this.businessName = businessName;
            this.businessCode = businessCode;
            this.incomeType = incomeType;
            this.amount = amount;
            this.time = time;
        }
    }

    /** An incentive: coins a colleague (or the company, fromUserId null) gave to a user. */
    public static final class Inspire {
        public final long id;
        public final Long fromUserId;
        public final long toUserId;
        public final long companyId;
        public final double amount;
        public final String content;
        public String imgUrl = "";
        public final LocalDateTime time;

        Inspire(long id, Long fromUserId, long toUserId, long companyId, double amount, String content, LocalDateTime time) {
            this.id = id;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.companyId = companyId;
            this.amount = amount;
            this.content = content;
            this.time = time;
        }
    }

    /** A red envelope sent to a user; its money went to the receiver's balance (1) or coins (11). */
    public static final class RedEnvelope {
        public final String id;
        public final long toUserId;
        public final String senderName;
        public String senderHeadImg = "";
        public final double amount;
        public final String unit;
        public final String leaveMsg;
        public final int accountType;

        RedEnvelope(String id, long toUserId, String senderName, double amount, String unit, String leaveMsg, int accountType) {
            this.id = id;
            this.toUserId = toUserId;
            this.senderName = senderName;
            this.amount = amount;
            this.unit = unit;
            this.leaveMsg = leaveMsg;
            this.accountType = accountType;
        }
    }

    /** Days ahead in which money counts as "about to expire". */
    public static final int EXPIRY_WINDOW_DAYS = 90;

    /** The wallet state: accounts, cards, coupons and flows per user; incentives and envelopes. */
    public static final class State {
        public final List<Account> accounts = new ArrayList<>();
        public final List<Card> cards = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Flow> flows = new ArrayList<>();
        public final List<Inspire> inspires = new ArrayList<>();
        public final Map<String, RedEnvelope> envelopes = new LinkedHashMap<>();
        /** Companies whose users may bind cards themselves (init-config cardCompany 1). */
        public final Set<Long> cardCompanies = new LinkedHashSet<>();
        /** Whether the card list shows the "expired" tab. */
        public boolean expiredVisible = true;
        /** companyId -> the tiles of its user centre's wallet, by code in order (WALLET_TILES when not set). */
        public final Map<Long, List<String>> walletTiles = new LinkedHashMap<>();
        /** Companies whose user centre shows the old wallet (the MY_WALLET module's rows) instead of the new one. */
        public final Set<Long> oldWallet = new LinkedHashSet<>();
        private long nextId = 300001;
        private final Store store;
        /** The home area's state, where a sent envelope leaves its REDPACKET_TYPE message (null: none). */
        private final HomeRoutes.State home;

        State(Store store, HomeRoutes.State home) {
            this.store = store;
            this.home = home;
        }

        public synchronized Account addAccount(long userId, String name, String unit) {
            Account a = new Account(nextId++, userId, BALANCE, name, unit);
            accounts.add(a);
            return a;
        }

        /** The user's incentive-coin account, created on first use. */
        public synchronized Account coins(long userId) {
            for (Account a : accounts) if (a.userId == userId && a.kind == COINS) return a;
            Account a = new Account(nextId++, userId, COINS, "激励币", "币");
            accounts.add(a);
            return a;
        }

        public synchronized List<Account> accounts(long userId, int kind) {
            List<Account> out = new ArrayList<>();
            for (Account a : accounts) if (a.userId == userId && a.kind == kind) out.add(a);
            return out;
        }

        /** Usable money over the user's balance accounts. */
        public synchronized double balance(long userId, LocalDate today) {
            double total = 0;
            for (Account a : accounts(userId, BALANCE)) total += a.balance(today);
            return round(total);
        }

        public synchronized int usableCards(long userId, LocalDate today) {
            int n = 0;
            for (Card c : cards) if (c.userId == userId && c.status(today) == 1) n++;
            return n;
        }

        public synchronized int usableCoupons(long userId, LocalDate today) {
            int n = 0;
            for (Coupon c : coupons) if (c.userId == userId && c.status(today) == 1) n++;
            return n;
        }

        public synchronized Account account(long userId, Long accountId, Long customerNo) {
            for (Account a : accounts) {
                if (a.userId != userId) continue;
                if (accountId != null && a.id == accountId) return a;
                if (accountId == null && customerNo != null && a.customerNo == customerNo) return a;
            }
            return null;
        }

        /** Puts money on an account (a lot expiring on the given day, null: never) and records the flow. */
        public synchronized Flow credit(Account a, double amt, LocalDate expires, int businessType, String businessName,
                                        String businessCode, LocalDateTime time) {
            a.lots.add(new Lot(amt, expires));
            return addFlow(new Flow(nextId++, a.userId, a.id, null, businessType, businessName, businessCode, 1, amt, time));
        }

        /** Takes money from an account, the lots expiring first used first; refused beyond the usable balance. */
        public synchronized Flow debit(Account a, double amt, int businessType, String businessName, String orderNo,
                                       LocalDateTime time) {
            LocalDate today = time.toLocalDate();
            if (a.balance(today) + 1e-9 < amt) throw new IllegalArgumentException("balance too low");
            double left = amt;
            List<Lot> usable = new ArrayList<>();
            for (Lot l : a.lots) if (l.amt > 0 && (l.expires == null || !l.expires.isBefore(today))) usable.add(l);
            usable.sort(Comparator.comparing((Lot l) -> l.expires == null ? LocalDate.MAX : l.expires));
            for (Lot l : usable) {
                double take = Math.min(l.amt, left);
                l.amt = round(l.amt - take);
                left = round(left - take);
                if (left <= 0) break;
            }
            Flow f = addFlow(new Flow(nextId++, a.userId, a.id, null, businessType, businessName, null, 2, amt, time));
            f.orderNo = orderNo;
            return f;
        }

        public synchronized Card addCard(long userId, String kindName, double value, LocalDate expires) {
            Card c = new Card(nextId++, userId, kindName, value, expires);
            cards.add(c);
            addFlow(new Flow(nextId++, userId, null, c.id, 1, "福利卡发放", null, 1, value, LocalDateTime.now()));
            return c;
        }

        /** Pays with a card; refused beyond its balance or once it has expired. */
        public synchronized Flow spendCard(Card c, double amount, String businessName, String orderNo, LocalDateTime time) {
            if (c.status(time.toLocalDate()) == 3) throw new IllegalArgumentException("card expired");
            if (c.balance + 1e-9 < amount) throw new IllegalArgumentException("card balance too low");
            c.balance = round(c.balance - amount);
            Flow f = addFlow(new Flow(nextId++, c.userId, null, c.id, 91, businessName, null, 2, amount, time));
            f.orderNo = orderNo;
            return f;
        }

        public synchronized Card card(long userId, long cardId) {
            for (Card c : cards) if (c.userId == userId && c.id == cardId) return c;
            return null;
        }

        public synchronized Coupon addCoupon(long userId, String name, double value, double threshold, LocalDate ends) {
            Coupon c = new Coupon(nextId++, userId, name, value, ends);
            c.threshold = threshold;
            coupons.add(c);
            return c;
        }

        public synchronized Channel channel(String name, String enName) {
            return new Channel(nextId++, name, enName);
        }

        /** An incentive: the receiver's coins grow by amount (fromUserId null: given by the company). */
        public Inspire inspire(Long fromUserId, long toUserId, double amount, String content, LocalDateTime time) {
            Store.User to = store.user(toUserId);
            synchronized (this) {
                Inspire i = new Inspire(nextId++, fromUserId, toUserId, to.companyId, amount, content, time);
                inspires.add(i);
                credit(coins(toUserId), amount, time.toLocalDate().plusYears(1), 4010, "收到激励", String.valueOf(i.id), time);
                return i;
            }
        }

        /**
         * Sends a red envelope: its money goes to the receiver's first balance account (1) or coins (11), and the
         * receiver's message centre gets its REDPACKET_TYPE message. Its id is a number: the message's
         * redPacketsAccepterId (a Long in the app), the popup's refId, the flow's businessCode and the detail's path.
         */
        public synchronized RedEnvelope sendRedEnvelope(long toUserId, String senderName, double amount, String leaveMsg,
                                                        int accountType) {
            String id = String.valueOf(nextId++);
            Account target;
            if (accountType == 11) {
                target = coins(toUserId);
            } else {
                List<Account> own = accounts(toUserId, BALANCE);
                target = own.isEmpty() ? addAccount(toUserId, "红包账户", "元") : own.get(0);
            }
            RedEnvelope e = new RedEnvelope(id, toUserId, senderName, amount, target.unit, leaveMsg, accountType);
            envelopes.put(id, e);
            credit(target, amount, null, 4008, "红包", id, LocalDateTime.now());
            if (home != null) {
                home.addMessage(toUserId, "Red envelope received", senderName + ": " + leaveMsg, "REDPACKET_TYPE", "")
                        .pageParam.put("redPacketsAccepterId", Long.parseLong(id));
            }
            return e;
        }

        public synchronized Flow flow(long userId, long flowId) {
            for (Flow f : flows) if (f.userId == userId && f.id == flowId) return f;
            return null;
        }

        synchronized Flow addFlow(Flow f) {
            flows.add(f);
            return f;
        }

        /** Flows matching the filter, newest first. */
        synchronized List<Flow> flows(Predicate<Flow> filter) {
            List<Flow> out = new ArrayList<>();
            for (Flow f : flows) if (filter.test(f)) out.add(f);
            out.sort(Comparator.comparing((Flow f) -> f.time).reversed().thenComparing(f -> -f.id));
            return out;
        }

        /** Seed: the demo user holds two balance accounts, coins, two cards, coupons and an envelope. */
        synchronized State seed() {
            for (Store.User u : store.usersByAccount("demo01")) {
                LocalDateTime now = LocalDateTime.now();
                LocalDate today = now.toLocalDate();
                Account main = addAccount(u.id, "福利余额", "元");
                main.customUsageDesc = "全场通用";
                credit(main, 300, today.plusDays(20), 1, "年度福利发放", null, now.minusDays(40));
                credit(main, 200, today.plusYears(1), 4, "节日赠送", null, now.minusDays(3));
                debit(main, 58.5, 91, "商城消费", "SO20240001", now.minusDays(1));
                Account food = addAccount(u.id, "餐补专户", "元");
                food.allChannel = false;
                food.channels.add(channel("员工餐厅", "Canteen"));
                credit(food, 120, today.plusDays(60), 4, "餐补发放", null, now.minusDays(10));
                Account coins = coins(u.id);
                credit(coins, 80, today.plusDays(30), 4010, "收到激励", null, now.minusDays(5));
                Card c = addCard(u.id, "春节福利卡", 500, today.plusMonths(6));
                c.channels.add(channel("超市", "Supermarket"));
                spendCard(c, 120, "超市消费", "SO20240002", now.minusDays(2));
                addCard(u.id, "生日卡", 200, today.plusMonths(2));
                addCoupon(u.id, "满100减20", 20, 100, today.plusDays(30));
                sendRedEnvelope(u.id, "HR", 66, "新年快乐", 1);
            }
            return this;
        }
    }

    static final String FAILED = "101";

    /** The tiles of a user centre's wallet unless its company sets its own (State.walletTiles). */
    public static final List<String> WALLET_TILES = List.of("FUDOU", "BENEFIT_CARD", "WELFARE_VOUCHERS", "COUPON",
            "INCENTIVE_CURRENCY");

    private WalletRoutes() {
    }

    /** The web page of the user's coupons that the wallet's coupon entries open (the mall's bfd-app pages). */
    static String couponsLink(BackendStub stub) {
        return stub.baseUrl() + "bfd-app/coupons";
    }

    /**
     * The user centre's wallet rows (UCenterItemConfig) of a user, computed from the wallet state in the order of
     * the company's tiles: the new wallet's tiles, or with oldStyle the rows of the old wallet (MY_WALLET module).
     * Empty when the company shows the other kind of wallet.
     */
    static List<Object> userCenterWallet(BackendStub stub, Store.User u, boolean oldStyle) {
        State st = stub.area(State.class);
        List<Object> out = new ArrayList<>();
        if (st == null) return out;
        LocalDate today = LocalDate.now();
        synchronized (st) {
            if (st.oldWallet.contains(u.companyId) != oldStyle) return out;
            for (String code : st.walletTiles.getOrDefault(u.companyId, WALLET_TILES)) {
                switch (code) {
                    case "FUDOU": {
                        List<Account> own = st.accounts(u.id, BALANCE);
                        boolean expiring = false;
                        for (Account a : own) expiring |= !a.expiring(today).isEmpty();
                        out.add(obj("code", code, "name", "Balance", "number", money(st.balance(u.id, today)),
                                "count", own.size(), "hasExpired", expiring));
                        break;
                    }
                    case "BENEFIT_CARD":
                        out.add(obj("code", code, "name", "Welfare cards", "number",
                                String.valueOf(st.usableCards(u.id, today))));
                        break;
                    case "WELFARE_VOUCHERS":
                        out.add(obj("code", code, "name", "Welfare coupons", "number",
                                String.valueOf(st.usableCoupons(u.id, today))));
                        break;
                    case "COUPON":
                        out.add(obj("code", code, "name", "Coupons", "number",
                                String.valueOf(st.usableCoupons(u.id, today)), "linkUrl", couponsLink(stub)));
                        break;
                    case "INCENTIVE_CURRENCY": {
                        double coins = 0;
                        for (Account a : st.accounts(u.id, COINS)) coins += a.balance(today);
                        out.add(obj("code", code, "name", "Incentive coins", "number", money(coins)));
                        break;
                    }
                    case "POINTS_MOTIVATION":
                        out.add(obj("code", code, "name", "Points", "numberUnitless",
                                new DecimalFormat("0.##").format(u.points), "unit", "pts",
                                "linkUrl", stub.baseUrl() + "h5/points"));
                        break;
                    default:
                        break;
                }
            }
        }
        return out;
    }

    static void add(Routes r, BackendStub stub) {
        Store s = stub.store();
        State st = new State(s, stub.area(HomeRoutes.State.class)).seed();
        stub.putArea(st);

        // WalletApi.wallet -> WalletInfoResult: the parts of the wallet home, in order
        r.get("cms/front/userCenter/wallet", c -> {
            LocalDate today = LocalDate.now();
            List<Object> parts = new ArrayList<>();
            synchronized (st) {
                List<Account> own = st.accounts(c.user.id, BALANCE);
                if (!own.isEmpty()) {
                    List<Object> list = new ArrayList<>();
                    double total = 0;
                    for (Account a : own) {
                        list.add(accountInfo(a, today));
                        total += a.balance(today);
                    }
                    parts.add(obj("partCode", "FUDOU", "partName", "余额", "sort", 1,
                            "displayNumber", money(total), "userAccountList", list));
                }
                List<Object> cards = new ArrayList<>();
                for (Card card : st.cards) {
                    if (card.userId != c.user.id || card.status(today) != 1) continue;
                    cards.add(obj("cardId", card.id, "cardKindCategoryName", card.category, "cardType", card.cardType,
                            "desc", card.desc, "expiredTime", day(card.expires), "kindName", card.kindName,
                            "outdatedType", String.valueOf(card.outdatedType), "unit", card.unit, "userId", card.userId,
                            "value", card.value, "balance", card.balance));
                }
                parts.add(obj("partCode", "BENEFIT_CARD", "partName", "福利卡", "sort", 2,
                        "displayNumber", String.valueOf(cards.size()), "cardList", cards));
                int usable = 0;
                for (Coupon cp : st.coupons) if (cp.userId == c.user.id && cp.status(today) == 1) usable++;
                parts.add(obj("partCode", "COUPON", "partName", "优惠券", "sort", 3,
                        "displayNumber", String.valueOf(usable), "linkUrl", couponsLink(stub)));
                for (Account a : st.accounts(c.user.id, COINS)) {
                    parts.add(obj("partCode", "INCENTIVE_CURRENCY", "partName", a.name, "sort", 4,
                            "displayNumber", money(a.balance(today))));
                }
            }
            return Call.Reply.ok(obj("detailList", parts));
        });

        // WalletApi.getAccountInfos -> BalanceAccountInfo: the single-budget accounts and their total
        r.get("capital/front/userAccount/getAccountInfos", c -> {
            synchronized (st) {
                List<Account> own = new ArrayList<>();
                for (Account a : st.accounts(c.user.id, BALANCE)) if (a.budget == null) own.add(a);
                return Call.Reply.ok(summary(own, LocalDate.now()));
            }
        });

        // WalletApi.getBalanceAccountInfo -> BalanceAccountInfo with the accounts grouped by budget
        r.get("capital/front/userAccount/multipleBudget/getAccountInfos", c -> {
            LocalDate today = LocalDate.now();
            synchronized (st) {
                List<Account> own = st.accounts(c.user.id, BALANCE);
                Map<String, Object> sum = summary(own, today);
                Map<String, List<Account>> byBudget = new LinkedHashMap<>();
                for (Account a : own) byBudget.computeIfAbsent(a.budget == null ? "" : a.budget, k -> new ArrayList<>()).add(a);
                List<Object> budgets = new ArrayList<>();
                for (Map.Entry<String, List<Account>> e : byBudget.entrySet()) {
                    List<Object> list = new ArrayList<>();
                    for (Account a : e.getValue()) list.add(accountInfo(a, today));
                    Account first = e.getValue().get(0);
                    budgets.add(obj("budgetShowName", e.getKey(), "platformMode", 2, "sort", first.budgetSort,
                            "pageCode", first.budgetPageCode, "userAccountList", list));
                }
                sum.put("multipleBudgetUserAccountList", budgets);
                return Call.Reply.ok(sum);
            }
        });

        // WalletApi.getAccountBalanceFlow {currentPage, itemsPerPage, monthTime, recordType, userAccountId?}
        // and UserApi.getAccountBalanceFlow (myAccount): balance flows by month
        Routes.Handler balanceFlows = c -> {
            Long accountId = longOf(c.str("userAccountId"));
            Predicate<Flow> filter;
            synchronized (st) {
                if (accountId != null && st.account(c.user.id, accountId, null) == null) {
                    return Call.Reply.fail(FAILED, "account not found");
                }
                Set<Long> ids = new LinkedHashSet<>();
                for (Account a : st.accounts(c.user.id, BALANCE)) if (accountId == null || a.id == accountId) ids.add(a.id);
                filter = f -> f.accountId != null && ids.contains(f.accountId);
                return Call.Reply.ok(flowPage(st, c, filter, false));
            }
        };
        r.post("capital/front/userAccount/getAccountBalanceFlowList", balanceFlows);
        r.post("capital/front/myAccount/getAccountBalanceFlowList", balanceFlows);

        // WalletApi.getBalanceFlowDetail {flowId} -> BalanceFlowDetailModel
        r.post("capital/front/userAccount/getFlowDetail", c -> {
            synchronized (st) {
                Long id = longOf(c.str("flowId"));
                Flow f = id == null ? null : st.flow(c.user.id, id);
                if (f == null || f.accountId == null) return Call.Reply.fail(FAILED, "flow not found");
                Account a = st.account(c.user.id, f.accountId, null);
                Map<String, Object> m = flowDetail(f);
                m.put("companyName", a.companyName);
                m.put("userAccountId", a.id);
                m.put("displayAmt", money(f.amount) + a.unit);
                return Call.Reply.ok(m);
            }
        });

        // WalletApi.getCardFlowDetail ?flowId&cardId -> BalanceFlowDetailModel
        r.get("capital/front/myAccount/getCardFlowDetail", c -> {
            synchronized (st) {
                Long id = longOf(c.q("flowId"));
                Flow f = id == null ? null : st.flow(c.user.id, id);
                Long cardId = longOf(c.q("cardId"));
                if (f == null || f.cardId == null || (cardId != null && cardId != -1 && !cardId.equals(f.cardId))) {
                    return Call.Reply.fail(FAILED, "flow not found");
                }
                Card card = st.card(c.user.id, f.cardId);
                Map<String, Object> m = flowDetail(f);
                m.put("cardName", card.kindName);
                m.put("cardId", String.valueOf(card.id));
                m.put("displayAmt", money(f.amount) + card.unit);
                return Call.Reply.ok(m);
            }
        });

        // WalletApi.getWillExpireList ?userAccountId -> [BalanceExpireModel] of the balance accounts (or one)
        r.get("capital/front/userAccount/getWillExpireList", c -> {
            synchronized (st) {
                Long accountId = longOf(c.q("userAccountId"));
                List<Account> own = new ArrayList<>();
                for (Account a : st.accounts(c.user.id, BALANCE)) if (accountId == null || a.id == accountId) own.add(a);
                return Call.Reply.ok(expireList(own, LocalDate.now()));
            }
        });
        // WalletApi.getWillExpireList ?accountType (3 coins) and UserApi.getWillExpireList (balance)
        r.get("capital/front/myAccount/getWillExpireList", c -> {
            synchronized (st) {
                return Call.Reply.ok(expireList(st.accounts(c.user.id, kindOf(c.q("accountType"))), LocalDate.now()));
            }
        });

        // WalletApi.getAccountBalance ?accountType (3 coins) and UserApi.getAccountBalance -> AccountBalanceModel
        r.get("capital/front/myAccount/getAccountBalance", c -> {
            LocalDate today = LocalDate.now();
            synchronized (st) {
                List<Account> own = st.accounts(c.user.id, kindOf(c.q("accountType")));
                double total = 0;
                TreeMap<LocalDate, Double> expiring = new TreeMap<>();
                for (Account a : own) {
                    total += a.balance(today);
                    a.expiring(today).forEach((d, v) -> expiring.merge(d, v, Double::sum));
                }
                double will = 0;
                for (double v : expiring.values()) will += v;
                String unit = own.isEmpty() ? (kindOf(c.q("accountType")) == COINS ? "币" : "元") : own.get(0).unit;
                Map.Entry<LocalDate, Double> first = expiring.firstEntry();
                return Call.Reply.ok(obj("userId", c.user.id, "accountAmt", round(total), "accountAmtString", money(total),
                        "unit", unit, "willExpireAmt", round(will), "willExpireDateStr", first == null ? null : day(first.getKey()),
                        "expireConfig", "1",
                        "recentExpireAmt", first == null ? null : round(first.getValue()),
                        "recentExpireAmtString", first == null ? null : money(first.getValue()),
                        "recentExpireDateStr", first == null ? null : day(first.getKey())));
            }
        });

        // WalletApi.incentiveCurrencyFlow ?currentPage&itemsPerPage -> {listObj: [ImpelCoinFlowVO]}
        r.get("capital/front/myIncentiveCurrency/queryFlowPage", c -> {
            synchronized (st) {
                Set<Long> ids = new LinkedHashSet<>();
                for (Account a : st.accounts(c.user.id, COINS)) ids.add(a.id);
                List<Flow> all = st.flows(f -> f.accountId != null && ids.contains(f.accountId));
                int page = intOf(c.q("currentPage"), 1), size = intOf(c.q("itemsPerPage"), 10);
                List<Object> list = new ArrayList<>();
                for (Flow f : page(all, page, size)) {
                    list.add(obj("businessName", f.businessName, "createTime", f.time.format(TIME),
                            "incomeType", f.incomeType, "amt", f.amount));
                }
                return Call.Reply.ok(obj("listObj", list, "total", all.size(), "currentPage", page, "itemsPerPage", size));
            }
        });

        // WalletApi.getAccountDetail / getAccountDetailNew {accountId, customerNo} -> one account
        r.post("capital/front/userAccount/getAccountDetail", c -> {
            synchronized (st) {
                Account a = st.account(c.user.id, longOf(c.str("accountId")), longOf(c.str("customerNo")));
                if (a == null) return Call.Reply.fail(FAILED, "account not found");
                Map<String, Object> m = accountInfo(a, LocalDate.now());
                m.put("channels", channelNames(a.channels));
                return Call.Reply.ok(m);
            }
        });

        // WalletApi.getAccountChannelInfo {accountId?, customerNo?} -> [ChannelItem] (all accounts' when none given)
        r.post("capital/front/userAccount/getAccountChannelInfoNew", c -> {
            synchronized (st) {
                Long accountId = longOf(c.str("accountId")), customerNo = longOf(c.str("customerNo"));
                List<Account> own = new ArrayList<>();
                if (accountId != null || customerNo != null) {
                    Account a = st.account(c.user.id, accountId, customerNo);
                    if (a == null) return Call.Reply.fail(FAILED, "account not found");
                    own.add(a);
                } else {
                    own.addAll(st.accounts(c.user.id, BALANCE));
                }
                List<Object> out = new ArrayList<>();
                Set<Long> seen = new LinkedHashSet<>();
                for (Account a : own) for (Channel ch : a.channels) if (seen.add(ch.id)) out.add(channelItem(ch));
                return Call.Reply.ok(out);
            }
        });

        // WalletApi.getTotalAccount -> WalletAccountInfo: number of accounts and their total
        r.get("capital/front/userAccount/getTotalAccount", c -> {
            LocalDate today = LocalDate.now();
            synchronized (st) {
                List<Account> own = st.accounts(c.user.id, BALANCE);
                double total = 0, frozen = 0, will = 0;
                for (Account a : own) {
                    total += a.balance(today);
                    frozen += a.frozen;
                    for (double v : a.expiring(today).values()) will += v;
                }
                return Call.Reply.ok(obj("userId", c.user.id, "name", "余额", "amt", round(total), "amtString", money(total),
                        "userAccountNum", (long) own.size(), "unit", own.isEmpty() ? "元" : own.get(0).unit,
                        "displayAmt", money(total), "frozenAmt", round(frozen), "frozenAmtString", money(frozen),
                        "willExpireAmt", round(will), "hasZeroAccount", own.stream().anyMatch(a -> a.balance(today) == 0)));
            }
        });

        // WalletApi.getNewAccountInfo {amtFlag}: 1 the accounts holding money, 0 all -> [BalanceAccountInfoNew]
        r.post("capital/front/userAccount/getNewAccountInfo", c -> {
            LocalDate today = LocalDate.now();
            boolean withMoney = "1".equals(c.str("amtFlag"));
            synchronized (st) {
                List<Object> out = new ArrayList<>();
                for (Account a : st.accounts(c.user.id, BALANCE)) {
                    if (withMoney && a.balance(today) + a.frozen <= 0) continue;
                    Map<String, Object> m = accountInfo(a, today);
                    List<Object> channels = new ArrayList<>();
                    for (Channel ch : a.channels) channels.add(channelItem(ch));
                    m.put("channels", channels);
                    out.add(m);
                }
                return Call.Reply.ok(out);
            }
        });

        // ---------------------------------------------------------------- welfare cards

        // WalletApi / UserApi.getWelfareCardNum -> WelfareCardNumModel
        r.get("capital/front/myAccount/getCardNum", c -> {
            LocalDate today = LocalDate.now();
            int[] n = new int[4];
            synchronized (st) {
                for (Card card : st.cards) if (card.userId == c.user.id) n[card.status(today)]++;
            }
            return Call.Reply.ok(obj("availableNum", n[1], "usedNum", n[2], "expiredNum", n[3]));
        });

        // WalletApi / UserApi.getExpiredVisible -> Boolean
        r.get("capital/front/userAccount/getExpiredVisible", c -> Call.Reply.ok(st.expiredVisible));

        // WalletApi / UserApi.cardCompanyType -> InitConfigResult {cardCompany}
        r.get("user/front/status/app/v1/init-config", c -> {
            synchronized (st) {
                return Call.Reply.ok(obj("cardCompany", st.cardCompanies.contains(c.company.id) ? 1 : 0));
            }
        });

        // WalletApi / UserApi.getCardBalance ?status (1 usable, 2 used, 3 expired) -> [WelfareCardModel]
        r.get("capital/front/myAccount/getCardBalance", c -> {
            int status = intOf(c.q("status"), 1);
            LocalDate today = LocalDate.now();
            synchronized (st) {
                List<Object> out = new ArrayList<>();
                for (Card card : st.cards) if (card.userId == c.user.id && card.status(today) == status) out.add(cardModel(card));
                return Call.Reply.ok(out);
            }
        });

        // WalletApi / UserApi.getWelfareCardNewList ?status -> [WelfareCardNewModel], the cards by budget
        r.get("capital/front/myAccount/multipleBudget/getCardBalance", c -> {
            int status = intOf(c.q("status"), 1);
            LocalDate today = LocalDate.now();
            synchronized (st) {
                Map<String, List<Object>> byBudget = new LinkedHashMap<>();
                Map<String, String> pageCodes = new LinkedHashMap<>();
                for (Card card : st.cards) {
                    if (card.userId != c.user.id || card.status(today) != status) continue;
                    String b = card.budget == null ? "" : card.budget;
                    byBudget.computeIfAbsent(b, k -> new ArrayList<>()).add(cardModel(card));
                    pageCodes.putIfAbsent(b, card.budgetPageCode);
                }
                List<Object> out = new ArrayList<>();
                int sort = 0;
                for (Map.Entry<String, List<Object>> e : byBudget.entrySet()) {
                    out.add(obj("budgetShowName", e.getKey(), "cardList", e.getValue(), "platformMode", 2, "sort", sort++,
                            "pageCode", pageCodes.get(e.getKey())));
                }
                return Call.Reply.ok(out);
            }
        });

        // WalletApi.getCardDetail ?cardId&cityId -> WelfareCardDetailResultBean
        r.get("capital/front/myAccount/getCardDetailNew", c -> {
            synchronized (st) {
                Long id = longOf(c.q("cardId"));
                Card card = id == null ? null : st.card(c.user.id, id);
                if (card == null) return Call.Reply.fail(FAILED, "card not found");
                Map<String, Object> m = cardModel(card);
                List<Object> channels = new ArrayList<>();
                List<Object> ids = new ArrayList<>();
                for (Channel ch : card.channels) {
                    channels.add(obj("id", ch.id, "channelId", ch.channelId, "channelName", ch.name, "channelEname", ch.enName,
                            "channelH5SmallIcon", ch.icon, "h5Link", ch.h5Link, "folded", 0, "channelType", ch.type));
                    ids.add(ch.channelId);
                }
                m.put("channelInfo", channels);
                m.put("channelIds", ids);
                m.put("channelName", channelNames(card.channels));
                m.put("channelEnName", "");
                m.put("descLan2", card.desc);
                m.put("unitLan2", card.unit);
                return Call.Reply.ok(m);
            }
        });

        // WalletApi.getCardBalanceFlowList / UserApi.getCardBalanceFlow {cardId, monthTime, recordType}: card flows by month
        r.post("capital/front/myAccount/getCardBalanceFlowList", c -> {
            synchronized (st) {
                Long cardId = longOf(c.str("cardId"));
                if (cardId == null || st.card(c.user.id, cardId) == null) return Call.Reply.fail(FAILED, "card not found");
                return Call.Reply.ok(flowPage(st, c, f -> cardId.equals(f.cardId), true));
            }
        });

        // ---------------------------------------------------------------- coupons

        // WalletApi.getCouponCount -> WelfareCouponCountResult
        r.get("coupon/front/coupon/count", c -> {
            LocalDate today = LocalDate.now();
            int[] n = new int[5];
            synchronized (st) {
                for (Coupon cp : st.coupons) if (cp.userId == c.user.id) n[cp.status(today)]++;
            }
            return Call.Reply.ok(obj("noneUsed", n[1], "used", n[2], "expire", n[4], "nullify", n[0]));
        });

        // WalletApi.getCouponList {currentPage, itemsPerPage, status 1/2/4} -> WelfareCouponListResult
        r.post("coupon/front/coupon/list", c -> {
            LocalDate today = LocalDate.now();
            int status = intOf(c.str("status"), 1);
            int page = intOf(c.str("currentPage"), 1), size = intOf(c.str("itemsPerPage"), 20);
            synchronized (st) {
                List<Coupon> all = new ArrayList<>();
                for (Coupon cp : st.coupons) if (cp.userId == c.user.id && cp.status(today) == status) all.add(cp);
                List<Object> list = new ArrayList<>();
                for (Coupon cp : page(all, page, size)) list.add(couponModel(cp, today));
                return Call.Reply.ok(obj("currentPage", page, "itemsPerPage", size, "listObj", list, "total", all.size()));
            }
        });

        // WalletApi.getCouponDetail {couponId} -> WelfareCouponDetailResult with the channel labels
        r.post("coupon/front/coupon/detailNew", c -> {
            synchronized (st) {
                Long id = longOf(c.str("couponId"));
                Coupon cp = null;
                for (Coupon x : st.coupons) if (id != null && x.id == id && x.userId == c.user.id) cp = x;
                if (cp == null) return Call.Reply.fail(FAILED, "coupon not found");
                Map<String, Object> m = couponModel(cp, LocalDate.now());
                m.put("status", cp.nullified ? 3 : 1);
                List<Object> channels = new ArrayList<>();
                for (Channel ch : cp.channels) {
                    channels.add(obj("channelEname", ch.enName, "channelH5SmallIcon", ch.icon, "channelId", ch.channelId,
                            "channelName", ch.name, "channelType", ch.type, "folded", 0, "h5Link", ch.h5Link, "id", ch.id));
                }
                m.put("channelLabels", channels);
                return Call.Reply.ok(m);
            }
        });

        // ---------------------------------------------------------------- incentives

        // WalletApi.getCompanyInspireList / getEmployeeInspireList {currentPage, itemsPerPage, userId?}:
        // the company's incentives (who received them), or those a user received (who gave them)
        r.post("care/front/inspire/InspireList", c -> {
            Long userId = longOf(c.str("userId"));
            int page = intOf(c.str("currentPage"), 1), size = intOf(c.str("itemsPerPage"), 20);
            synchronized (st) {
                List<Inspire> all = new ArrayList<>();
                for (Inspire i : st.inspires) {
                    if (i.companyId != c.company.id) continue;
                    if (userId != null && i.toUserId != userId) continue;
                    all.add(i);
                }
                all.sort(Comparator.comparing((Inspire i) -> i.time).reversed());
                List<Object> list = new ArrayList<>();
                for (Inspire i : page(all, page, size)) {
                    Long shown = userId == null ? Long.valueOf(i.toUserId) : i.fromUserId;
                    Store.User u = shown == null ? null : s.user(shown);
                    Map<String, Object> m = person(u, c.company);
                    m.put("content", i.content);
                    m.put("id", i.id);
                    m.put("imgUrl", i.imgUrl);
                    m.put("inspireDateTime", i.time.format(TIME));
                    m.put("inspireDesc", money(i.amount) + "激励币");
                    m.put("show", true);
                    m.put("gotoH5Url", "");
                    list.add(m);
                }
                return Call.Reply.ok(obj("listObj", list, "total", all.size(), "currentPage", page, "itemsPerPage", size));
            }
        });

        // WalletApi.getInspireTopRanking (form rankingType) -> InspireTopRankingModel: the top three of all time
        r.post("care/front/inspire/inspireTopRanking", c -> {
            int board = board(intOf(c.str("rankingType"), 1));
            synchronized (st) {
                List<Map<String, Object>> ranks = ranking(st, s, c, board, null);
                return Call.Reply.ok(obj("list", ranks.subList(0, Math.min(3, ranks.size())), "rankType", board));
            }
        });

        // WalletApi.getInspireRanking {currentPage, itemsPerPage, rankTimeType?} -> InspireRankingModel
        // rankTimeType 0/1: received today / this week; 2/3: given today / this week
        r.post("care/front/inspire/inspireRanking", c -> {
            int t = intOf(c.str("rankTimeType"), 0);
            int page = intOf(c.str("currentPage"), 1), size = intOf(c.str("itemsPerPage"), 20);
            synchronized (st) {
                List<Map<String, Object>> ranks = ranking(st, s, c, board(t), since(t));
                return Call.Reply.ok(obj("listObj", page(ranks, page, size)));
            }
        });

        // WalletApi.getMyInspireRanking ?rankingType -> MyInspireRankingModel: the caller's own row
        r.get("care/front/inspire/myInspireRanking", c -> {
            int t = intOf(c.q("rankingType"), 0);
            synchronized (st) {
                for (Map<String, Object> m : ranking(st, s, c, board(t), since(t))) {
                    if (Long.valueOf(c.user.id).equals(m.get("userId"))) return Call.Reply.ok(m);
                }
                Map<String, Object> m = person(c.user, c.company);
                m.put("rank", 0);
                m.put("sumCount", "0");
                m.put("unit", "激励币");
                m.put("unitImgUrl", "");
                m.put("unitLan2", "coins");
                return Call.Reply.ok(m);
            }
        });

        // WalletApi.getInspireAccountDetail ?userId -> InspireAccountDetailModel: what a user received
        r.get("care/front/inspire/inspireAccountDetail", c -> {
            Long userId = longOf(c.q("userId"));
            Store.User u = userId == null || userId == 0 ? c.user : s.user(userId);
            if (u == null || u.companyId != c.company.id) return Call.Reply.fail(FAILED, "user not found");
            double total = 0, year = 0;
            int thisYear = LocalDate.now().getYear();
            synchronized (st) {
                for (Inspire i : st.inspires) {
                    if (i.toUserId != u.id) continue;
                    total += i.amount;
                    if (i.time.getYear() == thisYear) year += i.amount;
                }
            }
            Map<String, Object> m = person(u, c.company);
            m.put("owner", u.id == c.user.id);
            m.put("todayYear", money(year));
            m.put("total", money(total));
            m.put("unit", "激励币");
            m.put("unitLan2", "coins");
            m.put("unitIcon", "");
            return Call.Reply.ok(m);
        });

        // ---------------------------------------------------------------- red envelopes

        // WalletApi.getRedEnvelopeDetail care/front/redPackets/{id} -> RedEnvelopeDetailModel (the receiver's only)
        r.add("GET", "care/front/redPackets/*", true, c -> {
            String id = c.path.substring("care/front/redPackets/".length());
            RedEnvelope e;
            synchronized (st) {
                e = st.envelopes.get(id);
            }
            if (e == null || e.toUserId != c.user.id) return Call.Reply.fail(FAILED, "red envelope not found");
            return Call.Reply.ok(obj("headImg", e.senderHeadImg, "isDefaultHeadImg", e.senderHeadImg.isEmpty(),
                    "headWords", headWords(e.senderName), "userName", e.senderName, "totalAmount", e.amount,
                    "unit", e.unit, "leaveMsg", e.leaveMsg, "accountType", e.accountType));
        });
    }

    // ---------------------------------------------------------------- shapes

    /** An account as BalanceAccountInfo / BalanceAccountInfoNew / DetailBalanceAccountInfo read it. */
    static Map<String, Object> accountInfo(Account a, LocalDate today) {
        double balance = a.balance(today);
        TreeMap<LocalDate, Double> expiring = a.expiring(today);
        double will = 0;
        for (double v : expiring.values()) will += v;
        Map.Entry<LocalDate, Double> first = expiring.firstEntry();
        double expired = a.expired(today);
        Map<String, Object> m = obj("accountId", a.id, "customerNo", a.customerNo, "accountName", a.name,
                "accountNameLan2", a.name, "name", a.name, "companyName", a.companyName,
                "companyAccountName", a.companyName, "accountType", a.accountType, "allChannel", a.allChannel,
                "unit", a.unit, "unitLan2", a.unit, "userId", a.userId, "amt", balance, "accountAmt", balance,
                "accountAmtString", money(balance), "totalAmt", round(balance + a.frozen),
                "totalAmtString", money(balance + a.frozen), "displayAmt", money(balance) + a.unit,
                "frozenAmt", a.frozen, "frozenAmtString", money(a.frozen), "expireConfig", a.expireConfig,
                "willExpireAmt", round(will), "willExpireAmtString", money(will),
                "expiredAmt", expired, "expiredAmtString", money(expired),
                "customUsageDesc", a.customUsageDesc, "channelName", channelNames(a.channels),
                "icon", a.icon, "h5Link", a.h5Link, "mark", 0L);
        if (first != null) {
            m.put("recentExpireAmt", round(first.getValue()));
            m.put("recentExpireAmtString", money(first.getValue()));
            m.put("recentExpireDateStr", day(first.getKey()));
            m.put("expiredTime", day(first.getKey()));
        }
        return m;
    }

    /** The total of some accounts as BalanceAccountInfo, with the accounts in userAccountList. */
    static Map<String, Object> summary(List<Account> own, LocalDate today) {
        double available = 0, frozen = 0;
        TreeMap<LocalDate, Double> expiring = new TreeMap<>();
        List<Object> list = new ArrayList<>();
        for (Account a : own) {
            available += a.balance(today);
            frozen += a.frozen;
            a.expiring(today).forEach((d, v) -> expiring.merge(d, v, Double::sum));
            list.add(accountInfo(a, today));
        }
        Map.Entry<LocalDate, Double> first = expiring.firstEntry();
        String unit = own.isEmpty() ? "元" : own.get(0).unit;
        String expireConfig = own.stream().anyMatch(a -> "1".equals(a.expireConfig)) ? "1" : "0";
        Map<String, Object> m = obj("unit", unit, "amt", round(available), "totalAmt", round(available + frozen),
                "totalAmtString", money(available + frozen), "frozenAmt", round(frozen), "frozenAmtString", money(frozen),
                "expireConfig", expireConfig, "userAccountList", list);
        if (first != null) {
            m.put("recentExpireAmt", round(first.getValue()));
            m.put("recentExpireAmtString", money(first.getValue()));
            m.put("recentExpireDateStr", day(first.getKey()));
        }
        return m;
    }

    /** [BalanceExpireModel]: the money of these accounts expiring in the window, by date. */
    static List<Object> expireList(List<Account> own, LocalDate today) {
        TreeMap<LocalDate, Double> expiring = new TreeMap<>();
        for (Account a : own) a.expiring(today).forEach((d, v) -> expiring.merge(d, v, Double::sum));
        String unit = own.isEmpty() ? "" : own.get(0).unit;
        List<Object> out = new ArrayList<>();
        expiring.forEach((d, v) -> out.add(obj("unit", unit, "willExpireAmt", round(v), "willExpireDateStr", day(d),
                "willExpireAmtString", money(v))));
        return out;
    }

    /**
     * A page of flows grouped by month: {listObj: [{isCurrentMonth 1/3, monthTime, flowList}], total,
     * currentPage, itemsPerPage}. monthTime "yyyy-MM" filters by month ("" or none: all months),
     * recordType 1 keeps income, 2 expense (0 or none: all). Card flows come in one page.
     */
    static Map<String, Object> flowPage(State st, Call c, Predicate<Flow> owner, boolean card) {
        String month = c.str("monthTime");
        int recordType = intOf(c.str("recordType"), 0);
        int page = intOf(c.str("currentPage"), 1);
        int size = card ? Integer.MAX_VALUE : intOf(c.str("itemsPerPage"), 20);
        List<Flow> all = st.flows(owner.and(f -> month == null || month.isEmpty() || f.time.format(MONTH).equals(month))
                .and(f -> recordType == 0 || f.incomeType == recordType));
        String thisMonth = LocalDate.now().format(MONTH);
        String today = LocalDate.now().format(DAY);
        Map<String, List<Object>> byMonth = new LinkedHashMap<>();
        for (Flow f : page(all, page, size)) {
            String m = f.time.format(MONTH);
            String unit = "";
            if (f.accountId != null) {
                for (Account a : st.accounts) if (a.id == f.accountId) unit = a.unit;
            } else {
                for (Card x : st.cards) if (x.id == f.cardId) unit = x.unit;
            }
            byMonth.computeIfAbsent(m, k -> new ArrayList<>()).add(obj("userId", f.userId, "businessType", f.businessType,
                    "orderNo", f.orderNo, "incomeType", f.incomeType, "amount", f.amount, "unit", unit,
                    "createTime", f.time.format(TIME), "businessName", f.businessName, "icon", f.icon,
                    "amountType", f.incomeType, "amountStr", money(f.amount), "monthTime", m,
                    "createDay", f.time.format(DAY), "isCurrentMonth", m.equals(thisMonth) ? 1 : 0,
                    "businessCode", f.businessCode, "flowId", f.id, "isToday", f.time.format(DAY).equals(today) ? 1 : 0));
        }
        List<Object> listObj = new ArrayList<>();
        byMonth.forEach((m, flows) -> listObj.add(obj("isCurrentMonth", m.equals(thisMonth) ? 1 : 3, "monthTime", m,
                "flowList", flows)));
        return obj("listObj", listObj, "total", all.size(), "currentPage", page,
                "itemsPerPage", card ? all.size() : size);
    }

    static Map<String, Object> flowDetail(Flow f) {
        return obj("flowId", f.id, "icon", f.icon, "businessName", f.businessName, "businessType", f.businessType,
                "businessCode", f.businessCode, "incomeType", f.incomeType, "amt", f.amount, "amount", f.amount,
                "createTime", f.time.format(TIME), "orderNo", f.orderNo, "linkUrl", f.linkUrl);
    }

    static Map<String, Object> cardModel(Card card) {
        return obj("outdatedType", card.outdatedType, "cardId", card.id, "userId", card.userId,
                "cardKindCategoryName", card.category, "expiredTime", day(card.expires), "balance", card.balance,
                "value", card.value, "desc", card.desc, "cardType", card.cardType, "kindName", card.kindName,
                "unit", card.unit, "allChannelType", card.channels.isEmpty() ? 1 : 0, "expireShowType", 1);
    }

    static Map<String, Object> couponModel(Coupon cp, LocalDate today) {
        return obj("count", 1, "couponCode", cp.code, "couponName", cp.name, "couponType", cp.type,
                "couponValue", cp.value, "detail", cp.rules, "effectiveEndTime", day(cp.ends), "id", cp.id,
                "info", cp.info, "isOverlay", 0, "receiveTime", cp.received.format(TIME), "standardAmount", cp.threshold,
                "status", cp.status(today), "unit", cp.unit);
    }

    static Map<String, Object> channelItem(Channel ch) {
        return obj("channelType", ch.type, "id", ch.id, "channelEname", ch.enName, "channelName", ch.name,
                "channelH5SmallIcon", ch.icon, "h5Link", ch.h5Link, "folded", 0L, "channelId", ch.channelId);
    }

    /** A person as the incentive rows read one (account, head image, name). */
    static Map<String, Object> person(Store.User u, Store.Company company) {
        if (u == null) {
            String name = company == null ? "" : company.name;
            return obj("account", "", "headImg", "", "headWords", headWords(name), "isDefaultHeadImg", true,
                    "userId", 0L, "userName", name, "userNameLan2", name);
        }
        return obj("account", u.account, "headImg", u.headImg, "headWords", headWords(u.userName),
                "isDefaultHeadImg", u.headImg == null || u.headImg.isEmpty(), "userId", u.id,
                "userName", u.userName, "userNameLan2", u.userName);
    }

    /** Board 1 ranks what users received, board 2 what they gave; since null: all time. */
    static List<Map<String, Object>> ranking(State st, Store s, Call c, int board, LocalDateTime since) {
        Map<Long, Double> sums = new LinkedHashMap<>();
        for (Inspire i : st.inspires) {
            if (i.companyId != c.company.id || (since != null && i.time.isBefore(since))) continue;
            Long who = board == 1 ? Long.valueOf(i.toUserId) : i.fromUserId;
            if (who != null) sums.merge(who, i.amount, Double::sum);
        }
        List<Map.Entry<Long, Double>> entries = new ArrayList<>(sums.entrySet());
        entries.sort(Map.Entry.<Long, Double>comparingByValue().reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        int rank = 0;
        for (Map.Entry<Long, Double> e : entries) {
            Map<String, Object> m = person(s.user(e.getKey()), c.company);
            m.put("rank", ++rank);
            m.put("sumCount", money(e.getValue()));
            m.put("unit", "激励币");
            m.put("unitImgUrl", "");
            m.put("unitLan2", "coins");
            out.add(m);
        }
        return out;
    }

    static int board(int rankType) {
        return rankType >= 2 ? 2 : 1;
    }

    static LocalDateTime since(int rankTimeType) {
        LocalDate today = LocalDate.now();
        return (rankTimeType % 2 == 0 ? today : today.with(DayOfWeek.MONDAY)).atStartOfDay();
    }

    static int kindOf(String accountType) {
        return "3".equals(accountType) ? COINS : BALANCE;
    }

    static String channelNames(List<Channel> channels) {
        List<String> names = new ArrayList<>();
        for (Channel ch : channels) names.add(ch.name);
        return String.join(",", names);
    }

    static String headWords(String name) {
        if (name == null || name.isEmpty()) return "";
        return name.length() <= 2 ? name : name.substring(name.length() - 2);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1 || size < 1) return new ArrayList<>();
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    static Long longOf(String v) {
        if (v == null || v.isEmpty()) return null;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int intOf(String v, int dflt) {
        Long l = longOf(v);
        return l == null ? dflt : l.intValue();
    }

    static String day(LocalDate d) {
        return d == null ? "" : d.format(DAY);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(v);
    }
}
