package androidx.databinding;

/**
 * Written by the data-binding compiler in a normal build. No layout here names a binding adapter
 * of its own, so it has no getters.
 */
public interface DataBindingComponent {
}
