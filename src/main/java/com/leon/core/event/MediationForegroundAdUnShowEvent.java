package com.leon.core.event;

/**
 * Posted when the app comes back to the foreground and no foreground ad is shown.
 */
public class MediationForegroundAdUnShowEvent {
}
