package com.nj.baijiayun.module_common.base;

/** Contract of the demo list presenter. */
public interface DemoListContract {
}
