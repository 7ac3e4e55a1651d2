/*
 * View binding for R.layout.activity_xin_hua_dictionary. bind fetches eleven children in one
 * RequiredViews.find call and casts each entry by its position. It wraps the included title bar in
 * a TitleBarBinding. The input field and the query button come first, and the rest are TextViews.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.baoandroid.awsome.zengxbao.R;
import ui.binding.RequiredViews;
import ui.binding.TitleBarBinding;

/**
 * Holds the views of R.layout.activity_xin_hua_dictionary. Instances come only from bind, so every field is non-null.
 */
public final class XinHuaDictionaryBinding implements ViewBinding {
    public final TitleBarBinding titleBar;
    public final EditText wordInput;
    public final Button queryButton;
    public final TextView ziText;
    public final TextView pyText;
    public final TextView wubiText;
    public final TextView pinyinText;
    public final TextView bushouText;
    public final TextView bihuaText;
    public final TextView jijieText;
    public final TextView xiangjieText;
    private final LinearLayout rootView;

    private XinHuaDictionaryBinding(LinearLayout rootView, TitleBarBinding titleBar, EditText wordInput, Button queryButton, TextView ziText, TextView pyText, TextView wubiText, TextView pinyinText, TextView bushouText, TextView bihuaText, TextView jijieText, TextView xiangjieText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.wordInput = wordInput;
        this.queryButton = queryButton;
        this.ziText = ziText;
        this.pyText = pyText;
        this.wubiText = wubiText;
        this.pinyinText = pinyinText;
        this.bushouText = bushouText;
        this.bihuaText = bihuaText;
        this.jijieText = jijieText;
        this.xiangjieText = xiangjieText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static XinHuaDictionaryBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the XML root's layout_ attributes are not applied at
        // inflation.
        return bind(inflater.inflate(R.layout.activity_xin_hua_dictionary, null, false));
    }

    public static XinHuaDictionaryBinding bind(View rootView) {
        // The array follows this id order: index 1 is wordInput, 2 is queryButton, and 3 to 10 run
        // from ziText to xiangjieText.
        View[] views = RequiredViews.find(rootView, R.id.include_title, R.id.wordInput, R.id.queryButton, R.id.ziText, R.id.pyText, R.id.wubiText, R.id.pinyinText, R.id.bushouText, R.id.bihuaText, R.id.jijieText, R.id.xiangjieText);
        // Each cast must match the view type in the layout, and the root must be a LinearLayout.
        return new XinHuaDictionaryBinding((LinearLayout) rootView, TitleBarBinding.bind(views[0]), (EditText) views[1], (Button) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10]);
    }
}
