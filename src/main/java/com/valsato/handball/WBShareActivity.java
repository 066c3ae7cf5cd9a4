package com.valsato.handball;

import com.umeng.socialize.media.WBShareCallBackActivity;

//Sina SDK分享回调类
public class WBShareActivity extends WBShareCallBackActivity {

}
