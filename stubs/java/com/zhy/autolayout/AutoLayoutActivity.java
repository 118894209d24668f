// Stand-in for zhy AutoLayout's AutoLayoutActivity: no auto scaling, layouts keep their own sizes.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
