// Stand-in for the Bukkit API's ChatColor: colour-code translation only.
package org.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChatColor {
    /** Turns the given character into the section sign wherever a colour or format code follows it. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        String code = Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-FK-ORa-fk-or])";
        // Bukkit also lowercases the code.
        return textToTranslate.replaceAll(code, Matcher.quoteReplacement("§"));
    }
}
