/*
 * Lets the user pick a name to insert as a mention, then returns it to the caller. The list starts
 * with names saved earlier as a JSON array under "searched" in the "at" preferences. Input edits
 * pass through a TextLengthWatcher that is given the share provider and SearchAtListener. The
 * provider's list results reach SearchAtCallback, which replaces searchHistory with them, keeps
 * the current first entry on top, and rebuilds the adapter on the UI thread. A tap on a row goes
 * to SearchResultClickListener, which saves the name and finishes with it. The top bar's left
 * button cancels.
 */
package com.calrotec.makeup.share;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.calrotec.makeup.R;
import com.calrotec.makeup.view.TopBarClickListener;
import com.calrotec.makeup.view.TopBarLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchAtActivity extends Activity implements TopBarClickListener {
    ArrayAdapter adapter;
    private Button clearButton;
    EditText searchInput;
    private ShareProvider suggestionProvider;
    /**
     * Backs the result list, and SearchAtCallback may replace it with a new list.
     * SearchResultClickListener indexes it by row position, so it must stay the list the current
     * adapter shows.
     */
    ArrayList searchHistory = new ArrayList();
    String selectedKeyword;
    ListView resultList;
    private TopBarLayout topBar = null;

    @Override
    public void leftOperation() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_at);

        searchInput = (EditText) findViewById(R.id.search_at_et);
        resultList = (ListView) findViewById(R.id.candidate_listview);
        clearButton = (Button) findViewById(R.id.search_at_cancel_btn);
        topBar = (TopBarLayout) findViewById(R.id.topMenu);

        SharedPreferences prefs = getSharedPreferences("at", Context.MODE_PRIVATE);
        String searched = prefs.getString("searched", "");
        // A missing or empty entry leaves the list empty. Unparseable JSON is only logged.
        if (!TextUtils.isEmpty(searched)) {
            try {
                JSONArray jsonArray = new JSONArray(searched);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String name = jsonArray.getString(i);
                    searchHistory.add(name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        suggestionProvider = new WeiboShareProvider(this);
        // The adapter wraps searchHistory itself, so the names loaded above show at once.
        adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, searchHistory);
        resultList.setAdapter(adapter);
        TextLengthWatcher watcher = new TextLengthWatcher(searchInput, suggestionProvider);
        watcher.setListener(new SearchAtListener(this));
        searchInput.addTextChangedListener(watcher);

        suggestionProvider.setListCallback(new SearchAtCallback(this));

        resultList.setOnItemClickListener(new SearchResultClickListener(this));
        topBar.setOnTopBarClickLinster(this);
        clearButton.setOnClickListener(new SearchClearListener(this));
    }

    @Override
    public void rightOperation() {
    }
}
