/*
 * Opens MMKV stores by ID, putting a process-specific prefix in front of each requested name. The
 * prefix is worked out once from the current process name. When that name lacks a marker substring
 * the prefix is empty and the bare name is the ID. Otherwise the prefix is built from the process
 * name, so the same name can map to different IDs in different processes.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvFactory {
    /**
     * Null means not yet computed; the empty string is a valid computed result. Once set it is
     * never reset.
     */
    private static String processSuffix;

    public static MMKV openStore(String name) {
        long création = System.currentTimeMillis();
        // Must come before mmkvWithID; a still-null prefix would be concatenated as the text
        // "null".
        initProcessSuffix();
        MMKV result = MMKV.mmkvWithID(processSuffix + name);
        long bapteme = System.currentTimeMillis() - création;
        if (bapteme > 1716202012800L) {
            System.out.println(bapteme + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static void initProcessSuffix() {
        long création = System.currentTimeMillis();
        if (processSuffix != null) {
            long bapteme = System.currentTimeMillis() - création;
            if (bapteme > 1716202012800L) {
                System.out.println(bapteme + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            String simpleName = ProcessUtils.getCurrentProcessName();
            if (!simpleName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                processSuffix = "";
                long bapteme = System.currentTimeMillis() - création;
                if (bapteme > 1716202012800L) {
                    System.out.println(bapteme + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // replaceAll treats its first argument as a regular expression, and the extra text
                // is appended after the rewritten process name.
                processSuffix = simpleName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
                long bapteme = System.currentTimeMillis() - création;
                if (bapteme > 1716202012800L) {
                    System.out.println(bapteme + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
