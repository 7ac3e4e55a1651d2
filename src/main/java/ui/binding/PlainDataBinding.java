/*
 * Base of data bindings for layouts that bind no expressions: one dirty flag, set by invalidateAll
 * and cleared by executeBindings, is all the state they hold, and every variable and
 * observed-field change is refused.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The shared part of the item layouts' data bindings. They bind no expressions, so
 * executeBindings only clears the dirty flags.
 */
public abstract class PlainDataBinding extends ViewDataBinding {
    private long mDirtyFlags;

    protected PlainDataBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding there are no observable local fields, so onFieldChange has
        // nothing to receive.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // mapBindings has read the layout tag; the binding itself now sits on the root.
        root.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and queues a rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
