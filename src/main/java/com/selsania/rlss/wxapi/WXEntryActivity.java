/*
 * Exposes the inherited entry activity in this package, adding nothing.
 */
package com.selsania.rlss.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
