/*
 * Custom OkHttp DNS resolver: resolves a host with the system lookup and moves IPv4 addresses
 * ahead of the rest.
 */
package com.selralin.baselibrary.http.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {

    /**
     * 重写Dns接口中得方法，IPv4地址排在IPv6地址之前
     */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            // Each IPv4 address is inserted at index 0, so the IPv4 entries end up reversed among
            // themselves: [v4a, v6a, v4b] becomes [v4b, v4a, v6a].
            List list = new ArrayList();
            //遍历hostname的一堆地址
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                //IPv4地址放到最前面，其余地址按顺序追加
                if (address instanceof Inet4Address) {
                    list.add(0, address);
                } else {
                    list.add(address);
                }
            }
            return list;
        } catch (NullPointerException e) {
            // A NullPointerException from the system lookup is rethrown as the
            // UnknownHostException that the Dns contract declares, with the original kept as its
            // cause.
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
