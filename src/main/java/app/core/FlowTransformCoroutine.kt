/*
 * Casts the input to TransformInput, so any other type throws ClassCastException, then wraps it
 * with the sink in an InputNodeBridge and passes that bridge to the transform handler.
 */
package app.core

class FlowTransformCoroutine(private val transform: TransformHandler, private val sink: DraggableNode) {

    suspend fun run(input: Any?) {
        val value = input as TransformInput
        val transformer = InputNodeBridge(value, 16, sink)
        transform(transformer)
    }
}
