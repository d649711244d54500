package shopserver;

import static shopserver.ShopServer.arg;
import static shopserver.ShopServer.ok;

import java.util.LinkedHashMap;
import java.util.Map;

import shopserver.ShopServer.Fail;

/**
 * The Setting controller's account safety. Each change takes two steps: the SMS code sent to the
 * logged-in buyer's phone answers an auth_code (changePassword, changeCreditPwd, changePhoneFirst),
 * which the second step uses up: a new login password (the buyer then logs in again), a new pay
 * password ("pay_password", which credit pay asks for), or a new phone, checked by a code sent to
 * it, under which the account then logs in. Also the buyer's feedback, kept in its "advices".
 */
class Setting {
    private final Accounts accounts;

    Setting(ShopServer shop) {
        this.accounts = shop.accounts;
    }

    /** The first step of every change: the code sent to the caller's phone. */
    Map<String, Object> firstStep(Map<String, String> f) {
        String phone = (String) accounts.user(f).get("phone");
        accounts.checkCode(phone, arg(f, "code"));
        return ok("验证成功", accounts.newAuth(phone));
    }

    /** The caller, when the form carries the auth_code of the caller's first step. */
    private Map<String, Object> checked(Map<String, String> f) {
        Map<String, Object> u = accounts.user(f);
        if (!arg(f, "auth_code").equals(accounts.auths.get(u.get("phone")))) {
            throw new Fail(0, "验证已失效，请重新获取验证码");
        }
        return u;
    }

    /** The forgotten password's second step (it checks the auth_code), for the caller's phone. */
    Map<String, Object> changePasswordSecond(Map<String, String> f) {
        if (!arg(f, "phone").equals(accounts.user(f).get("phone"))) {
            throw new Fail(0, "验证已失效，请重新获取验证码");
        }
        return accounts.resetSecond(f);
    }

    Map<String, Object> changeCreditPwdSecond(Map<String, String> f) {
        Map<String, Object> u = checked(f);
        putPayPassword(u, f);
        used(u);
        return ok("支付密码修改成功", null);
    }

    /** Makes the form's password, six digits and the same as repassword, the user's pay password. */
    static void putPayPassword(Map<String, Object> u, Map<String, String> f) {
        String password = arg(f, "password");
        if (!password.matches("\\d{6}")) {
            throw new Fail(0, "支付密码为6位数字");
        } else if (!password.equals(arg(f, "repassword"))) {
            throw new Fail(0, "两次输入的密码不一致");
        }
        u.put("pay_password", password);
    }

    /** Binds the new phone in "phone", whose code the form carries. */
    Map<String, Object> changePhoneSecond(Map<String, String> f) {
        Map<String, Object> u = checked(f);
        String phone = arg(f, "phone");
        if (accounts.users.containsKey(phone)) {
            throw new Fail(0, "该手机号已注册");
        }
        accounts.checkCode(phone, arg(f, "code"));
        used(u);
        accounts.codes.remove(phone);
        accounts.users.remove(u.get("phone"));
        u.put("phone", phone);
        accounts.users.put(phone, u);
        return ok("绑定成功", null);
    }

    /** Keeps the feedback ("content") in the caller's "advices", with its time in seconds. */
    Map<String, Object> advice(Map<String, String> f) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("content", arg(f, "content"));
        row.put("create_time", "" + System.currentTimeMillis() / 1000);
        Accounts.list(accounts.user(f), "advices").add(row);
        return ok("提交成功，感谢您的反馈", null);
    }

    private void used(Map<String, Object> u) {
        accounts.auths.remove(u.get("phone"));
        accounts.codes.remove(u.get("phone"));
    }
}
