/*
 * Enumerates banner, modal, image-only and card layouts plus a MESSAGEDETAILS_NOT_SET value.
 */
package app.core;

public enum MessageLayoutType {
    BANNER,
    MODAL,
    IMAGE_ONLY,
    CARD,
    MESSAGEDETAILS_NOT_SET
}
