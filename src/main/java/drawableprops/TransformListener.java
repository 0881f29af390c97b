package drawableprops;

/**
 * Told when a wrapped drawable's transform changes.
 */
public interface TransformListener {
}
