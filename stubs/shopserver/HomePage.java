package shopserver;

import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The HomePage controller: the home tab's head, the data file's "banners" entries grouped by their
 * "section" (the banner and the hot, activity and special strips; url_type "1" a link to a page
 * the server serves at its own address, "2" a goods, whose price it carries), and the recommended
 * goods on shelf, a page at a time.
 */
class HomePage {
    private static final String[] SECTIONS = {"banner", "hot_goods", "activity_goods", "special_goods"};
    private final ShopServer shop;
    private final Goods goods;

    HomePage(ShopServer shop, Goods goods) {
        this.shop = shop;
        this.goods = goods;
    }

    /** Each section with its entries in goods_list; is_open "1" when it has some. */
    Map<String, Object> banner(Map<String, String> f) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String section : SECTIONS) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : shop.list("banners")) {
                if (section.equals(b.get("section"))) {
                    Map<String, Object> entry = new LinkedHashMap<>(b);
                    Map<String, Object> g = shop.find("goods", "id", "" + b.get("goods_id"));
                    entry.put("price", g == null ? "" : g.get("price"));
                    entry.put("url", "".equals(b.get("url")) ? "" : shop.url() + b.get("url"));
                    list.add(entry);
                }
            }
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("is_open", list.isEmpty() ? "0" : "1");
            s.put("goods_list", list);
            m.put(section, s);
        }
        return ok("获取成功", m);
    }

    Map<String, Object> recommend(Map<String, String> f) {
        return ok("获取成功", page(goods.onShelf(g -> "1".equals(g.get("recommend"))), f));
    }
}
