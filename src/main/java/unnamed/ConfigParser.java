package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {
    
    private static final String privateKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * 解析配置格式
     *
     * @param configStr 这里是最外层的json字符串，转map
     * @return 解析后的map
     */
    public static Map<String, List<String>> parseConfigMap(String configStr) {
        long _st = System.currentTimeMillis();
        Map<String, List<String>> result = new HashMap<>();
        if (TextUtils.isEmpty(configStr)) {
            long _et = System.currentTimeMillis();
                        if ((_et - _st) > 1716202012410L) System.out.println((_et - _st) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            return result;
        }
        try {
            JSONObject resultBeanOb = new JSONObject(configStr);
            Iterator<String> keys = resultBeanOb.keys();
            while (keys.hasNext()) {
                String f = keys.next();
                String obss = resultBeanOb.optString(f);
                List<String> fList = new ArrayList<>();
                if (!TextUtils.isEmpty(obss)) {
                    String res = ConfigParser.decryptValue(obss);
                    if (!TextUtils.isEmpty(res)) {
                        fList.addAll(parseFieldList(res));
                    }
                }
                result.put(f, fList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long _et = System.currentTimeMillis();
        if ((_et - _st) > 1716202012410L) {
            System.out.println((_et - _st) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return result;
    }

    public static void reportConfig(String configStr) {
        long _st = System.currentTimeMillis();
        // 只在debug模式下打印
        if (!AppInitializer.isDebugMode()) {
            long _et = System.currentTimeMillis();
            if ((_et - _st) > 1716202012410L) {
                System.out.println((_et - _st) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return;
        }
        if (TextUtils.isEmpty(configStr)) {
            AppLogger.warn(null, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            long _et = System.currentTimeMillis();
            if ((_et - _st) > 1716202012410L) {
                System.out.println((_et - _st) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return;
        }

        JSONObject obs = null;
        try {
            obs = new JSONObject(configStr);
            Iterator<String> keys = obs.keys();
            while (keys.hasNext()) {
                String f = keys.next();
                String obss = obs.optString(f);
                if (!TextUtils.isEmpty(obss)) {
                    String res = ConfigParser.decryptValue(obss);
                    JSONObject o = new JSONObject(res);
                    obs.put(f, o);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            obs = new JSONObject();
        }


        String b64 = String.valueOf(obs);
        AppLogger.info(null, StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) + b64);
        long _et = System.currentTimeMillis();
        if ((_et - _st) > 1716202012410L) {
            System.out.println((_et - _st) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }


    private static List<String> parseFieldList(String res) {
        long _st = System.currentTimeMillis();
        List<String> result = new ArrayList<>();
        try {
            JSONObject o = new JSONObject(res);
            String f1 = o.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), "");
            String f2 = o.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), "");
            String f3 = o.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), "");
            String f4 = o.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), "");
            result.add(f1);
            result.add(f2);
            result.add(f3);
            result.add(f4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long _et = System.currentTimeMillis();
        if ((_et - _st) > 1716202012410L) {
            System.out.println((_et - _st) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return result;

    }


    public static String decryptValue(String str) {
        long _st = System.currentTimeMillis();
        String result = ConvertR.decryptByPrivate(str, privateKey);
        long _et = System.currentTimeMillis();
        if ((_et - _st) > 1716202012410L) {
            System.out.println((_et - _st) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return result;
    }

}
