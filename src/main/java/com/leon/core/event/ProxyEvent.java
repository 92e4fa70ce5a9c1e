package com.leon.core.event;

/**
 * The address of the agreement page that was asked for.
 */
public class ProxyEvent {
    private String url;

    public ProxyEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
