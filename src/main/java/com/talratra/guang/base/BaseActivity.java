package com.talratra.guang.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * guang 模块页面的基类
 */
public abstract class BaseActivity extends AppCompatActivity {
}
