/*
 * Kinds of image rendering failure, ordinals 0 to 3 in declared order.
 */
package app.proto.messages;

public enum ImageRenderError {
    UNSPECIFIED_RENDER_ERROR,
    IMAGE_FETCH_ERROR,
    IMAGE_DISPLAY_ERROR,
    IMAGE_UNSUPPORTED_FORMAT
}
