package com.selralin.baselibrary.utils.print;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for printer work (opening the port, sending labels), so the tasks run
 * off the main thread and in the order they were added.
 */
public class ThreadPool {

    private static ThreadPool threadPool;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public void addTask(Runnable runnable) {
        executor.execute(runnable);
    }
}
