package androidx.databinding;

/**
 * The app's binding-adapter component, which the build tool normally generates beside
 * DataBinderMapperImpl. The app's layouts use no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
