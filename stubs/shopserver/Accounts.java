package shopserver;

import static shopserver.ShopServer.arg;
import static shopserver.ShopServer.ok;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import shopserver.ShopServer.Fail;

/**
 * Buyer accounts: SMS codes, registration with company info (then under review), log-in tokens
 * tied to a device, password reset (the Login controller) and the Member controller's session
 * actions. A user is a map of the fields of an entry of the data file's "accounts". Also the
 * data file's newest "version" and its package, served from this server.
 */
@SuppressWarnings("unchecked")
class Accounts {
    private final ShopServer shop;
    /** Users by phone. */
    final Map<String, Map<String, Object>> users = new HashMap<>();
    /** Logged-in users by token; the token belongs to the user's "device_id". */
    private final Map<String, Map<String, Object>> tokens = new HashMap<>();
    /** The last SMS code sent to each phone. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Phones whose code was checked, with the auth_code for the next step. */
    final Map<String, String> auths = new HashMap<>();
    private final Random random = new SecureRandom();

    Accounts(ShopServer shop) {
        this.shop = shop;
        for (Map<String, Object> account : shop.list("accounts")) {
            users.put((String) account.get("phone"), new HashMap<>(account));
        }
    }

    /** The user whose token and device_id the form carries; else status -2, log in again. */
    Map<String, Object> user(Map<String, String> f) {
        Map<String, Object> u = tokens.get(arg(f, "token"));
        if (u == null || !arg(f, "device_id").equals(u.get("device_id"))) {
            throw new Fail(-2, "登录已失效，请重新登录");
        }
        return u;
    }

    /** A per-user list (orders, collects, browsers), made empty on first use. */
    static List<Map<String, Object>> list(Map<String, Object> u, String key) {
        return (List<Map<String, Object>>) u.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The highest "id" in the users' lists under key, 0 for none. */
    int lastId(String key) {
        int last = 0;
        for (Map<String, Object> u : users.values()) {
            for (Map<String, Object> m : list(u, key)) {
                last = Math.max(last, Integer.parseInt("" + m.get("id")));
            }
        }
        return last;
    }

    Map<String, Object> sendSMS(Map<String, String> f) {
        String phone = arg(f, "phone");
        String type = arg(f, "type");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(0, "请输入正确的手机号");
        }
        // Type 1 (register) and 6 (new phone to bind) need a free number, the others an account's:
        // 2 forgotten password, 3 login password, 4 pay password, 5 the bound phone.
        boolean free = type.equals("1") || type.equals("6");
        if (free && users.containsKey(phone)) {
            throw new Fail(0, "该手机号已注册");
        } else if (!free && !users.containsKey(phone)) {
            throw new Fail(0, "该手机号未注册");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("[shop] SMS to " + phone + ": 验证码 " + code);
        return ok("验证码已发送", null);
    }

    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new Fail(0, "验证码错误");
        }
    }

    static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail(0, "密码为6-20位");
        }
    }

    Map<String, String> newAuth(String phone) {
        Map<String, String> m = new HashMap<>();
        m.put("auth_code", UUID.randomUUID().toString().replace("-", ""));
        auths.put(phone, m.get("auth_code"));
        return m;
    }

    Map<String, Object> registerFirst(Map<String, String> f) {
        String phone = arg(f, "phone");
        if (users.containsKey(phone)) {
            throw new Fail(0, "该手机号已注册");
        }
        checkCode(phone, arg(f, "code"));
        newAuth(phone);
        return ok("验证成功", null);
    }

    /** Makes the account for the checked phone and logs it in on device_id; company info follows. */
    Map<String, Object> normalRegister(Map<String, String> f) {
        String phone = arg(f, "phone");
        if (users.containsKey(phone) || !auths.containsKey(phone)) {
            throw new Fail(0, "请先验证手机号");
        }
        checkPassword(arg(f, "password"));
        auths.remove(phone);
        codes.remove(phone);
        Map<String, Object> u = new HashMap<>();
        u.put("phone", phone);
        u.put("password", arg(f, "password"));
        u.put("username", phone);
        u.put("sex", "3");
        u.put("avatar", "");
        u.put("member_type", "2");
        u.put("pay_password", "");
        u.put("company", "");
        // Until the company info comes, the review screen asks for it.
        u.put("company_status", "2");
        u.put("refuse_reason", "请填写企业信息");
        users.put(phone, u);
        return ok("注册成功", logIn(u, arg(f, "device_id")));
    }

    Map<String, Object> normalRegisterThree(Map<String, String> f) {
        Map<String, Object> u = users.get(arg(f, "phone"));
        if (u == null || !"".equals(u.get("company"))) {
            throw new Fail(0, "该手机号不能提交企业信息");
        }
        putCompany(u, f);
        return ok("提交成功，请等待审核", info(u));
    }

    /** Checks and stores the form's company info; the company is then under review (status 1). */
    void putCompany(Map<String, Object> u, Map<String, String> f) {
        for (String k : new String[]{"company", "contact", "contact_phone"}) {
            if (arg(f, k).isEmpty()) {
                throw new Fail(0, "请填写完整的企业信息");
            }
        }
        if (shop.find("trades", "id", arg(f, "trade_id")) == null) {
            throw new Fail(0, "请选择行业");
        }
        String parent = "0";
        for (String k : new String[]{"province_id", "city_id", "area_id"}) {
            Map<String, Object> r = shop.find("regions", "id", arg(f, k));
            if (r == null || !parent.equals(r.get("parent_id"))) {
                throw new Fail(0, "请选择地址");
            }
            parent = arg(f, k);
        }
        for (String k : new String[]{"company", "contact", "trade_id", "contact_phone", "province_id", "city_id", "area_id", "address_detail"}) {
            u.put(k, arg(f, k));
        }
        u.put("company_status", "1");
        u.put("refuse_reason", "");
    }

    Map<String, Object> trade(Map<String, String> f) {
        return ok("获取成功", shop.list("trades"));
    }

    /** The regions under parent_id ("0": the provinces). */
    Map<String, Object> region(Map<String, String> f) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : shop.list("regions")) {
            if (arg(f, "parent_id").equals(r.get("parent_id"))) {
                Map<String, Object> m = new LinkedHashMap<>(r);
                m.put("area_id", r.get("id"));
                list.add(m);
            }
        }
        return ok("获取成功", list);
    }

    Map<String, Object> login(Map<String, String> f) {
        Map<String, Object> u = users.get(arg(f, "phone"));
        if (u == null) {
            throw new Fail(-4, "该手机号未注册");
        } else if (!u.get("password").equals(arg(f, "password"))) {
            throw new Fail(-4, "密码错误");
        }
        return ok("登录成功", logIn(u, arg(f, "device_id")));
    }

    /** A new token for the user on this device; the user's earlier token stops working. */
    private Map<String, Object> logIn(Map<String, Object> u, String device) {
        tokens.remove(u.get("token"));
        String token = UUID.randomUUID().toString().replace("-", "");
        u.put("token", token);
        u.put("device_id", device);
        tokens.put(token, u);
        return info(u);
    }

    /** What the app keeps of its user (Units.saveInfo). */
    Map<String, Object> info(Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"token", "username", "avatar", "sex", "member_type", "company", "company_status", "refuse_reason"}) {
            m.put(k, u.get(k));
        }
        m.put("is_set", "".equals(u.get("pay_password")) ? "0" : "1");
        m.put("customer_phone", shop.data.get("customer_phone"));
        return m;
    }

    /**
     * dialog_type 1 and the data file's version when it is newer than current_code, else 0; its
     * download_url is this server's, where {@link #download} serves the package.
     */
    Map<String, Object> updateVersion(Map<String, String> f) {
        Map<String, Object> version = new LinkedHashMap<>((Map<String, Object>) shop.data.get("version"));
        version.put("download_url", shop.url() + version.get("download_url"));
        String[] latest = ((String) version.get("version_name")).split("\\.");
        String[] current = arg(f, "current_code").split("\\.");
        int newer = 0;
        for (int i = 0; newer == 0 && i < Math.max(latest.length, current.length); i++) {
            newer = Integer.compare(number(latest, i), number(current, i));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dialog_type", newer > 0 ? "1" : "0");
        m.put("version", version);
        return ok("获取成功", m);
    }

    /** The version's package at its download path: a small zip (what a package is) naming the version. */
    void download(HttpExchange exchange) throws IOException {
        Map<String, Object> version = (Map<String, Object>) shop.data.get("version");
        if (!exchange.getRequestURI().getPath().equals("/" + version.get("download_url"))) {
            ShopServer.send(exchange, 404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("com.beldalia.purchases " + version.get("version_name")).getBytes(StandardCharsets.UTF_8));
        }
        ShopServer.send(exchange, 200, "application/vnd.android.package-archive", out.toByteArray());
    }

    private static int number(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d{1,9}") ? Integer.parseInt(parts[i]) : 0;
    }

    Map<String, Object> reset(Map<String, String> f) {
        String phone = arg(f, "phone");
        if (!users.containsKey(phone)) {
            throw new Fail(0, "该手机号未注册");
        }
        checkCode(phone, arg(f, "code"));
        return ok("验证成功", newAuth(phone));
    }

    /** Sets the new password after reset; the user is logged out everywhere. */
    Map<String, Object> resetSecond(Map<String, String> f) {
        String phone = arg(f, "phone");
        Map<String, Object> u = users.get(phone);
        if (u == null || !arg(f, "auth_code").equals(auths.get(phone))) {
            throw new Fail(0, "验证已失效，请重新获取验证码");
        }
        checkPassword(arg(f, "password"));
        u.put("password", arg(f, "password"));
        auths.remove(phone);
        codes.remove(phone);
        tokens.remove(u.remove("token"));
        return ok("密码设置成功", null);
    }

    /** The Me tab: order counts by status (1 unpaid, 2 to ship, 3 shipped), favourites, history. */
    Map<String, Object> index(Map<String, String> f) {
        Map<String, Object> u = user(f);
        int[] counts = new int[4];
        for (Map<String, Object> order : Order.orders(u)) {
            int status = Integer.parseInt("" + order.get("status"));
            if (status >= 1 && status <= 3) {
                counts[status]++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("no_pay", counts[1]);
        m.put("no_send", counts[2]);
        m.put("no_receive", counts[3]);
        m.put("collect", list(u, "collects").size());
        m.put("browser", list(u, "browsers").size());
        m.put("avatar", u.get("avatar"));
        m.put("company", u.get("company"));
        return ok("获取成功", m);
    }

    Map<String, Object> checkRefresh(Map<String, String> f) {
        return ok("获取成功", info(user(f)));
    }

    Map<String, Object> logout(Map<String, String> f) {
        Map<String, Object> u = user(f);
        tokens.remove(u.remove("token"));
        return ok("退出成功", null);
    }
}
