// Stand-in for the Giphy SDK's obfuscated view-holder companion a3 (not served here): a marker keeping its kind.
package a3;

public final class HolderFactory {
    public final int kind;

    public HolderFactory(int kind, int unused) {
        this.kind = kind;
    }
}
