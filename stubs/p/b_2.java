// Stands in for androidx.collection's ArrayMap (obfuscated name).
package p;

import java.util.HashMap;

public final class b_2 extends HashMap<Object, Object> {
}
