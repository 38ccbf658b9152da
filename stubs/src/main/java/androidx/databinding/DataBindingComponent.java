package androidx.databinding;

/**
 * Stands in for the interface that data binding's compiler generates for each app (it lists the
 * binding adapters that need an instance; this app has none, so it is empty).
 */
public interface DataBindingComponent {
}
