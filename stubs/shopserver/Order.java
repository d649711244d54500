package shopserver;

import static shopserver.ShopServer.arg;
import static shopserver.ShopServer.ok;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import shopserver.ShopServer.Fail;

/**
 * The Order controller: what an order of goods comes to before it is placed (buy): the goods
 * bought now (type 1: goods_id, amount, attr_id) or the cart's lines (type 2: comma-joined
 * cart_id), by store, at their specs' prices, with the buyer's addresses and a delivery from the
 * data file's "deliveries" (delivery_id, the first when empty), whose price is the freight. The
 * user's last buy is kept ("buying"): orderDisplay shows it again and placeOrder, which names
 * only the buyer's note (message), places it: delivered to the buyer's chosen address (the
 * default, else the first, as the submit screen shows it) or picked up at the goods' store
 * (delivery {@link #PICKUP}). A placed order stands first in the user's "orders", unpaid (status
 * 1), and its cart lines leave the cart. The orders are listed by status a page at a time and
 * shown one by one with their logistics (a shipped order's "express" record: express_no,
 * express_message and the steps); an unpaid order can be cancelled (status 0) and a shipped one
 * (3) received (4, done). The approved buyer's earlier orders come from the data file.
 */
@SuppressWarnings("unchecked")
class Order {
    /** The shop's time zone, of the order numbers and the times answered. */
    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    /** The delivery id of picking the goods up at the store (DispatchingActivity's 9998). */
    static final String PICKUP = "9998";
    /** The time to pay an order, from its placing: 30 minutes, as the app's DownTimes counts. */
    private static final long PAY_SECONDS = 30 * 60;
    private final ShopServer shop;
    private final Goods goods;
    private final Address address;
    /** The last id given to an order. */
    private int lastId;

    Order(ShopServer shop, Goods goods, Address address) {
        this.shop = shop;
        this.goods = goods;
        this.address = address;
        // placed orders are numbered after the data file's
        lastId = shop.accounts.lastId("orders");
    }

    /** The lines bought: the goods of the form, or the user's cart lines of its cart_id. */
    private static List<Map<String, Object>> lines(Map<String, Object> u, Map<String, String> f) {
        List<Map<String, Object>> lines = new ArrayList<>();
        if (arg(f, "type").equals("2")) {
            for (String id : arg(f, "cart_id").split(",")) {
                lines.add(Cart.line(u, id));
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

    /** The rows grouped by their store_id: each store (id, company…) with its goods_list. */
    static List<Map<String, Object>> byStore(ShopServer shop, List<Map<String, Object>> rows) {
        Map<String, Map<String, Object>> stores = new LinkedHashMap<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> store = stores.computeIfAbsent("" + row.get("store_id"), id -> {
                Map<String, Object> s = new LinkedHashMap<>(shop.find("stores", "id", id));
                s.put("goods_list", new ArrayList<>());
                return s;
            });
            ((List<Object>) store.get("goods_list")).add(row);
        }
        return new ArrayList<>(stores.values());
    }

    /**
     * store_list (id, company, goods_list: each goods' title, thumb_img, price of its spec,
     * amount, attribute and attribute_name, attr_id, goods_id and cart_id), address_list,
     * delivery_id and delivery_name, price_list (goods, freight) and order_price.
     */
    Map<String, Object> buy(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        Map<String, Object> m = display(u, f);
        u.put("buying", new HashMap<>(f));
        return ok("获取成功", m);
    }

    /** The user's last buy again, with their addresses as they are now. */
    Map<String, Object> orderDisplay(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        return ok("获取成功", display(u, buying(u)));
    }

    /** The form of the user's last buy. */
    private static Map<String, String> buying(Map<String, Object> u) {
        Map<String, String> f = (Map<String, String>) u.get("buying");
        if (f == null) {
            throw new Fail(0, "您还没有选择任何商品哦");
        }
        return f;
    }

    private Map<String, Object> display(Map<String, Object> u, Map<String, String> f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> line : lines(u, f)) {
            int amount = Integer.parseInt("" + line.get("amount"));
            Map<String, Object> spec = Goods.spec(goods.goods("" + line.get("goods_id")), "" + line.get("attr_id"), amount);
            rows.add(goods.line(line));
            total = total.add(new BigDecimal("" + spec.get("price")).multiply(new BigDecimal(amount)));
        }
        Map<String, Object> delivery = delivery(arg(f, "delivery_id"));
        BigDecimal freight = new BigDecimal("" + delivery.get("price"));
        List<Map<String, Object>> prices = new ArrayList<>();
        prices.add(price("商品金额", total));
        prices.add(price("运费", freight));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("store_list", byStore(shop, rows));
        m.put("address_list", Accounts.list(u, "addresses"));
        m.put("delivery_id", delivery.get("id"));
        m.put("delivery_name", delivery.get("name"));
        m.put("price_list", prices);
        m.put("order_price", total.add(freight).setScale(2).toPlainString());
        return m;
    }

    /** The delivery of the id, the first for an empty id. */
    private Map<String, Object> delivery(String id) {
        Map<String, Object> delivery = id.isEmpty() ? shop.list("deliveries").get(0) : shop.find("deliveries", "id", id);
        if (delivery == null) {
            throw new Fail(0, "请选择配送方式");
        }
        return delivery;
    }

    /** The ways of delivery (id, name, price) that DispatchingActivity offers. */
    Map<String, Object> deliveryType(Map<String, String> f) {
        shop.accounts.user(f);
        return ok("获取成功", shop.list("deliveries"));
    }

    private static Map<String, Object> price(String title, BigDecimal value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("value", value.setScale(2).toPlainString());
        return m;
    }

    /**
     * Places the user's last buy with the note (message): an order of its goods (goods_id,
     * goods_image, goods_name, goods_price, goods_number, spec_name), amount (pieces), price_list,
     * order_price and delivery_price, the delivery, the address (name, tel, region names, point
     * and detail; the store's for a pickup) and jump (1 and the order for its express, 2 and the
     * store for the pickup address), the store (store_id, company: the first store of its goods,
     * one order for them all), order_no, create_time (seconds), no pay_type yet, status 1.
     * Answers order_id, order_no and order_price, as PayUi is given them.
     */
    Map<String, Object> placeOrder(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        Map<String, String> buying = buying(u);
        Map<String, Object> m = display(u, buying);
        Map<String, Object> store = ((List<Map<String, Object>>) m.get("store_list")).get(0);
        String id = "" + ++lastId;
        Map<String, Object> jump = new LinkedHashMap<>();
        Map<String, Object> place;
        if (PICKUP.equals(m.get("delivery_id"))) {
            place = address.pickup("" + store.get("id"));
            jump.put("jump_type", "2");
            jump.put("jump_id", store.get("id"));
        } else {
            place = chosen(Accounts.list(u, "addresses"));
            jump.put("jump_type", "1");
            jump.put("jump_id", id);
        }
        Map<String, Object> to = new LinkedHashMap<>(place);
        to.put("tel", place.get("phone"));
        List<Map<String, Object>> lines = new ArrayList<>();
        int amount = 0;
        for (Map<String, Object> s : (List<Map<String, Object>>) m.get("store_list")) {
            for (Map<String, Object> row : (List<Map<String, Object>>) s.get("goods_list")) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("goods_id", row.get("goods_id"));
                line.put("goods_image", row.get("thumb_img"));
                line.put("goods_name", row.get("title"));
                line.put("goods_price", row.get("price"));
                line.put("goods_number", row.get("amount"));
                line.put("spec_name", row.get("attribute_name") + ":" + row.get("attribute"));
                lines.add(line);
                amount += Integer.parseInt("" + row.get("amount"));
            }
        }
        Date now = new Date();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", id);
        SimpleDateFormat number = new SimpleDateFormat("yyyyMMddHHmmss");
        number.setTimeZone(ZONE);
        order.put("order_no", number.format(now) + id);
        order.put("store_id", store.get("id"));
        order.put("company", store.get("company"));
        order.put("status", "1");
        order.put("goods", lines);
        order.put("amount", "" + amount);
        order.put("price_list", m.get("price_list"));
        order.put("order_price", m.get("order_price"));
        order.put("delivery_price", delivery("" + m.get("delivery_id")).get("price"));
        order.put("delivery_id", m.get("delivery_id"));
        order.put("delivery_name", m.get("delivery_name"));
        order.put("address", to);
        order.put("jump", jump);
        order.put("message", arg(f, "message"));
        order.put("pay_type", "");
        order.put("create_time", "" + now.getTime() / 1000);
        Accounts.list(u, "orders").add(0, order);
        if (arg(buying, "type").equals("2")) {
            Cart.remove(u, arg(buying, "cart_id"));
        }
        u.remove("buying");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("order_id", id);
        reply.put("order_no", order.get("order_no"));
        reply.put("order_price", order.get("order_price"));
        return ok("下单成功", reply);
    }

    /** The address the submit screen shows: the default, else the first; none for delivery is refused. */
    private static Map<String, Object> chosen(List<Map<String, Object>> addresses) {
        for (Map<String, Object> a : addresses) {
            if ("1".equals(a.get("default"))) {
                return a;
            }
        }
        if (addresses.isEmpty()) {
            throw new Fail(0, "请先选择收货地址");
        }
        return addresses.get(0);
    }

    /**
     * The user's orders, newest first; an unpaid order not paid within {@link #PAY_SECONDS} of
     * its placing is closed (status 0) from then on.
     */
    static List<Map<String, Object>> orders(Map<String, Object> u) {
        List<Map<String, Object>> orders = Accounts.list(u, "orders");
        for (Map<String, Object> o : orders) {
            if ("1".equals(o.get("status")) && leftTime(o) <= 0) {
                o.put("status", "0");
                o.put("cancel_time", "" + (Long.parseLong("" + o.get("create_time")) + PAY_SECONDS));
            }
        }
        return orders;
    }

    /** Seconds left to pay the order. */
    private static long leftTime(Map<String, Object> o) {
        return Long.parseLong("" + o.get("create_time")) + PAY_SECONDS - new Date().getTime() / 1000;
    }

    /** The user's order of the form's id. */
    private Map<String, Object> order(Map<String, String> f) {
        return order(shop.accounts.user(f), arg(f, "id"));
    }

    /** The user's order of the id. */
    static Map<String, Object> order(Map<String, Object> u, String id) {
        for (Map<String, Object> o : orders(u)) {
            if (id.equals(o.get("id"))) {
                return o;
            }
        }
        throw new Fail(0, "订单不存在");
    }

    /** The page of the user's orders of the status (OrderP's "5": all of them), as stored. */
    Map<String, Object> orderList(Map<String, String> f) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : orders(shop.accounts.user(f))) {
            if (arg(f, "status").equals("5") || arg(f, "status").equals(o.get("status"))) {
                list.add(o);
            }
        }
        return ok("获取成功", ShopServer.page(list, f));
    }

    /**
     * One order as OrderInfoUi reads it: order (status, order_price, pay_type), vendor (the
     * store), order_goods, price_list, order_list (its number and times), address, express (the
     * latest logistics step when there is one, shown on top, and from shipping on the jump to the
     * logistics or the pickup address) and, while unpaid, left_time (seconds).
     */
    Map<String, Object> orderDetail(Map<String, String> f) {
        Map<String, Object> o = order(f);
        List<Map<String, Object>> times = new ArrayList<>();
        times.add(row("订单编号", o.get("order_no")));
        String[][] labels = {{"create_time", "下单时间"}, {"pay_time", "付款时间"}, {"send_time", "发货时间"},
                {"finish_time", "成交时间"}, {"cancel_time", "关闭时间"}};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(ZONE);
        for (String[] label : labels) {
            if (o.get(label[0]) != null) {
                times.add(row(label[1], format.format(new Date(Long.parseLong("" + o.get(label[0])) * 1000))));
            }
        }
        Map<String, Object> express = new LinkedHashMap<>();
        express.put("show_top", "0");
        Map<String, Object> record = (Map<String, Object>) o.get("express");
        if (record != null) {
            Map<String, Object> latest = ((List<Map<String, Object>>) record.get("steps")).get(0);
            express.put("show_top", "1");
            express.put("message", latest.get("context"));
            express.put("time", latest.get("time"));
        }
        if (Integer.parseInt("" + o.get("status")) >= 3) {
            express.putAll((Map<String, Object>) o.get("jump"));
        }
        Map<String, Object> to = new LinkedHashMap<>((Map<String, Object>) o.get("address"));
        to.putIfAbsent("point_address", "");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order", o);
        m.put("vendor", shop.find("stores", "id", "" + o.get("store_id")));
        m.put("order_goods", o.get("goods"));
        m.put("price_list", o.get("price_list"));
        m.put("order_list", times);
        m.put("address", to);
        m.put("express", express);
        if ("1".equals(o.get("status"))) {
            m.put("left_time", "" + leftTime(o));
        }
        return ok("获取成功", m);
    }

    private static Map<String, Object> row(String title, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("value", value);
        return m;
    }

    /**
     * The order's logistics (its id is the jump_id): order_info (goods_count, express_message,
     * delivery_name, view_img: its first goods' picture, express_no) as GoodsHead shows it, and
     * express, its steps (context, time), newest first.
     */
    Map<String, Object> orderExpress(Map<String, String> f) {
        Map<String, Object> o = order(f);
        Map<String, Object> record = (Map<String, Object>) o.get("express");
        if (record == null) {
            throw new Fail(0, "暂无物流信息");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("goods_count", o.get("amount"));
        info.put("express_message", record.get("express_message"));
        info.put("delivery_name", o.get("delivery_name"));
        info.put("view_img", ((List<Map<String, Object>>) o.get("goods")).get(0).get("goods_image"));
        info.put("express_no", record.get("express_no"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_info", info);
        m.put("express", record.get("steps"));
        return ok("获取成功", m);
    }

    /** Cancels (closes) an unpaid order. */
    Map<String, Object> cancelOrder(Map<String, String> f) {
        Map<String, Object> o = order(f);
        if (!"1".equals(o.get("status"))) {
            throw new Fail(0, "该订单不能取消");
        }
        o.put("status", "0");
        o.put("cancel_time", "" + new Date().getTime() / 1000);
        return ok("取消成功", null);
    }

    /** Confirms the receipt of a shipped order, which is done from then on. */
    Map<String, Object> receive(Map<String, String> f) {
        Map<String, Object> o = order(f);
        if (!"3".equals(o.get("status"))) {
            throw new Fail(0, "该订单不能确认收货");
        }
        o.put("status", "4");
        o.put("finish_time", "" + new Date().getTime() / 1000);
        return ok("确认收货成功", null);
    }
}
