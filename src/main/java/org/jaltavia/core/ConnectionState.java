package org.jaltavia.core;

/**
 * 链接的状态
 */
public enum ConnectionState {

    /**
     * 链接正常。
     */
    ACTIVE,
    /**
     * 由于登录同名房间的其他端，被迫掉线。
     */
    EVICTED,
    /**
     * 主动关闭sdk。
     */
    CLOSED,
    /**
     * 网络连接断开且验尽各种超时重连的机会都没能连上, 此时若想恢复通话, 需要再次调用 enterRoom 函数进入房间。
     */
    REJOIN,

}
