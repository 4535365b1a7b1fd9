/*
 * Picks the balance stair whose inclusive min and max range contains the current balance. It draws
 * a random add amount between that stair's addBalanceMin and addBalanceMax and, when noAdDivide is
 * set, also derives a no-ad value from it. Both go to callback as strings, or (null, null) when
 * there is no config, no stair list or no matching stair.
 */
package com.syvetor.drama.datacenter

import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserProfile
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Random

internal class GetAddBalanceCallback(private val callback: TwoArgCallback<String?, String?, Unit>,private val dataCenter: DataCenter) :
    (UserProfile.BalanceInfo)->Unit {


    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {

            // A missing stair config ends the call with (null, null) before any parsing happens.
            var configStairs = balanceInfo.balanceStairConfig ?: run {
                callback.invoke(null, null)
                return
            }

            var stairConfigs = configStairs.stairConfigs ?: run {
                callback.invoke(null, null)
                return
            }

            val currentBalance = BigDecimal(balanceInfo.balance)
            val random = Random()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val target = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentBalance

            // Stairs are tried in list order and the first one whose range holds the balance wins,
            // so where ranges overlap, the earlier entry is used.
            for (config in stairConfigs) {
                if (currentBalance >= BigDecimal(config.currBalanceMin) && BigDecimal(config.currBalanceMax) >= currentBalance) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val currNote =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.currBalanceMin + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.currBalanceMax

                    // 计算随机额度
                    val minBalance = BigDecimal(config.addBalanceMin)
                    val maxBalance = BigDecimal(config.addBalanceMax)

                    // Equal bounds skip the random draw and return the bound unchanged.
                    var randomBalance: BigDecimal =
                        if (minBalance.compareTo(maxBalance) == 0) {
                            minBalance
                        } else {
                            // nextDouble lies in [0, 1), so with min 1, max 3 and a draw of 0.5
                            // the value is 2 before rounding. The rounding scale comes from
                            // DataCenter.toInt applied to minBalance.
                            BigDecimal.valueOf(random.nextDouble()).multiply(maxBalance.subtract(minBalance)).add(minBalance)
                                .setScale(DataCenter.toInt(dataCenter,minBalance), RoundingMode.HALF_UP)
                        }

                    var nonAdvertValue: BigDecimal? = null
                    // When noAdDivide is null the second callback argument stays null. Otherwise,
                    // with randomBalance 2 and noAdDivide 4, the quotient is 0.5 before rescaling,
                    // and a divisor of zero makes divide throw ArithmeticException.
                    configStairs.noAdDivide?.let {
                        nonAdvertValue =  randomBalance.divide(BigDecimal(it), MathContext.DECIMAL128)
                        nonAdvertValue =  nonAdvertValue!!.setScale(DataCenter.toInt(dataCenter,nonAdvertValue!!), RoundingMode.HALF_UP)
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var randomBalanceNote =StringDecoder.decode(byteArrayOf(), byteArrayOf()) +randomBalance

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var nonAdNote =StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configStairs.noAdDivide  + "" + nonAdvertValue
                    // Only the first matching stair reaches this line, and the return stops the
                    // loop from reporting twice.
                    callback.invoke(randomBalance.toString(), nonAdvertValue?.toString())
                    return
                }
            }

            // Reached only when no stair range contains the current balance.
            callback.invoke(null, null)
    }


}
