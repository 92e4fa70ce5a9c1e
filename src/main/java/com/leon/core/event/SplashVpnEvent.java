package com.leon.core.event;

/**
 * The VPN / double-tap report is done, or there was nothing to report.
 */
public class SplashVpnEvent {
}
