package shopserver;

import static shopserver.ShopServer.arg;
import static shopserver.ShopServer.ok;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Fail;

/**
 * The Cart controller: the user's "cart" lines, each a goods (goods_id) with its spec (attr_id)
 * and amount, under its line id cart_id. The count that the cart tab's badge shows, and goods
 * added from the goods detail: the same goods and spec again add to their line. The cart tab lists
 * the lines by store, changes their spec and amount and deletes them; lines settled in an order
 * leave the cart (Order.placeOrder).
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

    /**
     * The cart tab: the lines that can be bought by store (list: id, company, goods_list), those
     * that can't (invalid_goods: off the shelf, spec gone or short of stock) and the cart_count.
     */
    Map<String, Object> cartList(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        List<Map<String, Object>> valid = new ArrayList<>();
        List<Map<String, Object>> invalid = new ArrayList<>();
        for (Map<String, Object> line : Accounts.list(u, "cart")) {
            Map<String, Object> row = goods.line(line);
            try {
                Goods.spec(goods.goods("" + line.get("goods_id")), "" + line.get("attr_id"), Integer.parseInt("" + line.get("amount")));
                valid.add(row);
            } catch (Fail notForSale) {
                invalid.add(row);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", Order.byStore(shop, valid));
        m.put("invalid_goods", invalid);
        m.put("cart_count", count(u));
        return ok("获取成功", m);
    }

    /** Sets the spec (attr_id) and amount of each line (cart_id); the three fields comma-joined alike. */
    Map<String, Object> updateCart(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        String[] ids = arg(f, "cart_id").split(",");
        String[] attrs = arg(f, "attr_id").split(",");
        String[] amounts = arg(f, "amount").split(",");
        for (int i = 0; i < ids.length; i++) {
            Map<String, Object> line = line(u, ids[i]);
            Goods.spec(goods.goods("" + line.get("goods_id")), attrs[i], Integer.parseInt(amounts[i]));
            line.put("attr_id", attrs[i]);
            line.put("amount", amounts[i]);
        }
        return ok("修改成功", null);
    }

    /** Deletes the lines of the comma-joined cart_id. */
    Map<String, Object> deleteCart(Map<String, String> f) {
        remove(shop.accounts.user(f), arg(f, "cart_id"));
        return ok("删除成功", null);
    }

    /** Takes the lines of the comma-joined ids out of the user's cart. */
    static void remove(Map<String, Object> u, String ids) {
        List<String> gone = Arrays.asList(ids.split(","));
        Accounts.list(u, "cart").removeIf(line -> gone.contains(line.get("cart_id")));
    }

    /** The user's cart line of the id. */
    static Map<String, Object> line(Map<String, Object> u, String id) {
        for (Map<String, Object> line : Accounts.list(u, "cart")) {
            if (id.equals(line.get("cart_id"))) {
                return line;
            }
        }
        throw new Fail(0, "购物车商品不存在");
    }
}
