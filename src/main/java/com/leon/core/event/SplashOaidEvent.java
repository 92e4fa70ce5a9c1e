package com.leon.core.event;

/**
 * The OAID config request has answered.
 */
public class SplashOaidEvent {
}
