// Backend stand-in for tests: the mall endpoints (MainApi, MultiTabMallApi, SkuApi: CMS pages and
// components, category tabs and their goods, search hint words, coupons, promotion tags, SKUs,
// carts), answering from the goods, SKUs, stock, coupons and carts this class keeps.
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import static backend.Routes.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MallRoutes {

    /** A goods (one SPU with its SKUs) on sale in the mall. */
    static final class Goods {
        final long goodsId;
        final long categoryId;
        String name;
        String picUrl = "";
        double price;
        double promPrice;
        int goodsType = 1;
        long channel = 1;
        final List<Sku> skus = new ArrayList<>();

        Goods(long goodsId, long categoryId, String name, double price, double promPrice) {
            this.goodsId = goodsId;
            this.categoryId = categoryId;
            this.name = name;
            this.price = price;
            this.promPrice = promPrice;
        }

        int stock() {
            int n = 0;
            for (Sku s : skus) n += s.stock;
            return n;
        }
    }

    static final class Sku {
        final long skuId;
        final String spec;
        double price;
        int stock;

        Sku(long skuId, String spec, double price, int stock) {
            this.skuId = skuId;
            this.spec = spec;
            this.price = price;
            this.stock = stock;
        }
    }

    /** A coupon activity (marketing id) a CMS coupon floor offers. */
    static final class Coupon {
        final String mktId;
        String title;
        double discountValue;
        double enoughValue;
        int remaining;
        Coupon(String mktId, String title, double discountValue, double enoughValue, int remaining) {
            this.mktId = mktId;
            this.title = title;
            this.discountValue = discountValue;
            this.enoughValue = enoughValue;
            this.remaining = remaining;
        }
    }

    /** A category tab of a CMS page; its goods are those of categoryId. */
    static final class Tab {
        final long tabIndex;
        final String title;
        final String subTitle;
        final long categoryId;
        /** 2 = a health-food / offline-store tab (its goods are the stores of the page), else goods. */
        int type;
        long channelId = 1;
        Tab(long tabIndex, String title, String subTitle, long categoryId) {
            this.tabIndex = tabIndex;
            this.title = title;
            this.subTitle = subTitle;
            this.categoryId = categoryId;
        }
    }

    /** One component of a CMS page: its code and the config the app parses from its content. */
    static final class Component {
        final long layoutId;
        final String code;
        final Map<String, Object> config;
        Component(long layoutId, String code, Map<String, Object> config) {
            this.layoutId = layoutId;
            this.code = code;
            this.config = config;
        }
    }

    static final class Page {
        final String pageCode;
        String pageName;
        String customNotice = "";
        final List<Component> components = new ArrayList<>();
        final List<Tab> tabs = new ArrayList<>();
        Page(String pageCode, String pageName) {
            this.pageCode = pageCode;
            this.pageName = pageName;
        }
    }

    /** The mall's state: goods, coupons, pages, search words, each user's cart and claimed coupons. */
    static final class GuideCategory {
        final long id;
        final String name;
        final List<GuideCategory> children = new ArrayList<>();
        GuideCategory(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** An offline store of a health-food tab; its store coupons are on the goods couponGoods names. */
    static final class HealthStore {
        final int brandId;
        final int merchantId;
        final String name;
        final String address;
        final List<Long> couponGoods = new ArrayList<>();
        HealthStore(int brandId, int merchantId, String name, String address) {
            this.brandId = brandId;
            this.merchantId = merchantId;
            this.name = name;
            this.address = address;
        }
    }

    /** A flash-sale session (a promotion): its goods sell at their promotion price from start to end. */
    static final class FlashSale {
        final int id;
        final String name;
        final String startTime;
        final String endTime;
        final List<Long> goods = new ArrayList<>();
        FlashSale(int id, String name, String startTime, String endTime) {
            this.id = id;
            this.name = name;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    public static final class State {
        /** The offline stores a health-food tab lists. */
        final List<HealthStore> stores = new ArrayList<>();
        /** The flash-sale sessions a flash-sale floor offers ("yyyy-MM-dd HH:mm:ss" times). */
        final List<FlashSale> flashSales = new ArrayList<>();
        final Map<Long, Goods> goods = new LinkedHashMap<>();
        final Map<String, Coupon> coupons = new LinkedHashMap<>();
        final Map<String, Page> pages = new LinkedHashMap<>();
        final List<String> searchWords = new ArrayList<>();
        /** userId -> (skuId or goodsId -> quantity). */
        final Map<Long, Map<Long, Integer>> carts = new LinkedHashMap<>();
        /** userId -> claimed coupon mktIds. */
        final Map<Long, List<String>> claimed = new LinkedHashMap<>();
        /** Shopping-guide category tree: first level -> second level (goods categoryId) -> third level. */
        final List<GuideCategory> guideCategories = new ArrayList<>();
        String guideNotice = "";
        /** The classic mall's module request (getMallModule) fails with a server error. */
        public boolean moduleFails = false;
        private long nextLayoutId = 9001;

        synchronized Goods addGoods(long goodsId, long categoryId, String name, double price, double promPrice) {
            Goods g = new Goods(goodsId, categoryId, name, price, promPrice);
            goods.put(goodsId, g);
            return g;
        }

        /** A goods with one SKU (id goodsId * 10 + 1) holding stock. */
        public synchronized void addGoods(long goodsId, long categoryId, String name, double price, int stock) {
            addGoods(goodsId, categoryId, name, price, price).skus.add(new Sku(goodsId * 10 + 1, "", price, stock));
        }

        /** A floor of a page at position index, answered by page/get and (lazily) getLayoutContentV2. */
        public synchronized void addComponent(String pageCode, int index, String code, Map<String, Object> config) {
            pages.get(pageCode).components.add(index, new Component(nextLayoutId++, code, config));
        }

        /** The notice the page's header scrolls (customNotice of page/get); empty shows none. */
        public synchronized void setCustomNotice(String pageCode, String notice) {
            pages.get(pageCode).customNotice = notice;
        }

        /** A category tab of a page; type 2 with channel 32 is the health-food / offline-store tab. */
        public synchronized void addTab(String pageCode, long tabIndex, String title, long categoryId, int type, long channelId) {
            Tab t = new Tab(tabIndex, title, "", categoryId);
            t.type = type;
            t.channelId = channelId;
            pages.get(pageCode).tabs.add(t);
        }

        /** An offline store; couponGoods are the goods its store coupons are on. */
        public synchronized void addStore(int brandId, int merchantId, String name, String address, long... couponGoods) {
            HealthStore h = new HealthStore(brandId, merchantId, name, address);
            for (long id : couponGoods) h.couponGoods.add(id);
            stores.add(h);
        }

        /** A flash-sale session over the given goods, from startTime to endTime ("yyyy-MM-dd HH:mm:ss"). */
        public synchronized void addFlashSale(int id, String name, String startTime, String endTime, long... goodsIds) {
            FlashSale f = new FlashSale(id, name, startTime, endTime);
            for (long g : goodsIds) f.goods.add(g);
            flashSales.add(f);
        }

        public synchronized void putInCart(long userId, long goodsOrSkuId, int quantity) {
            carts.computeIfAbsent(userId, u -> new LinkedHashMap<>()).merge(goodsOrSkuId, quantity, Integer::sum);
        }

        synchronized Component addComponent(String pageCode, String code, Map<String, Object> config) {
            Component c = new Component(nextLayoutId++, code, config);
            pages.get(pageCode).components.add(c);
            return c;
        }

        public synchronized int cartCount(long userId) {
            int n = 0;
            for (int q : carts.getOrDefault(userId, Map.of()).values()) n += q;
            return n;
        }

        public synchronized Map<Long, Integer> cart(long userId) {
            return new LinkedHashMap<>(carts.getOrDefault(userId, Map.of()));
        }

        public synchronized boolean hasClaimed(long userId, String mktId) {
            return claimed.getOrDefault(userId, List.of()).contains(mktId);
        }

        /** Seed: the demo company's page with a notice, a coupon floor and two category tabs. */
        synchronized State seed() {
            Goods a = addGoods(5001, 301, "Fresh Apples 2kg", 39.9, 29.9);
            a.skus.add(new Sku(50011, "2kg", 29.9, 20));
            Goods b = addGoods(5002, 301, "Orange Juice 1L", 15.0, 12.5);
            b.skus.add(new Sku(50021, "1L", 12.5, 8));
            Goods c = addGoods(5003, 302, "Desk Lamp", 99.0, 89.0);
            c.skus.add(new Sku(50031, "white", 89.0, 5));
            c.skus.add(new Sku(50032, "black", 89.0, 0));
            coupons.put("MKT100", new Coupon("MKT100", "10 off 99", 10, 99, 100));
            coupons.put("MKT200", new Coupon("MKT200", "5 off 50", 5, 50, 1));
            // the classic mall's coupon module offers the coupons with numeric ids
            coupons.put("301", new Coupon("301", "15 off 100", 15, 100, 10));
            searchWords.add("apple");
            searchWords.add("lamp");
            Page p = new Page("MALL_HOME_DEMO", "Demo Mall");
            pages.put(p.pageCode, p);
            addComponent(p.pageCode, "notice", obj("content", "Welcome to the demo mall"));
            addComponent(p.pageCode, "coupon", obj("title", "Coupons", "subTitle", "claim now", "linkUrl", "", "lineStyle", "TWOHALF",
                    "list", List.of(obj("mktId", "MKT100"), obj("mktId", "MKT200"))));
            p.tabs.add(new Tab(1, "Fruit", "fresh", 301));
            p.tabs.add(new Tab(2, "Home", "living", 302));
            addComponent(p.pageCode, "categorytabs", obj());
            GuideCategory food = new GuideCategory(30, "Food");
            GuideCategory fruit = new GuideCategory(301, "Fruit");
            fruit.children.add(new GuideCategory(3011, "Fresh"));
            food.children.add(fruit);
            GuideCategory home = new GuideCategory(31, "Home");
            GuideCategory living = new GuideCategory(302, "Living");
            living.children.add(new GuideCategory(3021, "Lamps"));
            home.children.add(living);
            guideCategories.add(food);
            guideCategories.add(home);
            guideNotice = "Orders placed before 18:00 ship today";
            return this;
        }
    }

    private MallRoutes() {
    }

    static void add(Routes r, BackendStub stub) {
        State st = new State().seed();
        stub.putArea(st);

        // MainApi / MultiTabMallApi.bffCmsGetMallPage {body: {pageCode, city, ...}} -> CmsComponentResultBean
        r.post("mall/bff/cms/v1/page/get", c -> {
            JsonObject in = inner(c);
            String code = text(in, "pageCode");
            Page p;
            synchronized (st) {
                p = st.pages.get(code);
            }
            if (p == null) return Call.Reply.fail("101", "no page " + code);
            List<Object> comps = new ArrayList<>();
            synchronized (st) {
                for (Component comp : p.components) {
                    String content = BackendStub.GSON.toJson(obj("item", obj("type", comp.code, "config", comp.config)));
                    comps.add(obj("layoutId", comp.layoutId, "layoutCode", comp.code + "_" + comp.layoutId,
                            "componentCode", comp.code, "content", content));
                }
            }
            return Call.Reply.ok(obj("pageCode", p.pageCode, "pageName", p.pageName, "pageTypeName", "home",
                    "customNotice", p.customNotice, "componentLayoutList", comps,
                    "currentServerTime", System.currentTimeMillis()));
        });

        // MainApi.bffCmsGetCategoryTabsList {body: {pageCode, layoutId}} -> [CmsTabsResult]
        r.post("mall/bff/bfd/cms/v1/page/getCategoryTabsList", c -> {
            Page p = page(st, text(inner(c), "pageCode"));
            if (p == null) return Call.Reply.ok(List.of());
            List<Object> tabs = new ArrayList<>();
            synchronized (st) {
                for (Tab t : p.tabs) tabs.add(tab(t, null));
            }
            return Call.Reply.ok(tabs);
        });

        // MainApi.bffCmsGetCategoryTabsInfo {body: {pageCode, tabIndex, currentPage, pageSize}} -> [CmsTabsResult with pageResult]
        r.post("mall/bff/bfd/cms/v1/page/getCategoryTabsInfo", c -> {
            JsonObject in = inner(c);
            Page p = page(st, text(in, "pageCode"));
            String tabIndex = text(in, "tabIndex");
            int pageNo = Math.max(1, intOf(in, "currentPage", 1));
            int size = Math.max(1, intOf(in, "pageSize", 20));
            List<Object> out = new ArrayList<>();
            if (p != null) {
                synchronized (st) {
                    for (Tab t : p.tabs) {
                        if (tabIndex != null && !tabIndex.equals(String.valueOf(t.tabIndex))) continue;
                        List<Object> all = new ArrayList<>();
                        if (t.type == 2) {
                            for (HealthStore h : st.stores) all.add(store(h));
                        } else {
                            for (Goods g : st.goods.values()) if (g.categoryId == t.categoryId) all.add(goods(g));
                        }
                        int from = Math.min(all.size(), (pageNo - 1) * size);
                        int to = Math.min(all.size(), from + size);
                        out.add(tab(t, obj("currentPage", pageNo, "pageSize", size, "total", all.size(),
                                "hasNext", to < all.size(), "list", all.subList(from, to))));
                    }
                }
            }
            return Call.Reply.ok(out);
        });

        // MainApi / MultiTabMallApi.getSearchWordList {city, scene, platform, userId} -> [SearchWordListBean]
        r.post("gw/app/word/list", c -> {
            List<Object> words = new ArrayList<>();
            synchronized (st) {
                int i = 0;
                for (String w : st.searchWords) words.add(obj("id", ++i, "word", w, "isDefaultWord", false));
            }
            // the word service answers code "200" with the list in body (its callers read only these)
            return withBody("200", words);
        });

        // MainApi.bffCmsGetCouponList {body: {mktIdList, userId, ...}} -> [CmsCouponItem]
        r.post("mall/bff/cms/market/front/getCouponList", c -> {
            JsonObject in = inner(c);
            List<Object> out = new ArrayList<>();
            JsonElement ids = in.get("mktIdList");
            if (ids != null && ids.isJsonArray()) {
                synchronized (st) {
                    for (JsonElement e : ids.getAsJsonArray()) {
                        Coupon k = st.coupons.get(e.getAsString());
                        if (k != null) out.add(coupon(st, c.user.id, k));
                    }
                }
            }
            return Call.Reply.ok(out);
        });

        // MainApi.bffCmsAppCouponReceive {body: {mktId}}: claims one coupon for the user
        r.post("mall/bff/cms/app/coupon/receive", c -> {
            JsonObject in = inner(c);
            String mktId = text(in, "mktId");
            synchronized (st) {
                Coupon k = mktId == null ? null : st.coupons.get(mktId);
                if (k == null) return Call.Reply.fail("101", "no coupon " + mktId);
                if (st.hasClaimed(c.user.id, mktId)) return Call.Reply.fail("101005", "already claimed");
                if (k.remaining <= 0) return Call.Reply.fail("101005", "all claimed");
                k.remaining--;
                st.claimed.computeIfAbsent(c.user.id, u -> new ArrayList<>()).add(mktId);
            }
            return Call.Reply.ok(true);
        });

        // MainApi.getMallModule (classic mall, GET ?cityId) -> MallModuleModel: notice, king-kong grid,
        // one goods-category tab per goods category of the state and the cart page the cart button opens
        r.get("cms/front/shop/app/v1/module", c -> {
            if (st.moduleFails) return Call.Reply.fail("500", "module down");
            List<Object> goodsTabs = new ArrayList<>();
            List<Object> grid = new ArrayList<>();
            synchronized (st) {
                for (GuideCategory first : st.guideCategories) {
                    grid.add(obj("name", first.name, "imgUrl", "", "type", "2",
                            "params", obj("url", "https://mall.invalid/category/" + first.id)));
                    for (GuideCategory second : first.children) {
                        goodsTabs.add(obj("categoryId", String.valueOf(second.id), "categoryName", second.name,
                                "categorySubName", first.name, "viewType", "1", "channelType", "category",
                                "sortField", 0, "recommendType", 0, "generalTemplate", false));
                    }
                }
            }
            List<Object> classic = new ArrayList<>();
            synchronized (st) {
                for (Coupon k : st.coupons.values()) {
                    if (!k.mktId.matches("\\d+")) continue;
                    boolean mine = st.hasClaimed(c.user.id, k.mktId);
                    classic.add(obj("mktId", Integer.parseInt(k.mktId), "couponName", k.title, "couponType", 1,
                            "couponDiscountValue", money(k.discountValue), "couponEnoughValue", money(k.enoughValue),
                            "priceImg", "", "temporaryTitle", k.title,
                            "receiveStatus", mine ? "TO_USE" : k.remaining > 0 ? "RECEIVE" : "NO_MORE"));
                }
            }
            return Call.Reply.ok(obj("notice", obj("title", "Notice", "content", st.guideNotice),
                    "grid", grid, "goods", goodsTabs, "shopCar", obj("linkUrl", stub.baseUrl() + "tmall/shopping/cart"),
                    "coupon", classic.isEmpty() ? null : obj("couponlist", classic, "link", "", "style", 2.5,
                            "subtitle", "claim now", "title", "Coupons")));
        });

        // MainApi.operateCoupon (classic mall, GET ?mktId&cityId) -> CouponBack: 5001 claimed now, 5002 already
        // the user's (with the page to use it), 5004 none left
        r.get("cms/front/shop/app/v1/operateCoupon", c -> {
            String mktId = c.q("mktId");
            synchronized (st) {
                Coupon k = mktId == null ? null : st.coupons.get(mktId);
                if (k == null) return Call.Reply.fail("101", "no coupon " + mktId);
                if (st.hasClaimed(c.user.id, mktId)) {
                    return Call.Reply.ok(obj("code", "5002", "message", "already claimed",
                            "linkUrl", "https://mall.invalid/coupon/" + mktId));
                }
                if (k.remaining <= 0) return Call.Reply.ok(obj("code", "5004", "message", "all claimed"));
                k.remaining--;
                st.claimed.computeIfAbsent(c.user.id, u -> new ArrayList<>()).add(mktId);
                return Call.Reply.ok(obj("code", "5001", "message", "claimed"));
            }
        });

        // MainApi.getShopGoods (classic mall tab, GET ?channelId&pageNumber&pageSize) -> MallGoodsList
        r.get("cms/front/shop/app/v1/goods", c -> {
            String channel = c.q("channelId");
            int pageNo = Math.max(1, parseInt(c.q("pageNumber"), 1));
            int size = Math.max(1, parseInt(c.q("pageSize"), 20));
            List<Object> all = new ArrayList<>();
            synchronized (st) {
                for (Goods g : st.goods.values()) {
                    if (channel != null && !channel.equals(String.valueOf(g.categoryId))) continue;
                    all.add(obj("goodsId", g.goodsId, "spuId", g.goodsId, "title", g.name, "imgUrl", g.picUrl,
                            "price", money(g.promPrice), "linePrice", money(g.price), "skuCode", "SKU" + g.goodsId,
                            "linkUrl", "https://mall.invalid/goods/" + g.goodsId));
                }
            }
            int from = Math.min(all.size(), (pageNo - 1) * size);
            int to = Math.min(all.size(), from + size);
            return Call.Reply.ok(obj("currentPageNumber", pageNo, "currentPageSize", size, "total", all.size(),
                    "goods", all.subList(from, to)));
        });

        // MainApi.getShoppingGuideCategoryList {cityId, unionCode} -> {records: [first level with categories]}
        r.post("/df-gw/shopping-guide/api/category/list", c -> {
            List<Object> records = new ArrayList<>();
            synchronized (st) {
                for (GuideCategory g : st.guideCategories) records.add(guideCategory(g));
            }
            return Call.Reply.ok(obj("records", records));
        });

        // MainApi.getShoppingGuideGoodsListByCategory {secondCategoryId, thirdCategoryId, pageIndex, pageSize}
        //   -> {records: goods of that second-level category, one page, goodsIndex = position}
        r.post("/df-gw/shopping-guide/api/goods/list-by-category", c -> {
            JsonObject in = c.json == null ? new JsonObject() : c.json;
            String second = text(in, "secondCategoryId");
            int pageNo = Math.max(1, intOf(in, "pageIndex", 1));
            int size = Math.max(1, intOf(in, "pageSize", 10));
            List<Object> all = new ArrayList<>();
            synchronized (st) {
                for (Goods g : st.goods.values()) {
                    if (second != null && !second.equals(String.valueOf(g.categoryId))) continue;
                    all.add(obj("goodsId", g.goodsId, "secondCategoryId", g.categoryId, "goodsType", 0,
                            "goodsName", g.name, "img", g.picUrl, "spuId", String.valueOf(g.goodsId),
                            "goodsIndex", all.size() + 1, "goodsPrice", g.price, "discountGoodsPrice", g.promPrice,
                            "inventory", g.stock() > 0, "enableMultiSpec", g.skus.size() > 1, "buyMin", 1));
                }
            }
            int from = Math.min(all.size(), (pageNo - 1) * size);
            int to = Math.min(all.size(), from + size);
            return Call.Reply.ok(obj("records", all.subList(from, to)));
        });

        // MainApi.getShoppingGuideNotify {union, cityId, ...} -> {noticeContent} (no envelope)
        r.post("/gw/app/notice/noticeContent", c -> {
            synchronized (st) {
                return Call.Reply.raw(obj("noticeContent", st.guideNotice));
            }
        });

        // MainApi / WebApi.getCartCount -> the number of items in the user's cart (read from body)
        r.post("gw/app/newCartContract/userCartItemCount", c -> {
            int n = st.cartCount(c.user.id);
            return Call.Reply.raw(obj("success", true, "code", "0", "msg", "success", "data", n, "body", n));
        });

        // SkuApi.cmsMaxBffApiPageGoodsFindSkuList {goodsId / goodsIds} -> [FindSkuListAndTagsBean]
        r.post("gw/app/trade/goods/findGoodsSkus", c -> {
            JsonObject in = inner(c);
            List<Long> wanted = ids(in, "goodsId", "goodsIds");
            long spu = longOf(in, "spuId", "mallSpuId");
            if (spu >= 0) wanted.add(spu);
            List<Object> out = new ArrayList<>();
            synchronized (st) {
                for (long id : wanted) {
                    Goods g = st.goods.get(id);
                    if (g == null) continue;
                    for (Sku s : g.skus) {
                        out.add(obj("goodsId", s.skuId, "categoryId", g.categoryId, "spuId", g.goodsId,
                                "mallSpuId", g.goodsId, "name", g.name, "specName", s.spec, "imgUrl", g.picUrl,
                                "salePrice", money(s.price), "buyMin", 1, "buyLimit", Math.max(0, s.stock)));
                    }
                }
            }
            return withBody("0", out);
        });

        // MainApi / SkuApi / UCenterApi promotion tags {goodsIds / goodsList} -> [promotion tag per goods]
        Routes.Handler tags = c -> {
            JsonObject in = inner(c);
            List<Object> out = new ArrayList<>();
            synchronized (st) {
                for (long id : ids(in, "goodsId", "goodsIds")) {
                    Goods g = st.goods.get(id);
                    if (g != null) {
                        out.add(obj("categoryId", g.categoryId, "goodsId", g.goodsId,
                                "promPrice", money(g.promPrice), "salePrice", money(g.price), "tags", List.of(),
                                "bizStock", g.stock(), "outOfStock", g.stock() <= 0));
                        continue;
                    }
                    // a SKU id (the SKU popup asks for the tags of each SKU)
                    for (Goods owner : st.goods.values()) {
                        for (Sku s : owner.skus) {
                            if (s.skuId != id) continue;
                            out.add(obj("categoryId", owner.categoryId, "goodsId", s.skuId,
                                    "promPrice", money(s.price), "salePrice", money(s.price), "tags", List.of(),
                                    "bizStock", s.stock, "outOfStock", s.stock <= 0));
                        }
                    }
                }
            }
            return withBody("0", out);
        };
        r.post("mall/bff/trade/promotion/tags/v2", tags);
        r.post("gw/app/trade/promotion/tags/v2", tags);

        // SkuApi.newCartContractAddCartItem(ForBfd) {goodsId (a SKU id or goods id), quantity/num}
        Routes.Handler addCart = c -> {
            JsonObject in = inner(c);
            long id = longOf(in, "goodsId", "skuId");
            int qty = Math.max(1, intOf(in, "quantity", intOf(in, "num", intOf(in, "goodsNum", 1))));
            synchronized (st) {
                Sku sku = null;
                Goods owner = st.goods.get(id);
                for (Goods g : st.goods.values()) for (Sku s : g.skus) if (s.skuId == id) { sku = s; owner = g; }
                if (owner == null) return Call.Reply.fail("101", "no goods " + id);
                int stock = sku != null ? sku.stock : owner.stock();
                Map<Long, Integer> cart = st.carts.computeIfAbsent(c.user.id, u -> new LinkedHashMap<>());
                int have = cart.getOrDefault(id, 0);
                if (have + qty > stock) return Call.Reply.fail("101", "out of stock");
                cart.put(id, have + qty);
            }
            return Call.Reply.ok(true);
        };
        r.post("gw/app/bff/app/cart/add", addCart);
        r.post("gw/app/newCartContract/addCartItem", addCart);

        // MainApi.getStoreCouponList {merchantList: [{brandId, merchantId}], cityId, channelId}
        //   -> [SalesroomCouponStoreItem]: per asked store that has store coupons, the goods they are on
        r.post("/gw/app/dfmeal/offline/merchant/salesroomCouponList", c -> {
            JsonObject in = inner(c);
            List<Object> out = new ArrayList<>();
            JsonElement asked = in.get("merchantList");
            if (asked != null && asked.isJsonArray()) {
                synchronized (st) {
                    for (JsonElement e : asked.getAsJsonArray()) {
                        JsonObject m = e.getAsJsonObject();
                        for (HealthStore h : st.stores) {
                            if (h.brandId != intOf(m, "brandId", -1) || h.merchantId != intOf(m, "merchantId", -1)) continue;
                            if (h.couponGoods.isEmpty()) continue;
                            List<Object> goods = new ArrayList<>();
                            for (long id : h.couponGoods) {
                                Goods g = st.goods.get(id);
                                if (g == null) continue;
                                goods.add(obj("id", g.goodsId, "goodsId", g.goodsId, "goodsType", g.goodsType,
                                        "categoryId", g.categoryId, "name", g.name, "channel", g.channel,
                                        "marketPrice", g.price, "sellingPrice", g.promPrice, "image", g.picUrl,
                                        "merchantId", h.merchantId, "brandId", h.brandId));
                            }
                            out.add(obj("brandId", h.brandId, "merchantId", h.merchantId, "goods", goods));
                        }
                    }
                }
            }
            return Call.Reply.ok(out);
        });

        // MainApi / UCenterApi.bffCmsGetLayoutContent (getLayoutContentV2) {body: {pageCode, layoutId[,
        // goodsIndex, marketId]}}: the lazily loaded content of one floor, in the shape its delegate reads,
        // from the goods its config names (config.goods: [{goodsId, operationName}]) and the flash-sale
        // sessions kept here. The floor is found by its layoutId, unique across pages (the goods bar
        // sends no pageCode).
        r.post("mall/bff/cms/v1/page/getLayoutContentV2", c -> {
            JsonObject in = inner(c);
            long layoutId = longOf(in, "layoutId");
            synchronized (st) {
                Component comp = null;
                for (Page p : st.pages.values()) for (Component k : p.components) if (k.layoutId == layoutId) comp = k;
                if (comp == null) return Call.Reply.fail("101", "no layout " + layoutId);
                List<Goods> named = new ArrayList<>();
                List<Object> ops = new ArrayList<>();
                Object wanted = comp.config.get("goods");
                if (wanted instanceof List) {
                    for (Object o : (List<?>) wanted) {
                        Map<?, ?> w = (Map<?, ?>) o;
                        Goods g = st.goods.get(((Number) w.get("goodsId")).longValue());
                        if (g == null) continue;
                        named.add(g);
                        ops.add(obj("goods", goods(g), "goodsName", g.name, "operationName", w.get("operationName"),
                                "operationSubtitle", "", "linkUrl", "https://mall.invalid/goods/" + g.goodsId));
                    }
                }
                switch (comp.code) {
                    case "limitedtimevenue": // MallFlashSaleDelegate: the sessions not yet over, each with its goods
                        return Call.Reply.ok(obj("marketListAndGoods", flashSales(st)));
                    case "seascapefloor": // MallSeaScapeFloorDelegate: groups of goods under a front image
                        List<Object> front = new ArrayList<>();
                        for (Goods g : named) front.add(goods(g));
                        return Call.Reply.ok(obj("frontMode", "goods", "frontList", List.of(obj("frontHeight", 0,
                                "frontImgUrl", "", "frontButtonImgUrl", "", "frontGoodsList", front))));
                    case "goodsbar": { // CmsComponentGoodsBarDelegate: one page from goodsIndex, more while any are left
                        int from = Math.min(named.size(), Math.max(0, intOf(in, "goodsIndex", 0)));
                        int to = Math.min(named.size(), from + 6);
                        List<Object> page = new ArrayList<>();
                        for (Goods g : named.subList(from, to)) page.add(goods(g));
                        return Call.Reply.ok(obj("goods", page, "goodsIndex", to, "showMore", to < named.size(),
                                "showType", 2, "imgUrl", "", "layoutId", layoutId));
                    }
                    case "porcelainarea3": { // CmsComponentChipAreaThreeDelegate: a slide and one goods tile per goods
                        List<Object> tiles = new ArrayList<>();
                        for (Goods g : named) {
                            tiles.add(obj("recommendsType", "goods", "sort", tiles.size(), "goodsDto", obj(
                                    "title", g.name, "subTitle", "", "priceShow", true,
                                    "linkUrl", "https://mall.invalid/goods/" + g.goodsId, "goodsList", List.of(obj(
                                            "goodsId", g.goodsId, "categoryId", g.categoryId, "goodsType", g.goodsType,
                                            "goodsName", g.name, "picUrl", g.picUrl, "promPrice", g.promPrice, "priceType", 1)))));
                        }
                        Object title = comp.config.get("title");
                        return Call.Reply.ok(obj("radioType", "1-2", "title", title, "frontOperateSeat", List.of(obj(
                                "imageUrl", "", "title", title, "linkUrl", "https://mall.invalid/zone/" + layoutId)),
                                "frontOperateSeatMini", tiles));
                    }
                    default: // the goods sliders
                        return Call.Reply.ok(obj("operationGoods", ops, "goods", ops));
                }
            }
        });

        // SkuApi / MainApi.positionExternalGetCityAddressInfo {cityId[, needPoi]} -> GetNewCityAddressInfoBean:
        // the default delivery address of the user in that city (the city's centre; no street kept)
        r.post("/df-gw/location/area/getdefaultaddress", c -> {
            long cityId = longOf(inner(c), "cityId");
            Store.City city = stub.store().city(cityId >= 0 ? cityId : c.user.currentCityId);
            if (city == null) return Call.Reply.fail("DSG000001", "no city " + cityId);
            return Call.Reply.ok(obj("province", obj("provinceId", city.provinceId, "provinceName", city.provinceName),
                    "city", obj("id", city.id, "cityName", city.name),
                    "region", obj("regionId", 0, "regionName", ""),
                    "streets", List.of(obj("streetId", 0, "streetName", "")),
                    "latitude", String.valueOf(city.latitude), "longitude", String.valueOf(city.longitude),
                    "poiName", city.name, "address", city.name));
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The request's business body: the "body" JSON text of the app's {msgId, body} map, else the body itself. */
    static JsonObject inner(Call c) {
        JsonElement b = c.json.get("body");
        if (b != null && b.isJsonPrimitive()) {
            try {
                JsonElement e = JsonParser.parseString(b.getAsString());
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: fall back to the outer body
            }
        }
        if (b != null && b.isJsonObject()) return b.getAsJsonObject();
        return c.json;
    }

    /** The envelope with the payload under both data and body (the SKU, tag and word callers read body). */
    private static Call.Reply withBody(String code, Object payload) {
        return Call.Reply.raw(obj("success", true, "code", code, "msg", "success", "data", payload, "body", payload));
    }

    private static Page page(State st, String code) {
        synchronized (st) {
            return code == null ? null : st.pages.get(code);
        }
    }

    private static String text(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intOf(JsonObject o, String k, int def) {
        String t = text(o, k);
        try {
            return t == null ? def : (int) Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static long longOf(JsonObject o, String... keys) {
        for (String k : keys) {
            String t = text(o, k);
            if (t != null) {
                try {
                    return (long) Double.parseDouble(t);
                } catch (NumberFormatException ignored) {
                    // try the next key
                }
            }
        }
        return -1;
    }

    /** Goods ids from a single id, an id array, or an array of {goodsId} objects. */
    private static List<Long> ids(JsonObject in, String one, String many) {
        List<Long> out = new ArrayList<>();
        long single = longOf(in, one);
        if (single >= 0) out.add(single);
        for (String k : new String[] {many, "goodsList"}) {
            JsonElement e = in.get(k);
            if (e == null || !e.isJsonArray()) continue;
            JsonArray a = e.getAsJsonArray();
            for (JsonElement x : a) {
                if (x.isJsonPrimitive()) out.add((long) x.getAsDouble());
                else if (x.isJsonObject() && x.getAsJsonObject().has("goodsId")) {
                    out.add((long) x.getAsJsonObject().get("goodsId").getAsDouble());
                }
            }
        }
        return out;
    }

    private static Map<String, Object> tab(Tab t, Object pageResult) {
        return obj("tabIndex", t.tabIndex, "title", t.title, "titleEn", t.title, "subTitle", t.subTitle,
                "subTitleEn", t.subTitle, "dataType", "goods", "dataSource", "category", "adv", "",
                "addGoodsMode", "category", "categories", String.valueOf(t.categoryId),
                "categoryId", String.valueOf(t.categoryId), "channelId", t.channelId, "channel", 1, "type", t.type,
                "pageResult", pageResult);
    }

    private static int parseInt(String v, int def) {
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, Object> guideCategory(GuideCategory g) {
        List<Object> children = new ArrayList<>();
        for (GuideCategory ch : g.children) children.add(guideCategory(ch));
        return obj("id", g.id, "name", g.name, "icon", "", "categories", children, "banners", List.of());
    }

    private static Map<String, Object> goods(Goods g) {
        List<Object> specs = new ArrayList<>();
        for (Sku s : g.skus) specs.add(obj("goodsId", s.skuId, "buyLimit", Math.max(0, s.stock), "buyMin", 1));
        return obj("id", g.goodsId, "goodsId", g.goodsId, "mallSpuId", g.goodsId, "spuId", g.goodsId,
                "name", g.name, "picUrl", g.picUrl, "price", money(g.price), "promPrice", money(g.promPrice),
                "categoryId", g.categoryId, "channel", g.channel, "goodsType", g.goodsType,
                "isPreSell", false, "specList", specs);
    }

    /** The flash-sale sessions not yet over, by start: status 5 = to begin, 6 = on sale (MarketListAndGoods). */
    private static List<Object> flashSales(State st) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT);
        List<FlashSale> sorted = new ArrayList<>(st.flashSales);
        sorted.sort(java.util.Comparator.comparing(x -> x.startTime));
        List<Object> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (FlashSale s : sorted) {
            long start, end;
            try {
                start = f.parse(s.startTime).getTime();
                end = f.parse(s.endTime).getTime();
            } catch (java.text.ParseException e) {
                continue;
            }
            if (end <= now) continue;
            List<Object> goods = new ArrayList<>();
            for (long id : s.goods) {
                Goods g = st.goods.get(id);
                if (g == null) continue;
                int stock = g.stock();
                goods.add(obj("goodsId", g.goodsId, "mallSpuId", g.goodsId, "categoryId", g.categoryId,
                        "channel", g.channel, "channelPy", "", "goodsType", g.goodsType, "name", g.name,
                        "picUrl", g.picUrl, "price", money(g.price), "promPrice", money(g.promPrice),
                        "remainStock", String.valueOf(stock), "setStock", String.valueOf(stock), "progress", "0",
                        "isPreSell", false, "specList", List.of()));
            }
            out.add(obj("id", s.id, "name", s.name, "status", now < start ? "5" : "6",
                    "startTime", s.startTime, "endTime", s.endTime, "goodsList", goods));
        }
        return out;
    }

    /** A store card of a health-food tab (GoodsElement's store fields). */
    private static Map<String, Object> store(HealthStore h) {
        return obj("id", (long) h.merchantId, "name", h.name, "address", h.address, "distance", "",
                "brand", obj("id", String.valueOf(h.brandId), "name", h.name, "logo", ""),
                "merchantId", h.merchantId, "storeDetailUrl", "https://mall.invalid/store/" + h.merchantId);
    }

    /** receiveStatus RECEIVE = can claim, TO_USE = claimed, NO_MORE = none left (CmsComponentCouponAdapter's keys). */
    private static Map<String, Object> coupon(State st, long userId, Coupon k) {
        boolean mine = st.hasClaimed(userId, k.mktId);
        String status = mine ? "TO_USE" : k.remaining > 0 ? "RECEIVE" : "NO_MORE";
        return obj("mktId", k.mktId, "couponName", k.title, "couponDiscountValue", money(k.discountValue),
                "couponEnoughValue", money(k.enoughValue), "receiveStatus", status,
                "receiveStatusText", mine ? "去使用" : k.remaining > 0 ? "立即领取" : "已抢光");
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
