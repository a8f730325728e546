/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the framework configuration the app builds with chained (obfuscated) setters. It keeps every value it is given, by
 * setter name; a few the host reads back have getters. */
package com.polestar.core.adcore.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i {
    private final Map<String, Object> values = new HashMap<>();
    private j.a launchCallback;
    private c deviceInfoProvider;
    private b deviceListener;
    private Class<?> mainActivityClass;
    private Class<?> launchInterceptorClass;
    private Class<?> thirdPartyStatisticsClass;
    private Object natureChecker;
    private List<String> whitelist;
    private List<String> channelList;

    /** Starts a configuration. */
    public static i L() {
        return new i();
    }

    /** Ends the chain: the configuration itself. */
    public i a() {
        return this;
    }

    private i put(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public i a(String value) {
        return put("a", value);
    }
    public i a(int value) {
        return put("a", value);
    }
    public i a(boolean value) {
        return put("a", value);
    }
    public i b(String value) {
        return put("b", value);
    }
    public i b(int value) {
        return put("b", value);
    }
    public i b(boolean value) {
        return put("b", value);
    }
    public i c(String value) {
        return put("c", value);
    }
    public i c(int value) {
        return put("c", value);
    }
    public i c(boolean value) {
        return put("c", value);
    }
    public i d(String value) {
        return put("d", value);
    }
    public i d(int value) {
        return put("d", value);
    }
    public i d(boolean value) {
        return put("d", value);
    }
    public i f(String value) {
        return put("f", value);
    }
    public i f(int value) {
        return put("f", value);
    }
    public i f(boolean value) {
        return put("f", value);
    }
    public i g(String value) {
        return put("g", value);
    }
    public i g(int value) {
        return put("g", value);
    }
    public i g(boolean value) {
        return put("g", value);
    }
    public i h(String value) {
        return put("h", value);
    }
    public i h(int value) {
        return put("h", value);
    }
    public i h(boolean value) {
        return put("h", value);
    }
    public i j(String value) {
        return put("j", value);
    }
    public i j(int value) {
        return put("j", value);
    }
    public i j(boolean value) {
        return put("j", value);
    }
    public i k(String value) {
        return put("k", value);
    }
    public i k(int value) {
        return put("k", value);
    }
    public i k(boolean value) {
        return put("k", value);
    }
    public i l(String value) {
        return put("l", value);
    }
    public i l(int value) {
        return put("l", value);
    }
    public i l(boolean value) {
        return put("l", value);
    }
    public i m(String value) {
        return put("m", value);
    }
    public i m(int value) {
        return put("m", value);
    }
    public i m(boolean value) {
        return put("m", value);
    }
    public i p(String value) {
        return put("p", value);
    }
    public i p(int value) {
        return put("p", value);
    }
    public i p(boolean value) {
        return put("p", value);
    }
    public i r(String value) {
        return put("r", value);
    }
    public i r(int value) {
        return put("r", value);
    }
    public i r(boolean value) {
        return put("r", value);
    }
    public i s(String value) {
        return put("s", value);
    }
    public i s(int value) {
        return put("s", value);
    }
    public i s(boolean value) {
        return put("s", value);
    }
    public i t(String value) {
        return put("t", value);
    }
    public i t(int value) {
        return put("t", value);
    }
    public i t(boolean value) {
        return put("t", value);
    }
    public i u(String value) {
        return put("u", value);
    }
    public i u(int value) {
        return put("u", value);
    }
    public i u(boolean value) {
        return put("u", value);
    }
    public i v(String value) {
        return put("v", value);
    }
    public i v(int value) {
        return put("v", value);
    }
    public i v(boolean value) {
        return put("v", value);
    }
    public i z(String value) {
        return put("z", value);
    }
    public i z(int value) {
        return put("z", value);
    }
    public i z(boolean value) {
        return put("z", value);
    }
    public i A(String value) {
        return put("A", value);
    }
    public i A(int value) {
        return put("A", value);
    }
    public i A(boolean value) {
        return put("A", value);
    }
    public i B(String value) {
        return put("B", value);
    }
    public i B(int value) {
        return put("B", value);
    }
    public i B(boolean value) {
        return put("B", value);
    }
    public i C(String value) {
        return put("C", value);
    }
    public i C(int value) {
        return put("C", value);
    }
    public i C(boolean value) {
        return put("C", value);
    }
    public i G(String value) {
        return put("G", value);
    }
    public i G(int value) {
        return put("G", value);
    }
    public i G(boolean value) {
        return put("G", value);
    }
    public i H(String value) {
        return put("H", value);
    }
    public i H(int value) {
        return put("H", value);
    }
    public i H(boolean value) {
        return put("H", value);
    }
    public i K(String value) {
        return put("K", value);
    }
    public i K(int value) {
        return put("K", value);
    }
    public i K(boolean value) {
        return put("K", value);
    }
    public i L(String value) {
        return put("L", value);
    }
    public i L(int value) {
        return put("L", value);
    }
    public i L(boolean value) {
        return put("L", value);
    }
    public i M(String value) {
        return put("M", value);
    }
    public i M(int value) {
        return put("M", value);
    }
    public i M(boolean value) {
        return put("M", value);
    }
    public i O(String value) {
        return put("O", value);
    }
    public i O(int value) {
        return put("O", value);
    }
    public i O(boolean value) {
        return put("O", value);
    }
    public i P(String value) {
        return put("P", value);
    }
    public i P(int value) {
        return put("P", value);
    }
    public i P(boolean value) {
        return put("P", value);
    }
    public i Q(String value) {
        return put("Q", value);
    }
    public i Q(int value) {
        return put("Q", value);
    }
    public i Q(boolean value) {
        return put("Q", value);
    }
    public i S(String value) {
        return put("S", value);
    }
    public i S(int value) {
        return put("S", value);
    }
    public i S(boolean value) {
        return put("S", value);
    }
    public i T(String value) {
        return put("T", value);
    }
    public i T(int value) {
        return put("T", value);
    }
    public i T(boolean value) {
        return put("T", value);
    }
    public i Y(String value) {
        return put("Y", value);
    }
    public i Y(int value) {
        return put("Y", value);
    }
    public i Y(boolean value) {
        return put("Y", value);
    }
    public i Z(String value) {
        return put("Z", value);
    }
    public i Z(int value) {
        return put("Z", value);
    }
    public i Z(boolean value) {
        return put("Z", value);
    }
    public i ah(String value) {
        return put("ah", value);
    }
    public i ah(int value) {
        return put("ah", value);
    }
    public i ah(boolean value) {
        return put("ah", value);
    }
    public i ai(String value) {
        return put("ai", value);
    }
    public i ai(int value) {
        return put("ai", value);
    }
    public i ai(boolean value) {
        return put("ai", value);
    }
    public i aj(String value) {
        return put("aj", value);
    }
    public i aj(int value) {
        return put("aj", value);
    }
    public i aj(boolean value) {
        return put("aj", value);
    }
    public i ak(String value) {
        return put("ak", value);
    }
    public i ak(int value) {
        return put("ak", value);
    }
    public i ak(boolean value) {
        return put("ak", value);
    }

    public i b(Object value) {
        return put("b", value);
    }

    public i c(Object value) {
        return put("c", value);
    }

    public i d(Object value) {
        return put("d", value);
    }

    public i f(Object value) {
        return put("f", value);
    }

    public i g(Object value) {
        return put("g", value);
    }

    public i h(Object value) {
        return put("h", value);
    }

    public i j(Object value) {
        return put("j", value);
    }

    public i k(Object value) {
        return put("k", value);
    }

    public i l(Object value) {
        return put("l", value);
    }

    public i m(Object value) {
        return put("m", value);
    }

    public i p(Object value) {
        return put("p", value);
    }

    public i r(Object value) {
        return put("r", value);
    }

    public i s(Object value) {
        return put("s", value);
    }

    public i t(Object value) {
        return put("t", value);
    }

    public i u(Object value) {
        return put("u", value);
    }

    public i v(Object value) {
        return put("v", value);
    }

    public i z(Object value) {
        return put("z", value);
    }

    public i A(Object value) {
        return put("A", value);
    }

    public i B(Object value) {
        return put("B", value);
    }

    public i C(Object value) {
        return put("C", value);
    }

    public i G(Object value) {
        return put("G", value);
    }

    public i H(Object value) {
        return put("H", value);
    }

    public i K(Object value) {
        return put("K", value);
    }

    public i L(Object value) {
        return put("L", value);
    }

    public i M(Object value) {
        return put("M", value);
    }

    public i O(Object value) {
        return put("O", value);
    }

    public i P(Object value) {
        return put("P", value);
    }

    public i Q(Object value) {
        return put("Q", value);
    }

    public i S(Object value) {
        return put("S", value);
    }

    public i T(Object value) {
        return put("T", value);
    }

    public i Y(Object value) {
        return put("Y", value);
    }

    public i Z(Object value) {
        return put("Z", value);
    }

    public i ah(Object value) {
        return put("ah", value);
    }

    public i ai(Object value) {
        return put("ai", value);
    }

    public i aj(Object value) {
        return put("aj", value);
    }

    public i ak(Object value) {
        return put("ak", value);
    }

    public i a(j.a launchCallback) {
        this.launchCallback = launchCallback;
        return this;
    }

    public i a(c deviceInfoProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
        return this;
    }

    public i a(b deviceListener) {
        this.deviceListener = deviceListener;
        return this;
    }

    /** The app's third-party statistics class. */
    public i a(Class<?> thirdPartyStatisticsClass) {
        this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
        return this;
    }

    /** The channel list. */
    public i a(List<String> channelList) {
        this.channelList = channelList;
        return this;
    }

    /** The app's nature-channel checker. */
    public i a(Object natureChecker) {
        this.natureChecker = natureChecker;
        return this;
    }

    /** The app's main (launch) activity. */
    public i c(Class<?> mainActivityClass) {
        this.mainActivityClass = mainActivityClass;
        return this;
    }

    /** The whitelist. */
    public i c(List<String> whitelist) {
        this.whitelist = whitelist;
        return this;
    }

    /** The app's launch interceptor class. */
    public i d(Class<?> launchInterceptorClass) {
        this.launchInterceptorClass = launchInterceptorClass;
        return this;
    }

    public j.a getLaunchCallback() {
        return launchCallback;
    }

    public c getDeviceInfoProvider() {
        return deviceInfoProvider;
    }

    public b getDeviceListener() {
        return deviceListener;
    }

    public Class<?> getThirdPartyStatisticsClass() {
        return thirdPartyStatisticsClass;
    }

    public Object getNatureChecker() {
        return natureChecker;
    }

    public List<String> getWhitelist() {
        return whitelist;
    }

    public List<String> getChannelList() {
        return channelList;
    }

    /** The Baidu app sid (given to A). */
    public String A() {
        Object v = values.get("A");
        return v != null ? String.valueOf(v) : null;
    }

    /** The flag given to O. */
    public boolean O() {
        Object v = values.get("O");
        return v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(String.valueOf(v));
    }

    /** The main activity class. */
    public Class<?> aX() {
        return mainActivityClass;
    }

    /** The launch interceptor class. */
    public Class<?> aY() {
        return launchInterceptorClass;
    }

    public Class<?> getLaunchActivityClass() {
        return mainActivityClass;
    }

    /** The channel (given to p). */
    public String getChannel() {
        Object v = values.get("p");
        return v != null ? String.valueOf(v) : null;
    }

    public void setChannel(String channel) {
        values.put("p", channel);
    }

    public String getProductId() {
        Object v = values.get("productId");
        return v != null ? String.valueOf(v) : null;
    }

    public void setProductId(String productId) {
        values.put("productId", productId);
    }

    public String getOaid() {
        return AdCoreConfig.getMdidInfo().getOaid();
    }

    public boolean isLogFileEnabled() {
        return Boolean.TRUE.equals(values.get("logFile"));
    }

    public void setLogFileEnabled(boolean enabled) {
        values.put("logFile", enabled);
    }
}
