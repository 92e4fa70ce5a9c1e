package com.leon.core.event;

/**
 * Posted once the ad SDK init has answered, on success and on failure alike.
 */
public class GromoreInitEvent {
}
