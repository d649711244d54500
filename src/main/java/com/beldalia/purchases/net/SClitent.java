package com.beldalia.purchases.net;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit client of the shop server; replies come back as plain Strings. The server's base URL
 * is the "shop.url" setting, by default the shop's own host.
 */
public class SClitent {
    private final Retrofit mRetrofit;

    public SClitent() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(url())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    /** The shop's address, the "shop.url" setting; its pages and pictures are served there too. */
    public static String url() {
        // Retrofit rejects a base URL whose path lacks a trailing "/", so such a shop.url throws
        // in the constructor.
        return System.getProperty("shop.url", "http://shop.example/");
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
