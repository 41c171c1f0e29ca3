package com.nj.baijiayun.module_main.q.a;

/** Contract of the main page presenter. */
public interface MainContract {
}
