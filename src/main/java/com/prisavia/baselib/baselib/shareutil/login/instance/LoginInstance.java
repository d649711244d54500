/*
 * Abstract base for a login provider. Subclasses start login with doLogin, take activity results
 * through handleResult, fetch user info with a token, report whether the provider's app is
 * installed, and release resources in recycle.
 */
package com.prisavia.baselib.baselib.shareutil.login.instance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prisavia.baselib.baselib.shareutil.login.LoginListener;
import com.prisavia.baselib.baselib.shareutil.login.result.BaseToken;

public abstract class LoginInstance {
    public LoginInstance(Activity context, LoginListener listener, boolean login) {

    }
    public abstract void doLogin(Activity context, LoginListener listener, boolean login);

    public abstract void fetchUserInfo(BaseToken token);

    public abstract void handleResult(int requestCode, int resultCode, Intent data);

    public abstract boolean isInstall(Context context);

    public abstract void recycle();
}
