/*
 * An immutable pair of a name and a value, both fixed at construction.
 */
package support;

public class LibraryEntry {
    public final String name;
    public final String value;

    public LibraryEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
