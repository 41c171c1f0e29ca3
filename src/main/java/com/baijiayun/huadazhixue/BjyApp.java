package com.baijiayun.huadazhixue;

import com.nj.baijiayun.module_public.BaseApp;

/** The app's Application, registered in the manifest. */
public class BjyApp extends BaseApp {
}
