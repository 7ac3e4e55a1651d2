package com.flask.colorpicker;

/** Stand-in for the colour picker library (com.flask.colorpicker): colour text. */
public final class Utils {

    private Utils() {
    }

    /** "#AARRGGBB", or "#RRGGBB" without alpha. */
    public static String getHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
