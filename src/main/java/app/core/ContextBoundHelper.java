/*
 * Hands a context and options straight to the base helper and adds nothing.
 */
package app.core;

import android.content.Context;

public final class ContextBoundHelper extends ContextHelperBase{
	public ContextBoundHelper(Context context, Options options){
		super(context, options);
	}
}
