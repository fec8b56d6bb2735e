/*
 * Shares one lazily created fixed-size thread pool across the process. getInstance builds the
 * singleton with double-checked locking. getExecutor, submitRunnable and submitCallable each first
 * recreate the pool if it is missing or shut down, so a submit after shutdown or release gets a
 * fresh pool instead of being rejected. Every method that touches mExecutor is synchronized on the
 * instance, and submitCallable holds that lock while it waits for its result.
 */
package com.dormerio.connex.utils.file;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class RunnableThreadPollManager {
    private static final String TAG = "RunnableThreadPollManag";

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile RunnableThreadPollManager instance;
    /**
     * The pool size is at least 5 threads: a 4-core device gets 5, and an 8-core device gets 8.
     */
    private final int cores = Math.max(5, Runtime.getRuntime().availableProcessors());
    /**
     * Thread pool executor
     */
    private ExecutorService mExecutor;

    private RunnableThreadPollManager() {
        Log.d(TAG, "availableProcessorsNum:" + Runtime.getRuntime().availableProcessors());
        mExecutor = Executors.newFixedThreadPool(cores);
    }

    public static RunnableThreadPollManager getInstance() {
        // The unlocked first check skips locking once the instance exists; the second check inside
        // the lock stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (RunnableThreadPollManager.class) {
                if (instance == null) {
                    instance = new RunnableThreadPollManager();
                }
            }
        }

        return instance;
    }

    public synchronized ExecutorService getExecutor() {
        // Replaces a pool discarded by shutdown or release, so callers always receive an executor
        // that accepts tasks.
        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = Executors.newFixedThreadPool(cores);
        }
        return mExecutor;
    }

    /**
     * Submit runnable task
     */
    public synchronized void submitRunnable(Runnable runnable) {

        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = Executors.newFixedThreadPool(cores);
        }

        try {
            mExecutor.submit(runnable);
        } catch (Exception e) {

        }
    }

    /**
     * The Callable is raw and its result is cast unchecked to T, so defaultValue should have the
     * type the task returns.
     */
    public synchronized <T> T submitCallable(Callable runnable, T defaultValue) {
        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = Executors.newFixedThreadPool(cores);
        }

        try {
            // Blocks the calling thread for up to 3 seconds. A timeout, task failure or
            // interruption makes this return defaultValue.
            return (T) mExecutor.submit(runnable).get(3000L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Notify thread pool to shutdown
     */
    public synchronized void shutdown() {
        // Lets queued and running tasks finish but accepts no new ones; the next submit or
        // getExecutor builds a new pool.
        try {
            if (mExecutor != null) {
                mExecutor.shutdown();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Release resource and disable thread pool
     */
    public synchronized void release() {
        // Interrupts running tasks and drops queued ones; as with shutdown, a later submit builds
        // a new pool.
        try {
            if (mExecutor != null) {
                mExecutor.shutdownNow();
            }
        } catch (Exception e) {

        }
    }
}
