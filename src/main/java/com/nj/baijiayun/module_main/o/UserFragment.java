package com.nj.baijiayun.module_main.o;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_main.q.a.UserCenterContract;

/** User centre fragment; holds what the component injects. */
public class UserFragment extends BaseAppFragment<UserCenterContract> {
}
