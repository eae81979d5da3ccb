/*
 * Carries only a month string in one public field.
 */
package com.ixbetia.eagle.net.request;

public class BalancePersonalRequest {
    public String month_int;
}
