// Stand-in for the Giphy SDK's obfuscated theme k4 (not served here): the list text colours.
package k4;

public final class ThemeColors {
    public static int textColor = 0xFFA6A6A6;
    public static int profileTextColor = 0xFF4E4E4E;
}
