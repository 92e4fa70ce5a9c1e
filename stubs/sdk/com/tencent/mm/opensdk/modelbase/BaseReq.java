// Stand-in for the chat app's open SDK (no package registry serves it), written from its callers:
// a request sent to the chat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
