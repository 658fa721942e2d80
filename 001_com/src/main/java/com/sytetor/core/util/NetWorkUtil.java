/*
 * Walks the device's network interfaces and returns the text of the first IPv4 address that is
 * neither loopback nor link-local.
 */
package com.sytetor.core.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetWorkUtil {

    private NetWorkUtil() {
    }

    /**
     * The device's own IPv4 address on its network (not loopback, not link-local); "" when it has
     * none.
     */
    public static String getExtranetIp() {
        try {
            // The first match in the system's interface order wins. Private LAN addresses are not
            // excluded, so the result can be an address inside a local network.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()
                            && !address.isLinkLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure listing the interfaces gives the same empty text as finding none.
            return "";
        }
        return "";
    }
}
