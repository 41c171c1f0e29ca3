package com.nj.baijiayun.module_common.demo;

/** Presenter of the demo screen; holds what its factory hands it. */
public class h_2 implements b_2 {

    final String taskId;
    final String taskId2;

    public h_2(String taskId, String taskId2) {
        this.taskId = taskId;
        this.taskId2 = taskId2;
    }
}
