// Stand-in for a class R8 merged under this obfuscated name; its fields are Object, as each role
// reads them. As Flutter's PlatformChannel.SystemChromeStyle, the overlay style Dart asks for (a
// status bar icon brightness, b navigation bar colour, c navigation bar icon brightness, d status
// bar colour, e navigation bar divider colour, f navigation bar and g status bar contrast
// enforced; a null field leaves the window's setting as it is). As kotlin-reflect's annotation
// argument visitor, b holds the arguments read so far.
package androidx.camera.core.impl;

import descriptors.ClassRef;
import descriptors.EntryName;

import java.util.HashMap;

import metadata.loading.ArgumentVisitor;
import metadata.loading.ArrayArgumentVisitor;

import values.ClassLiteral;

public class p_2 implements ArgumentVisitor {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    @Override
    public ArgumentVisitor M(ClassRef classRef, EntryName name) {
        return this;
    }

    @Override
    public void S(EntryName name, ClassRef classRef, EntryName entryName) {
        ((HashMap) b).put(name, entryName);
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
        ((HashMap) b).put(name, value);
    }

    @Override
    public void u(EntryName name, ClassLiteral literal) {
        ((HashMap) b).put(name, literal);
    }
}
