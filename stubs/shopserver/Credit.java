package shopserver;

import static shopserver.ShopServer.arg;
import static shopserver.ShopServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Fail;

/**
 * The Credit controller: a credit buyer's (member_type 3) credit as the user's map keeps it (the
 * limit credit_all, what is left credit_normal, used credit_used, owed credit_limit, the monthly
 * settlement day check_date and the next one next_date), the user's "bills" (one a credit payment,
 * newest first, Pay adds them) of a span of deal_time, one bill with its order, and the user's
 * "records" of repayments (time in seconds, price), each list a page at a time.
 */
class Credit {
    private final ShopServer shop;

    Credit(ShopServer shop) {
        this.shop = shop;
    }

    /** The caller, who must be a credit buyer. */
    private Map<String, Object> creditUser(Map<String, String> f) {
        Map<String, Object> u = shop.accounts.user(f);
        if (!Pay.credit(u)) {
            throw new Fail(0, "您还没有开通授信");
        }
        return u;
    }

    Map<String, Object> myCredit(Map<String, String> f) {
        Map<String, Object> u = creditUser(f);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"credit_all", "credit_normal", "credit_used", "credit_limit", "check_date", "next_date"}) {
            m.put(k, u.get(k));
        }
        return ok("获取成功", m);
    }

    /** The page of the bills dealt from start_time to end_time (seconds, both included). */
    Map<String, Object> creditList(Map<String, String> f) {
        long start = Long.parseLong(arg(f, "start_time"));
        long end = Long.parseLong(arg(f, "end_time"));
        List<Map<String, Object>> bills = new ArrayList<>();
        for (Map<String, Object> bill : Accounts.list(creditUser(f), "bills")) {
            long time = Long.parseLong("" + bill.get("deal_time"));
            if (time >= start && time <= end) {
                bills.add(bill);
            }
        }
        return ok("获取成功", ShopServer.page(bills, f));
    }

    /** The bill of the id, whose "id" is then its order's (BillInfoActivity opens the order by it). */
    Map<String, Object> creditDetail(Map<String, String> f) {
        for (Map<String, Object> bill : Accounts.list(creditUser(f), "bills")) {
            if (arg(f, "id").equals(bill.get("id"))) {
                Map<String, Object> m = new LinkedHashMap<>(bill);
                m.put("id", bill.get("order_id"));
                return ok("获取成功", m);
            }
        }
        throw new Fail(0, "账单不存在");
    }

    Map<String, Object> clearRecord(Map<String, String> f) {
        return ok("获取成功", ShopServer.page(Accounts.list(creditUser(f), "records"), f));
    }
}
