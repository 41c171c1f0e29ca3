package com.nj.baijiayun.module_public.i.a;

/** Contract of the course presenter. */
public interface CourseContract {
}
