/*
 * Static connectivity probes built on Java's network interface list and Android's
 * ConnectivityManager. hasVpnInterface scans the interfaces and reports true as soon as one's name
 * equals either of two names produced by StringDecoder. Any failure while listing is printed and
 * treated as no match. isNetworkAvailable returns false for a null context, a missing
 * ConnectivityManager or no active network, and otherwise reports the active network's isAvailable
 * flag. Both methods repeat the same entry timestamp and threshold print before every return.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils2 {
    public static boolean hasVpnInterface() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean found = false;
        try {
            // Collections.list copies the enumeration into a list for the loop. A null enumeration
            // or a SocketException from getNetworkInterfaces is absorbed by the Throwable catch
            // below.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    found = true;
                    // Stops at the first matching name, so later interfaces are not examined.
                    break;
                }
            }
        } catch (Throwable th) {
            // Because Throwable is caught, any error during the scan leaves found false and the
            // method returns false instead of throwing.
            th.printStackTrace();
        }
        if (found) {
            // Elapsed-time trace
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null context cannot reach getSystemService, so it is reported as no network.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getSystemService can yield null, and that case also counts as unavailable rather than
        // being dereferenced.
        if (connectivityManager == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null here means there is no active network, so the result is false.
        if (activeNetworkInfo == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012805L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The flag of the active network alone decides the result; other networks are not
        // consulted.
        boolean isAvailable = activeNetworkInfo.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }
}
