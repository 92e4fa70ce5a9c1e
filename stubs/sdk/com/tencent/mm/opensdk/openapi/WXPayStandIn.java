// Part of the stand-in for the chat app's open SDK (no package registry serves it): the switch tests
// use to make a payment succeed. The app never sets it.
package com.tencent.mm.opensdk.openapi;

public class WXPayStandIn {
    public static boolean paid;
}
