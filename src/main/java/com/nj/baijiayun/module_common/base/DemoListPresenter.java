package com.nj.baijiayun.module_common.base;

/** Presenter of the demo list. */
public class DemoListPresenter implements DemoListContract {
}
