package com.nj.baijiayun.module_main;

import androidx.appcompat.app.AppCompatActivity;

/** The app's main screen. */
public class MainActivity extends AppCompatActivity {
}
