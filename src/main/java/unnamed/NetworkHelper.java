/*
 * Turns the connection type reported by the utilcode NetworkUtils class into a string. A single
 * call to getNetworkType selects a switch branch, and each branch takes its string from
 * StringDecoder.decode and returns it at once.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkHelper {
    public static String getNetworkTypeName(Context context) {
        long starttime = System.currentTimeMillis();
        String networkTypeName;
        // getNetworkType is read once, so the result reflects the network at the moment of this
        // call. Every case ends in return, so no branch falls through into the next. A null from
        // getNetworkType would throw NullPointerException at the switch itself.
        switch (NetworkUtils.getNetworkType()) {
            // Case labels use the bare NetworkType constant names, as Java requires in a switch
            // over an enum.
            case NETWORK_WIFI:
                networkTypeName = StringDecoder.decode(new byte[]{},new byte[]{});
                long runtime2 = System.currentTimeMillis()-starttime;
                if (runtime2>1716202012604l){System.out.println(runtime2+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return networkTypeName;
            // Mobile generations each get their own branch: 4G, 3G and 2G are told apart, not
            // merged.
            case NETWORK_4G:
                networkTypeName = StringDecoder.decode(new byte[]{},new byte[]{});
                long runtime3 = System.currentTimeMillis()-starttime;
                if (runtime3>1716202012605l){System.out.println(runtime3+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return networkTypeName;
            case NETWORK_3G:
                networkTypeName = StringDecoder.decode(new byte[]{},new byte[]{});
                long runtime4 = System.currentTimeMillis()-starttime;
                if (runtime4>1716202012605l){System.out.println(runtime4+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return networkTypeName;
            case NETWORK_2G:
                networkTypeName = StringDecoder.decode(new byte[]{},new byte[]{});
                long runtime5 = System.currentTimeMillis()-starttime;
                if (runtime5>1716202012605l){System.out.println(runtime5+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return networkTypeName;
            // Wired connections are reported separately from WIFI.
            case NETWORK_ETHERNET:
                networkTypeName = StringDecoder.decode(new byte[]{},new byte[]{});
                long runtime6 = System.currentTimeMillis()-starttime;
                if (runtime6>1716202012604l){System.out.println(runtime6+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return networkTypeName;
            // NETWORK_UNKNOWN is a distinct constant with its own branch, separate from the
            // default case below.
            case NETWORK_UNKNOWN:
                networkTypeName = StringDecoder.decode(new byte[]{},new byte[]{});
                long runtime7 = System.currentTimeMillis()-starttime;
                if (runtime7>1716202012605l){System.out.println(runtime7+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return networkTypeName;
            // Even when there is no connection, a string from StringDecoder.decode is still
            // returned rather than leaving the method early.
            case NETWORK_NO:
                networkTypeName = StringDecoder.decode(new byte[]{},new byte[]{});
                long runtime8 = System.currentTimeMillis()-starttime;
                if (runtime8>1716202012605l){System.out.println(runtime8+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return networkTypeName;
            // default covers any constant not listed above, so the method returns a value for
            // every non-null type the switch receives.
            default:
                networkTypeName = StringDecoder.decode(new byte[]{},new byte[]{});
                long runtime9 = System.currentTimeMillis()-starttime;
                if (runtime9>1716202012605l){System.out.println(runtime9+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return networkTypeName;
        }
    }

}
