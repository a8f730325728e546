/*
 * Static helpers that read device, network, telephony, package and display facts from an Android
 * Context. Most methods fetch a system service, query it, and return a default when the context,
 * the service or the query fails: false, an empty string, null, or a value from the default
 * locale. Two pieces of static state persist across calls: the large-screen answer, cached after
 * its first computation, and the channel string, which is set once and then frozen. getMacAddress
 * relies on getLocalInetAddress to choose which interface to read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.syvetor.vipgift.StringDecoder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceUtils {
  /**
   * Null until setChannel receives a non-empty value; after that it is never replaced.
   */
  private static String channel = null;
  /**
   * Once true, isLargeScreen returns the cached value without reading the configuration again;
   * nothing synchronizes it, so concurrent first calls may each compute it.
   */
  private static boolean largeScreenChecked;
  private static boolean largeScreen;

  private static boolean computeLargeScreen(Context context) {
    final int screenLayout = context.getResources().getConfiguration().screenLayout;
    // The mask keeps only the size bits; LARGE (3) and XLARGE (4) are numerically above SMALL (1)
    // and NORMAL (2), so both count as large.
    final int screenSize = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
    if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
      return false;
    } else {
      return true;
    }
  }

  public static boolean isLargeScreen(Context context) {
    // The cached answer lasts for the life of the process, so a later configuration change is not
    // reflected.
    if (largeScreenChecked) {
      return largeScreen;
    }
    // The flag is set before computing, so if computeLargeScreen throws, every later call returns
    // the default false.
    largeScreenChecked = true;
    largeScreen = computeLargeScreen(context);
    return largeScreen;
  }

  /**
   * True only when there is an active network and it reports connected; a null context, a missing
   * service or no active network gives false.
   */
  public static boolean isNetworkConnected(Context context) {
    if (context == null) {
      return false;
    }
    boolean result = false;
    // Only NoSuchFieldError is caught here, so other runtime exceptions from the lookup reach the
    // caller, unlike isWifiConnected, which catches every Exception.
    try {
      ConnectivityManager connectivity = (ConnectivityManager) context
              .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (connectivity == null) connectivity = context.getSystemService(ConnectivityManager.class); // the hidden name finds none
      if (connectivity != null) {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
          if (info.isConnected()) {
            result = true;
          }
        }
      }
    } catch (NoSuchFieldError e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * There are no null checks or catches: a null context, a missing telephony service, or a
   * SecurityException from getDeviceId without phone-state permission propagates to the caller.
   */
  public static String getDeviceId2(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (tm == null) tm = context.getSystemService(TelephonyManager.class); // the hidden name finds none
    return tm.getDeviceId();
  }

  /**
   * Evaluated once, when the class is initialized.
   */
  public static final boolean sdkAtLeastKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

  public static String getAndroidId(Context context) {
    String androidId = null;
    if (context != null) {
      // Returns whatever Settings.Secure stores under the decoded key, which may itself be null.
      androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return androidId;
  }

  public static boolean isWifiConnected(Context context) {
    if (context == null) {
      return false;
    }
    boolean result = false;
    try {
      ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (manager == null) manager = context.getSystemService(ConnectivityManager.class); // the hidden name finds none
      if (manager != null) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
          if (info.isConnected()) {
            // Both conditions must hold, so a connected mobile network returns false.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
              result = true;
            }
          }
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  public static String getSimOperator3(Context context) {
    // This default is returned when the context is null or any later step throws, including the
    // NullPointerException raised when the manager is null.
    String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
    if (context != null) {
      try {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (manager == null) manager = context.getSystemService(TelephonyManager.class); // the hidden name finds none
        ret = manager.getSimOperator();
      } catch (Throwable ignored) {
      }
    }
    return ret;
  }

  public static String getCountryCode(Context context) {
    String result = null;
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (tm == null) tm = context.getSystemService(TelephonyManager.class); // the hidden name finds none
      if (tm != null) {
        result = tm.getSimCountryIso();
      }
    } catch (Throwable ignored) {
    }
    // A missing or empty SIM country falls back to the default locale's country in lower case,
    // e.g. locale en_US gives "us". A null context also lands here, because the
    // NullPointerException is swallowed above.
    if (result == null || result.equals("")) {
      Locale locale = Locale.getDefault();
      result = locale.getCountry().toLowerCase();
    }

    return result;
  }


  /**
   * Formats the default locale's language together with the SIM country when one is available,
   * otherwise with the locale's country. For example, locale fr_CA with SIM ISO "FR" passes "fr"
   * and "fr" to the decoded format string.
   */
  public static String getLocale(Context context) {
    Locale locale = Locale.getDefault();
    String result = null;
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (tm == null) tm = context.getSystemService(TelephonyManager.class); // the hidden name finds none
      if (tm != null) {
        result = tm.getSimCountryIso();
        if (result != null && !result.equals("")) {
          result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), result.toLowerCase());
        }
      }
    } catch (Throwable ignored) {
    }
    if (result == null || result.equals("")) {
      result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
    }
    if (result == null) {
      result = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    return result;
  }

  /**
   * Classifies the active network as Wi-Fi, as one of three groups of mobile subtypes, as an
   * unlisted mobile subtype, or as any other type, each label coming from a decoded string. It
   * returns "" when there is no active network or when anything throws, such as a null context or
   * manager.
   */
  public static String getNetworkType(Context context) {
    String netType = "";
    try {
      ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (connectivity == null) connectivity = context.getSystemService(ConnectivityManager.class); // the hidden name finds none
      NetworkInfo info = connectivity.getActiveNetworkInfo();
      if (null == info)
        return "";
      if (info.getType() == ConnectivityManager.TYPE_WIFI) {
        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
      } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
        // LTE stands alone, the EVDO, UMTS, EHRPD and HSPA-family subtypes form the middle group,
        // and GPRS, EDGE, CDMA, 1xRTT and IDEN form the oldest group; any other subtype falls to
        // default.
        switch (info.getSubtype()) {
          case TelephonyManager.NETWORK_TYPE_LTE:
            netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            break;
          case TelephonyManager.NETWORK_TYPE_EVDO_A:
          case TelephonyManager.NETWORK_TYPE_UMTS:
          case TelephonyManager.NETWORK_TYPE_EHRPD:
          case TelephonyManager.NETWORK_TYPE_EVDO_0:
          case TelephonyManager.NETWORK_TYPE_HSDPA:
          case TelephonyManager.NETWORK_TYPE_HSPA:
          case TelephonyManager.NETWORK_TYPE_HSPAP:
          case TelephonyManager.NETWORK_TYPE_HSUPA:
          case TelephonyManager.NETWORK_TYPE_EVDO_B:
            netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            break;
          case TelephonyManager.NETWORK_TYPE_GPRS:
          case TelephonyManager.NETWORK_TYPE_EDGE:
          case TelephonyManager.NETWORK_TYPE_CDMA:
          case TelephonyManager.NETWORK_TYPE_1xRTT:
          case TelephonyManager.NETWORK_TYPE_IDEN:
            netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            break;
          default:
            netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            break;
        }
      } else {
        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return netType;
  }

  /**
   * Returns "" if the package lookup throws; otherwise pack.versionName is returned as is, even
   * when null.
   */
  public static String getVersionName(Context context) {
    String versionName = "";
    try {
      PackageInfo pack = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      versionName = pack.versionName;
    } catch (Exception ex) {
      ex.printStackTrace();
      versionName = "";
    }
    return versionName;
  }

  /**
   * Reads the deprecated int versionCode field and returns 0 if the lookup throws.
   */
  public static int getVersionCode(Context context) {
    int versionCode = 0;
    try {
      PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      versionCode = pinfo.versionCode;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return versionCode;
  }

  // 获取屏幕大小
  public static String getScreenSize(Context context) {
    // Width and height follow the current orientation, so they swap when the device rotates; the
    // two values are joined with a decoded separator.
    DisplayMetrics dm = new DisplayMetrics();
    WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (wm == null) wm = context.getSystemService(WindowManager.class); // the hidden name finds none
    Display display = wm.getDefaultDisplay();
    display.getMetrics(dm);
    // 屏幕宽带（像素）
    int width = dm.widthPixels;
    // 屏幕高带（像素）
    int height = dm.heightPixels;
    String screenSize = null;
    screenSize = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    return screenSize;
  }

  /**
   * Returns "" only for a null context; getLine1Number may return null, and a missing permission
   * or a null manager throws to the caller.
   */
  public static String getPhoneNumber(Context context) {
    String number = "";
    if (context != null) {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (tm == null) tm = context.getSystemService(TelephonyManager.class); // the hidden name finds none
      number = tm.getLine1Number();
    }
    return number;
  }

  public static int getScreenWidth(Context context) {
    // Reads the resources' display metrics, so no service lookup is needed.
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return dm.widthPixels;
  }

  /**
   * Finds the first usable address through getLocalInetAddress, then the interface that owns it,
   * and formats its hardware address as colon-separated upper-case hex pairs. It returns null on
   * any failure, such as no address found, no owning interface, or a null hardware address.
   */
  public static String getMacAddress() {
    String macAddress = null;
    try {
      InetAddress inetAddress = getLocalInetAddress();
      NetworkInterface network = NetworkInterface.getByInetAddress(inetAddress);
      byte[] mac = network.getHardwareAddress();
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < mac.length; i++) {
        if (i != 0) {
          sb.append(':');
        }
        // Masking with 0xFF treats the byte as unsigned, so -2 becomes 0xFE and yields "fe" rather
        // than a sign-extended "fffffffe".
        String s = Integer.toHexString(mac[i] & 0xFF);
        // 0 + s concatenates the int 0 with the string, padding single digits: 0x0A gives "a",
        // then "0a", later upper-cased to "0A".
        sb.append(s.length() == 1 ? 0 + s : s);
      }
      macAddress = sb.toString().toUpperCase();
    } catch (Exception ignored) {
    }
    return macAddress;
  }

  /**
   * Scans interfaces in enumeration order and returns the first address that is not loopback and
   * whose host text lacks the decoded substring; it returns null if none qualifies or a
   * SocketException occurs.
   */
  public static InetAddress getLocalInetAddress() {
    InetAddress ip = null;
    try {
      Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
      while (en_netInterface.hasMoreElements()) {
        NetworkInterface ni = en_netInterface.nextElement();
        Enumeration<InetAddress> en_ip = ni.getInetAddresses();
        while (en_ip.hasMoreElements()) {
          ip = en_ip.nextElement();
          if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            break;
          } else {
            // Resetting to null matters: if the inner loop ends on a rejected address, the check
            // below must not treat that address as a match.
            ip = null;
          }
        }
        // The inner break only leaves the current interface; this check stops the outer scan once
        // a match is held.
        if (ip != null) {
          break;
        }
      }
    } catch (SocketException e) {
      e.printStackTrace();
    }
    return ip;
  }

  public static String getChannel(Context context) {
    // Callers get "" rather than null before a non-empty channel has been stored.
    if (TextUtils.isEmpty(channel)) {
      return "";
    }
    return channel;
  }

  public static void setChannel(String channel) {
    // Only the first non-empty value sticks; passing null or "" leaves the channel unset, so a
    // later call can still set it.
    if (TextUtils.isEmpty(DeviceUtils.channel)) {
      DeviceUtils.channel = channel;
    }
  }

}
