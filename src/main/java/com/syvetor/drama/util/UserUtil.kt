/*
 * Keeps per-process answers about the current user (whether they are new, whether the new-user red
 * pocket shows, their numeric user type and a guide status) and decides whether a new-user guide
 * should show. Each query method answers straight from the cached fields when they hold a known
 * value. Otherwise it asks DataCenter, stores the result and then invokes the callback, so a
 * callback may run before the method returns or later. needShowNewUserGuide combines
 * OperateModeUtil's operate mode with the red pocket query and sets guideStatus before reporting
 * it. The isUserType helpers compare a type code with the fixed numbers those decisions use.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.TwoArgCallback

object UserUtil {

    /**
     * Kotlin would name the getter of this property getInstance() on the JVM, which clashes with
     * the explicit getInstance() below, so the getter is renamed for Java callers.
     */
    @get:JvmName("instanceValue")
    val instance: UserUtil
        get() = this

    fun getInstance(): UserUtil = this

    /**
     * Tag passed to LogUtil.eT for every log line written by needShowNewUserGuide.
     */
    val logTag = StringDecoder.decode(byteArrayOf(39,23,6,86,107,1,102), byteArrayOf(71,118,54,51,6,102,117,110))

    /**
     * Null means not yet known. needShowNewUserRedPocket overwrites it on every query, while
     * needShowNewUserGuide fills it only while it is still null.
     */
    private var redPocketShown : Boolean? = null
    /**
     * Null until the first isNewUser answer or a setNewUser call; null is what makes isNewUser
     * query again.
     */
    private var newUser : Boolean? = null
    /**
     * Once true, needShowNewUserGuide answers (false, 3) with no query at all; only
     * setNewUserGuideShown changes it.
     */
    private var newUserGuideShown : Boolean = false
    /**
     * -1 marks "not loaded". isWithdrawGuideTestGroup trusts any other value, but
     * needShowNewUserRedPocket trusts only values above 0.
     */
    private var userType : Int = -1
    /**
     * Starts at 0; needShowNewUserGuide writes 2 or 3 into it and reports it to its callback.
     */
    private var guideStatus : Int = 0

    fun isNewUser(callback: (isNew: Boolean) -> Unit) {
        // A cached answer invokes the callback synchronously, before this method returns.
        if (null != newUser) {
            callback(newUser!!);
        } else {
            // Calls made before the first answer arrives each start their own query, and the last
            // answer to arrive is the one left in the cache.
            DataCenter.getInstance().queryIsNewUser { bl ->
                newUser = bl;
                callback(bl);
            };
        }
    }

    /**
     * Uses the cached red pocket state and user type when both are known, otherwise queries them.
     */
    fun needShowNewUserRedPocket(callback: TwoArgCallback<in Boolean, in Int, Unit>) {
        // A stored type of 0 or below counts as unknown, so a user with such a type is queried
        // again on every call.
        if (null != redPocketShown && userType > 0) {
            callback.invoke(redPocketShown!!, userType)
            return
        }
        // Both cached fields are replaced by each query answer, whatever they held before.
        DataCenter.getInstance().needShowNewUserRedPocket { isOpen, type ->
            redPocketShown = isOpen
            userType = type
            callback.invoke(isOpen, type)
        }
    }

    /**
     * Passing null clears the cache, so the next isNewUser call queries DataCenter again.
     */
    fun setNewUser(isNew:Boolean?) {
        newUser = isNew
    }

    fun getNewUser() = newUser

    fun getUserType() = userType

    fun setGuideStatus(status:Int) {
        guideStatus = status
    }

    fun getGuideStatus() = guideStatus

    fun setNewUserGuideShown(guideShown: Boolean) {
        newUserGuideShown = guideShown
    }

    fun getNewUserGuideShown() = newUserGuideShown

    /**
     * Passing null clears the cache, so the next needShowNewUserRedPocket call queries again and
     * needShowNewUserGuide may store a fresh value.
     */
    fun setRedPocketShown(redpocketShown:Boolean?) {
        redPocketShown = redpocketShown
    }

    fun getRedPocketShown() = redPocketShown

    fun needShowNewUserGuide(callback: TwoArgCallback<in Boolean, in Int, Unit>) {
        // A guide already shown short-circuits to "don't show, status 3" without touching
        // guideStatus.
        if (newUserGuideShown) {
            callback?.invoke(false, 3)
            return
        }
        // Only operate modes 4 and 5 query the red pocket state; any other mode answers (false,
        // 0).
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when(mode) {
                4 -> {
                    // Logs the cached red pocket flag and the current guideStatus before the
                    // query.
                    LogUtil.eT(logTag, StringDecoder.decode(byteArrayOf(23,3,0,62,70,65), byteArrayOf(111,116,98,81,48,33,96,50)) + redPocketShown + StringDecoder.decode(byteArrayOf(54,99,115,117,17,117,44,110,98,10,14), byteArrayOf(66,7,17,25,116,22)) + guideStatus);
                    DataCenter.getInstance().needShowNewUserRedPocket{ shown,type ->
                        if (null == redPocketShown) {setRedPocketShown(shown);}
                        userType = type;
                        var needShow = true;
                        // With shown false the answer is always (false, 3). With shown true, types
                        // 1, 5, 6, 7 and 15 give (false, 3) and every other type gives (true, 2):
                        // type 9 gives (true, 2) and type 6 gives (false, 3).
                        if (shown) {
                            when {
                                isUserType1(type) -> {
                                    needShow = false;
                                    setGuideStatus(3);
                                }
                                // This branch and the type 8 branch give the same result as the
                                // else branch.
                                isUserType4(type) || isUserType9(type) || isUserType13(type) || isUserType11(type) || isUserType12(type) || isUserType10(type) || isUserType14(type) -> {
                                    setGuideStatus(2);
                                }
                                isUserType5(type) || isUserType6(type) || isUserType7(type) -> {
                                    needShow = false;
                                    setGuideStatus(3);
                                }
                                isUserType8(type) -> {
                                    setGuideStatus(2);
                                }
                                isUserType15(type) -> {
                                    needShow = false;
                                    setGuideStatus(3);
                                }
                                else -> {
                                    setGuideStatus(2);
                                }
                            }
                        } else {
                            needShow = false;
                            setGuideStatus(3);
                        }
                        // Logs the decision and the guideStatus just set before reporting them.
                        LogUtil.eT(logTag, StringDecoder.decode(byteArrayOf(4,65,103,43,104,93,93,35,112,69), byteArrayOf(102,50,5,71,31,52)));
                        LogUtil.eT(logTag, StringDecoder.decode(byteArrayOf(49,27,97,87,71,47,38,92,39), byteArrayOf(81,110,23,35,10,64,86)) + needShow + StringDecoder.decode(byteArrayOf(24,93,88,113,23,20,15,83,42,72,78), byteArrayOf(114,61,50,37,103,117)) + guideStatus);
                        callback?.invoke(needShow, guideStatus);
                    }
                }

                5 -> {
                    LogUtil.eT(logTag, StringDecoder.decode(byteArrayOf(81,85,75,88,103,95,84,81), byteArrayOf(99,118,48,33,117,48,33,51)) + redPocketShown + StringDecoder.decode(byteArrayOf(12,13,92,7,51,25,64,80,103,16,23), byteArrayOf(63,114,52,102,7,96,48,57)) + guideStatus);
                    // Mode 5 ignores isOpen when it decides and, unlike mode 4, does not store the
                    // queried type into userType.
                    DataCenter.getInstance().needShowNewUserRedPocket { isOpen, type ->
                        if (null == redPocketShown) {setRedPocketShown(isOpen)}
                        // Only type 1103 answers true. Types 5, 6, 7 and 15 set status 3, and 1103
                        // and 1104 leave guideStatus as it was. Every other type, including
                        // unknown ones, sets status 2.
                        val needShow = when(type){
                            1102,1107,1106,1105->{
                                setGuideStatus(2)
                                false
                            }
                            1001,1002,1003,1004,1005,1101,1108->{
                                setGuideStatus(2)
                                false
                            }
                            // guideStatus is not written here, so the callback gets whatever an
                            // earlier call left: 0 on the first run.
                            1103->{
                                true
                            }
                            // Like 1103, this leaves guideStatus unchanged.
                            1104->{
                                false
                            }
                            2,
                            3,4,9,10,11,
                            12,13,14->{
                                setGuideStatus(2);
                                false
                            }
                            1->{
                                setGuideStatus(2)
                                false
                            }
                            5,6,7,15 -> {
                                setGuideStatus(3);
                                false
                            }
                            8 -> {
                                setGuideStatus(2)
                                false
                            }
                            else ->{
                                setGuideStatus(2)
                                false
                            }
                        }
                        LogUtil.eT(logTag, StringDecoder.decode(byteArrayOf(36,46,125,46,102,1,113,126), byteArrayOf(86,67,16,71,23,109,52)));
                        LogUtil.eT(logTag,StringDecoder.decode(byteArrayOf(9,68,4,26,52,116,115,6,108,45), byteArrayOf(110,33,110,111,81,23,51))+needShow + StringDecoder.decode(byteArrayOf(21,10,33,31,103,5,59,48,85,67,19), byteArrayOf(125,35,88,110,10,108,85,87))+guideStatus)
                        callback?.invoke(needShow, guideStatus)
                    }
                }

                else -> {
                    // Reports status 0 without writing it into guideStatus.
                    callback?.invoke(false, 0);
                }
            }
        }

    }

    /**
     * 是否是新人提现引导漏斗组
     */
    fun isWithdrawGuideTestGroup(function: (isWithdrawTestGroup:Boolean) -> Unit) {
        // Only -1 forces a query here, so a cached type of 0 is answered directly, although
        // needShowNewUserRedPocket would query again for it.
        if (-1 != userType) {
            // Types 1 to 4 form the group: a cached userType of 3 gives true and 5 gives false.
            function.invoke(UserUtil.isUserType1(this.userType)||UserUtil.isUserType2(this.userType)||UserUtil.isUserType3(this.userType)||UserUtil.isUserType4(this.userType));
            return;
        } else {
            // This query stores only the type and leaves redPocketShown untouched.
            DataCenter.getInstance().needShowNewUserRedPocket { isOpen, type ->
                userType = type;
                val isGroup = UserUtil.isUserType1(type)||UserUtil.isUserType2(type)||UserUtil.isUserType3(type)||UserUtil.isUserType4(type)
                function.invoke(isGroup)
            }
        }
    }

    // Checks whether the given user type code equals the number in the function name
    fun isUserType1(type: Int): Boolean = type == 1

    fun isUserType2(type: Int): Boolean = type == 2

    fun isUserType3(type: Int): Boolean = type == 3

    fun isUserType4(type: Int): Boolean = type == 4

    fun isUserType5(type: Int): Boolean = type == 5

    fun isUserType6(type: Int): Boolean = type == 6

    fun isUserType7(type: Int): Boolean = type == 7

    fun isUserType8(type: Int): Boolean = type == 8

    fun isUserType9(type: Int): Boolean = type == 9

    fun isUserType10(type: Int): Boolean = type == 10

    fun isUserType11(type: Int): Boolean = type == 11

    fun isUserType12(type: Int): Boolean = type == 12

    fun isUserType13(type: Int): Boolean = type == 13

    fun isUserType14(type: Int): Boolean = type == 14

    fun isUserType15(type: Int): Boolean = type == 15

    fun isUserType1001(type: Int): Boolean = type == 1001

    fun isUserType1002(type: Int): Boolean = type == 1002

    fun isUserType1003(type: Int): Boolean = type == 1003

    fun isUserType1004(type: Int): Boolean = type == 1004

    fun isUserType1005(type: Int): Boolean = type == 1005

    fun isUserType1101(type: Int): Boolean = type == 1101

    fun isUserType1102(type: Int): Boolean = type == 1102

    fun isUserType1103(type: Int): Boolean = type == 1103

    fun isUserType1104(type: Int): Boolean = type == 1104

    fun isUserType1105(type: Int): Boolean = type == 1105

    fun isUserType1106(type: Int): Boolean = type == 1106

    fun isUserType1107(type: Int): Boolean = type == 1107

    fun isUserType1108(type: Int): Boolean = type == 1108

    fun isUserType2001(type: Int): Boolean = type == 2001

    fun isUserType16(type: Int): Boolean = type == 16

    fun isUserType17(type: Int): Boolean = type == 17

    fun isUserType18(type: Int): Boolean = type == 18

    fun isUserType88(type: Int): Boolean = type == 88

    fun isUserType99(type: Int): Boolean = type == 99

    /**
     * Inclusive on both ends: 11 and 20 give true, 21 gives false.
     */
    fun isUserType11to20(type: Int): Boolean = type in 11..20

    // the one type of 11..15 the guide and preload groups name apart
    fun isUserTypeExtra(type: Int): Boolean = isUserType11(type)

    // the withdraw guide test groups that unlock through the 1102 flow
    fun isWithdrawGuideTest1102(type: Int): Boolean = isUserType1102(type)

    fun isWithdrawGuideTest1102Variant(type: Int): Boolean = isUserType1104(type)

    // new users whose red pocket opens without a preloaded ad (the dialog-only start flow): no ad loading view
    fun isSkipAdLoadingUser(type: Int): Boolean = isUserType1003(type)

    // new users shown the tip view (the tip branch of the main flow): a back press takes the award
    fun isBackReceiveUser(type: Int): Boolean =
        isUserType1002(type) || isUserType1105(type) || isUserType1107(type) || isUserType1108(type)

}
