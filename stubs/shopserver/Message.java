package shopserver;

import static shopserver.ShopServer.arg;
import static shopserver.ShopServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Message controller: the user's "messages", newest first, each of a type (1 system, 2
 * logistics, 3 feedback) and read once its "is_read" is "1". The unread count that the main
 * screen's message icons show, the types the user has messages of (the message centre) and a
 * type's messages a page at a time, which are read once listed.
 */
class Message {
    private final ShopServer shop;

    Message(ShopServer shop) {
        this.shop = shop;
    }

    Map<String, Object> unreadNum(Map<String, String> f) {
        int unread = 0;
        for (Map<String, Object> m : Accounts.list(shop.accounts.user(f), "messages")) {
            if (!"1".equals(m.get("is_read"))) {
                unread++;
            }
        }
        return ok("获取成功", unread);
    }

    /** The user's messages of the type, newest first. */
    private List<Map<String, Object>> ofType(Map<String, String> f, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : Accounts.list(shop.accounts.user(f), "messages")) {
            if (type.equals(m.get("type"))) {
                list.add(m);
            }
        }
        return list;
    }

    /** Each type the user has messages of: "read" "1" while one is unread, and its latest message. */
    Map<String, Object> messageType(Map<String, String> f) {
        List<Map<String, Object>> types = new ArrayList<>();
        for (String type : new String[]{"1", "2", "3"}) {
            List<Map<String, Object>> list = ofType(f, type);
            if (!list.isEmpty()) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("type", type);
                t.put("read", "0");
                for (Map<String, Object> m : list) {
                    if (!"1".equals(m.get("is_read"))) {
                        t.put("read", "1");
                    }
                }
                t.put("title", list.get(0).get("title"));
                t.put("create_time", list.get(0).get("create_time"));
                types.add(t);
            }
        }
        return ok("获取成功", types);
    }

    /** The page ("page", from 1) of the type's messages; they are read from now on. */
    Map<String, Object> messageList(Map<String, String> f) {
        List<Map<String, Object>> page = ShopServer.page(ofType(f, arg(f, "type")), f);
        for (Map<String, Object> m : page) {
            m.put("is_read", "1");
        }
        return ok("获取成功", page);
    }
}
