/*
 * Callback base for a login flow: subclasses must handle success, failure and cancellation, and
 * may override the empty hook that receives the token before user info is fetched.
 */
package com.prisavia.baselib.baselib.shareutil.login;

import com.prisavia.baselib.baselib.shareutil.login.result.BaseToken;

public abstract class LoginListener {

    /**
     * 登录成功
     */
    abstract public void loginSuccess(LoginResult loginResult);

    /**
     * 登录失败
     */
    abstract public void loginFailure(Exception e);

    /**
     * 登录取消
     */
    abstract public void loginCancel();

    /**
     * 获取用户信息之前
     */
    public void beforeFetchUserInfo(BaseToken baseToken) {

    }

}
