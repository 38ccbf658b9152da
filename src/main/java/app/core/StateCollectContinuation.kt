package app.core

suspend fun collectPressState(widget: PressGestureHandler) {
    // Returns only after the press is released (confirmPress is Compose's awaitRelease).
    widget.confirmPress()
}
