/*
 * Reads device, build, display, locale and telephony details through one shared stateless
 * instance. Package lookups fall back to fixed strings on failure: "-1", "Error" or "unknown".
 * Telephony readers go through z, which yields null when no phone service is available. l combines
 * SIM and locale data into an upper-case country code with a final "ZZ" fallback.
 */
package androidx.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.Locale;

public final class s32 {

    /**
     * The class has no fields, so this one instance serves every caller.
     */
    public static final s32 a = new s32();

    /**
     * Returns null both for a null context and when the "phone" service is absent or of another
     * type. Callers therefore need only one null check.
     */
    public final TelephonyManager z(Context context) {
        Object systemService;
        if (context != null) {
            systemService = context.getSystemService("phone");
        } else {
            systemService = null;
        }
        if (systemService instanceof TelephonyManager) {
            return (TelephonyManager) systemService;
        }
        return null;
    }

    public final String a(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reads the ANDROID_ID entry from secure settings; no fallback is applied.
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    /**
     * Any failure in the package lookup is printed and reported as "-1" instead of propagating.
     */
    public final String A(Context context) {
        PackageInfo packageInfo;
        long longVersionCode;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        }
        // From API 28 the long version code is read. Older releases only offer the int versionCode
        // field.
        if (Build.VERSION.SDK_INT >= 28) {
            longVersionCode = packageInfo.getLongVersionCode();
            return String.valueOf(longVersionCode);
        }
        return String.valueOf(packageInfo.versionCode);
    }

    /**
     * Any Throwable from the lookup is captured in a failure result and printed, and the method
     * then returns "Error".
     */
    public final String B(Context context) {
        Object result;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            lp1.a companion = lp1.b;
            result = lp1.a(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Throwable e) {
            lp1.a companion = lp1.b;
            result = lp1.a(ResultKt.createFailure(e));
        }
        Throwable error = lp1.b(result);
        if (error != null) {
            error.printStackTrace();
            result = "Error";
        }
        return (String) result;
    }

    // Returns 1 when both su binaries are present, otherwise 0.
    public final int C() {
        // A device with only one of the two su paths still yields 0. Any exception during the
        // checks also leaves the result at 0.
        int rooted = 0;
        try {
            if (new File("/system/bin/su").exists() && new File("/system/xbin/su").exists()) {
                rooted = 1;
            }
        } catch (Exception e) {
        }
        return rooted;
    }

    /**
     * These getters return android.os.Build fields unchanged and need no Context.
     */
    public final String c() {
        return Build.BOARD;
    }

    public final String d() {
        return Build.BOOTLOADER;
    }

    public final String o() {
        return Build.BRAND;
    }

    public final String h() {
        return Build.DISPLAY;
    }

    public final String b() {
        return Build.ID;
    }

    /**
     * Returns the logical density, for example 2.75 on such a screen. It returns null only if i
     * yields no metrics.
     */
    public final Float t(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = i(context);
        if (displayMetrics != null) {
            return Float.valueOf(displayMetrics.density);
        }
        return null;
    }

    public final String g(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The mask 15 keeps the screen-size bits: small 1, normal 2, large 3, xlarge 4. Large (3)
        // and xlarge (4) give "tablet". Normal (2) and undefined (0) give "phone".
        if ((context.getResources().getConfiguration().screenLayout & 15) >= 3) {
            return "tablet";
        }
        return "phone";
    }

    /**
     * Has no null check of its own; t, p and r check the context before calling it.
     */
    public final DisplayMetrics i(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public final String j() {
        return Build.FINGERPRINT;
    }

    public final String y() {
        // Returns the language name of the default locale in that locale's own display terms, for
        // example "English".
        return Locale.getDefault().getDisplayLanguage();
    }

    public final String m() {
        return Build.MANUFACTURER;
    }

    public final String q() {
        return Build.MODEL;
    }

    public final String f() {
        return Build.VERSION.RELEASE;
    }

    public final String n(Context context) {
        Object result;
        String packageName;
        Intrinsics.checkNotNullParameter(context, "context");
        // Any failure is printed and replaced by "unknown" rather than propagating.
        try {
            lp1.a companion = lp1.b;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packageName = packageInfo.packageName;
            result = lp1.a(packageName);
        } catch (Throwable e) {
            lp1.a companion = lp1.b;
            result = lp1.a(ResultKt.createFailure(e));
        }
        Throwable error = lp1.b(result);
        if (error != null) {
            error.printStackTrace();
            result = "unknown";
        }
        return (String) result;
    }

    public final String s() {
        return Build.PRODUCT;
    }

    public final Integer p(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = i(context);
        if (displayMetrics != null) {
            // Returns the display height in pixels, for example 2400 on a 1080 by 2400 screen.
            return Integer.valueOf(displayMetrics.heightPixels);
        }
        return null;
    }

    public final Integer r(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = i(context);
        if (displayMetrics != null) {
            // Returns the display width in pixels, for example 1080 on a 1080 by 2400 screen.
            return Integer.valueOf(displayMetrics.widthPixels);
        }
        return null;
    }

    public final int e() {
        return Build.VERSION.SDK_INT;
    }

    public final String u() {
        return Build.SERIAL;
    }

    /**
     * Returns the raw SIM country code without changing its case, and null when no telephony
     * service exists. l is the variant that normalises and falls back.
     */
    public final String v(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TelephonyManager telephonyManager = z(context);
        if (telephonyManager != null) {
            return telephonyManager.getSimCountryIso();
        }
        return null;
    }

    // SIM country in upper case, falling back to the default locale's country, then "ZZ".
    public final String l(Context context) {
        String simCountryIso = null;
        Object result;
        try {
            lp1.a companion = lp1.b;
            TelephonyManager telephonyManager = z(context);
            if (telephonyManager != null) {
                String iso = telephonyManager.getSimCountryIso();
                if (iso != null) {
                    Intrinsics.checkNotNullExpressionValue(iso, "simCountryIso");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String upperIso = iso.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperIso, "this as java.lang.String).toUpperCase(locale)");
                    simCountryIso = upperIso;
                }
            }
            result = lp1.a(Unit.INSTANCE);
        } catch (Throwable e) {
            lp1.a companion = lp1.b;
            result = lp1.a(ResultKt.createFailure(e));
        }
        Throwable error = lp1.b(result);
        if (error != null) {
            error.printStackTrace();
        }
        if (TextUtils.isEmpty(simCountryIso)) {
            String country = Locale.getDefault().getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "getDefault().country");
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
            // The locale country is upper-cased with the default locale, the same as the SIM value
            // above.
            simCountryIso = country.toUpperCase(locale2);
            Intrinsics.checkNotNullExpressionValue(simCountryIso, "this as java.lang.String).toUpperCase(locale)");
        }
        if (TextUtils.isEmpty(simCountryIso)) {
            return "ZZ";
        }
        return simCountryIso;
    }

    /**
     * Never returns null: a missing service or null operator gives "". Any Throwable gives "000".
     * The value holds the operator's MCC and MNC digits.
     */
    public final String k(Context context) {
        String simOperator;
        try {
            TelephonyManager telephonyManager = z(context);
            if (telephonyManager != null) {
                simOperator = telephonyManager.getSimOperator();
            } else {
                simOperator = null;
            }
            if (simOperator == null) {
                simOperator = "";
            }
        } catch (Throwable e) {
            e.printStackTrace();
            simOperator = "000";
        }
        return simOperator;
    }

    /**
     * Same lookup as k, but it returns null without a telephony service and does not catch errors.
     */
    public final String w(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TelephonyManager telephonyManager = z(context);
        if (telephonyManager != null) {
            return telephonyManager.getSimOperator();
        }
        return null;
    }

    /**
     * Returns the operator's display name, or null when no telephony service exists.
     */
    public final String x(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TelephonyManager telephonyManager = z(context);
        if (telephonyManager != null) {
            return telephonyManager.getSimOperatorName();
        }
        return null;
    }
}
