package com.nj.baijiayun.module_public.bean;

/** The "other" settings; the app reads none of its fields yet. */
public class PublicOtherSettingBean {
}
