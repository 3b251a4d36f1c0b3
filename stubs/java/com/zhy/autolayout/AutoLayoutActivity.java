// Stand-in for the auto-layout library's activity. The real one scales layouts to the screen; this one
// leaves them as written.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
