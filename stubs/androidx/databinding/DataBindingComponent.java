/*
 * Stand-in for the data-binding runtime's DataBindingComponent: the app declares no binding
 * adapters that need one, so it carries nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
