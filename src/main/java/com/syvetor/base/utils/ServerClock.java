/*
 * Eagerly created singleton whose clock is simply System.currentTimeMillis, with no offset
 * applied.
 */
package com.syvetor.base.utils;

/**
 * 取时间的唯一入口；代码未设置服务端时间差，故即本机时间
 */
public class ServerClock {
    private static final ServerClock instance = new ServerClock();

    public static ServerClock getInstance() {
        return instance;
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
