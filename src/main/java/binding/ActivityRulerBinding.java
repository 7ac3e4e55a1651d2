/*
 * View binding for R.layout.activity_ruler. bind looks up the RuleView, the scale text and the
 * RulerScrollView one at a time with ViewBindings.findChildViewById. If any lookup returns null,
 * bind stops and throws with the id of that view, which makes a renamed or removed view easy to
 * trace. Unlike the other bindings here, it does not use RequiredViews.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.largeread.view.RuleView;
import com.soldanix.tool.toolsbox.largeread.view.RulerScrollView;

/**
 * Holds the views of R.layout.activity_ruler.
 */
public final class ActivityRulerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RuleView ruleView;
    public final TextView scaleText;
    public final RulerScrollView scrollView;

    private ActivityRulerBinding(LinearLayout rootView, RuleView ruleView, TextView scaleText, RulerScrollView scrollView) {
        this.rootView = rootView;
        this.ruleView = ruleView;
        this.scaleText = scaleText;
        this.scrollView = scrollView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityRulerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRulerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ruler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRulerBinding bind(View rootView) {
        // id is updated before each lookup, so when a lookup returns null the exception names that
        // view. For example, a missing scaleText reports R.id.scaleText.
        int id = R.id.ruleView;
        RuleView ruleView = ViewBindings.findChildViewById(rootView, id);
        if (ruleView != null) {
            id = R.id.scaleText;
            TextView scaleText = ViewBindings.findChildViewById(rootView, id);
            if (scaleText != null) {
                id = R.id.scrollView;
                RulerScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    // Reached only when all three views were found.
                    return new ActivityRulerBinding((LinearLayout) rootView, ruleView, scaleText, scrollView);
                }
            }
        }
        // getResourceName gives the full "package:id/name" form of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
