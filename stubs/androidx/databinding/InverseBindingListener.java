/*
 * Stand-in for the androidx data-binding runtime's InverseBindingListener: told when a view's
 * two-way bound attribute changed, so the binding writes it back to the model.
 */
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
