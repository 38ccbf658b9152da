/*
 * Holds the saved state of a suspended postFling call on its owner connector.
 */
package app.core;

public final class NestedFlingContinuation extends ContinuationBase
{
public Object result;
public int label;
public final NestedFlingConnector owner;
public NestedFlingContinuation(NestedFlingConnector c2, Continuation2 c)
{
	super(c);
	this.owner = c2;
}

@Override
public Object invokeSuspend(Object result)
{
	this.result = result;
	// Setting the sign bit tells postFling it is resuming, so it reads this saved state instead of
	// starting over.
	label |= Integer.MIN_VALUE;
	return owner.postFling(0L, this);
}
}
