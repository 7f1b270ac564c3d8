package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

// Stand-in: kotlin.reflect.KClass as Room's builder reads it (isInstance, qualifiedName), handing on to the real KClass.
public final class TypeRef {
    public final KClass kclass;

    public TypeRef(KClass kclass) {
        this.kclass = kclass;
    }

    public boolean isInstance(Object value) {
        return kclass.isInstance(value);
    }

    public String qualifiedName() {
        return kclass.getQualifiedName();
    }

    public Class javaClass() {
        return JvmClassMappingKt.getJavaClass(kclass);
    }
}
