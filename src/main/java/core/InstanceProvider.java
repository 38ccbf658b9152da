package core;

/** javax.inject's Provider, under the name the Dagger factories give it. */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
