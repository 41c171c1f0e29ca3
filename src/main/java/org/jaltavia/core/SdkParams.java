package org.jaltavia.core;

/**
 * The constructor keeps neither argument, so instances carry no state.
 */
public class SdkParams {
    /**
     * @param key   关键字
     * @param value 取值
     */
    public SdkParams(String key, int value){ }
}
