/*
 * Data-binding class for a layout with a LinearLayout root. The static table maps eight view ids
 * to slots 1 to 8 of the array that mapBindings fills, and the constructor casts those views and
 * hands them up to BaseBinding. Its only state is a dirty-flag word: invalidateAll marks it and
 * requests a rebind, and executeBindings just clears it because it has nothing to set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baoandroid.awsome.zengxbao.R;

public class UserInfoBinding extends BaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.user_height_layout, 2);
        sViewsWithIds.put(R.id.user_height_text, 3);
        sViewsWithIds.put(R.id.user_width_layout, 4);
        sViewsWithIds.put(R.id.user_width_text, 5);
        sViewsWithIds.put(R.id.user_gender_layout, 6);
        sViewsWithIds.put(R.id.user_gender_text, 7);
        sViewsWithIds.put(R.id.calculator_bt, 8);
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are filled: slot 0 is the root, and slots 1 to 8 follow the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include in slot 1 is optional: an empty slot gives a null title binding instead of
        // an exception.
        super(bindingComponent, root, 0, (TextView) bindings[8], bindings[1] != null ? TitleBarBinding.bind((View) bindings[1]) : null, (FrameLayout) bindings[6], (TextView) bindings[7], (FrameLayout) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[5]);
        // -1 sets every flag bit until invalidateAll below narrows it to 1 and schedules the first
        // executeBindings.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears the plain tag that the data-binding layout left on the root; setRootTag then
        // stores this binding on the root.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
