package com.nj.baijiayun.module_main;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.FragmentHostPresenter;

/** The app's main screen, hosting the home, calendar, course and user fragments; holds what the component injects. */
public class MainActivity extends BaseAppActivity<FragmentHostPresenter> {
}
