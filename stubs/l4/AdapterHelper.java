// Stand-in for the Giphy SDK's obfuscated list class l4.AdapterHelper (not served here): a marker passed by callers.
package l4;

public class AdapterHelper {
}
