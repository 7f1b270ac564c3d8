/*
 * Describes a serializable class for kotlinx.serialization: serial name, kind, type parameter
 * descriptors and element count come from the constructor arguments, and annotations plus
 * per-element names, descriptors, annotations and optionality come from a DescriptorBuilder. The
 * constructor also builds a name set and a name-to-index map so lookups by name need no scan.
 * After construction every accessor only reads final fields, and the per-element getters index
 * straight into arrays, so an index out of range throws ArrayIndexOutOfBoundsException. The hash
 * code is computed once and cached, and equality compares names, type parameters and each
 * element's serial name and kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ClassSerialDescriptor implements SerialDescriptor, NameSetProvider {
    // serial descriptor variables

    public final String serialName;

    public final DescriptorKind descriptorKind;

    public final List annotations;

    public final List[] elementAnnotations;

    public final boolean[] elementOptional;

    /**
     * Taken from the constructor argument, not from the builder's lists; equals and
     * getElementsCount both rely on it.
     */
    public final int elementCount;

    public final Lazy hashCodeLazy;

    public final String[] elementNameArray;

    public final SerialDescriptor[] typeParameterDescriptors;

    /**
     * Maps each element name to its position in elementNameArray; getElementIndex reads it.
     */
    public final Map elementIndices;

    public final HashSet elementNames;

    public final SerialDescriptor[] elementDescriptors;

    public ClassSerialDescriptor(String serialName, DescriptorKind descriptorKind, int elementCount, List list, DescriptorBuilder builder) {
        this.serialName = serialName;
        this.descriptorKind = descriptorKind;
        this.elementCount = elementCount;
        annotations = builder.annotations;

        ArrayList names = builder.elementNames;
        // The set is pre-sized from the number of builder names.
        HashSet set = new HashSet(MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 12)));
        CollectionsKt.toCollection(names, set);
        elementNames = set;
        elementNameArray = (String[]) names.toArray(new String[0]);
        elementDescriptors = DescriptorUtils.compactArray(builder.elementDescriptors);
        elementAnnotations = (List[]) builder.elementAnnotations.toArray(new List[0]);
        elementOptional = CollectionsKt.toBooleanArray(builder.elementOptionality);

        // Pairs each name with its position, e.g. names [id, title] become entries id→0 and
        // title→1 in elementIndices.
        Iterable iterable = new IndexingIterable(new ArrayIteratorProvider(elementNameArray, (byte) 5), (byte) 0);
        ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator_ = iterable.iterator();
        while (true) {
            IndexingIterator indexing = (IndexingIterator) iterator_;
            if (!indexing.source.hasNext()) {
                break;
            }
            IndexedItem item = (IndexedItem) indexing.next();
            list2.add(new ValuePair(item.value, item.index));
        }
        elementIndices = MapUtils.toMap(list2);

        typeParameterDescriptors = DescriptorUtils.compactArray(list);
        BoundFunction cw = new BoundFunction(this, (byte) 16);
        // Evaluated on the first hashCode call and reused for every later call.
        hashCodeLazy = LazyKt.lazy(cw);
    }

    @Override
    public final int getElementIndex(String name) {
        // Throws NullPointerException for a null name before the lookup.
        name.getClass();

        Integer index = (Integer) elementIndices.get(name);
        if (index != null) {
            return index;
        }
        // no element with this name
        return -3;
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final DescriptorKind getKind() {
        return descriptorKind;
    }

    @Override
    public final int getElementsCount() {
        return elementCount;
    }

    public final String getElementName(int i2) {
        return elementNameArray[i2];
    }

    /**
     * Equal only to itself or another ClassSerialDescriptor with the same serial name, equal type
     * parameter arrays, the same element count and, position by position, matching element serial
     * names and kinds; annotations and optionality are not compared.
     */
    public final boolean equals(Object other) {
        boolean delegateToSuper = false;

        if (this != other) {
            if (other instanceof ClassSerialDescriptor) {
                SerialDescriptor serialDescriptor = (SerialDescriptor) other;

                if (serialName.equals(serialDescriptor.getSerialName())) {
                    ClassSerialDescriptor typedOther = (ClassSerialDescriptor) other;

                    if (Arrays.equals(typeParameterDescriptors, typedOther.typeParameterDescriptors)) {
                        int i2 = serialDescriptor.getElementsCount();
                        if (elementCount == i2) {
                            for (int i = 0; i < elementCount; i++) {

                                // Stops at the first element whose descriptor differs in serial
                                // name or kind, e.g. element 1 being an Int in one descriptor and
                                // a String in the other.
                                if (!Intrinsics.areEqual(elementDescriptors[i].getSerialName(), serialDescriptor.getElementDescriptor(i).getSerialName()) || !Intrinsics.areEqual(elementDescriptors[i].getKind(), serialDescriptor.getElementDescriptor(i).getKind())) {
                                    return false;
                                }
                            }

                            // Reached only after every element matched, so true is the result.
                            delegateToSuper = true;
                        }
                    }
                }
            }
            return delegateToSuper;
        }
        return true;
    }

    public final Set getNames() {
        return elementNames;
    }

    public final List getAnnotations() {
        return annotations;
    }

    public final int hashCode() {
        // Lazy's default mode is synchronized, so concurrent first calls still compute the value
        // once.
        return ((Number) hashCodeLazy.getValue()).intValue();
    }

    public final List getElementAnnotations(int i2) {
        return elementAnnotations[i2];
    }

    public final SerialDescriptor getElementDescriptor(int i2) {
        return elementDescriptors[i2];
    }

    public final boolean isElementOptional(int i2) {
        return elementOptional[i2];
    }


    public final String toString() {
        return DescriptorStrings.describe(this);
    }
}
