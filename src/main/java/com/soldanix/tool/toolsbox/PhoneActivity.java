/*
 * Looks up where a mobile number is registered and which carrier serves it, then shows both on
 * screen. The typed text is read twice per query: once parsed as a number for the offline
 * geocoder, and once passed as a string with country code 86 to StatusBarUtil.getCarrier. The view
 * binding is set in onCreate and read through getBinding.
 */
package com.soldanix.tool.toolsbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;
import java.util.Objects;

import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import com.google.i18n.phonenumbers.Phonenumber;

import ui.base.ClickActivity;

import ui.binding.PhoneBinding;

import util.StatusBarUtil;

public final class PhoneActivity extends ClickActivity {
    private PhoneBinding binding;
    /**
     * Static so the listener in onCreate can pass in the activity it captured.
     */
    private static final void onBackClick(PhoneActivity activity, View view) {
        activity.finish();
    }
    /**
     * Builds a PhoneNumber with country code 86 fixed, so the input must be the national part
     * only. The text must be all digits: Long.parseLong throws NumberFormatException otherwise.
     * The place name comes back in Chinese.
     */
    private final String queryLocation(String phoneNumber) {
        PhoneNumberOfflineGeocoder geoCoder = PhoneNumberOfflineGeocoder.getInstance();
        long nationalNumber = Long.parseLong(phoneNumber);
        Phonenumber.PhoneNumber pn = new Phonenumber.PhoneNumber();
        pn.setCountryCode(86);
        pn.setNationalNumber(nationalNumber);
        return geoCoder.getDescriptionForNumber(pn, Locale.CHINESE);
    }
    private static final void onQueryClick(PhoneActivity activity, View view) {
        // Only an empty field is caught here; other input goes straight to queryLocation and
        // getCarrier.
        if (TextUtils.isEmpty(activity.getBinding().phoneInput.getText())) {
            Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.getBinding().locationText.setText("归属地：" + activity.queryLocation(activity.getBinding().phoneInput.getText().toString()));
        activity.getBinding().carrierText.setText("运营商：" + StatusBarUtil.getCarrier(activity,activity.getBinding().phoneInput.getText().toString(),86));
    }
    public final PhoneBinding getBinding() {
        PhoneBinding phoneBinding = this.binding;
        // Throws if this is called before onCreate has assigned the binding.
        Objects.requireNonNull(phoneBinding);
        return phoneBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = PhoneBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        PhoneActivity phoneActivity = this;
        getBinding().titleBar.backButton.setOnClickListener(view -> onBackClick(phoneActivity,view));
        getBinding().titleBar.titleText.setText("手机号码查询");
        getBinding().queryButton.setOnClickListener(view -> onQueryClick(phoneActivity,view));
    }
}
