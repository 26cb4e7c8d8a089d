// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor (obfuscated members).
package metadata.loading;

import descriptors.ClassRef;
import descriptors.EntryName;

import values.ClassLiteral;

/**
 * Declares six callbacks, none of them with a default body.
 */
public interface ArgumentVisitor {
    ArgumentVisitor M(ClassRef classRef, EntryName name);

    void S(EntryName name, ClassRef classRef, EntryName entryName);

    ArrayArgumentVisitor U(EntryName name);

    void d();

    void h(EntryName name, Object value);

    void u(EntryName name, ClassLiteral literal);
}
