package com.prineto.game.app;

import a.a.a.a.e_2;

import android.content.Intent;

import org.json.JSONObject;

final class CountryCheckCallback extends com.a.a.a.l {
    final MainActivity activity;

    CountryCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int statusCode, e_2[] headers, String responseString, Throwable throwable) {
        super.a(statusCode, headers, responseString, throwable);
        activity.openFallbackScreen();
    }

    // Listed country codes open LoadGame; any other answer falls back.
    @Override
    public final void a(int statusCode, e_2[] headers, JSONObject response) {
        super.a(statusCode, headers, response);
        // MainActivity is finished only after LoadGame has been started.
        if("RU,UA,BY,KZ".contains(response.optString("country_code"))) {
            activity.startActivity(new Intent(activity, LoadGame.class));
            // Finishing here keeps MainActivity off the back stack behind LoadGame.
            activity.finish();
        } else activity.openFallbackScreen();
    }
}
