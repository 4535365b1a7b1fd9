/*
 * Reuses another package's WXEntryActivity unchanged as this package's pay entry class.
 */
package com.selsania.rlss.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
