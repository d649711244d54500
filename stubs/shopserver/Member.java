package shopserver;

import static shopserver.ShopServer.arg;
import static shopserver.ShopServer.ok;

import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import shopserver.ShopServer.Fail;

/**
 * The Member controller's profile actions: the buyer's info (userInfo), a new avatar
 * (updateCompany: a Base64 JPEG, kept by the server and served at the URL it answers) and the
 * company info sent again from the review screen (normalReapply), after which the company is under
 * review again. The buyer's favourites ("collects") and browsing history ("browsers", newest first),
 * which the goods detail fills (Goods), listed a page at a time: favourites are deleted by their
 * comma-joined ids, the history is cleared whole. The session actions (index, checkRefresh,
 * logout) are in Accounts. Also the first pay password (setCreditPwd), which a credit buyer
 * sets after logging in.
 */
class Member {
    private final ShopServer shop;

    Member(ShopServer shop) {
        this.shop = shop;
    }

    /** The profile (MySelfUi) and the bound phone (AccountSafeUi). */
    Map<String, Object> userInfo(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"phone", "avatar", "member_type", "company", "contact"}) {
            m.put(k, u.get(k));
        }
        Map<String, Object> trade = shop.find("trades", "id", "" + u.get("trade_id"));
        m.put("trade_name", trade == null ? "" : trade.get("trade_name"));
        return ok("获取成功", m);
    }

    /** Keeps the picture in "avatar" and makes it the user's avatar; answers its URL. */
    Map<String, Object> updateCompany(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        if (arg(f, "avatar").isEmpty()) {
            throw new Fail(0, "请上传头像");
        }
        String path = "upload/avatar/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        shop.pictures.put("/" + path, Base64.getDecoder().decode(arg(f, "avatar")));
        u.put("avatar", shop.url() + path);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", u.get("avatar"));
        return ok("修改成功", m);
    }

    Map<String, Object> normalReapply(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        shop.accounts.putCompany(u, f);
        return ok("提交成功，请等待审核", shop.accounts.info(u));
    }

    /** The page ("page", from 1) of the user's favourites. */
    Map<String, Object> collectList(Map<String, String> f) {
        return ok("获取成功", ShopServer.page(Accounts.list(shop.accounts.user(f), "collects"), f));
    }

    /** Deletes the user's favourites whose ids "id" joins with commas. */
    Map<String, Object> deleteCollect(Map<String, String> f) {
        List<String> ids = Arrays.asList(arg(f, "id").split(","));
        Accounts.list(shop.accounts.user(f), "collects").removeIf(c -> ids.contains(c.get("id")));
        return ok("删除成功", null);
    }

    /** The page ("page", from 1) of the goods the user has seen, newest first. */
    Map<String, Object> browserList(Map<String, String> f) {
        return ok("获取成功", ShopServer.page(Accounts.list(shop.accounts.user(f), "browsers"), f));
    }

    /** The first pay password of a buyer that has none (SettingPayPwsdActivity after logging in). */
    Map<String, Object> setCreditPwd(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        if (!"".equals(u.get("pay_password"))) {
            throw new Fail(0, "您已设置过支付密码");
        }
        Setting.putPayPassword(u, f);
        return ok("支付密码设置成功", null);
    }

    /** Clears the user's browsing history. */
    Map<String, Object> deleteBrowser(Map<String, String> f) {
        Accounts.list(shop.accounts.user(f), "browsers").clear();
        return ok("清空成功", null);
    }
}
