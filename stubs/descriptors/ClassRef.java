// Stand-in for kotlin-reflect's ClassId.
package descriptors;

public class ClassRef {
}
