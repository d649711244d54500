package shopserver;

import static shopserver.ShopServer.arg;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.ShopServer.Fail;

/**
 * The Goods controller's catalogue: the categories tab's goods filtered by categories and places of
 * origin in the asked order, the search (kept in the logged-in user's "searches", newest first)
 * filtered by brand and category in the same way, the search history and the search's filters.
 * Lists hold the goods on shelf, a page at a time.
 * Also the goods detail: its info (recorded in the caller's "browsers", newest first, once a
 * goods), its picture-and-text page (served at goods/ID.html) and the caller's favourites
 * ("collects"). A goods' "specs" are what the app names its attribute_list: a name and the values
 * (id, name, price, stock); the data file's goods have no colours (color_list).
 */
@SuppressWarnings("unchecked")
class Goods {
    private final ShopServer shop;
    /** The last id given to a favourite. */
    private int lastCollect;

    Goods(ShopServer shop) {
        this.shop = shop;
    }

    /** The goods on shelf that keep takes, as the lists show them, in the data file's order. */
    List<Map<String, Object>> onShelf(Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : shop.list("goods")) {
            if ("1".equals(g.get("is_shelf")) && keep.test(g)) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"id", "title", "price", "sales", "thumb_img"}) {
                    m.put(k, g.get(k));
                }
                list.add(m);
            }
        }
        return list;
    }

    /** Takes the goods whose title holds the keyword (every one for an empty keyword). */
    private static Predicate<Map<String, Object>> titled(String keyword) {
        return g -> ("" + g.get("title")).contains(keyword);
    }

    /** The caller when the form carries a token, null for a visitor who is not logged in. */
    private Map<String, Object> caller(Map<String, String> f) {
        return arg(f, "token").isEmpty() ? null : shop.accounts.user(f);
    }

    /**
     * The goods on shelf that keep accepts and whose every named field holds one of that field's
     * comma-joined ids in the form (empty for all); order "sale" or "price" sorts by that field,
     * status "asc" ascending, else descending; another order keeps the file's.
     */
    private List<Map<String, Object>> chosen(Map<String, String> f, Predicate<Map<String, Object>> keep, String... fields) {
        for (String field : fields) {
            List<String> ids = Arrays.asList(arg(f, field).split(","));
            keep = keep.and(g -> ids.contains("") || ids.contains(g.get(field)));
        }
        List<Map<String, Object>> list = onShelf(keep);
        String order = arg(f, "order");
        if (order.equals("sale") || order.equals("price")) {
            String key = order.equals("sale") ? "sales" : "price";
            Comparator<Map<String, Object>> by = Comparator.comparingDouble(g -> Double.parseDouble("" + g.get(key)));
            list.sort(arg(f, "status").equals("asc") ? by : by.reversed());
        }
        return list;
    }

    /** The goods chosen by category_id and place_id, with the categories and places. */
    Map<String, Object> category(Map<String, String> f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("category", shop.list("categories"));
        m.put("place", shop.list("places"));
        m.put("goods_list", page(chosen(f, g -> true, "category_id", "place_id"), f));
        return ok("获取成功", m);
    }

    /**
     * The goods whose title holds the keyword, chosen by brand_id and category_id; a keyword is
     * kept in the caller's history.
     */
    Map<String, Object> search(Map<String, String> f) {
        String keyword = arg(f, "keyword");
        Map<String, Object> u = caller(f);
        if (u != null && !keyword.isEmpty()) {
            List<Map<String, Object>> searches = Accounts.list(u, "searches");
            searches.removeIf(s -> keyword.equals(s.get("keyword")));
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("keyword", keyword);
            searches.add(0, s);
        }
        return ok("获取成功", page(chosen(f, titled(keyword), "brand_id", "category_id"), f));
    }

    /** The user's search keywords, newest first (none for a visitor). */
    Map<String, Object> searchHistory(Map<String, String> f) {
        Map<String, Object> u = caller(f);
        List<Object> keywords = new ArrayList<>();
        if (u != null) {
            for (Map<String, Object> s : Accounts.list(u, "searches")) {
                keywords.add(s.get("keyword"));
            }
        }
        return ok("获取成功", keywords);
    }

    /** The entries of the data file's list whose id (field) some goods that the keyword finds hold. */
    private List<Map<String, Object>> found(String keyword, String list, String field) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : shop.list(list)) {
            if (!onShelf(titled(keyword).and(g -> c.get(field).equals(g.get(field)))).isEmpty()) {
                found.add(c);
            }
        }
        return found;
    }

    /**
     * The categories and the brands of the goods that the keyword finds (brand_id and category_id
     * narrow neither).
     */
    Map<String, Object> searchFilter(Map<String, String> f) {
        String keyword = arg(f, "keyword");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("category_list", found(keyword, "categories", "category_id"));
        m.put("brand_list", found(keyword, "brands", "brand_id"));
        return ok("获取成功", m);
    }

    /** The goods of the id; else the message that the app's lists show for a missing goods. */
    Map<String, Object> goods(String id) {
        Map<String, Object> g = shop.find("goods", "id", id);
        if (g == null) {
            throw new Fail(0, "该商品不存在");
        }
        return g;
    }

    /** The goods' specs, as the data file lists them. */
    static List<Map<String, Object>> specs(Map<String, Object> g) {
        return (List<Map<String, Object>>) ((Map<String, Object>) g.get("specs")).get("value");
    }

    /** The spec (attr_id) of a goods on shelf that has amount in stock, for the cart or an order. */
    static Map<String, Object> spec(Map<String, Object> g, String attrId, int amount) {
        if (!"1".equals(g.get("is_shelf"))) {
            throw new Fail(0, "该商品已下架");
        }
        for (Map<String, Object> spec : specs(g)) {
            if (attrId.equals(spec.get("id"))) {
                if (new BigDecimal("" + spec.get("stock")).intValue() < amount) {
                    throw new Fail(0, "库存不足");
                }
                return spec;
            }
        }
        throw new Fail(0, "请选择规格");
    }

    /**
     * A cart or order line (goods_id, attr_id, amount…) as the cart and the order show it: the
     * goods' id, title, thumb_img and store_id, its specs' name (attribute_name) and values
     * (attribute_list), the price and name (attribute) of the line's spec.
     */
    Map<String, Object> line(Map<String, Object> line) {
        Map<String, Object> g = goods("" + line.get("goods_id"));
        Map<String, Object> row = new LinkedHashMap<>(line);
        for (String k : new String[]{"id", "title", "thumb_img", "store_id", "price"}) {
            row.put(k, g.get(k));
        }
        row.put("attribute_name", ((Map<String, Object>) g.get("specs")).get("name"));
        row.put("attribute_list", specs(g));
        for (Map<String, Object> spec : specs(g)) {
            if (spec.get("id").equals(line.get("attr_id"))) {
                row.put("price", spec.get("price"));
                row.put("attribute", spec.get("name"));
            }
        }
        return row;
    }

    /** The url of the goods' picture-and-text page on this server. */
    private String contentUrl(Map<String, Object> g) {
        return shop.url() + "goods/" + g.get("id") + ".html";
    }

    /**
     * The detail screen's goods (sold_out "N" when no spec is in stock), pictures, parameters,
     * store, specs, share, the caller's favourite and cart count (none for a visitor). The type
     * the app sends (" 2") picks nothing here.
     */
    Map<String, Object> goodsInfo(Map<String, String> f) {
        Map<String, Object> g = goods(arg(f, "id"));
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[]{"id", "title", "price", "sales", "is_shelf", "thumb_img"}) {
            info.put(k, g.get(k));
        }
        info.put("place", shop.find("places", "place_id", "" + g.get("place_id")).get("place_name"));
        info.put("sold_out", "N");
        for (Map<String, Object> spec : specs(g)) {
            if (new BigDecimal("" + spec.get("stock")).signum() > 0) {
                info.put("sold_out", "Y");
            }
        }
        Map<String, Object> store = shop.find("stores", "id", "" + g.get("store_id"));
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", store.get("company"));
        share.put("goods_name", g.get("title"));
        share.put("url", contentUrl(g));
        share.put("thumb_img", g.get("thumb_img"));
        Map<String, Object> colors = new LinkedHashMap<>();
        colors.put("name", "颜色");
        colors.put("value", new ArrayList<>());
        Map<String, Object> collect = new LinkedHashMap<>();
        collect.put("status", "0");
        collect.put("collect_id", "");
        Map<String, Object> u = caller(f);
        if (u != null) {
            List<Map<String, Object>> browsers = Accounts.list(u, "browsers");
            browsers.removeIf(b -> g.get("id").equals(b.get("id")));
            browsers.add(0, row(g, g.get("id")));
            Map<String, Object> c = collected(u, g);
            if (c != null) {
                collect.put("status", "1");
                collect.put("collect_id", c.get("id"));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods", info);
        m.put("preview", g.get("preview"));
        m.put("goods_data", g.get("goods_data"));
        m.put("store", store);
        m.put("attribute_list", g.get("specs"));
        m.put("color_list", colors);
        m.put("share", share);
        m.put("collect", collect);
        m.put("cart_count", u == null ? 0 : Cart.count(u));
        return ok("获取成功", m);
    }

    /** A list row of the goods under id, made now (create_time in seconds). */
    private static Map<String, Object> row(Map<String, Object> g, Object id) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("goods_id", g.get("id"));
        for (String k : new String[]{"title", "price", "thumb_img"}) {
            row.put(k, g.get(k));
        }
        row.put("create_time", "" + System.currentTimeMillis() / 1000);
        return row;
    }

    /** The user's favourite of the goods, or null. */
    private static Map<String, Object> collected(Map<String, Object> u, Map<String, Object> g) {
        for (Map<String, Object> c : Accounts.list(u, "collects")) {
            if (g.get("id").equals(c.get("goods_id"))) {
                return c;
            }
        }
        return null;
    }

    /** The url of the goods' picture-and-text page. */
    Map<String, Object> goodsContent(Map<String, String> f) {
        return ok("获取成功", contentUrl(goods(arg(f, "id"))));
    }

    /** Serves goods/ID.html: the goods' "content". */
    void contentPage(HttpExchange exchange) throws IOException {
        Matcher m = Pattern.compile("/goods/(\\d+)\\.html").matcher(exchange.getRequestURI().getPath());
        Map<String, Object> g = m.matches() ? shop.find("goods", "id", m.group(1)) : null;
        byte[] html = g == null ? "该商品不存在".getBytes(StandardCharsets.UTF_8) : ShopServer.html(g.get("title"), g.get("content"));
        ShopServer.send(exchange, g == null ? 404 : 200, "text/html; charset=utf-8", html);
    }

    /** Makes the goods a favourite of the caller (once); answers its collect_id. */
    Map<String, Object> addCollect(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        Map<String, Object> g = goods(arg(f, "id"));
        Map<String, Object> c = collected(u, g);
        if (c == null) {
            c = row(g, "" + ++lastCollect);
            Accounts.list(u, "collects").add(0, c);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("collect_id", c.get("id"));
        return ok("收藏成功", m);
    }

    /** Takes the goods (id) out of the caller's favourites. */
    Map<String, Object> deleteCollect(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        Accounts.list(u, "collects").remove(collected(u, goods(arg(f, "id"))));
        return ok("取消收藏成功", null);
    }
}
