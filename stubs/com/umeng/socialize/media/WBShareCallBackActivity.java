/*
 * Plain stand-in for the Umeng share SDK 6.x (com.umeng.socialize.media.WBShareCallBackActivity);
 * the SDK is not served here. The real one receives the Weibo client's share response; no Weibo
 * client answers here (ShareAction reports its result itself), so this activity just closes.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
