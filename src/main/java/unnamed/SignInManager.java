/*
 * Decides whether the device's current sign-in streak meets a reward rule, using values cached in
 * SharedPrefs. recordSignIn reads two stored counters, a last sign-in date and a JSON list of rule
 * records, and picks the record whose key equals the last character of the device identifier. It
 * can then update the counters for today's sign-in, and finally passes the record's two rule
 * values and the current counters to isStreakValid. A missing value, unparsable data or a failed
 * lookup ends in false rather than an exception.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class SignInManager {
    public final static String signInKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * 记录用户签到,获取当前签到连续天数，并判断是否符合了签到奖励规则，即连续签到规则是否达标，若符合，返回true，否者返回false。
     * 签到key规则：签到key为签到设备码最后一位字符且区分大小写。
     *
     * @param needSignIn 是否记录本次签到
     */
    public static boolean recordSignIn(boolean needSignIn) {
        SharedPrefs sharedPrefs = SharedPrefs.openCache(AppUtils2.getApplication());
        // The -1 and empty-string defaults mark absent preferences; the check below returns false
        // if any of the four values is absent.
        int firstReward = sharedPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int secondReward = sharedPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String signInTime = sharedPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String signInRecords = sharedPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + firstReward + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondReward + StringDecoder.decode(new byte[]{}, new byte[]{}) + signInTime;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        str = StringDecoder.decode(new byte[]{}, new byte[]{}) + signInRecords;
        if (!TextUtils.isEmpty(signInTime) && (firstReward != -1) && (secondReward != -1) && !TextUtils.isEmpty(signInRecords)) {
            try {
                // A parse failure throws and lands in the catch below, which also returns false.
                List<SignInRecord> signInRecordList = JSON.parseArray(signInRecords, SignInRecord.class);
                if (signInRecordList == null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                //获取当前设备码
                String signInDeviceID = DeviceInfoCollector.getDeviceIdentifier(AppUtils2.getApplication());
                if (TextUtils.isEmpty(signInDeviceID)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                // The emptiness check above guarantees at least one character, so length() - 1 is
                // a valid index; for an identifier ending in "a" the key is "a", and equals
                // compares it case-sensitively.
                String keyStr = signInDeviceID.substring(signInDeviceID.length() - 1);
                Integer _firstReward = null;
                Integer _secondReward = null;
                // Only the first record with a matching key is used; later records with the same
                // key are ignored because of the break.
                for (SignInRecord signInRecord : signInRecordList) {
                    if (keyStr.equals(signInRecord.key)) {
                        _firstReward = signInRecord.firstReward;
                        _secondReward = signInRecord.secondReward;
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        str = StringDecoder.decode(new byte[]{}, new byte[]{}) + signInRecord.key + StringDecoder.decode(new byte[]{}, new byte[]{}) + _firstReward + StringDecoder.decode(new byte[]{}, new byte[]{}) + _secondReward;
                        //查找到匹配的key，则中断循环
                        break;
                    }
                }
                // No record matched the key, so there is no rule to compare against.
                if ((_firstReward == null) || (_secondReward == null)) {
                    return false;
                }
                String today = DateUtils3.formatDate(new Date());
                // The stored date is compared with today's date formatted by the same helper; a
                // result of -1 is treated below as a failed comparison.
                int day = DateUtils3.daysBetweenStrings(today, signInTime);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                str = StringDecoder.decode(new byte[]{}, new byte[]{}) + today + StringDecoder.decode(new byte[]{}, new byte[]{}) + signInTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + day;
                if (day == -1) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                if (needSignIn) {
                    // day is incremented before the comparison and stays incremented afterward.
                    // For example, with stored firstReward 3 and day 2, ++day gives 3, the values
                    // match and secondReward grows by one, say from 4 to 5; with day 5 instead,
                    // ++day gives 6, so 6 is stored, firstReward becomes 6 and secondReward
                    // restarts at 1.
                    if (firstReward == ++day) {
                        //累计签到天数
                        secondReward++;
                    } else {
                        sharedPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), day);
                        firstReward = day;
                        secondReward = 1;
                    }
                    sharedPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), secondReward);
                    // Both puts are written by this commit; when needSignIn is false nothing is
                    // stored and the counters read at the start are used unchanged.
                    sharedPrefs.commit2();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    str = StringDecoder.decode(new byte[]{}, new byte[]{}) + secondReward + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstReward;
                }
                // The matched record's values act as the rule, and the local counters, updated or
                // not, are what the rule is checked against.
                boolean isValid = isStreakValid(_firstReward, _secondReward, firstReward, secondReward);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                str = StringDecoder.decode(new byte[]{}, new byte[]{}) + isValid;
                return isValid;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    /**
     * 判断是连续签到状态是否有效
     */
    public static boolean isStreakValid(int firstReward, int secondReward, int firstSignInDay, int secondSignInDays) {
        boolean isValid = false;
        // Each rule value is read on its own: 0 requires the matching counter to be above 1, 1
        // requires it to equal 1, and 2 accepts any value. For example, rule (1, 0) with counters
        // 1 and 3 gives true, while counters 2 and 3 give false. A rule value outside 0 to 2
        // matches no branch, so the result stays false.
        if ((firstReward == 0) && (secondReward == 0)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            isValid = ((firstSignInDay > 1) && (secondSignInDays > 1));
        } else if ((firstReward == 0) && (secondReward == 1)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            isValid = ((firstSignInDay > 1) && (secondSignInDays == 1));
        } else if ((firstReward == 0) && (secondReward == 2)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            isValid = (firstSignInDay > 1);
        } else if ((firstReward == 1) && (secondReward == 0)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            isValid = ((firstSignInDay == 1) && (secondSignInDays > 1));
        } else if ((firstReward == 1) && (secondReward == 1)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            isValid = ((firstSignInDay == 1) && (secondSignInDays == 1));
        } else if ((firstReward == 1) && (secondReward == 2)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            isValid = (firstSignInDay == 1);
        } else if ((firstReward == 2) && (secondReward == 0)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            isValid = (secondSignInDays > 1);
        }else if ((firstReward == 2) && (secondReward == 1)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            isValid = (secondSignInDays == 1);
        }else if ((firstReward == 2) && (secondReward == 2)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            isValid = true;
        }
        return isValid;
    }
}
