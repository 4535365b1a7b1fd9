/*
 * Chooses startup preloading for the main screen from an action code. Code 1 fetches the
 * withdraw-guide test value from DataCenter. Inside that callback it matches the value against
 * UserUtil type checks and literal codes. Each matched chain hands off to a new-user or red-pocket
 * check, through a named callback class or an inline lambda. Code 4 passes DataCenter's lottery
 * and level-withdraw check result to PreLoadDramaTwoArgCallback, and code 5 reads the red pocket
 * amount directly. Every path uses the activity given at construction.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil

import unnamed.MainThreadScheduler
import unnamed.StringDecoder
import unnamed.TestGroupLabel

class PreLoadDramaAction(val activity: Activity)  :(Int) -> Unit{
    override fun invoke(type: Int) {
        // Codes other than 1, 4 and 5 match no branch and have no effect.
        when (type) {
            1 -> {
                DataCenter.getInstance()
                    .getWithdrawGuideTest {type1 ->
                        when {
                            // Each of these five checks builds the same CheckPreLoadDramaAction1
                            // from the activity and the raw type value; branches are tested top to
                            // bottom, so a value that several checks accept takes the first.
                            UserUtil.isUserType1101(type1) -> {
                                UserUtil.isNewUser(CheckPreLoadDramaAction1(activity, type1))
                            }
                            UserUtil.isUserType1102(type1) -> {
                                UserUtil.isNewUser(CheckPreLoadDramaAction1(activity, type1))
                            }
                            UserUtil.isUserType1103(type1) -> {
                                UserUtil.isNewUser(CheckPreLoadDramaAction1(activity, type1))
                            }
                            UserUtil.isUserType1106(type1) -> {
                                UserUtil.isNewUser(CheckPreLoadDramaAction1(activity, type1))
                            }
                            UserUtil.isUserType1104(type1) -> {
                                UserUtil.isNewUser(CheckPreLoadDramaAction1(activity, type1))
                            }
                            // This combined branch splits again inside: 1108 loads right away and
                            // then runs a new-user check, while 1002 and 1107 only run the
                            // red-pocket check.
                            UserUtil.isUserType1002(type1) || UserUtil.isUserType1108(type1)|| UserUtil.isUserType1107(type1) -> {
                                if (UserUtil.isUserType1108(type1)) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    // The load starts before the new-user check, so for 1108 it
                                    // happens whether or not the user turns out to be new.
                                    ACompareLoadCenter.getInstance()
                                        .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                    UserUtil.isNewUser(CheckPreLoadDramaAction2(activity))
                                } else {
                                    UserUtil.needShowNewUserRedPocket(CheckPreLoadDramaAction3(activity))
                                }
                            }
                            // Literal codes are compared only after every UserUtil check above has
                            // failed, so a value that one of those helpers also accepts is handled
                            // by the earlier branch.
                            type1 == 1001 || type1 == 1004 -> {
                                UserUtil.needShowNewUserRedPocket (CheckPreLoadDramaAction4(activity))
                            }
                            type1 == 1003 -> {
                                UserUtil.needShowNewUserRedPocket(CheckPreLoadDramaAction5(activity))
                            }
                            type1 == 1005 -> {
                                // Inline red-pocket callback; its second argument is ignored.
                                UserUtil.needShowNewUserRedPocket { newUser, _ ->
                                    if (newUser) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TestGroupLabel.getGroupLabel()
                                        ACompareLoadCenter.getInstance()
                                            .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                        CPOnSPage.show(
                                            activity,
                                            TestGroupLabel.getGroupLabel()
                                        )
                                        MainThreadScheduler.postDelayed({
                                            TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                                        }, 30000L)
                                    } else {
                                        MainThreadScheduler.postDelayed({
                                            TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                                        }, 3000L)
                                    }
                                }

                            }
                            else -> {
                                // Any other value falls back to a plain new-user check that loads
                                // once for new users and does nothing for others.
                                UserUtil.isNewUser(fun(newUser: Boolean) {
                                    if (newUser) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        ACompareLoadCenter.getInstance()
                                            .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                    }
                                })
                            }
                        }
                    }
            }
            4 -> {
                // The callback receives both the new-user flag and the type that this check
                // produces.
                DataCenter.getInstance()
                    .checkLotteryAndLevelWithdraw(PreLoadDramaTwoArgCallback(activity))
            }
            5 -> {
                // Code 5 reads the stored amount as a property instead of waiting on a callback;
                // an amount that fails the 2001 check does nothing.
                val redPocketAmount = DataCenter.getInstance().redPocketAmount
                if (UserUtil.isUserType2001(redPocketAmount)) {
                    // Same 3000 ms delay as the returning-user path of code 1005.
                    MainThreadScheduler.postDelayed({
                        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity);
                    }, 3000L)
                }
            }
        }
    }
}
