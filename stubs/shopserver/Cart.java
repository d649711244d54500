package shopserver;

import static shopserver.ShopServer.arg;
import static shopserver.ShopServer.ok;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Cart controller: the user's "cart" lines, each a goods (goods_id) with its spec (attr_id)
 * and amount, under its line id cart_id. The count that the cart tab's badge shows, and goods
 * added from the goods detail: the same goods and spec again add to their line.
 */
class Cart {
    private final ShopServer shop;
    private final Goods goods;
    /** The last id given to a cart line. */
    private int lastId;

    Cart(ShopServer shop, Goods goods) {
        this.shop = shop;
        this.goods = goods;
    }

    /** The amounts of the user's cart lines added up. */
    static int count(Map<String, Object> u) {
        int count = 0;
        for (Map<String, Object> line : Accounts.list(u, "cart")) {
            count += Integer.parseInt("" + line.get("amount"));
        }
        return count;
    }

    Map<String, Object> cartCount(Map<String, String> f) {
        return ok("获取成功", count(shop.accounts.user(f)));
    }

    /** Adds amount of the goods (id) in spec attr_id, in stock on shelf; answers the cart_count. */
    Map<String, Object> addCart(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        Map<String, Object> g = goods.goods(arg(f, "id"));
        List<Map<String, Object>> cart = Accounts.list(u, "cart");
        Map<String, Object> line = null;
        for (Map<String, Object> l : cart) {
            if (g.get("id").equals(l.get("goods_id")) && arg(f, "attr_id").equals(l.get("attr_id"))) {
                line = l;
            }
        }
        int amount = Integer.parseInt(arg(f, "amount")) + (line == null ? 0 : Integer.parseInt("" + line.get("amount")));
        Goods.spec(g, arg(f, "attr_id"), amount);
        if (line == null) {
            line = new LinkedHashMap<>();
            line.put("cart_id", "" + ++lastId);
            line.put("goods_id", g.get("id"));
            line.put("attr_id", arg(f, "attr_id"));
            cart.add(line);
        }
        line.put("amount", "" + amount);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cart_count", count(u));
        return ok("加入购物车成功", m);
    }
}
