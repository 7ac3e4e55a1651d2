/*
 * Declares the typed views of the height and weight screen and the inflate entry point, and leaves
 * building from the view tree to a subclass. It binds no variables and observes no fields, so data
 * moves only through the exposed views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baoandroid.awsome.zengxbao.R;

/**
 * The data binding of R.layout.activity_user_info, the height and weight screen; UserInfoBinding
 * maps the views into it.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final TextView calculateButton;
    public final TitleBarBinding includeTitle;
    public final FrameLayout genderLayout;
    public final TextView genderText;
    public final FrameLayout heightLayout;
    public final TextView heightText;
    public final FrameLayout weightLayout;
    public final TextView weightText;

    protected BaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView calculateButton, TitleBarBinding includeTitle, FrameLayout genderLayout, TextView genderText, FrameLayout heightLayout, TextView heightText, FrameLayout weightLayout, TextView weightText) {
        super(bindingComponent, root, localFieldCount);
        this.calculateButton = calculateButton;
        this.includeTitle = includeTitle;
        this.genderLayout = genderLayout;
        this.genderText = genderText;
        this.heightLayout = heightLayout;
        this.heightText = heightText;
        this.weightLayout = weightLayout;
        this.weightText = weightText;
    }

    public static BaseBinding inflate(LayoutInflater inflater) {
        // inflateInternal inflates the layout unattached with the default component and returns
        // the binding data binding creates for it. That binding is a concrete subclass, since this
        // class is abstract.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
