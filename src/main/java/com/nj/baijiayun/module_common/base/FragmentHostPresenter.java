package com.nj.baijiayun.module_common.base;

/** Presenter of the screens whose work is done by the presenters of their fragments. */
public class FragmentHostPresenter {
}
