package app.core;

/** R8's name of a two-argument function (a suspend lambda of one argument and its continuation). */
public interface di0 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
