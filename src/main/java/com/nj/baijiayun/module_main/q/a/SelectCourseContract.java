package com.nj.baijiayun.module_main.q.a;

/** Contract of the select-course presenter. */
public interface SelectCourseContract {
}
