package core;

/** A value made when first read (kotlin's Lazy), under the name the name dialog keeps its view-model owners by. */
public interface LazyValue {
    Object getValue();
}
