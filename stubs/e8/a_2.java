// Stands in for Play services' SignInOptions (obfuscated name).
package e8;

public final class a_2 {
    public static final a_2 b = new a_2();
}
