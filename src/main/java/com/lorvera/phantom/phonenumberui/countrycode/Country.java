package com.lorvera.phantom.phonenumberui.countrycode;

import java.io.Serializable;

/**
 * One entry of the country list (assets/countries.txt): ISO 3166 alpha-2 code, dialling prefix
 * ("+33" style) and English name. Serializable for the "COUNTRY" result extra of
 * CountryCodeActivity, and stored by SessionManager through Gson.
 */
public class Country implements Serializable {

    private String iso;
    private String phoneCode;
    private String name;

    public Country(String iso, String phoneCode, String name) {
        this.iso = iso;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    public String getIso() {
        return iso;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return name;
    }
}
