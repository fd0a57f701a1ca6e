/*
 * Handles the JSON reply of a request started from MainActivity. A country_code found in the fixed
 * list starts LoadGame and closes MainActivity. Every failure, and any other code, calls
 * openFallbackScreen instead. Each callback first lets the superclass handler run, then routes.
 */
package com.prineto.game.app;

import android.content.Intent;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import java.util.Arrays;

final class CountryCheckCallback extends JsonHttpResponseHandler {
    final MainActivity activity;

    CountryCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        // A failure that carries a plain-text body also falls back, so both failure forms end on
        // the fallback screen.
        activity.openFallbackScreen();
    }

    // A failed request with no body (refused connection, no network) or with a JSON error body.
    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.openFallbackScreen();
    }

    // Listed country codes open LoadGame; any other answer falls back.
    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // The list comes from splitting one comma string, and the match is exact and
        // case-sensitive, so "ru" falls back. optString returns a default rather than throwing
        // when country_code is absent, and that default is not in the list, so such replies fall
        // back too.
        if(Arrays.asList("RU,UA,BY,KZ".split(",")).contains(response.optString("country_code"))) {
            activity.startActivity(new Intent(activity, LoadGame.class));
            // Finishing removes MainActivity from the back stack, so Back from LoadGame does not
            // return to it.
            activity.finish();
        } else activity.openFallbackScreen();
    }
}
