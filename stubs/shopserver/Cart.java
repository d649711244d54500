package shopserver;

import static shopserver.ShopServer.ok;

import java.util.Map;

/**
 * The Cart controller: the user's "cart" lines, each a goods with its spec (attr_id) and amount.
 * For now only the count that the cart tab's badge shows.
 */
class Cart {
    private final ShopServer shop;

    Cart(ShopServer shop) {
        this.shop = shop;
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
}
