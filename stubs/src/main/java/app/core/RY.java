// Stand-in: R8's name of the disposable handle of the renamed RxJava copies (SwitchableDisposable,
// ConsumerOperator, Subscriber2); `a` is R8's name of dispose, the one member their code calls.
package app.core;

public interface RY {
    void a();
}
