package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserProfile;

/**
 * The amount rule the balance widgets (R6, H5) and the rebate (R5) rest on: amounts show in yuan, cut (not rounded)
 * to the cent, with one more place for each place an amount below one cent needs; the rebate is the amount at the
 * user's cash-back rate; text that is no number shows as nothing earned.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCenterBalanceTest {

    @Test
    public void amountsAreCutToTheCentOrTheFirstDigitBelowIt() {
        DataCenter center = DataCenter.getInstance();
        UserProfile.BalanceInfo info = new UserProfile.BalanceInfo();
        assertEquals("12.34", DataCenter.resolveText(center, info, "12.349"));
        assertEquals("10.5", DataCenter.resolveText(center, info, "10.50"));
        assertEquals("0.005", DataCenter.resolveText(center, info, "0.0059"));
        assertEquals("0.0003", DataCenter.resolveText(center, info, "0.00031"));
        assertEquals("0", DataCenter.resolveText(center, info, "n/a"));
    }

    @Test
    public void rebateIsTheAmountAtTheCashBackRate() {
        DataCenter center = DataCenter.getInstance();
        UserProfile.BalanceInfo info = new UserProfile.BalanceInfo();
        info.cashbackRate = 0.3;
        assertEquals("3", DataCenter.getResolvedName(center, info, "10"));
        assertEquals("0.37", DataCenter.getResolvedName(center, info, "1.25"));
    }

    @Test
    public void addedBalanceWithoutAdIsTheAmountOverTheDivisorToTheCent() {
        UserProfile.BalanceInfo info = new UserProfile.BalanceInfo();
        info.balance = 5;
        UserProfile.BalanceInfo.BalanceStairConfig.StairConfig stair = new UserProfile.BalanceInfo.BalanceStairConfig.StairConfig();
        stair.currBalanceMin = "0";
        stair.currBalanceMax = "10";
        stair.addBalanceMin = "1";
        stair.addBalanceMax = "1";
        info.balanceStairConfig = new UserProfile.BalanceInfo.BalanceStairConfig();
        info.balanceStairConfig.noAdDivide = "3";
        info.balanceStairConfig.stairConfigs = Collections.singletonList(stair);
        String[] got = new String[2];
        new GetAddBalanceCallback((add, noAd) -> {
            got[0] = add;
            got[1] = noAd;
            return Unit.INSTANCE;
        }, DataCenter.getInstance()).invoke(info);
        assertEquals("1", got[0]);
        assertEquals("0.33", got[1]);
    }
}
