package androidx.databinding;

/**
 * The component that the data binding compiler writes per app. The app's binding adapters are all
 * static, so it has no members.
 */
public interface DataBindingComponent {
}
