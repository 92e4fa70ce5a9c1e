package com.leon.core.model;

/**
 * One guide page: the address of its image.
 */
public class Guide {
    private String bootPageLink;

    public String getBootPageLink() {
        return bootPageLink;
    }
}
