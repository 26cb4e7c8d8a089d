// Stand-in for kotlin-reflect's annotation argument visitor under an obfuscated name: b holds the
// arguments read so far.
package androidx.camera.core.impl;

import descriptors.ClassRef;
import descriptors.EntryName;

import java.util.HashMap;

import metadata.loading.ArgumentVisitor;
import metadata.loading.ArrayArgumentVisitor;

import values.ClassLiteral;

public class p_2 implements ArgumentVisitor {
    public final HashMap b = new HashMap();

    @Override
    public ArgumentVisitor M(ClassRef classRef, EntryName name) {
        return this;
    }

    @Override
    public void S(EntryName name, ClassRef classRef, EntryName entryName) {
        b.put(name, entryName);
    }

    @Override
    public ArrayArgumentVisitor U(EntryName name) {
        return null;
    }

    @Override
    public void d() {
    }

    @Override
    public void h(EntryName name, Object value) {
        b.put(name, value);
    }

    @Override
    public void u(EntryName name, ClassLiteral literal) {
        b.put(name, literal);
    }
}
