// Stand-in for the Giphy SDK's obfuscated core defaults d4 (not served here).
package d4;

public final class CoreDefaults {
    public static int DEFAULT_VALUE = 0;
}
