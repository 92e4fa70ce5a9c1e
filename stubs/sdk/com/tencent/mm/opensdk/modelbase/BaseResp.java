// Stand-in for the chat app's open SDK (no package registry serves it), written from its callers:
// the chat app's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
