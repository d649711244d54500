package shopserver;

import static shopserver.ShopServer.arg;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The Goods controller's catalogue: the categories tab's goods filtered by categories and places of
 * origin in the asked order, the search (kept in the logged-in user's "searches", newest first),
 * the search history and the search's filters. Lists hold the goods on shelf, a page at a time.
 */
class Goods {
    private final ShopServer shop;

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
     * category_id and place_id: comma-joined ids, empty for all; order "sale" or "price" sorts
     * by that field, status "asc" ascending, else descending; another order keeps the file's.
     */
    Map<String, Object> category(Map<String, String> f) {
        List<String> categories = Arrays.asList(arg(f, "category_id").split(","));
        List<String> places = Arrays.asList(arg(f, "place_id").split(","));
        List<Map<String, Object>> list = onShelf(g -> (categories.contains("") || categories.contains(g.get("category_id")))
                && (places.contains("") || places.contains(g.get("place_id"))));
        String order = arg(f, "order");
        if (order.equals("sale") || order.equals("price")) {
            String key = order.equals("sale") ? "sales" : "price";
            Comparator<Map<String, Object>> by = Comparator.comparingDouble(g -> Double.parseDouble("" + g.get(key)));
            list.sort(arg(f, "status").equals("asc") ? by : by.reversed());
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("category", shop.list("categories"));
        m.put("place", shop.list("places"));
        m.put("goods_list", page(list, f));
        return ok("获取成功", m);
    }

    /** The goods whose title holds the keyword; a keyword is kept in the caller's history. */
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
        return ok("获取成功", page(onShelf(titled(keyword)), f));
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

    /**
     * The categories of the goods that the keyword finds, and the brands: none, as the data file's
     * goods carry no brand (so brand_id and category_id narrow nothing).
     */
    Map<String, Object> searchFilter(Map<String, String> f) {
        String keyword = arg(f, "keyword");
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> c : shop.list("categories")) {
            if (!onShelf(titled(keyword).and(g -> c.get("category_id").equals(g.get("category_id")))).isEmpty()) {
                categories.add(c);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("category_list", categories);
        m.put("brand_list", new ArrayList<>());
        return ok("获取成功", m);
    }
}
