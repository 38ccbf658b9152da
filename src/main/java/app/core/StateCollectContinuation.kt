package app.core

suspend fun collectPressState(widget: PressGestureHandler) {
    // Returns only after awaitRelease resumes.
    widget.awaitRelease()
}
