package com.leon.core.event;

/**
 * The product info (app interface) request has answered.
 */
public class SplashAppInterfaceEvent {
}
