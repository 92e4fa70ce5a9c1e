// Stand-in for the chat app's open SDK (no package registry serves it), written from its callers:
// the request kinds.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_PAY_BY_WX = 5;
}
