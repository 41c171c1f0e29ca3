package com.nj.baijiayun.module_main.q.a;

/** Contract of the user centre presenter. */
public interface UserCenterContract {
}
