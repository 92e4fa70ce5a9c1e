/*
 * Pairs an int icon id with a name for one VIP benefit; both are fixed at construction, with no
 * setters.
 */
package com.welralix.priority.model;

/**
 * One VIP benefit: its icon and name.
 */
public class VipEquity {
    private int icon_id;
    private String name;

    public VipEquity(int icon_id, String name) {
        this.icon_id = icon_id;
        this.name = name;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public String getName() {
        return name;
    }
}
