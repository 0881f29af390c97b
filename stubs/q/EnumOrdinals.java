// Stand-in for R8's obfuscated unboxed-enum ordinal helper q (not served here): value = ordinal + 1.
package q;

public final class EnumOrdinals {
    public static int ordinal(int value) {
        return value - 1;
    }
}
