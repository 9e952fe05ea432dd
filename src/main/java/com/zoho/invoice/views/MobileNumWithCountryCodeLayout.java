package com.zoho.invoice.views;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zoho.invoice.model.common.Country;
import com.zoho.invoice.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.fragments.ActionClickListener;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * A phone number field with its country (dialling) code in front. Tapping the code opens the country
 * code picker of the fragment manager given through setCountryCodeListener; the pick comes back as
 * the picker's result for this layout's entity.
 */
public class MobileNumWithCountryCodeLayout extends LinearLayout {

    private final TextView countryCodeView;
    private final EditText phoneValueView;
    private FragmentManager fragmentManager;
    private Function0<?> countriesProvider;
    private String entity;

    public MobileNumWithCountryCodeLayout(Context context) {
        this(context, null);
    }

    public MobileNumWithCountryCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        countryCodeView = new TextView(context);
        phoneValueView = new EditText(context);
        phoneValueView.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(countryCodeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(phoneValueView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        countryCodeView.setOnClickListener(new ActionClickListener(this, 1));
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public String getEntity() {
        return entity;
    }

    @SuppressWarnings("unchecked")
    public Function0<List<Country>> getCountriesProvider() {
        Function0<?> provider = countriesProvider;
        return () -> {
            Object countries = provider != null ? provider.invoke() : null;
            return countries instanceof List ? (List<Country>) countries : Collections.<Country>emptyList();
        };
    }

    /** The longest dialling code of the countries, so the picker can line the names up. */
    public int getCodeLength() {
        int length = 0;
        for (Country country : getCountriesProvider().invoke()) {
            String code = country.getMobile_code();
            if (code != null && code.length() > length) {
                length = code.length();
            }
        }
        return length;
    }

    public EditText getPhoneValueView() {
        return phoneValueView;
    }

    public String getCountryCode() {
        return countryCodeView.getText().toString();
    }

    public void setCountryCode(String code) {
        countryCodeView.setText(code != null ? code : "");
    }

    public String getPhoneValue() {
        return phoneValueView.getText().toString();
    }

    public void setPhoneValue(String phone) {
        phoneValueView.setText(phone != null ? phone : "");
    }

    public void setPhoneHint(String hint) {
        phoneValueView.setHint(hint);
    }

    /** Splits a stored number into its known country code and the rest. */
    public void setPhoneWithCountryCode(String phone) {
        Pair<String, String> parts = StringUtils.INSTANCE.splitPhoneNumber(phone, new ArrayList<>(getCountriesProvider().invoke()));
        if (!TextUtils.isEmpty(parts.getFirst())) {
            setCountryCode(parts.getFirst());
        }
        setPhoneValue(parts.getSecond());
    }

    /** The number as stored: the country code and the number, or just the number without a code. */
    public String getFormattedPhoneNumber() {
        String phone = getPhoneValue().trim();
        String code = getCountryCode().trim();
        if (phone.isEmpty() || code.isEmpty()) {
            return phone;
        }
        return code + " " + phone;
    }

    public void setCountryCodeListener(FragmentManager fragmentManager, String entity, Function0<?> countriesProvider, boolean isReadOnly) {
        this.fragmentManager = fragmentManager;
        this.entity = entity;
        this.countriesProvider = countriesProvider;
        countryCodeView.setEnabled(!isReadOnly);
    }

    public void d(FragmentManager fragmentManager, String entity, Function0<?> countriesProvider, boolean isReadOnly) {
        setCountryCodeListener(fragmentManager, entity, countriesProvider, isReadOnly);
    }

    public void saveState(Bundle outState) {
        outState.putString(entity + "_code", getCountryCode());
        outState.putString(entity + "_phone", getPhoneValue());
    }

    public void c(Bundle outState) {
        saveState(outState);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(entity + "_code")) {
            setCountryCode(savedInstanceState.getString(entity + "_code"));
            setPhoneValue(savedInstanceState.getString(entity + "_phone"));
        }
    }

    public void b(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    /** Takes the country picked in the picker opened for this layout (the result names the entity). */
    public void onCountryCodeSelected(Bundle result) {
        if (entity == null || !entity.equals(result.getString("entity"))) {
            return;
        }
        String countryId = result.getString("value");
        for (Country country : getCountriesProvider().invoke()) {
            if (countryId != null && countryId.equals(country.getId())) {
                setCountryCode(country.getMobile_code());
                return;
            }
        }
    }

    public void e(boolean isEnabled) {
        countryCodeView.setEnabled(isEnabled);
        phoneValueView.setEnabled(isEnabled);
    }

    /** Without a code yet, takes the dialling code of the organisation's country. */
    public void f(String orgCountryCode) {
        if (!getCountryCode().isEmpty() || TextUtils.isEmpty(orgCountryCode)) {
            return;
        }
        for (Country country : getCountriesProvider().invoke()) {
            if (orgCountryCode.equalsIgnoreCase(country.getCountry_code())) {
                setCountryCode(country.getMobile_code());
                return;
            }
        }
    }
}
