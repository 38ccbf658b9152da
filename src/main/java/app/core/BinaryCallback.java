package app.core;

/** Kotlin's Function2 under the name DataStoreAccessor gives it. */
public interface BinaryCallback extends kotlin.jvm.functions.Function2 {
}
