/*
 * Handles a tap on a suggestion row. The name at that position in searchHistory is added to the
 * saved JSON list in the "at" preferences unless it is already there. It is then returned to the
 * caller as "@name" with RESULT_OK. An empty name is ignored, and the screen stays open.
 */
package com.calrotec.makeup.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calrotec.lib.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SearchAtActivity activity;

    SearchResultClickListener(SearchAtActivity searchAtActivity) {
        activity = searchAtActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int k = 0;
        // position indexes searchHistory directly, so it relies on the adapter showing that same
        // list in the same order.
        String keyword = ((String) activity.searchHistory.get(position));
        if (!TextUtils.isEmpty(keyword)) {
            SharedPreferences prefs = activity.getSharedPreferences("at", Context.MODE_PRIVATE);
            String names = prefs.getString("searched", "");
            try {
                if (!TextUtils.isEmpty(names)) {
                    JSONArray jsonArray = new JSONArray(names);
                    while ((k < jsonArray.length()) && (!keyword.equals(jsonArray.getString(k)))) k++;
                    // k reaches the array length only when no stored entry equals keyword. For
                    // example, with ["ann","bob"] and keyword "cid" the scan ends at k=2 and "cid"
                    // is appended. With "bob" it stops at k=1 and nothing is written.
                    if (k == jsonArray.length()) {
                        jsonArray.put(keyword);
                        Logger.log("sina", "names:" + jsonArray.toString());
                        activity.getSharedPreferences("at", Context.MODE_PRIVATE).edit().putString("searched",
                                jsonArray.toString()).commit();
                    }
                } else {
                    JSONArray jarray = new JSONArray();
                    jarray.put(keyword);
                    activity.getSharedPreferences("at", Context.MODE_PRIVATE).
                            edit().putString("searched", jarray.toString()).commit();
                }
            } catch (JSONException e) {
                // A parse failure skips saving, but the name is still returned below.
                e.printStackTrace();
            }
            Intent resultIntent = new Intent();
            resultIntent.putExtra("at", "@" + keyword);
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }
}
