/*
 * Recomputes two derived amounts each time the watched text changes. A 5% fee, rounded to two
 * decimals, goes into startDateField, and the entered amount plus that fee goes into endDateField
 * on the given fragment.
 */
package com.cyrarel.blackstonemanagement;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class AmountTextWatcher implements TextWatcher
{
    public final BlackstoneExtraActivity.UnitSearchFragment fragment;

    @Override
    public final void afterTextChanged(Editable s) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        CharSequence charSequence = s;
        double result = 0.0;

        // Empty or unparseable text such as "" or "-" leaves result at 0, so both fields show
        // ".00".
        try {
            result = Double.parseDouble(charSequence.toString());
        } catch (Exception ex) {
        }

        double serviceFee = result * 0.05;
        // Rounded with a fixed '.' separator so that parseDouble accepts it in every locale
        double roundedServiceFee = Double.parseDouble(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(serviceFee));

        // Example: "12.34" gives a fee of 0.617, which rounds to 0.62. The fields then show ".62"
        // and "12.96", because "#.00" drops a zero integer part and uses the default locale's
        // separator.
        fragment.startDateField.setText(new DecimalFormat("#.00").format(roundedServiceFee));
        fragment.endDateField.setText(new DecimalFormat("#.00").format(result + roundedServiceFee));
    }

    public AmountTextWatcher(BlackstoneExtraActivity.UnitSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
