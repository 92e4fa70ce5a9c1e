package com.leon.core.event;

/**
 * The server has shielded this user: open screens drop their ads (BaseActivity.shieldCloseAd).
 */
public class ShieldEvent {
}
