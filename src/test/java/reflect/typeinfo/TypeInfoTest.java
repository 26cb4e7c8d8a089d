/*
 * Two TypeInfo values built from the same Kotlin class, Java class and KType are equal with equal
 * hashes, while changing only the KType to nullable String makes them differ.
 */
package reflect.typeinfo;

import static org.junit.Assert.*;

import kotlin.jvm.internal.Reflection;
import org.junit.Test;

public class TypeInfoTest {

    @Test
    public void typeInfosCompareByAllThreeParts() {
        TypeInfo a = new TypeInfo(Reflection.getOrCreateKotlinClass(String.class), String.class, Reflection.typeOf(String.class));
        TypeInfo b = new TypeInfo(Reflection.getOrCreateKotlinClass(String.class), String.class, Reflection.typeOf(String.class));
        TypeInfo c = new TypeInfo(Reflection.getOrCreateKotlinClass(String.class), String.class, Reflection.nullableTypeOf(String.class));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, c);
    }
}
