/*
 * Reports a fixed count; the stored error info plays no part in it.
 */
package app.core;

public final class FreeBoxTypeProvider implements Countable{
	public final ErrorInfo source;
	public FreeBoxTypeProvider(ErrorInfo source){
		super();
		this.source=source;
	}

    @Override
	public final int getCount() {
		return  1718776947;
	}
}
