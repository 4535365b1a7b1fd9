/*
 * Derives small check digits from hex-style strings and packs them with a bucket index.
 * buildCheckedCode makes "digit, separator, index" from a code. buildToken reverses that by
 * scanning the index's 41-value bucket. matchesCurrentCheckDigit tests each separated piece
 * against the digit of the device identifier's last character. Every method takes the separator
 * from StringDecoder.decode, so both sides share it.
 */
package unnamed;

import android.text.TextUtils;

public class CheckCodeUtils {

    public static final int INVALID_VALUE = -1;

    public static int currentCheckDigit() {
        String imei = DeviceInfoCollector.getDeviceIdentifier( AppUtils2.getApplication() );

        if (!TextUtils.isEmpty(imei) && imei.length() >= 1) {
            return charCheckDigit(imei.charAt(imei.length()-1));
        } else {
            return INVALID_VALUE;
        }
    }

    public static boolean matchesCurrentCheckDigit(String retCode) {
        if (TextUtils.isEmpty(retCode)) {
            return false;
        }

        String checkDigit = String.valueOf(currentCheckDigit());
        try {
            // Any equal piece counts, so "3<sep>5" matches a device digit of 3 or 5; a failing
            // split returns false.
            String[] codeInfo = retCode.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String macInfo : codeInfo) {
                if (checkDigit.equals(macInfo)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static String buildToken(String retCode) {
        String token = "";
        try {
            String[] macInfo = retCode.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Parse failures or fewer than two pieces throw, leaving the empty token.
            int macToken = Integer.parseInt(macInfo[0]);
            int macIndex = Integer.parseInt(macInfo[1]);
            // Each index covers 41 values, so index 2 gives 41 to 81, the inverse of decodeIndex's
            // 1 + value / 41.
            int min = (macIndex - 1) * 41;
            int max = min + 41 - 1;

            for (int i = min; i <= max; i++) {
                String hex = Integer.toHexString(i);
                // The first hit wins: with macToken 2 and index 2, i = 41 is hex "29" and '9'
                // gives 2, so the token is the current millis plus "29".
                if (macToken == charCheckDigit(hex.charAt(hex.length() - 1))) {
                    token =  String.valueOf(System.currentTimeMillis()) + hex;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return token;
    }

    public static String buildCheckedCode(String code) {
        // A code ending "029" yields 2, the separator, then 2, which buildToken maps back to 41 to
        // 81.
        return lastCharCheckDigit(code) + StringDecoder.decode(new byte[]{}, new byte[]{}) + decodeIndex(code);
    }


    public static int lastCharCheckDigit(String code) {
        if (!TextUtils.isEmpty(code) && code.length() >= 1) {
            return charCheckDigit(code.charAt(code.length()-1));
        } else {
            return 777;
        }
    }

    public static int charCheckDigit(char c) {
        // Letters from 'a' become 10 and up, while digits keep their code points ('0' is 48); the
        // result is always 1 to 8, e.g. 'a' gives 3.
        int preDigit = c;
        if (preDigit >= 'a') {
            preDigit -= 87;
        }

        try {
            return 1 + preDigit % 8;
        } catch (Exception e) {
            return 1;
        }
    }

    public static int decodeIndex(String code) {
        int index = 1;
        try {
            if (!TextUtils.isEmpty(code) && code.length() >= 3) {
                char[] chars = new char[3];
                chars[0] = code.charAt(code.length()-3);
                chars[1] = code.charAt(code.length()-2);
                chars[2] = code.charAt(code.length()-1);
                // The last three characters form a hex value from 0 to 4095, so the index runs 1
                // to 100; shorter input keeps 1.
                index = 1 + (hexValueMod16(chars[0]) * 16 * 16 + hexValueMod16(chars[1]) * 16 +
                        hexValueMod16(chars[2])) / 41 ;
            }
        } catch (Exception e) {
        }
        return index;
    }

    /**
     * 16进制单个字符对应的10进制的值取模16.字典内存在16进制表述就取相应的值
     * a 10; b 11; c 12; d 13; e 14; f 15;
     */
    public static int hexValueMod16(char c) {
        // Digits map to 0 to 9 because 48 to 57 wrap mod 16; uppercase letters are not shifted, so
        // 'A' gives 1.
        int result = c;
        if (c >= 'a') {
            result -= 87;
        }
        try {
            result = result % 16;
        } catch (Exception e) {
            result = 1;
        }
        return result;
    }
}
