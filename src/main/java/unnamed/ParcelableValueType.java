/*
 * Stores and reads Bundle values of one class, which the constructor requires to implement
 * Parcelable or Serializable. put checks the value against that class before choosing
 * putParcelable or putSerializable. Equality and hashing use only the class, so two instances for
 * the same class compare equal.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Value type for {@link Parcelable} or {@link Serializable} values stored in a {@link Bundle}.
 */
public final class ParcelableValueType extends ValueType {

    public final Class valueClass;

    public ParcelableValueType(Class valueClass) {
        super(true);
        if (!Parcelable.class.isAssignableFrom(valueClass) && !Serializable.class.isAssignableFrom(valueClass)) {
            Logger.fail(valueClass, " does not implement Parcelable or Serializable.");
            throw null;
        }
        this.valueClass = valueClass;
    }

    @Override
    public final String getTypeName() {
        return valueClass.getName();
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        key.getClass(); // Null check
        // Throws ClassCastException when value is not an instance of valueClass; null passes the
        // check.
        valueClass.cast(value); // Class cast check
        // A null value goes through putParcelable. A value implementing both interfaces is written
        // as Parcelable.
        if (value == null || value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        }
    }

    @Override
    public final Object get(String key, Bundle bundle) {
        bundle.getClass(); // Null check
        // The untyped get returns either kind of stored value without a cast.
        return bundle.get(key);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ParcelableValueType.class != o.getClass()) return false;

        ParcelableValueType that = (ParcelableValueType) o;
        return this.valueClass.equals(that.valueClass);
    }

    @Override
    public final int hashCode() {
        return valueClass.hashCode();
    }
}
