// Stand-in for the Giphy SDK's obfuscated value check a1 (not served here): accepts any value.
package a1;

public final class ValueChecks {
    public static void checkValue(Object value) {
    }
}
