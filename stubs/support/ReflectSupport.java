// Stands in for kotlin-reflect's collection and class-finder helpers (renamed package): compact
// hands on to the served one; findKotlinClass looks a class id up through the finder and reads it
// with the served ReflectKotlinClass (the version is not consulted, as in the runtime finder).
package support;

import java.util.ArrayList;
import java.util.List;

import finder.ClassFinder;
import finder.FoundClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt;
import names.QualifiedClassName;
import versions.MetadataVersion;

public final class ReflectSupport {
    private ReflectSupport() {
    }

    public static <T> List<T> compact(List<T> list) {
        return list instanceof ArrayList ? CollectionsKt.compact((ArrayList<T>) list) : list;
    }

    public static ReflectKotlinClass findKotlinClass(ClassFinder finder, ClassId classId, MetadataVersion metadataVersion) {
        String relativeName = classId.getRelativeClassName().asString().replace('.', '$');
        String binaryName = classId.getPackageFqName().isRoot()
                ? relativeName
                : classId.getPackageFqName().asString() + "." + relativeName;
        FoundClass found = finder.createSource(new QualifiedClassName(binaryName));
        return found == null ? null : ReflectKotlinClass.Factory.create(found.klass);
    }
}
