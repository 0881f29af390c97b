/*
 * Comparator with three behaviors, picked by kind. Kinds 0 and 1 are built from a TrendingFragment
 * or a TrendingMediaFragment. They sort display names so that entries in the two-item priorities
 * list ("Worldwide", "Top") come before all others, and the rest follow String.compareTo. Kind 2
 * holds an h_2 and a Scope and orders n_2 values.
 */
package app.trending.handlers;

import com.pelnerel.trending.TrendingFragment;
import com.pelnerel.trending.TrendingMediaFragment;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.r;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import interpreter.Scope;

public final class PriorityComparator implements Comparator {
    /**
     * Kinds 0 and 1 both run compareNames; kind 2, and any other value, reads priorities as an h_2
     * and owner as a Scope.
     */
    public final int kind;
    public final Object owner;
    public final Object priorities;

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                return compareNames((String) a, (String) b);
            }
            case 1: {
                return compareNames((String) a, (String) b);
            }
            default: {
                n_2 left = (n_2) a;
                n_2 right = (n_2) b;
                h_2 function = (h_2) this.priorities;
                Scope scope = (Scope) owner;
                // An r value sorts after any non-r value, and two r values compare equal.
                // Otherwise the order comes from comparing f() results when no function is set, or
                // from the value returned through m3_2.a, cast to int.
                if (left instanceof r) {
                    if (!(right instanceof r)) {
                        return 1;
                    }
                } else {
                    if (right instanceof r) {
                        return -1;
                    }
                    if (function == null) {
                        return left.f().compareTo(right.f());
                    }
                    return (int) m3_2.a(function.a(scope, Arrays.asList(left, right)).c().doubleValue());
                }
                return 0;
            }
        }
    }

    public PriorityComparator(TrendingFragment trendingFragment) {
        this.kind = 0;
        this.owner = trendingFragment;
        this.priorities = ArraysKt.asList(new String[]{"Worldwide", "Top"});
    }

    public PriorityComparator(h_2 function, Scope scope) {
        this.kind = 2;
        this.priorities = function;
        this.owner = scope;
    }

    public PriorityComparator(TrendingMediaFragment trendingMediaFragment) {
        this.kind = 1;
        this.owner = trendingMediaFragment;
        List list = CollectionsKt.listOf(new String[]{"Worldwide", "Top"});
        Intrinsics.checkNotNullExpressionValue(list, "listOf(\"Worldwide\", \"Top\")");
        this.priorities = list;
    }

    public final int compareNames(String a, String b) {
        int compareTo;
        Integer i;
        switch (this.kind) {
            case 0: {
                // A name in priorities beats one that is not: compareNames("Top", "Brazil")
                // returns -1, and the reverse returns 1.
                if (CollectionsKt.contains((Iterable) this.priorities, a) && !CollectionsKt.contains((Iterable) this.priorities, b)) {
                    return -1;
                }
                if (CollectionsKt.contains((Iterable) this.priorities, b) && !CollectionsKt.contains((Iterable) this.priorities, a)) {
                    compareTo = 1;
                } else {
                    // Two names that are both in priorities, or both outside, fall back to
                    // String.compareTo, so "Top" precedes "Worldwide" and "Algeria" precedes
                    // "Brazil".
                    if (b == null || a == null) {
                        i = null;
                    } else {
                        i = Integer.valueOf(a.compareTo(b));
                    }
                    // If the priority test does not decide and either name is null, i stays null
                    // and checkNotNull throws NullPointerException.
                    Intrinsics.checkNotNull(i);
                    compareTo = i;
                }
                return compareTo;
            }
            default: {
                // Same rule as kind 0, using List.contains on the list from listOf.
                if (((List) this.priorities).contains(a) && !((List) this.priorities).contains(b)) {
                    return -1;
                }
                if (((List) this.priorities).contains(b) && !((List) this.priorities).contains(a)) {
                    compareTo = 1;
                } else {
                    if (b == null || a == null) {
                        i = null;
                    } else {
                        i = Integer.valueOf(a.compareTo(b));
                    }
                    Intrinsics.checkNotNull(i);
                    compareTo = i;
                }
                return compareTo;
            }
        }
    }
}
