package com.nj.baijiayun.module_common.demo;

/** Contract of the demo screen presenter. */
public interface DemoContract {
}
