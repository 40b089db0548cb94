/*
 * Lazily creates one cached thread pool and hands the same pool to every caller; the synchronized
 * getter stops two first calls from creating two pools.
 */
package sourcetest.spring.hscy.com.hscy.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局共用的线程池
 */
public class ThreadManager {
    private static ExecutorService threadPool;

    public static synchronized ExecutorService getThreadPool() {
        if (threadPool == null) {
            threadPool = Executors.newCachedThreadPool();
        }
        return threadPool;
    }
}
