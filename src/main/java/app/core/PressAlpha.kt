package app.core

/** The alpha a pressed ripple is drawn with (Compose material's RippleAlpha.pressedAlpha). */
class PressAlpha(@JvmField val alpha: Float)
