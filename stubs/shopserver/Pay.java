package shopserver;

import static shopserver.ShopServer.arg;
import static shopserver.ShopServer.ok;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import shopserver.ShopServer.Fail;

/**
 * The Pay controller: the pay modes the cashier (PayUi) lists and the payment of an unpaid order
 * of the caller (order_id) in the mode "type": 1 Alipay answers the order string for the Alipay
 * app, 2 WeChat the fields of the request to the WeChat app (neither app pays here: the order
 * stays unpaid), 3 credit pays at once for a credit buyer (member_type 3) with the pay password:
 * the order is paid (status 2, pay_type, pay_time), the available credit (credit_normal) falls by
 * its price, the used and the owed credit (credit_used, credit_limit) grow, and a bill (id,
 * order_id, order_no, order_price, deal_time in seconds, type: the goods' categories, title: their
 * names) stands first in the user's "bills". An order no longer unpaid answers the failure screen.
 */
@SuppressWarnings("unchecked")
class Pay {
    /** The pay modes by type, as PayListP reads them. */
    private static final String[][] MODES = {
            {"1", "alipay", "支付宝支付"}, {"2", "wechat_pay", "微信支付"}, {"3", "credit_pay", "授信支付"}};
    /** The app id under which the app registers with WeChat (PayUi). */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private final ShopServer shop;
    /** The last id given to a bill, after those of the data file's accounts. */
    private int lastBill;

    Pay(ShopServer shop) {
        this.shop = shop;
        lastBill = shop.accounts.lastId("bills");
    }

    /** A credit buyer (member_type 3), who may pay by credit. */
    static boolean credit(Map<String, Object> u) {
        return "3".equals(u.get("member_type"));
    }

    /** alipay, wechat_pay and, for a credit buyer, credit_pay: each the mode's name. */
    Map<String, Object> payMode(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String[] mode : MODES) {
            if (!mode[0].equals("3") || credit(u)) {
                m.put(mode[1], mode[2]);
            }
        }
        return ok("获取成功", m);
    }

    Map<String, Object> pay(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        Map<String, Object> order = Order.order(u, arg(f, "order_id"));
        if (!"1".equals(order.get("status"))) {
            throw new Fail(-3, "0".equals(order.get("status")) ? "该订单已关闭" : "该订单已支付");
        }
        String type = arg(f, "type");
        if (type.equals("1")) {
            return ok("获取成功", alipay(order));
        } else if (type.equals("2")) {
            return ok("获取成功", wechat(order));
        } else if (type.equals("3") && credit(u)) {
            return ok("支付成功", byCredit(u, order, arg(f, "password")));
        }
        throw new Fail(0, "请选择支付方式");
    }

    /** order_info: the order string of the Alipay app's payment (method, charset, biz_content). */
    private static Map<String, Object> alipay(Map<String, Object> order) {
        Map<String, Object> biz = new LinkedHashMap<>();
        biz.put("out_trade_no", order.get("order_no"));
        biz.put("total_amount", order.get("order_price"));
        biz.put("subject", order.get("company"));
        Map<String, Object> m = new LinkedHashMap<>();
        try {
            m.put("order_info", "method=alipay.trade.app.pay&charset=utf-8&biz_content=" + URLEncoder.encode(Json.write(biz), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    /** The fields of the WeChat pay request (PayUi.payWeixin), signed with MD5 over them. */
    private static Map<String, Object> wechat(Map<String, Object> order) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", WECHAT_APP_ID);
        m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        m.put("package", "Sign=WXPay");
        m.put("partnerid", order.get("store_id"));
        m.put("prepayid", "wx" + order.get("order_no"));
        m.put("timestamp", "" + System.currentTimeMillis() / 1000);
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        try {
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.toString().getBytes("UTF-8"))) {
                sign.append(String.format("%02X", b));
            }
            m.put("sign", sign.toString());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    /** Pays the order with the buyer's credit when the password is the pay password. */
    private Map<String, Object> byCredit(Map<String, Object> u, Map<String, Object> order, String password) {
        if ("".equals(u.get("pay_password"))) {
            throw new Fail(0, "请先设置支付密码");
        } else if (!password.equals(u.get("pay_password"))) {
            throw new Fail(0, "支付密码错误");
        }
        BigDecimal price = new BigDecimal("" + order.get("order_price"));
        BigDecimal available = new BigDecimal("" + u.get("credit_normal"));
        if (available.compareTo(price) < 0) {
            throw new Fail(0, "可用额度不足");
        }
        u.put("credit_normal", available.subtract(price).setScale(2).toPlainString());
        for (String k : new String[]{"credit_used", "credit_limit"}) {
            u.put(k, new BigDecimal("" + u.get(k)).add(price).setScale(2).toPlainString());
        }
        String now = "" + System.currentTimeMillis() / 1000;
        order.put("status", "2");
        order.put("pay_type", "授信支付");
        order.put("pay_time", now);
        List<String> types = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Map<String, Object> line : (List<Map<String, Object>>) order.get("goods")) {
            Map<String, Object> g = shop.find("goods", "id", "" + line.get("goods_id"));
            String type = "" + shop.find("categories", "category_id", "" + g.get("category_id")).get("category_name");
            if (!types.contains(type)) {
                types.add(type);
            }
            names.add("" + line.get("goods_name"));
        }
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("id", "" + ++lastBill);
        bill.put("order_id", order.get("id"));
        bill.put("order_no", order.get("order_no"));
        bill.put("order_price", order.get("order_price"));
        bill.put("deal_time", now);
        bill.put("type", String.join("、", types));
        bill.put("title", String.join("、", names));
        Accounts.list(u, "bills").add(0, bill);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", order.get("id"));
        m.put("order_no", order.get("order_no"));
        m.put("order_price", order.get("order_price"));
        return m;
    }
}
