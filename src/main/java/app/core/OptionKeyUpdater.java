package app.core;

/** Glide's Option.CacheKeyUpdater (how an option's value goes into a cache key), under the name ConfigOption holds. */
public interface OptionKeyUpdater<T> extends com.bumptech.glide.load.Option.CacheKeyUpdater<T> {
}
