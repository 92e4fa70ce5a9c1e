package com.leon.core.event;

/**
 * The first splash ad has ended or failed.
 */
public class SplashAdCloseEvent {
}
