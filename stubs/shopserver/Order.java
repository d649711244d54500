package shopserver;

import static shopserver.ShopServer.arg;
import static shopserver.ShopServer.ok;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Fail;

/**
 * The Order controller: what an order of goods comes to before it is placed (buy): the goods
 * bought now (type 1: goods_id, amount, attr_id) or the cart's lines (type 2: comma-joined
 * cart_id), by store, at their specs' prices, with the buyer's addresses and a delivery from the
 * data file's "deliveries" (delivery_id, the first when empty), whose price is the freight.
 */
@SuppressWarnings("unchecked")
class Order {
    private final ShopServer shop;
    private final Goods goods;

    Order(ShopServer shop, Goods goods) {
        this.shop = shop;
        this.goods = goods;
    }

    /** The lines bought: the goods of the form, or the user's cart lines of its cart_id. */
    private List<Map<String, Object>> lines(Map<String, Object> u, Map<String, String> f) {
        List<Map<String, Object>> lines = new ArrayList<>();
        if (arg(f, "type").equals("2")) {
            List<String> ids = Arrays.asList(arg(f, "cart_id").split(","));
            for (Map<String, Object> line : Accounts.list(u, "cart")) {
                if (ids.contains(line.get("cart_id"))) {
                    lines.add(line);
                }
            }
            if (lines.size() != ids.size()) {
                throw new Fail(0, "购物车商品不存在");
            }
        } else {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("goods_id", arg(f, "goods_id"));
            line.put("attr_id", arg(f, "attr_id"));
            line.put("amount", arg(f, "amount"));
            lines.add(line);
        }
        return lines;
    }

    /**
     * store_list (id, company, goods_list: each goods' title, thumb_img, price of its spec,
     * amount, attribute and attribute_name, attr_id, goods_id and cart_id), address_list,
     * delivery_id and delivery_name, price_list (goods, freight) and order_price.
     */
    Map<String, Object> buy(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        Map<String, Map<String, Object>> stores = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> line : lines(u, f)) {
            Map<String, Object> g = goods.goods("" + line.get("goods_id"));
            int amount = Integer.parseInt("" + line.get("amount"));
            Map<String, Object> spec = Goods.spec(g, "" + line.get("attr_id"), amount);
            Map<String, Object> row = new LinkedHashMap<>(line);
            row.put("title", g.get("title"));
            row.put("thumb_img", g.get("thumb_img"));
            row.put("price", spec.get("price"));
            row.put("attribute", spec.get("name"));
            row.put("attribute_name", ((Map<String, Object>) g.get("specs")).get("name"));
            total = total.add(new BigDecimal("" + spec.get("price")).multiply(new BigDecimal(amount)));
            Map<String, Object> store = stores.computeIfAbsent("" + g.get("store_id"), id -> {
                Map<String, Object> s = new LinkedHashMap<>(shop.find("stores", "id", id));
                s.put("goods_list", new ArrayList<>());
                return s;
            });
            ((List<Object>) store.get("goods_list")).add(row);
        }
        String deliveryId = arg(f, "delivery_id");
        Map<String, Object> delivery = deliveryId.isEmpty() ? shop.list("deliveries").get(0)
                : shop.find("deliveries", "id", deliveryId);
        if (delivery == null) {
            throw new Fail(0, "请选择配送方式");
        }
        BigDecimal freight = new BigDecimal("" + delivery.get("price"));
        List<Map<String, Object>> prices = new ArrayList<>();
        prices.add(price("商品金额", total));
        prices.add(price("运费", freight));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("store_list", new ArrayList<>(stores.values()));
        m.put("address_list", Accounts.list(u, "addresses"));
        m.put("delivery_id", delivery.get("id"));
        m.put("delivery_name", delivery.get("name"));
        m.put("price_list", prices);
        m.put("order_price", total.add(freight).setScale(2).toPlainString());
        return ok("获取成功", m);
    }

    private static Map<String, Object> price(String title, BigDecimal value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("value", value.setScale(2).toPlainString());
        return m;
    }
}
