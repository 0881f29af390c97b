/*
 * Accepts a TransformListener to be told of transform changes.
 */
package drawableprops;

/**
 * A drawable that reports its transform changes to a listener.
 */
public interface TransformTrackingDrawable {
    void setTransformListener(TransformListener listener);
}
