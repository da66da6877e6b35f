/*
 * Static checks of whether the running device's API level is at least KitKat, Lollipop or
 * Marshmallow. Each compares Build.VERSION.SDK_INT with the matching version code.
 */
package ir.teldemex.Golzar.initialActivity;

import android.os.Build;

/**
 * Checks of the device's Android version.
 */
public class Utils {

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasMarshmellow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
