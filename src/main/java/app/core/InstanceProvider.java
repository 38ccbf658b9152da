package app.core;

/** javax.inject's Provider under the name two Dagger factories import from this package (see core.InstanceProvider). */
public interface InstanceProvider<T> extends core.InstanceProvider<T> {
}
