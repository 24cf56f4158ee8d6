package com.zentavan.odiadictionary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zentavan.odiadictionary.OdiaTranslatorApp;
import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.customads.CustomAdsClass;
import com.zentavan.odiadictionary.database.DictionaryDbHelper;
import com.zentavan.odiadictionary.model.ListItem;
import com.zentavan.odiadictionary.utils.AllInOneAdsUtils;
import com.zentavan.odiadictionary.utils.ClipboardMonitorService;
import com.zentavan.odiadictionary.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the dictionary (search by prefix, random words while the box is empty, favourites),
 * links to the translator and settings, a banner, and the start of the clipboard service.
 */
public class OdiMainActivity extends AppCompatActivity {

    DictionaryDbHelper dbHelper;
    ListView listView;
    List<ListItem> words = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dbHelper = ((OdiaTranslatorApp) getApplicationContext()).getDbHelper();
        listView = findViewById(R.id.list_words);

        EditText searchText = findViewById(R.id.ed_search);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                showWords(editable.length() == 0 ? dbHelper.getRandomWords() : dbHelper.searchByPrefix(editable.toString()));
            }
        });
        showWords(dbHelper.getRandomWords());

        // Tapping a listed word marks it favourite.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ListItem item = words.get(i);
                item.Fav = "1";
                dbHelper.updateWord(item);
                ToastHelper.showToast(OdiMainActivity.this, "Add Favourite Successfully");
            }
        });
        findViewById(R.id.btn_favourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWords(dbHelper.getFavorites());
            }
        });
        findViewById(R.id.btn_translator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OdiMainActivity.this, OdiOnlineTranslatorActivity.class));
            }
        });
        findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OdiMainActivity.this, OdiSettingsActivity.class));
            }
        });

        new AllInOneAdsUtils(this).showBannerAd(findViewById(R.id.banner_container));
        CustomAdsClass.checkVersionCode(this);
        startService(new Intent(this, ClipboardMonitorService.class));
    }

    void showWords(List<ListItem> list) {
        words = list;
        List<String> rows = new ArrayList<>();
        for (ListItem item : list) {
            rows.add(item.EnglishWord + " – " + item.HindiWord);
        }
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.language_list_item, rows));
    }
}
