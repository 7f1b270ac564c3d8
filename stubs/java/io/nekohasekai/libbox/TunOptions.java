package io.nekohasekai.libbox;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for the sing-box binding's TunOptions (libbox AAR): the tun inbound of the config, with the host's overrides, as handed to openTun. */
public final class TunOptions {
    private final int mtu;
    private final boolean autoRoute;
    private final List<RoutePrefix> inet4Address = new ArrayList<>();
    private final List<RoutePrefix> inet6Address = new ArrayList<>();
    private final List<RoutePrefix> inet4RouteAddress = new ArrayList<>();
    private final List<RoutePrefix> inet6RouteAddress = new ArrayList<>();
    private final List<String> includePackage;
    private final List<String> excludePackage;

    TunOptions(JSONObject inbound, OverrideOptions override) {
        mtu = inbound.optInt("mtu", 9000);
        autoRoute = inbound.optBoolean("auto_route");
        for (String key : new String[]{"address", "inet4_address", "inet6_address"}) {
            prefixes(inbound, key, inet4Address, inet6Address);
        }
        for (String key : new String[]{"route_address", "inet4_route_address", "inet6_route_address"}) {
            prefixes(inbound, key, inet4RouteAddress, inet6RouteAddress);
        }
        includePackage = packages(inbound, "include_package", override == null ? null : override.getIncludePackage());
        excludePackage = packages(inbound, "exclude_package", override == null ? null : override.getExcludePackage());
    }

    private static List<String> values(JSONObject inbound, String key) {
        Object value = inbound.opt(key);
        JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray();
        if (value instanceof String) {
            array.put(value);
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    private static void prefixes(JSONObject inbound, String key, List<RoutePrefix> v4, List<RoutePrefix> v6) {
        for (String value : values(inbound, key)) {
            int slash = value.indexOf('/');
            String address = slash < 0 ? value : value.substring(0, slash);
            // Neither the address text nor the prefix's range is checked here, unlike sing-box,
            // which rejects a malformed prefix when it reads the config.
            boolean ipv6 = address.contains(":");
            try {
                // An address without a slash is taken as one host (/32 or /128) here, while
                // sing-box, whose prefixes need a length, would reject it.
                int prefix = slash < 0 ? (ipv6 ? 128 : 32) : Integer.parseInt(value.substring(slash + 1));
                (ipv6 ? v6 : v4).add(new RoutePrefix(address, prefix));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("inbound/tun: invalid " + key + ": " + value, e);
            }
        }
    }

    /** The host's list wins over the config's when it names any package. */
    private static List<String> packages(JSONObject inbound, String key, StringIterator override) {
        List<String> fromHost = Libbox.list(override);
        return fromHost.isEmpty() ? values(inbound, key) : fromHost;
    }

    private static RoutePrefixIterator iterator(List<RoutePrefix> list) {
        return new RoutePrefixIterator() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < list.size();
            }

            @Override
            public RoutePrefix next() {
                return list.get(next++);
            }
        };
    }

    public int getMTU() {
        return mtu;
    }

    public boolean getAutoRoute() {
        return autoRoute;
    }

    public RoutePrefixIterator getInet4Address() {
        return iterator(inet4Address);
    }

    public RoutePrefixIterator getInet6Address() {
        return iterator(inet6Address);
    }

    public RoutePrefixIterator getInet4RouteAddress() {
        return iterator(inet4RouteAddress);
    }

    public RoutePrefixIterator getInet6RouteAddress() {
        return iterator(inet6RouteAddress);
    }

    /** The engine answers DNS on the address after the tun's first IPv4 address. */
    public StringIterator getDNSServerAddress() {
        if (inet4Address.isEmpty() || inet4Address.get(0).prefix() > 30) {
            throw new IllegalStateException("need one more IPv4 address in first prefix for DNS hijack");
        }
        try {
            byte[] first = InetAddress.getByName(inet4Address.get(0).address()).getAddress();
            byte[] next = ByteBuffer.allocate(4).putInt(ByteBuffer.wrap(first).getInt() + 1).array();
            return Libbox.strings(Collections.singletonList(InetAddress.getByAddress(next).getHostAddress()));
        } catch (UnknownHostException e) {
            throw new IllegalStateException("inbound/tun: invalid address " + inet4Address.get(0).address(), e);
        }
    }

    public StringIterator getIncludePackage() {
        return Libbox.strings(includePackage);
    }

    public StringIterator getExcludePackage() {
        return Libbox.strings(excludePackage);
    }
}
