package shopserver;

import static shopserver.ShopServer.ok;

import java.util.Map;

/**
 * The Message controller: the user's "messages", each read once its "is_read" is "1". For now
 * only the unread count that the main screen's message icons show.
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
}
