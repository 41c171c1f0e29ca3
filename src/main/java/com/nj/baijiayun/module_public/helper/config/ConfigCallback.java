/*
 * Receives the three stages of a typed config load: start, result, failure.
 */
package com.nj.baijiayun.module_public.helper.config;

public interface ConfigCallback<T> {

    void preLoad();

    void loadSuccess(T obj);

    void loadFail(Exception e);
}
