// Stand-in for kotlin-reflect's signature-building lambda: a JVM type name as it stands in a
// method descriptor (one-letter primitives bare, others as L...;).
package reflect;

import kotlin.jvm.functions.Function1;

public final class DescriptorTransform implements Function1<String, CharSequence> {
    public static final DescriptorTransform instance = new DescriptorTransform();

    @Override
    public CharSequence invoke(String type) {
        return type.length() > 1 ? "L" + type + ";" : type;
    }
}
