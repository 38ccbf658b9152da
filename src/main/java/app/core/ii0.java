package app.core;

/** R8's name of a four-argument function (a composable lambda with a scope and a value). */
public interface ii0 extends kotlin.jvm.functions.Function4 {
}
