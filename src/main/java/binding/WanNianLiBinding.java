/*
 * View binding for R.layout.activity_wan_nian_li. bind fetches ten children in one
 * RequiredViews.find call and casts each entry by its position. It wraps the first entry, the
 * included title bar, in a TitleBarBinding. There is only one inflate, and it has no parent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.baoandroid.awsome.zengxbao.R;
import ui.binding.RequiredViews;
import ui.binding.TitleBarBinding;

/**
 * Holds the views of R.layout.activity_wan_nian_li. Instances come only from bind, so every field is non-null.
 */
public final class WanNianLiBinding implements ViewBinding {
    public final TitleBarBinding titleBar;
    public final TextView dayText;
    public final View holidayView;
    public final TextView lunarText;
    public final TextView weekdayText;
    public final TextView animalText;
    public final LinearLayout descLayout;
    public final TextView descText;
    public final TextView suitText;
    public final TextView avoidText;
    private final LinearLayout rootView;

    private WanNianLiBinding(LinearLayout rootView, TitleBarBinding titleBar, TextView dayText, View holidayView, TextView lunarText, TextView weekdayText, TextView animalText, LinearLayout descLayout, TextView descText, TextView suitText, TextView avoidText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.dayText = dayText;
        this.holidayView = holidayView;
        this.lunarText = lunarText;
        this.weekdayText = weekdayText;
        this.animalText = animalText;
        this.descLayout = descLayout;
        this.descText = descText;
        this.suitText = suitText;
        this.avoidText = avoidText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WanNianLiBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the XML root's layout_ attributes are not applied at
        // inflation.
        return bind(inflater.inflate(R.layout.activity_wan_nian_li, null, false));
    }

    public static WanNianLiBinding bind(View rootView) {
        // The array follows this id order: index 0 is include_title, 2 is holidayView, and 9 is
        // avoidText.
        View[] views = RequiredViews.find(rootView, R.id.include_title, R.id.dayText, R.id.holidayView, R.id.lunarText, R.id.weekdayText, R.id.animalText, R.id.descLayout, R.id.descText, R.id.suitText, R.id.avoidText);
        // holidayView stays a plain View, so its layout may use any view type. The other casts
        // must match the layout's tags.
        return new WanNianLiBinding((LinearLayout) rootView, TitleBarBinding.bind(views[0]), (TextView) views[1], views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (LinearLayout) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9]);
    }
}
