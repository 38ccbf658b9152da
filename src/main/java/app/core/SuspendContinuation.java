/*
 * Resumes a suspended call: stores the result, sets the label's top bit, then re-enters the
 * owner's startOnce with itself as continuation.
 */
package app.core;

public final class SuspendContinuation extends ContinuationBase{
	public final CaseContinuation owner;
	public Object result;
	public int label;
	public SuspendContinuation(CaseContinuation owner, Resumable completion){
		super(completion);
		this.owner=owner;
	}
	@Override
	public final Object invokeSuspend(Object result){
		this.result=result;
		this.label|=-2147483648;
				return this.owner.startOnce(0, this);
	}
}
