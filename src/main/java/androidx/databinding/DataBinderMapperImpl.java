package androidx.databinding;

import android.view.View;

import com.baoandroid.awsome.zengxbao.R;

import ui.binding.CurrencyItemBinding;
import ui.binding.UserInfoBinding;

/**
 * The app's data-binding layouts and their binding classes, which DataBindingUtil looks up by
 * layout id (and by the root's "layout/NAME_0" tag).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_user_info: return new UserInfoBinding(component, view);
            case R.layout.adapter_currency_exchange: return new CurrencyItemBinding(component, view);
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag == null ? "" : tag) {
            case "layout/activity_user_info_0": return R.layout.activity_user_info;
            case "layout/adapter_currency_exchange_0": return R.layout.adapter_currency_exchange;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
