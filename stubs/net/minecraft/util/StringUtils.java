// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.util;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern CODES = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");

    /** Removes the section-sign formatting codes. */
    public static String func_76338_a(String text) {
        return text == null ? null : CODES.matcher(text).replaceAll("");
    }
}
