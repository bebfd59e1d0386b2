package androidx.databinding;

/**
 * The app's binding component. Every @BindingAdapter in the tree is static, so it has no
 * adapter getters.
 */
public interface DataBindingComponent {
}
