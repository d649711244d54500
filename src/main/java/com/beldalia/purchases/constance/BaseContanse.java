/*
 * Process-wide static values; they start as null and are lost when the process ends.
 */
package com.beldalia.purchases.constance;

/**
 * 账号安全页取到的手机号和邮箱, 供其他界面读取。
 */
public class BaseContanse {
    public static String phone;
    public static String email;
}
