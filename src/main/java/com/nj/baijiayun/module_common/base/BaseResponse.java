/*
 * Only code decides success. Any other code, other 2xx values included, makes isSuccess false,
 * whatever data holds.
 */
package com.nj.baijiayun.module_common.base;

/** The envelope of the app's HTTP API answers: a code (200 on success), a message and the data. */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public T getData() {
        return data;
    }
}
