package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

/** Contract of the learned course detail presenter. */
public interface MyLearnedDetailContract {
}
