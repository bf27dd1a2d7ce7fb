package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.models.Pop;

import java.util.Locale;

import javax.inject.Inject;

import rx.functions.Func1;

/**
 * Names a pop's country in the language of the given locale, from its country code.
 */
public class PopCountryNameUpdateFunction implements Func1<Pop, Pop> {

    private final Locale locale;

    @Inject
    public PopCountryNameUpdateFunction(Locale locale) {
        this.locale = locale;
    }

    @Override
    public Pop call(Pop pop) {
        String name = new Locale(locale.getLanguage(), pop.getCountryCode()).getDisplayCountry(locale);
        return Pop.builder().name(pop.getName()).city(pop.getCity()).country(name).countryCode(pop.getCountryCode())
                .latitude(pop.getLatitude()).longitude(pop.getLongitude()).build();
    }
}
