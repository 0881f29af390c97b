// Stand-in for an AppCompat widget marker interface known here only by its obfuscated name (AppCompat is not served).
package androidx.appcompat.widget;

public interface e1_2 {
}
