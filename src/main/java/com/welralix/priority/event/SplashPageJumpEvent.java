/*
 * Fieldless event class, so only its type can carry meaning.
 */
package com.welralix.priority.event;

public class SplashPageJumpEvent {
}
