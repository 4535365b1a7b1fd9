package com.syvetor.basis.wx;

/**
 * Page WeChat returns to after a login or share (the app's wxapi.WXEntryActivity extends it). The WeChat handling
 * is the SDK module's entry page: it hands WeChat's response to the WeChat service of the module registry, which
 * delivers it to the login or pay flow that started it, then closes.
 */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
