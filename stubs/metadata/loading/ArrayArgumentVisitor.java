// Stand-in for kotlin-reflect's AnnotationArrayArgumentVisitor.
package metadata.loading;

public interface ArrayArgumentVisitor {
}
