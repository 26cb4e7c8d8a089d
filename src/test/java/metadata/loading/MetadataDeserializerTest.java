package metadata.loading;

import static org.junit.Assert.*;

import app.fragment.strictmode.FragmentStrictModeUtilKt;
import deserialization.ClassData;
import deserialization.DeserializationComponents;
import deserialization.VersionMismatch;
import descriptors.ModuleDescriptor;
import java.util.ArrayList;
import java.util.List;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability;
import org.junit.Test;
import runtime.ClassHeader;
import runtime.KotlinJvmBinaryClass;
import scopes.LazyPackageFragment;
import versions.MetadataVersion;

public class MetadataDeserializerTest {

    static KotlinJvmBinaryClass binary(ClassHeader header, String location) {
        return new KotlinJvmBinaryClass() {
            @Override public ClassHeader getClassHeader() { return header; }
            @Override public String getLocation() { return location; }
        };
    }

    static KotlinJvmBinaryClass binary(Class<?> cls) {
        Metadata m = cls.getAnnotation(Metadata.class);
        return binary(new ClassHeader(KotlinClassHeader.Kind.getById(m.k()), new MetadataVersion(m.mv(), false),
                m.d1(), null, m.d2(), m.xi()), cls.getName());
    }

    static KotlinJvmBinaryClass corrupt(int... version) {
        return binary(new ClassHeader(KotlinClassHeader.Kind.CLASS, new MetadataVersion(version, false),
                new String[] {"\u0001\u0002garbage"}, null, new String[0], 0), "Broken.class");
    }

    static MetadataDeserializer reader() {
        MetadataDeserializer reader = new MetadataDeserializer();
        reader.components = new DeserializationComponents(new Object());
        return reader;
    }

    @Test
    public void readsClassAndPackageMetadata() {
        MetadataDeserializer reader = reader();
        ClassData pair = reader.readClassData(binary(Pair.class));
        assertEquals("kotlin/Pair", pair.getNameResolver().getQualifiedClassName(pair.getClassProto().getFqName()));
        assertEquals(2, pair.getClassProto().getTypeParameterCount());

        LazyPackageFragment facade = reader.createPackageFragment(new ModuleDescriptor("app"), binary(FragmentStrictModeUtilKt.class));
        List<String> functions = new ArrayList<>();
        for (ProtoBuf.Function f : facade.getPackageProto().getFunctionList()) {
            functions.add(facade.getNameResolver().getString(f.getName()));
        }
        assertTrue(functions.containsAll(List.of("findPolicy", "reportFragmentReuse", "isViolationAllowed")));
        assertTrue(facade.getDebugName().startsWith("scope for " + FragmentStrictModeUtilKt.class.getName()));
        assertTrue(facade.getClassNames().invoke().isEmpty());

        assertNull(reader.readClassData(binary(FragmentStrictModeUtilKt.class)));
        assertNull(reader.createPackageFragment(new ModuleDescriptor("app"), binary(Pair.class)));
    }

    @Test
    public void unreadableDataFailsOnlyForCompatibleVersions() {
        MetadataDeserializer reader = reader();
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> reader.readClassData(corrupt(1, 9, 0)));
        assertTrue(e.getMessage().startsWith("Could not read data from Broken.class"));
        assertNull(reader.readClassData(corrupt(99, 0, 0)));
        assertNull(reader.readClassData(corrupt(1, 0, 0)));
        assertThrows(kotlin.UninitializedPropertyAccessException.class, () -> new MetadataDeserializer().readClassData(corrupt(1, 9, 0)));

        assertNull(reader.findVersionMismatch(binary(Pair.class)));
        VersionMismatch tooNew = reader.findVersionMismatch(corrupt(99, 0, 0));
        assertEquals(new MetadataVersion(new int[] {99, 0, 0}, false), tooNew.getActualVersion());
        assertEquals("Broken.class", tooNew.getFilePath());
    }

    @Test
    public void headerFlagsGiveAbiStabilityAndPrerelease() {
        MetadataDeserializer reader = reader();
        java.util.function.BiFunction<Integer, int[], KotlinJvmBinaryClass> withFlags = (flags, version) -> binary(
                new ClassHeader(KotlinClassHeader.Kind.CLASS, new MetadataVersion(version, false), null, null, null, flags), "F.class");
        assertEquals(DeserializedContainerAbiStability.UNSTABLE, reader.getAbiStability(withFlags.apply(0x10, new int[] {2, 0, 0})));
        assertEquals(DeserializedContainerAbiStability.STABLE, reader.getAbiStability(withFlags.apply(0x30, new int[] {2, 0, 0})));
        assertTrue(reader.isPrereleaseMetadata(withFlags.apply(2, new int[] {1, 1, 11})));
        assertFalse(reader.isPrereleaseMetadata(withFlags.apply(2, new int[] {1, 1, 13})));
        assertNull(reader.readClassData(withFlags.apply(0, new int[] {2, 0, 0})));
    }
}
