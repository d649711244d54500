package shopserver;

import static shopserver.ShopServer.arg;
import static shopserver.ShopServer.ok;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Fail;

/**
 * The Address controller: the buyer's delivery addresses, kept in the user's list "addresses" in
 * the order they were added and listed a page at a time. An address holds the form's fields
 * (name, phone, province_id, city_id, area_id, point_address, detail_address, point), the region
 * names, its "id" and the default flag "1"/"0" under both keys the app reads, "is_default" (the
 * address lists) and "default" (choosing one for an order). At most one address is the default;
 * the user's first address becomes it. Also the stores' pickup addresses (selfAddress): a store's
 * company, phone and place in the data file.
 */
class Address {
    private final ShopServer shop;
    /** The last id given to an address. */
    private int lastId;

    Address(ShopServer shop) {
        this.shop = shop;
    }

    /** The page ("page", from 1) of the user's addresses. */
    Map<String, Object> listAddress(Map<String, String> f) {
        return ok("获取成功", ShopServer.page(Accounts.list(shop.accounts.user(f), "addresses"), f));
    }

    Map<String, Object> addAddress(Map<String, String> f) {
        List<Map<String, Object>> all = Accounts.list(shop.accounts.user(f), "addresses");
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", "" + ++lastId);
        put(a, f);
        flag(a, all.isEmpty());
        all.add(a);
        return ok("添加成功", a);
    }

    Map<String, Object> updateAddress(Map<String, String> f) {
        Map<String, Object> a = find(Accounts.list(shop.accounts.user(f), "addresses"), arg(f, "id"));
        put(a, f);
        return ok("修改成功", a);
    }

    /** Makes the address the default and every other one not. */
    Map<String, Object> setDefault(Map<String, String> f) {
        List<Map<String, Object>> all = Accounts.list(shop.accounts.user(f), "addresses");
        Map<String, Object> a = find(all, arg(f, "id"));
        for (Map<String, Object> other : all) {
            flag(other, other == a);
        }
        return ok("设置成功", null);
    }

    Map<String, Object> deleteAddress(Map<String, String> f) {
        List<Map<String, Object>> all = Accounts.list(shop.accounts.user(f), "addresses");
        all.remove(find(all, arg(f, "id")));
        return ok("删除成功", null);
    }

    /** The pickup address of the store (id). */
    Map<String, Object> selfAddress(Map<String, String> f) {
        shop.accounts.user(f);
        return ok("获取成功", pickup(arg(f, "id")));
    }

    /** A store's pickup address: its company as name, phone, region names and detail_address. */
    Map<String, Object> pickup(String storeId) {
        Map<String, Object> s = shop.find("stores", "id", storeId);
        if (s == null) {
            throw new Fail(0, "自提点不存在");
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", s.get("id"));
        a.put("name", s.get("company"));
        a.put("phone", s.get("phone"));
        a.putAll(names(s));
        a.put("detail_address", s.get("detail_address"));
        return a;
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, String id) {
        for (Map<String, Object> a : all) {
            if (id.equals(a.get("id"))) {
                return a;
            }
        }
        throw new Fail(0, "地址不存在");
    }

    private static void flag(Map<String, Object> a, boolean isDefault) {
        a.put("is_default", isDefault ? "1" : "0");
        a.put("default", isDefault ? "1" : "0");
    }

    /**
     * The names (province_name, city_name, area_name) of the regions of the ids province_id,
     * city_id and area_id, each one within the one before.
     */
    private Map<String, Object> names(Map<String, ?> ids) {
        Map<String, Object> names = new LinkedHashMap<>();
        String parent = "0";
        for (String level : new String[]{"province", "city", "area"}) {
            String id = ("" + ids.get(level + "_id")).trim();
            Map<String, Object> r = shop.find("regions", "id", id);
            if (r == null || !parent.equals(r.get("parent_id"))) {
                throw new Fail(0, "请选择地址");
            }
            parent = id;
            names.put(level + "_name", r.get("area_name"));
        }
        return names;
    }

    /** Stores the form's fields and the names of its province, city and district. */
    private void put(Map<String, Object> a, Map<String, String> f) {
        a.putAll(names(f));
        for (String k : new String[]{"name", "phone", "province_id", "city_id", "area_id", "point_address", "detail_address", "point"}) {
            a.put(k, arg(f, k));
        }
    }
}
