/*
 * A zero-size ViewGroup that holds ViewLayer children and draws them without taking part in
 * layout. Measuring, layout and layout requests do nothing. getChildCount reports zero except
 * inside dispatchDraw, which raises drawingChildren only when some child's h is true.
 */
package app.core

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import com.ixnevia.zigap.R

open class ComposeLayerHost(context: Context) : ViewGroup(context) {
    var drawingChildren = false

    init {
        clipChildren = false
        setTag(R.id.hide_in_inspector_tag, true)
    }

    fun drawChildWithLayer(canvas: GraphicsCanvas, child: View, drawingTime: Long) {
        super.drawChild(CanvasConversions.toNativeCanvas(canvas), child, drawingTime)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val count = super.getChildCount()
        for (i in 0 until count) {
            // The cast requires every child to be a ViewLayer. One child with h true is enough for
            // super.dispatchDraw to draw all children, and the loop stops there.
            if ((getChildAt(i) as ViewLayer).h) {
                drawingChildren = true
                try {
                    super.dispatchDraw(canvas)
                } finally {
                    drawingChildren = false
                }
                return
            }
        }
    }

    // Children are only reported while they are being drawn.
    override fun getChildCount(): Int =
        if (drawingChildren) super.getChildCount() else 0

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) { }
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }
    final override fun requestLayout() { }
}
