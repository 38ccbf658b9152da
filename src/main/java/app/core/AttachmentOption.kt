package app.core

/** What the attachment sheet offers, in the order of its buttons. */
enum class AttachmentOption { GALLERY, CAMERA, FILE }
