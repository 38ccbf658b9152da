/*
 * Adapts a one-argument Kotlin function to a host's onTouchEvent handler. invoke casts its
 * argument to MotionEvent, passes it to the handler and returns Unit. Both kind values take the
 * same path. The handler is read from the host on every call, so replacing it takes effect at
 * once.
 */
package app.core;

import android.view.MotionEvent;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TouchEventForwarder extends Lambda implements Function1 {
	public final TouchEventHost host;
	public final int kind;

	public TouchEventForwarder(TouchEventHost host, int kind) {
		super(1);
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final Object invoke(Object motionEvent) {
		switch (kind) {
			case 0:
				MotionEvent touchEvent = (MotionEvent) motionEvent;
				Function1 handler = this.host.onTouchEvent;
				// An unset handler makes Intrinsics.n0 run with the property name, and then throw
				// null raises NullPointerException, so the event is never delivered.
				if (handler == null) {
					Intrinsics.n0("onTouchEvent");
					throw null;
				}
				handler.invoke(touchEvent);
				return Unit.INSTANCE;
			default:
				MotionEvent event = (MotionEvent) motionEvent;
				Function1 callback = this.host.onTouchEvent;
				if (callback == null) {
					Intrinsics.n0("onTouchEvent");
					throw null;
				}
				callback.invoke(event);
				return Unit.INSTANCE;
		}
	}
}
