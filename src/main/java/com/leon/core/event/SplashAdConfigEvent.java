package com.leon.core.event;

/**
 * The ad config request has answered.
 */
public class SplashAdConfigEvent {
}
