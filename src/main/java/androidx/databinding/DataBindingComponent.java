package androidx.databinding;

/**
 * The app declares no binding adapters that need a component, so this is empty (the annotation
 * processor would otherwise generate it).
 */
public interface DataBindingComponent {
}
