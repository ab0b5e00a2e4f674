/*
 * Sets the plain-page layout shared by the other one-title screens and writes its name there; no
 * extras or data are read.
 */
package zhx.application.activity;

import android.os.Bundle;
import android.widget.TextView;

import zhx.application.R;

/**
 * 个人信息：我的页面打开的页面，只显示页面名称。
 */
public class MineCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
        ((TextView) findViewById(R.id.tv_page_name)).setText("个人信息");
    }
}
