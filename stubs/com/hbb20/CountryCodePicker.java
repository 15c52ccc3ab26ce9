package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Stand-in for the country code picker library: a Spinner of the regions that libphonenumber
 * knows, each shown with its calling code.
 */
public class CountryCodePicker extends Spinner {
    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private final List<String> regions = new ArrayList<String>(new TreeSet<String>(phoneNumberUtil.getSupportedRegions()));
    private final List<String> labels = new ArrayList<String>();
    private final ArrayAdapter<String> labelAdapter;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, labels);
        labelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        d(false);
        setAdapter(labelAdapter);
    }

    /** Shows each region by its full name when true, by its two-letter code when false. */
    public void d(boolean showFullName) {
        labels.clear();
        for (String region : regions) {
            String name = showFullName ? new Locale("", region).getDisplayCountry() : region;
            labels.add("+" + phoneNumberUtil.getCountryCodeForRegion(region) + " " + name);
        }
        labelAdapter.notifyDataSetChanged();
    }

    /** The calling code of the device's region. */
    public String getDefaultCountryCode() {
        return String.valueOf(phoneNumberUtil.getCountryCodeForRegion(Locale.getDefault().getCountry()));
    }

    /** The calling code of the chosen region, digits only. */
    public String getSelectedCountryCode() {
        return String.valueOf(phoneNumberUtil.getCountryCodeForRegion(regions.get(getSelectedItemPosition())));
    }

    /** Selects the main region of a calling code; an unknown code leaves the choice as it is. */
    public void setCountryForPhoneCode(int countryCode) {
        int position = regions.indexOf(phoneNumberUtil.getRegionCodeForCountryCode(countryCode));
        if (position >= 0) {
            setSelection(position);
        }
    }

    public void setOnCountryChangeListener(final OnCountryChangeListener listener) {
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onCountrySelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Hears each country that is picked. */
    public interface OnCountryChangeListener {
        void onCountrySelected();
    }
}
