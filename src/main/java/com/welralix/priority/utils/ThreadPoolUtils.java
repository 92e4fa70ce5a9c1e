/*
 * Hands out one process-wide ExecutorService with four fixed worker threads, created together with
 * the singleton on the first getInstance call.
 */
package com.welralix.priority.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static ThreadPoolUtils utils;
    private static ExecutorService fixedThreadPool;

    public static synchronized ThreadPoolUtils getInstance() {
        if (utils == null) {
            synchronized (ThreadPoolUtils.class) {
                utils = new ThreadPoolUtils();
                // Tasks beyond the four that are running wait in the pool's unbounded queue.
                fixedThreadPool = Executors.newFixedThreadPool(4);
            }
        }
        return utils;
    }

    public ExecutorService getExecutor() {
        return fixedThreadPool;
    }
}
