/*
 * Static set arithmetic in which each method returns a new set, leaving the input set untouched
 * and keeping its iteration order, with added elements after existing ones. Capacities pass
 * through MapUtils.mapCapacity so the result is pre-sized for the expected element count.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class LinkedSetOps extends SetFactories {

    public static LinkedHashSet plusElement(Set set, Object element) {
        // Rejects a null set with NullPointerException.
        set.getClass();
        LinkedHashSet result = new LinkedHashSet(MapUtils.mapCapacity(set.size() + 1));
        result.addAll((Collection) set);
        result.add(element);
        return result;
    }

    /**
     * Drops at most one element equal to the given one under null-safe equality; e.g. {a, b, c}
     * without b gives {a, c}, and an absent element gives a plain copy.
     */
    public static LinkedHashSet withoutElement(Set set, Object element) {
        set.getClass();
        LinkedHashSet result = new LinkedHashSet(MapUtils.mapCapacity(set.size()));

        boolean removed = false;
        for (Object s : set) {
            boolean add = true;
            if (!removed && Intrinsics.areEqual(s, element)) {
                removed = true;
                add = false;
            }
            if (add) {
                result.add(s);
            }
        }
        return result;
    }

    public static Set minusSet(Set set, LinkedHashSet other) {
        set.getClass();

        // Nothing to remove, so a mutable copy of the set is returned directly.
        if (other.isEmpty()) {
            return CollectionsKt.toMutableSet((Iterable) set);
        } else {
            if (other instanceof Set) {
                Collection result = new LinkedHashSet();
                for (Object element : (Iterable) set) {

                    if (!((Set) other).contains(element)) {
                        result.add(element);
                    }
                }
                return (Set) result;
            } else {
                Set result = new LinkedHashSet((Collection) set);
                result.removeAll(other);
                return result;
            }
        }
    }

    public static LinkedHashSet plusIterable(Set set, Iterable elements) {
        Integer elementsSize;

        set.getClass();
        elements.getClass();
        if (elements instanceof Collection) {
            elementsSize = ((Collection) elements).size();
        } else elementsSize = null;

        // The exact sum when the added elements form a Collection, e.g. 3 + 4 = 7; otherwise
        // double the set size as an estimate.
        int capacity;
        if (elementsSize != null) {
            capacity = set.size() + elementsSize.intValue();
        } else {
            capacity = set.size() * 2;
        }
        LinkedHashSet result = new LinkedHashSet(MapUtils.mapCapacity(capacity));
        result.addAll((Collection) set);
        CollectionsKt.addAll(result, elements);
        return result;
    }
}
