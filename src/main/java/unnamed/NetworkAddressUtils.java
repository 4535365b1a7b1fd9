/*
 * Finds the device's current IPv4 address as a string by asking ConnectivityManager for the active
 * network. On mobile data it scans the network interfaces, and on Wi-Fi it formats the integer
 * address that WifiManager reports. getLocalIpAddress chooses the path, and any other network
 * type, no connection or a SocketException gives null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkAddressUtils {
    /***
     * 获取移动网络ip
     */
    public static String getMobileIpAddress() {
        // 获取活动网络信息
        NetworkInfo networkInfo = ((ConnectivityManager)
                AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();

        // 检查网络是否连接且类型为移动网络
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                // 遍历网络接口
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                    NetworkInterface intf = en.nextElement();

                    // 遍历网络接口的地址
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                        InetAddress inetAddress = enumIpAddr.nextElement();

                        // 检查地址不是回送地址且是IPv4地址
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            // Returns the first non-loopback IPv4 address in enumeration order,
                            // from whichever interface lists it first.
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }
    //将int类型的ip地址转化为字符串
    public static String intToIp(int paramInt){
        // WifiManager gives the address with the first octet in the low byte, so bytes are read
        // from low to high; for example 0x0100A8C0 yields 192, 168, 0, 1 joined by decoded
        // separators. Masking with 0xFF removes the sign extension from >> when the top byte is
        // 128 or more.
        return (paramInt & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (paramInt >> 8 & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})  +
                (paramInt >> 16 & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})  +
                (paramInt >> 24 & 0xFF);
    }
    /***
     * 获取本地ip
     */
    public static String getLocalIpAddress() {
        NetworkInfo networkInfo = ((ConnectivityManager)
                AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // getMobileIpAddress queries the active network again, so a change between the two
                // checks can still give null.
                return getMobileIpAddress();
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager =
                        (WifiManager) AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return intToIp(wifiManager.getConnectionInfo().getIpAddress());
            }
        }
        return null;
    }
}
