/*
 * Finds the device's local IPv4 address as a string, using the app-wide context from
 * AppContextProvider. getLocalIpAddress checks the active connection: on mobile data it hands off
 * to getMobileIpAddress, which scans network interfaces, and on Wi-Fi it reads WifiManager's
 * integer address and passes it to formatIpAddress. Every other state yields null.
 */
package com.syvetor.business.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.syvetor.vipgift.StringDecoder;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * IP地址相关的工具
 */
public class IpAddressUtils {
    /**
     * 获取本地的IP地址
     *
     * @return 本地的IP地址
     */
    public static String getLocalIpAddress() {
        ConnectivityManager cm = (ConnectivityManager) AppContextProvider.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) cm = AppContextProvider.getContext().getSystemService(ConnectivityManager.class); // the hidden name finds none
        // With no ConnectivityManager from either lookup, this call throws a NullPointerException
        // that nothing here catches.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // A connected network that is neither mobile nor Wi-Fi, such as Ethernet, also ends in
        // null.
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return getMobileIpAddress();
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) AppContextProvider.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (wifiManager == null) wifiManager = AppContextProvider.getContext().getSystemService(WifiManager.class); // the hidden name finds none
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // WifiInfo packs the address into an int with the first octet in the lowest byte,
                // which is the order formatIpAddress reads it in.
                int ipAddress = wifiInfo.getIpAddress();
                return formatIpAddress(ipAddress);
            }
        }

        return null;
    }

    /**
     * 获取移动数据网络的IPv4地址
     *
     * @return IPv4地址或null（异常或非移动网络时）
     */
    public static String getMobileIpAddress() {
        ConnectivityManager cm = (ConnectivityManager) AppContextProvider.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) cm = AppContextProvider.getContext().getSystemService(ConnectivityManager.class); // the hidden name finds none
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // The connection type is checked again here, so calling this method directly while on
        // Wi-Fi returns null.
        if (networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                // Returns the first non-loopback IPv4 address in enumeration order from any
                // interface, which need not be the cellular one when several are up; a
                // SocketException gives null.
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                while (en.hasMoreElements()) {
                    NetworkInterface intf = en.nextElement();
                    Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                    while (enumIpAddr.hasMoreElements()) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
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

    /**
     * 格式化IP地址
     *
     * @param ipAddress WIFI网络中的IPv4地址
     * @return 格式化后的IP地址
     */
    public static String formatIpAddress(int ipAddress) {
        // Each shift and 0xFF mask takes one byte, lowest first, and the mask also removes sign
        // bits from the arithmetic shift; for example 0x0100A8C0 gives 192, 168, 0 and 1, joined
        // by the separator from StringDecoder.
        return (ipAddress & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((ipAddress >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((ipAddress >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((ipAddress >> 24) & 0xFF);
    }

}
