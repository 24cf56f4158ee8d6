/*
 * Lets the user pick a translation language from a searchable list and returns the choice to the
 * calling activity as a result. buildLanguageMap supplies the display names, which become the list
 * rows, and two codes for each language. Typing in the search box rebuilds the list adapter
 * through filterLanguages. Tapping a row puts the name and both codes into the result Intent and
 * finishes, while the back icon finishes without setting a result. A banner ad is also loaded into
 * its container.
 */
package com.zentavan.odiadictionary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.utils.AllInOneAdsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectLangaugeActivity extends AppCompatActivity {
    
    
    /**
     * Replaced by a new instance on every search; the list view shows the most recent one.
     */
    ArrayAdapter<String> adapter;
    FrameLayout adContainer;
    ListView listView;
    /**
     * All display names, in the map's iteration order, which HashMap does not guarantee to be
     * alphabetical.
     */
    String [] languages;

    /**
     * Rebuilds the list for a search query. An empty query restores every language; otherwise a
     * name is kept when it contains the query, ignoring case. For example "ind" keeps Hindi,
     * Indonesian and Sindhi, in the order they appear in languages. A fresh adapter is set each
     * time rather than filtering the old one. This needs languages and listView, which onCreate
     * sets before the search box can call it.
     */
    public void filterLanguages(String query) {
        List<String> filteredList = new ArrayList<>();
        Log.d("search", "search :: "+query);
        // The full array is wrapped directly, so clearing the box shows every language in its
        // original order.
        if (query.length() == 0) {
            adapter = new ArrayAdapter<>(SelectLangaugeActivity.this, R.layout.language_list_item, languages);
            listView.setAdapter(adapter);
            Log.d("search", "search :: "+languages.length);
        }else {
            for (String lang : languages) {
                // Both sides are lowercased with the default locale, which makes the match
                // case-insensitive for these plain names.
                if (lang.toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(lang);
                }
            }

            Log.d("search", "search :: "+filteredList.size());

            adapter = new ArrayAdapter<>(SelectLangaugeActivity.this, R.layout.language_list_item, filteredList);
            listView.setAdapter(adapter);
            listView.deferNotifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_language);

        adContainer = findViewById(R.id.banner_container);

        getIntent().getStringExtra("translate");

        // The map stays a local that the click listener captures, so the codes looked up on a tap
        // come from the same map the rows were built from.
        HashMap<String, String[]> languageMap = buildLanguageMap();
        languages = languageMap.keySet().toArray(new String[0]);
        adapter = new ArrayAdapter<>(SelectLangaugeActivity.this, R.layout.language_list_item, languages);

        listView = findViewById(R.id.language_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The name is read from the adapter view, not from the languages array, so a tap
                // on a filtered list still returns the language shown in that row.
                String lang = (String) adapterView.getItemAtPosition(i);
                // Element [0] is the code returned under "gle", and element [1], which is empty for
                // some languages, the one returned under "yndx".
                String code = languageMap.get(lang)[0];

                // The caller receives RESULT_OK and, besides both codes, the display name under
                // "glename"; finish() then closes the picker.
                Intent intent = new Intent();
                intent.putExtra("gle", code);
                intent.putExtra("glename", lang);
                intent.putExtra("yndx", languageMap.get(lang)[1]);
                setResult(Activity.RESULT_OK, intent);
                finish();

                Log.d("result", code + " :: " + lang);
            }
        });


        // Finishing without setResult leaves the default result, so the caller sees
        // RESULT_CANCELED with no extras.
        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


         EditText editText = findViewById(R.id.search_translate_language);
        // Only afterTextChanged acts: it filters again on every edit, including deletions down to
        // an empty box, which restores the full list.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterLanguages(editable.toString());
            }
        });

        // Loads a banner into the banner_container view; this is the only ad work in the picker.
        final AllInOneAdsUtils adsUtils = new AllInOneAdsUtils(SelectLangaugeActivity.this);
        adsUtils.loadBanner(adContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    

    /**
     * Builds a new map on each call, keyed by the English display name, with a two-element array
     * for each language. Being static, it needs no instance, and each caller gets its own map to
     * change freely. Keys must stay unique, since a repeated put would replace the earlier entry.
     * Each key is also a row label and the value returned under "glename".
     */
    public static HashMap<String, String []> buildLanguageMap() {
        HashMap<String, String []> map = new HashMap<>();
        map.clear();
            map.put("Afrikaans",                 new String[]{ "af", "af"});
            map.put("Albanian",                  new String[]{ "sq", "sq"});
            map.put("Amharic",                   new String[]{ "am", "am"});
            map.put("Arabic",                    new String[]{ "ar", "ar"});
            map.put("Armenian",                  new String[]{ "hy", "hy"});
            map.put("Azerbaijani",               new String[]{ "az", "az"});
            map.put("Basque",                    new String[]{ "eu","eu"});
            map.put("Belarusian",                new String[]{ "be","be"});
            map.put("Bengali",                   new String[]{ "bn","bn"});
            map.put("Bosnian",                   new String[]{ "bs","bs"});
            map.put("Bulgarian",                 new String[]{ "bg","bg"});
            map.put("Catalan",                   new String[]{ "ca","ca"});
            map.put("Cebuano",                   new String[]{ "ceb","ceb"});
            map.put("Chinese (Simplified)",      new String[]{ "zh","zh"});
            // The first slot here holds a code with a region tag, unlike every other entry, which
            // uses a bare language code.
            map.put("Chinese (Traditional)",     new String[]{ "zh-TW",""});
            map.put("Corsican",                  new String[]{ "co",""});
            map.put("Croatian",                  new String[]{ "hr","hr"});
            map.put("Czech",                     new String[]{ "cs","cs"});
            map.put("Danish",                    new String[]{ "da","da"});
            map.put("Dutch",                     new String[]{ "nl","nl"});
            map.put("English",                   new String[]{ "en","en"});
            map.put("Esperanto",                 new String[]{ "eo","eo"});
            map.put("Estonian",                  new String[]{ "et","et"});
            map.put("Finnish",                   new String[]{ "fi","fi"});
            map.put("French",                    new String[]{ "fr","fr"});
            map.put("Frisian",                   new String[]{ "fy",""});
            map.put("Galician",                  new String[]{ "gl","gl"});
            map.put("Georgian",                  new String[]{ "ka","ka"});
            map.put("German",                    new String[]{ "de","de"});
            map.put("Greek",                     new String[]{ "el","el"});
            map.put("Gujarati",                  new String[]{ "gu","gu"});
            map.put("Haitian Creole",            new String[]{ "ht","ht"});
            map.put("Hausa",                     new String[]{ "ha",""});
            map.put("Hawaiian",                  new String[]{"haw",""});
            map.put("Hebrew",                    new String[]{ "he","he"});
            map.put("Hindi",                     new String[]{ "hi","hi"});
            map.put("Hmong",                     new String[]{"hmn",""});
            map.put("Hungarian",                 new String[]{ "hu","hu"});
            map.put("Icelandic",                 new String[]{ "is","is"});
            map.put("Igbo",                      new String[]{ "ig",""});
            map.put("Indonesian",                new String[]{ "id","id"});
            map.put("Irish",                     new String[]{ "ga","ga"});
            map.put("Italian",                   new String[]{ "it","it"});
            map.put("Japanese",                  new String[]{ "ja","ja"});
            map.put("Javanese",                  new String[]{ "jv","jv"});
            map.put("Kannada",                   new String[]{ "kn","kn"});
            map.put("Kazakh",                    new String[]{ "kk","kk"});
            map.put("Khmer",                     new String[]{ "km","km"});
            map.put("Korean",                    new String[]{ "ko","ko"});
            map.put("Kurdish",                   new String[]{ "ku",""});
            map.put("Kyrgyz",                    new String[]{ "ky","ky"});
            map.put("Lao",                       new String[]{ "lo","lo"});
            map.put("Latin",                     new String[]{ "la","la"});
            map.put("Latvian",                   new String[]{ "lv","lv"});
            map.put("Lithuanian",                new String[]{ "lt","lt"});
            map.put("Luxembourgish",             new String[]{ "lb","lb"});
            map.put("Macedonian",                new String[]{ "mk","mk"});
            map.put("Malagasy",                  new String[]{ "mg","mg"});
            map.put("Malay",                     new String[]{ "ms","ms"});
            map.put("Malayalam",                 new String[]{ "ml","ml"});
            map.put("Maltese",                   new String[]{ "mt","mt"});
            map.put("Maori",                     new String[]{ "mi","mi"});
            map.put("Marathi",                   new String[]{ "mr","mr"});
            map.put("Mongolian",                 new String[]{ "mn","mn"});
            map.put("Myanmar (Burmese)",         new String[]{ "my","my"});
            map.put("Nepali",                    new String[]{ "ne","ne"});
            map.put("Norwegian",                 new String[]{ "no","no"});
            map.put("Nyanja (Chichewa)",         new String[]{ "ny",""});
            map.put("Pashto",                    new String[]{ "ps",""});
            map.put("Persian",                   new String[]{ "fa","fa"});
            map.put("Polish",                    new String[]{ "pl","pl"});
            // One row covers both variants, and both slots map to pt.
            map.put("Portuguese (Portugal, Brazil)",new String[]{"pt","pt"});
            map.put("Punjabi",                   new String[]{ "pa","pa"});
            map.put("Romanian",                  new String[]{ "ro","ro"});
            map.put("Russian",                   new String[]{ "ru","ru"});
            map.put("Samoan",                    new String[]{ "sm",""});
            map.put("Scots Gaelic",              new String[]{ "gd","gd"});
            map.put("Serbian",                   new String[]{ "sr","sr"});
            map.put("Sesotho",                   new String[]{ "st",""});
            map.put("Shona",                     new String[]{ "sn",""});
            map.put("Sindhi",                    new String[]{ "sd",""});
            map.put("Sinhala (Sinhalese)",       new String[]{ "si","si"});
            map.put("Slovak",                    new String[]{ "sk","sk"});
            map.put("Slovenian",                 new String[]{ "sl","sl"});
            map.put("Somali",                    new String[]{ "so",""});
            map.put("Spanish",                   new String[]{ "es","es"});
            map.put("Sundanese",                 new String[]{ "su","su"});
            map.put("Swahili",                   new String[]{ "sw","sw"});
            map.put("Swedish",                   new String[]{ "sv","sv"});
            map.put("Tagalog (Filipino)",        new String[]{ "tl","tl"});
            map.put("Tajik",                     new String[]{ "tg","tg"});
            map.put("Tamil",                     new String[]{ "ta","ta"});
            map.put("Telugu",                    new String[]{ "te","te"});
            map.put("Thai",                      new String[]{ "th","th"});
            map.put("Turkish",                   new String[]{ "tr","tr"});
            map.put("Ukrainian",                 new String[]{ "uk","uk"});
            map.put("Urdu",                      new String[]{ "ur","ur"});
            map.put("Uzbek",                     new String[]{ "uz","uz"});
            map.put("Vietnamese",                new String[]{ "vi","vi"});
            map.put("Welsh",                     new String[]{ "cy","cy"});
            map.put("Xhosa",                     new String[]{ "xh","xh"});
            map.put("Yiddish",                   new String[]{ "yi","yi"});
            map.put("Yoruba",                    new String[]{ "yo",""});
            map.put("Zulu",                      new String[]{ "zu",""});
        return map;
    }
}
