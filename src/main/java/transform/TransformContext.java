package transform;

/**
 * What a transformation runs in; Transformer does not read it.
 */
public interface TransformContext {
}
