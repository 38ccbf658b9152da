/*
 * Saves the resumed result and sets the sign bit of label. It then re-enters owner.process with
 * this continuation, passing null for the other two arguments.
 */
package app.core;

public final class ResumeContinuation2 extends ContinuationBase {
    public Object arg1;
    public Object arg2;
    public int label;
    public Object resultValue;
    public ResumeHandler resumeTarget;
    public final ResumeHandler owner;

    public ResumeContinuation2(ResumeHandler handlerVar0, Continuation2 continuation) {
        super(continuation);
        this.owner = handlerVar0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this, null, null);
    }
}
