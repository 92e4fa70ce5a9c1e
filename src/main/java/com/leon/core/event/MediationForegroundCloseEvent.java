package com.leon.core.event;

/**
 * Posted when the foreground ad page closes.
 */
public class MediationForegroundCloseEvent {
}
