/*
 * Static helpers that put a screen's content under a transparent status bar and report the bar's
 * height for padding, plus an MD5 hex digest and a carrier-name lookup through libphonenumber.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.Phonenumber;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Status bar helpers shared by the screens, plus the MD5 and carrier look-ups they use.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * The system's status bar height in pixels, or 0 where the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        // Resolves the framework's own dimen by name; getIdentifier returns 0 when it is not
        // found, hence the 0 height.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Lays the content out under a fully transparent status bar; callers pad their top view by
     * getStatusBarHeight.
     */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would make the system draw its own tint over the bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed before setStatusBarColor has any effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes, 32 characters long.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 keeps the digest positive, and %032x restores the leading
            // zeros that BigInteger would drop.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The carrier that the number's prefix was given to, in Chinese; empty where none is known.
     */
    public static String getCarrier(Context context, String phoneNumber, int countryCode) {
        // Long.parseLong needs the bare national digits, with no plus sign or spaces, or it throws
        // NumberFormatException; countryCode is the calling code, such as 86.
        Phonenumber.PhoneNumber number = new Phonenumber.PhoneNumber().setCountryCode(countryCode).setNationalNumber(Long.parseLong(phoneNumber));
        return PhoneNumberToCarrierMapper.getInstance().getNameForNumber(number, Locale.CHINESE);
    }
}
