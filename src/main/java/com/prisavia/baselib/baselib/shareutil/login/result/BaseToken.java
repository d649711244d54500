package com.prisavia.baselib.baselib.shareutil.login.result;

/**
 * A platform login's token, as LoginInstance and LoginListener pass it (no platform login is
 * used here).
 */
public class BaseToken {
}
