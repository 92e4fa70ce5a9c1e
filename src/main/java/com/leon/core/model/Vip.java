package com.leon.core.model;

/**
 * A VIP package from the server: name (permanent), price (annual), original price and the recommended flag
 * "1"/"0". selected is set on the client.
 */
public class Vip {
    private long id;
    private String permanent;
    private String annual;
    private String originalPrice;
    private String isRecommend;
    private boolean selected;

    public long getId() {
        return id;
    }

    public String getPermanent() {
        return permanent;
    }

    public String getAnnual() {
        return annual;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
