/*
 * Runs background tasks on one process-wide thread pool, built lazily on the first static call
 * through a holder class. The static execute and remove methods forward to the single instance, so
 * every caller shares the same executor and queue; sleep is a standalone helper.
 */
package com.soltanor.lib.base.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @description: 线程工具类
 */
public class ThreadUtils {
    /**
     * 值：{600 s}
     * <p>
     * 非核心线程的超时时长，当系统中非核心线程闲置时间超过keepAliveTime之后，则会被回收。
     * 如果ThreadPoolExecutor的allowCoreThreadTimeOut属性设置为true，则该参数也表示核心线程的超时时长。
     */
    private final static long KEEP_ALIVE_TIME = 600;
    /**
     * 值：{Integer.MAX_VALUE}
     * <p>
     * 线程池所能容纳的最大线程数。
     * 当活跃线程数达到该数值后，后续的新任务将会被拒绝。
     */
    private final static int MAXIMUM_POOL_SIZE = Integer.MAX_VALUE;

    private static ThreadUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ThreadUtils INSTANCE = new ThreadUtils();
    }

    /**
     * 用来执行任务的线程池
     */
    private ThreadPoolExecutor executor = null;

    /**
     * Core size scales with the CPU: on a 4-core device it is 4 * 2 + 1 = 9 threads.
     */
    private ThreadUtils() {
        /*
         * 值：{CPU可用核心数 * 2 + 1}
         *
         * 线程池的基本大小。
         * 当提交一个任务到线程池后，默认情况下就算是这些线程闲着，也不会被回收，会一直存在，除非调用了allowCoreThreadTimeOut(boolean)方法
         */
        int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;
        // The work queue has no capacity limit and never fills, so tasks submitted while all core
        // threads are busy wait in the queue.
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE,//线程池基础大小
            MAXIMUM_POOL_SIZE,//线程池中最大线程数，包括新建的线程；当阻塞队列满了同时工作线程数小于最大线程数时表示可以新建线程
            KEEP_ALIVE_TIME, TimeUnit.SECONDS,//空闲线程的存活时间
            new LinkedBlockingQueue<Runnable>(),//任务阻塞队列，无容量上限
            Executors.defaultThreadFactory(),//用于设置创建线程的工厂
            new ThreadPoolExecutor.AbortPolicy()//用来对超出maximumPoolSize的任务的处理策略
        );
    }

    /**
     * 执行异步任务
     *
     * @param runnable
     */
    public static void execute(Runnable runnable) {
        getInstance().doExecute(runnable);
    }

    private void doExecute(Runnable runable) {
        executor.execute(runable);
    }

    /**
     * 删除指定Runnable
     *
     * @param runnable
     */
    public static void remove(Runnable runnable) {
        getInstance().doRemove(runnable);
    }

    /**
     * Only tasks still waiting in the queue can be removed; a task already running or finished is
     * unaffected.
     */
    private void doRemove(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        executor.remove(runnable);
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt is printed and swallowed: the sleep ends early and returns normally,
            // and the interrupted status has been cleared by the exception.
            e.printStackTrace();
        }
    }

}
