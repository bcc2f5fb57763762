package androidx.databinding;

/**
 * The data-binding compiler generates this interface into every app that uses data binding; it
 * carries one getter per class holding instance binding adapters. The app's bindings use only
 * static adapters, so it is empty, and the bindings pass null for it.
 */
public interface DataBindingComponent {
}
