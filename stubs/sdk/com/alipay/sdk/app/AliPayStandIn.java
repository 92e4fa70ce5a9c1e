// Part of the stand-in for the pay SDK (no package registry serves it): the switch tests use
// to make a payment succeed. The app never sets it.
package com.alipay.sdk.app;

public class AliPayStandIn {
    public static boolean paid;
}
