package com.leon.core.event;

/**
 * A tick of the splash progress timer.
 */
public class ProgressChangeEvent {
}
