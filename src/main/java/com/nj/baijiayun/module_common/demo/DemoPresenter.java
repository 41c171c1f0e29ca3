/*
 * Keeps the two task id extras from the starting intent. Either may be null when that extra is
 * absent.
 */
package com.nj.baijiayun.module_common.demo;

/** Presenter of the demo screen; holds what its factory hands it. */
public class DemoPresenter implements DemoContract {

    final String taskId;
    final String taskId2;

    public DemoPresenter(String taskId, String taskId2) {
        this.taskId = taskId;
        this.taskId2 = taskId2;
    }
}
