package com.prisavia.baselib.baselib.shareutil.login;

/**
 * What a platform login hands to LoginListener.loginSuccess (no platform login is used here).
 */
public class LoginResult {
}
