package org.jaltavia.core;

public class SdkParams {
    public final String key;
    public final int value;

    /**
     * @param key   关键字
     * @param value 取值
     */
    public SdkParams(String key, int value){
        this.key = key;
        this.value = value;
    }
}
