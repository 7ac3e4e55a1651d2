/*
 * Maps layout ids to binding classes for data binding. getDataBinder wraps one already-inflated
 * root in the binding class for its layout id. getLayoutId turns a root's layout tag into that id.
 * Both switches list the same eight layouts and must be changed together. The multi-root overload
 * and convertBrIdToString always return null.
 */
package androidx.databinding;

import android.view.View;

import com.baoandroid.awsome.zengxbao.R;

import ui.binding.CurrencyItemBinding;
import ui.binding.UserInfoBinding;
import ui.binding.AdapterDriverBinding;
import ui.binding.AdapterZodiacAgeBinding;
import ui.binding.AdapterZodiacBinding;
import ui.binding.ChengyuItemBinding;
import ui.binding.ItemNbaLayoutBinding;
import ui.binding.ItemNbaParentLayoutBinding;

/**
 * The app's data-binding layouts and their binding classes, which DataBindingUtil looks up by
 * layout id (and by the root's "layout/NAME_0" tag).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case builds the binding over the view the caller has already inflated. Nothing is
        // inflated or looked up here.
        switch (layoutId) {
            case R.layout.activity_user_info: return new UserInfoBinding(component, view);
            case R.layout.adapter_currency_exchange: return new CurrencyItemBinding(component, view);
            case R.layout.adapter_zodiac: return new AdapterZodiacBinding(component, view);
            case R.layout.adapter_zodiac_age: return new AdapterZodiacAgeBinding(component, view);
            case R.layout.adapter_chengyu: return new ChengyuItemBinding(component, view);
            case R.layout.adapter_driver: return new AdapterDriverBinding(component, view);
            case R.layout.item_nba_layout: return new ItemNbaLayoutBinding(component, view);
            case R.layout.item_nba_parent_layout: return new ItemNbaParentLayoutBinding(component, view);
            // An id that is not listed yields null, meaning this mapper has no binding for that
            // layout.
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every layout id, so no binding is ever built from several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A Java switch on a null String throws NullPointerException. A null tag is therefore
        // swapped for the empty string, which falls to default and returns 0.
        switch (tag == null ? "" : tag) {
            // The tag names the layout file with a "_0" suffix. For example,
            // "layout/adapter_zodiac_0" gives R.layout.adapter_zodiac, the id that getDataBinder
            // then switches on.
            case "layout/activity_user_info_0": return R.layout.activity_user_info;
            case "layout/adapter_currency_exchange_0": return R.layout.adapter_currency_exchange;
            case "layout/adapter_zodiac_0": return R.layout.adapter_zodiac;
            case "layout/adapter_zodiac_age_0": return R.layout.adapter_zodiac_age;
            case "layout/adapter_chengyu_0": return R.layout.adapter_chengyu;
            case "layout/adapter_driver_0": return R.layout.adapter_driver;
            case "layout/item_nba_layout_0": return R.layout.item_nba_layout;
            case "layout/item_nba_parent_layout_0": return R.layout.item_nba_parent_layout;
            // Android resource ids are never 0, so 0 marks an unknown tag.
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Always null: no BR id is given a name.
        return null;
    }
}
