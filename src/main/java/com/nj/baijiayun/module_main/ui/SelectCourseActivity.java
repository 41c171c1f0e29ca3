package com.nj.baijiayun.module_main.ui;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.FragmentHostPresenter;

/** Course selection screen, hosting the select-course fragment; holds what the component injects. */
public class SelectCourseActivity extends BaseAppActivity<FragmentHostPresenter> {
}
