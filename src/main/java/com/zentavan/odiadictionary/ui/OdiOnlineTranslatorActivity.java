/*
 * Hosts the online translation screen: text comes from typing, from speech recognition, or from
 * the launching intent's "ocrdata" and "headtranslation" extras, and it is sent to remote
 * translation services whose answer fills translatedText. Two language pickers, one activity told
 * apart by request codes 1214 and 1215, write static language codes that every translate method
 * reads at call time, so a new pick only affects later requests. The translate button and the OCR
 * path start at translateViaYandex and fall through keyed MyMemory, Google and plain MyMemory as
 * requests fail, while the head-translation path uses translateViaApiCall alone. Favourite stores
 * the input and output pair through the app's database helper, share sends it through a chooser,
 * and speak reads the input aloud with TextToSpeech.
 */
package com.zentavan.odiadictionary.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonElement;
import com.zentavan.odiadictionary.OdiaTranslatorApp;
import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.api.TranslateApi;
import com.zentavan.odiadictionary.customads.APICall;
import com.zentavan.odiadictionary.customads.CustomAdsClass;
import com.zentavan.odiadictionary.database.DictionaryDbHelper;
import com.zentavan.odiadictionary.model.ListItem;
import com.zentavan.odiadictionary.utils.AllInOneAdsUtils;
import com.zentavan.odiadictionary.utils.ApiConfig;
import com.zentavan.odiadictionary.utils.MenuActionHelper;
import com.zentavan.odiadictionary.utils.NetworkChecker;
import com.zentavan.odiadictionary.utils.ToastHelper;

import okhttp3.OkHttpClient;

import java.util.Date;
import java.util.Locale;

import retrofit2.Retrofit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Registers itself as the TextToSpeech init listener, so onInit runs once the engine created in
 * onCreate is ready.
 */
public class OdiOnlineTranslatorActivity extends AppCompatActivity implements TextToSpeech.OnInitListener

{

    /**
     * Code pair used by translateViaApiCall. Each is overwritten by its language picker's "gle"
     * extra.
     */
    public static String googleTargetLang="hi";
    public static String googleSourceLang="auto";
    /**
     * Code pair read by translateViaYandex, translateViaMyMemory, translateViaMyMemoryKeyed and
     * translateViaGoogle; each is set from its picker's "yndx" extra. Being static, the values
     * outlive this activity and are shared by every instance of it.
     */
    public static String sourceLangCode="en";
    public static  String targetLangCode="hi";
    Toolbar toolbar;
    EditText inputEditText;
    TextView translatedText;
    TextView marqueeText;
    Button translateButton;
    Button targetLangButton;
    Button sourceLangButton;
    private TextToSpeech textToSpeech;
    TextView shareButton;
    TextView favouriteButton;
    TextView speakButton;
    TextView voiceButton;
    FrameLayout adContainer;
    OdiaTranslatorApp app;
    ProgressDialog progressDialog;
    /**
     * Launch extras read once in onCreate; either one, when non-empty, fills the input and starts
     * a translation straight away.
     */
    String headTranslation;
    String ocrData;
    AllInOneAdsUtils adsUtils;
    ScrollView scrollView;

    /**
     * Endpoint used only by translateViaYandex.
     */
    String translateUrl = APICall.YANDEXURL;

    private void setupToolbar()
    {
        // The action bar title is cleared so that the toolbar's own title_name view is the only
        // title shown; the navigation icon routes to onBackPressed.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);

        getSupportActionBar().setTitle("");
        TextView textView = toolbar.findViewById(R.id.title_name);
        textView.setText("Online Translator");
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                onBackPressed();
            }
        });
    }

    /**
     * Speaks the input text, not the translation; QUEUE_FLUSH drops anything still being spoken,
     * and empty input does nothing. The speak button that calls this is enabled by onInit only
     * after the engine accepts US English.
     */
    private void speakText()
    {
        String text = this.inputEditText.getText().toString();
        this.inputEditText.setSelection(this.inputEditText.getText().length());
        if (!TextUtils.isEmpty(text))
        {
            this.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Dispatches on the request codes this activity starts: 100 from startVoiceRecognition, 1214
     * from the source-language button and 1215 from the target-language button.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 100)
        {

            // A cancelled picker (result code other than RESULT_OK) or a null intent leaves every
            // code untouched.
            if (requestCode != 1214)
            {
                if (requestCode != 1215)
                {
                    // Any other request code resets the target side and sourceLangCode to the
                    // fields' initial values, while googleSourceLang keeps whatever it held.
                    googleTargetLang = "hi";
                    sourceLangCode = "en";
                    targetLangCode = "hi";
                }
                else if (requestCode == 1215 && resultCode == RESULT_OK && intent != null)
                {
                    googleTargetLang = intent.getStringExtra("gle");
                    String languageName = intent.getStringExtra("glename");
                    Log.d("result", googleTargetLang + " :: " + languageName);
                    // An empty name keeps the button's current label, but the codes are still
                    // replaced.
                    if (languageName.length() > 0)
                    {
                        this.targetLangButton.setText(languageName);
                    }

                    // The "yndx" code feeds the fallback chain, while the "gle" code above is used
                    // only by translateViaApiCall.
                    targetLangCode = intent.getStringExtra("yndx");
                }
            }
            else if (resultCode == RESULT_OK && intent != null)
            {
                googleSourceLang = intent.getStringExtra("gle");
                String languageName = intent.getStringExtra("glename");
                Log.d("result", googleSourceLang + " :: " + languageName);
                if (languageName.length() > 0)
                {
                    this.sourceLangButton.setText(languageName);
                }
                sourceLangCode = intent.getStringExtra("yndx");
            }
        }
        else if (resultCode == RESULT_OK && intent != null)
        {
            // Takes the first entry of the recognizer's result list and replaces whatever was
            // typed.
            this.inputEditText.setText(intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.odi_activity_dic_language);
        this.app = (OdiaTranslatorApp) getApplicationContext();
        // The activity is the engine's init listener; the speak button keeps its layout state
        // until onInit enables it.
        this.textToSpeech = new TextToSpeech(this, this);
        this.headTranslation= getIntent().getStringExtra("headtranslation");
        this.ocrData= getIntent().getStringExtra("ocrdata");
        this.translatedText = findViewById(R.id.text_translated);
        this.inputEditText = findViewById(R.id.ed_input);
        this.translateButton = findViewById(R.id.btn_translate);
        this.shareButton = findViewById(R.id.tv_btnShare);
        this.favouriteButton = findViewById(R.id.tv_btnFav);
        this.speakButton = findViewById(R.id.tv_btnRead);
        this.voiceButton = findViewById(R.id.tv_btnVoice);
        this.marqueeText = findViewById(R.id.marquee);
        // A marquee TextView only scrolls while it is selected.
        this.marqueeText.setSelected(true);
        this.scrollView = findViewById(R.id.scrollView);

        adContainer=findViewById(R.id.ads_container);
        sourceLangButton = findViewById(R.id.btn_source_lang);
        targetLangButton = findViewById(R.id.btn_target_lang);

        // Needs the buttons looked up above, or setting their listeners would hit null views.
        setupClickListeners();
        setupToolbar();

        adsUtils=new AllInOneAdsUtils(this);
        adsUtils.showBannerAd(adContainer);


        // OCR text is translated at once, in the forward direction, through the Yandex-led chain,
        // but only when the connection check passes.
        if (!TextUtils.isEmpty(ocrData) && ocrData.length()>0)
        {
            this.inputEditText.setText(ocrData);
            // Posting the scroll defers it until after layout, so fullScroll measures the content
            // that setText has just changed.
            this.scrollView.post(new Runnable()
            {
                public void run()
                {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });

            this.inputEditText.setSelection(this.inputEditText.getText().length());

            if(CustomAdsClass.checkInternetVPNConnectionDailog(this))
            {
                translateViaYandex(ocrData, true);
            }
            else
            {
                ToastHelper.showToast(this,"Please Check Network Connection");

            }


        }

        // If both extras are present, this block runs second and overwrites the input with
        // headTranslation. Both requests are then in flight, and whichever response arrives last
        // fills translatedText.
        if (!TextUtils.isEmpty(this.headTranslation))
        {
            this.inputEditText.setText(this.headTranslation);
            this.inputEditText.setSelection(this.inputEditText.getText().length());
            this.scrollView.post(new Runnable()
            {
                public void run()
                {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
            // Two checks run in turn, NetworkChecker and then CustomAdsClass's dialog check;
            // failing either shows the same toast.
            if (NetworkChecker.isNetworkAvailable(this))
            {
                if(CustomAdsClass.checkInternetVPNConnectionDailog(this))
                {
                    translateViaApiCall(headTranslation);
                }
                else
                {
                    ToastHelper.showToast(this,"Please Check Network Connection");

                }
            }

            else
            {
                ToastHelper.showToast(this,"Please Check Network Connection");

            }
        }

        this.voiceButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startVoiceRecognition();
            }
        });
        this.sourceLangButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Both pickers open the same activity, so only the request code tells
                // onActivityResult which side to update. The interstitial is requested right after
                // the picker is launched.
                startActivityForResult(new Intent(OdiOnlineTranslatorActivity.this, SelectLangaugeActivity.class), 1214);

                adsUtils.showInterstitialAd();
            }
        });
        this.targetLangButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivityForResult(new Intent(OdiOnlineTranslatorActivity.this, SelectLangaugeActivity.class), 1215);

                adsUtils.showInterstitialAd();

            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_web_detail, menu);
        return true;
    }

    /**
     * TTS callback. The speak button is enabled only when US English is usable.
     */
    public void onInit(int status)
    {
        if (status == TextToSpeech.SUCCESS)
        {
            int language = this.textToSpeech.setLanguage(Locale.US);
            // Missing data or an unsupported language is only logged, and the speak button keeps
            // its layout state.
            if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED)
            {
                Log.e("TTS", "This Language is not supported");
            }
            else
            {
                this.speakButton.setEnabled(true);
            }
        }
        else
        {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // action_settings shares the app instead of opening settings.
        MenuActionHelper menuActionHelper = new MenuActionHelper(this);
        switch (menuItem.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_about:
                menuActionHelper.showAbout();
                return true;
            case R.id.action_exit:
                menuActionHelper.exitApp();
                return true;
            case R.id.action_new_menu_rate:
                menuActionHelper.rateApp();
                return true;
            case R.id.action_settings:
                menuActionHelper.shareApp();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    public void onResume()
    {
        super.onResume();
    }

    protected void onDestroy()
    {
        // Releases the TextToSpeech engine created in onCreate so that it does not outlive the
        // activity.
        this.textToSpeech.shutdown();
        super.onDestroy();
    }

    private void setupClickListeners()
    {
        this.translateButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                inputEditText.setSelection(inputEditText.getText().length());
                // The button checks only NetworkChecker, not the dialog check used on the
                // automatic paths, and always translates forward.
                if (NetworkChecker.isNetworkAvailable(OdiOnlineTranslatorActivity.this))
                {
                    translateViaYandex(inputEditText.getText().toString(), true);

                }
                else
                {
                    ToastHelper.showToast(OdiOnlineTranslatorActivity.this,"Please Check Network Connection");

                }
            }
        });
        this.favouriteButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // translatedText also carries status strings such as "Please Wait..", so whatever
                // it shows at click time is what gets stored.
                DictionaryDbHelper dictionaryDbHelper = app.getDbHelper();
                String text = inputEditText.getText().toString();
                String translation = translatedText.getText().toString();
                Log.e("getText", inputEditText.getText().toString() + "\n => " + text);
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(translation))
                {
                    // The current time in milliseconds is stored as a string alongside the pair.
                    dictionaryDbHelper.insertWord(new ListItem(text,  translation, "" + new Date().getTime(), "2"));
                    Toast.makeText(getApplicationContext(), "Add Favourite Successfully", Toast.LENGTH_SHORT).show();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        return;
                    }
                }
                else
                {
                    ToastHelper.showToast(OdiOnlineTranslatorActivity.this,"Please Check Network Connection");

                }
            }
        });
        this.speakButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                speakText();
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                String text = inputEditText.getText().toString();
                String translation = translatedText.getText().toString();
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(translation))
                {
                    // The shared text is the store link from market_link, then "input =>
                    // translation" on the next line.
                    Uri marketUri = Uri.parse(getString(R.string.market_link));
                    String pair = text + " => " + translation;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The next line adds NEW_TASK again, which has no further effect.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "@ExampleLexicon");
                    intent.putExtra(Intent.EXTRA_TEXT, marketUri.toString() + "\n" + pair + "\n");
                    startActivity(Intent.createChooser(intent, "Share To.."));
                }
                else
                {
                    ToastHelper.showToast(OdiOnlineTranslatorActivity.this,"Please Enter Word");

                }
            }
        });
    }

    /**
     * Recognition uses the device's default locale, not the chosen source language. On devices
     * with no recognizer activity, startActivityForResult throws ActivityNotFoundException, which
     * is caught to show a toast.
     */
    private void startVoiceRecognition()
    {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.hint_speak));
        try
        {
            startActivityForResult(intent, 100);
        }
        catch (ActivityNotFoundException e)
        {
            Toast.makeText(getApplicationContext(), getString(R.string.hint_voice_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Last link in the fallback chain: Yandex → keyed MyMemory → Google → MyMemory. Keyed MyMemory
     * comes here when it fails or finds the text too long, and a failure here falls back to plain
     * MyMemory. The forward parameter picks targetLangCode, because Google's source is always
     * "auto".
     */
    private void translateViaGoogle(final String text, final boolean forward)
    {
        // The placeholder is later replaced by the result, by an error text, or by the next
        // fallback's own placeholder.
        this.translatedText.setText("Please Wait..");
        // A new Retrofit 2 client with full body logging is built on every call.
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(loggingInterceptor);
        OkHttpClient build = httpClient.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(APICall.GOOGLEURL);
        builder.client(build);
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        TranslateApi wrapper = builder.build().create(TranslateApi.class);
        String lang;
        if (forward)
        {
            lang = targetLangCode;
        }
        else
        {
            lang = sourceLangCode;
        }
        wrapper.wordTranslate("auto",lang,text).enqueue(new retrofit2.Callback<JsonElement>()
        {
            public void onFailure(retrofit2.Call<JsonElement> call, Throwable t)
            {
                // Google request failed; fall back to MyMemory
                translateViaMyMemory(text, true);

            }

            public void onResponse(retrofit2.Call<JsonElement> call, retrofit2.Response<JsonElement> retrofitResponse)
            {
                try
                {
                    Log.i("res", "=>" + retrofitResponse.body().toString());
                    // Expects an array whose [0][0][0] element is the translated text; for example
                    // [[["hola","hello"]]] shows hola. Any other shape, or a null body, falls into
                    // the catch and does not fall back further.
                    JSONArray jSONArray = new JSONArray(retrofitResponse.body().toString());
                    Log.i("res", "=>" + jSONArray.get(0).toString());
                    JSONArray jSONArray2 = jSONArray.getJSONArray(0);
                    Log.i("res", "=>" + jSONArray2.get(0).toString());
                    JSONArray jSONArray3 = jSONArray2.getJSONArray(0);
                    Log.e("res", "json2" + jSONArray3.get(0).toString());
                    translatedText.setText(jSONArray3.get(0).toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    translatedText.setText("Network Error");
                }
            }
        });
    }


    /**
     * Plain MyMemory request, the last step of the chain, reached from translateViaGoogle's
     * failure with forward set to true.
     */
    public void translateViaMyMemory(final String text, final boolean forward)
    {
        this.translatedText.setText("Please Wait..");

        // Uses the Retrofit 1 RestAdapter with logging off; its callbacks run on the main thread,
        // so they can update translatedText directly.
        TranslateApi wrapper = new RestAdapter.Builder().setLogLevel(RestAdapter.LogLevel.NONE).setEndpoint(APICall.MYMEMORYURL).build().create(TranslateApi.class);
        String lang;

        // forward=true translates source→target, for example "en|hi". forward=false reverses it to
        // "hi|en".
        if (forward)
        {
             lang = sourceLangCode+"|"+targetLangCode;
        }
        else
        {
            lang = targetLangCode+"|"+sourceLangCode;
        }

        wrapper.translateLangPair(text, lang, new Callback<Response>()
        {
            public void success(Response response, Response response2)
            {
                String responseText = NetworkChecker.getResponseString(response);
                Log.e("res", "=>" + responseText);
                try
                {
                    // Reads responseData.translatedText; for example
                    // {"responseData":{"translatedText":"hola"}} shows hola. A missing key throws
                    // JSONException and shows the error text.
                    String translation = new JSONObject(responseText).getJSONObject("responseData").getString("translatedText");
                    if (!translation.contains("QUERY LENGTH LIMIT EXCEDEED"))
                    {
                        translatedText.setText(translation);
                    }
                    else
                    {
                        // This path is reached from Google's failure, after Yandex has failed once.
                        // While Yandex and Google both keep failing, oversize input therefore goes
                        // round the chain again.
                        translateViaYandex(text, forward);

                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    translatedText.setText("Network Error");
                }
            }

            public void failure(RetrofitError retrofitError)
            {
                // A failure here ends the chain with an error text and does not retry.
                translatedText.setText("Network Error");
            }
        });
    }

    /**
     * Head of the chain for the translate button and for OCR text.
     */
    public void translateViaYandex(final String text, final boolean forward)
    {
        translatedText.setText("Please Wait..");

        TranslateApi wrapper = new RestAdapter.Builder().setLogLevel(RestAdapter.LogLevel.NONE).setEndpoint(this.translateUrl).build().create(TranslateApi.class);

        String key = ApiConfig.translateApiKey;

        String lang;
        if (forward)
        {
            // Yandex pairs use a hyphen, for example "en-hi", while MyMemory pairs use "|".
            lang = sourceLangCode+"-"+targetLangCode;
        }
        else
        {
            lang = targetLangCode+"-"+sourceLangCode;
        }

        wrapper.translate(key, text, lang, new Callback<Response>()
        {
            public void success(Response response, Response response2)
            {
                String responseText = NetworkChecker.getResponseString(response);
                try
                {
                    JSONObject jSONObject = new JSONObject(responseText);
                    // A response that arrives but whose JSON code is not "200" shows an error and
                    // does not fall back; only a failed request reaches failure().
                    if (jSONObject.optString("code").equals("200"))
                    {
                        // Favourite is enabled only on this path; the other services leave its
                        // state as it was.
                        favouriteButton.setEnabled(true);
                        // optString turns a numeric code into text, so
                        // {"code":200,"text":["hola"]} passes the check and shows hola.
                        translatedText.setText(jSONObject.optJSONArray("text").get(0).toString());
                        return;
                    }
                    translatedText.setText("NetworkError");
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    translatedText.setText("NetworkError");
                }
            }

            // The caller's direction is not passed on, so keyed MyMemory is always asked for
            // source to target.
            public void failure(RetrofitError retrofitError)
            {
                // Yandex request failed; fall back to keyed MyMemory
                translateViaMyMemoryKeyed(text, true);
            }
        });
    }


    /**
     * Separate path used for the headtranslation extra. It takes the google* codes from the "gle"
     * extras and has no fallback: a failure only shows a toast and leaves "Please Wait.." in the
     * view.
     */
    public void translateViaApiCall(String word)
    {
        translatedText.setText("Please Wait..");

        // Newlines become spaces, so multi-line input is sent as one line.
        word= word.replace("\n"," ");

        APICall.callGoogleTranslate().wordTranslate(googleSourceLang,googleTargetLang,word).enqueue(new retrofit2.Callback<JsonElement>()
        {
            public void onFailure(retrofit2.Call<JsonElement> call, Throwable t)
            {
                Toast.makeText(getApplicationContext(), "Network Error ", Toast.LENGTH_LONG).show();
            }

            public void onResponse(retrofit2.Call<JsonElement> call, retrofit2.Response<JsonElement> response)
            {
                // A null body, as on an HTTP error status, parses as the error text.
                translatedText.setText(parseTranslationResult(String.valueOf(response.body())));

                translatedText.requestFocus(translatedText.getText().length());
                scrollView.post(new Runnable()
                {
                    public void run()
                    {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        });

    }


    /**
     * Second step of the chain, reached from translateViaYandex's failure. Its own failure goes on
     * to translateViaGoogle.
     */
    public void translateViaMyMemoryKeyed(final String text, final boolean forward)
    {
        this.translatedText.setText("Please Wait..");
        TranslateApi wrapper = new RestAdapter.Builder().setLogLevel(RestAdapter.LogLevel.NONE).setEndpoint(APICall.MYMEMORYURL).build().create(TranslateApi.class);
        String lang;

        if (forward)
        {
            lang = sourceLangCode+"|"+ targetLangCode ;
        }
        else
        {
            lang = targetLangCode+"|"+sourceLangCode;
        }

        wrapper.translateWithKey("YOUR_MYMEMORY_KEY",text, lang ,new Callback<Response>()
        {
            public void success(Response response, Response response2)
            {
                String responseText = NetworkChecker.getResponseString(response);
                Log.e("res", "=>" + responseText);
                try
                {


                    String translation = new JSONObject(responseText).getJSONObject("responseData").getString("translatedText");

                    // Same over-length marker check as translateViaMyMemory, but the text goes on to
                    // Google, since Yandex has just failed. It keeps the caller's direction.
                    if (translation.contains("QUERY LENGTH LIMIT EXCEDEED"))
                    {
                        translateViaGoogle(text,forward);
                    }
                    else
                    {
                        translatedText.setText(translation);
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    translatedText.setText("Network Error");
                }
            }

            public void failure(RetrofitError retrofitError)
            {
                // Keyed MyMemory request failed; fall back to Google
                translateViaGoogle(text,true);
            }
        });
    }


    // Extracts the first translated segment from Google's nested array response
    @SuppressLint("NewApi")
    public String parseTranslationResult(String json) {
        String result;
        try {
            // Returns "Network Error !!" for any input that is not shaped [[[text, ...], ...],
            // ...]; for example [[["hola","hello"]]] returns hola.
            JSONArray jSONArray = new JSONArray(json);
            Log.e("res", "json0" + jSONArray);
            JSONArray jSONArray2 = jSONArray.getJSONArray(0);
            Log.e("res", "json1" + jSONArray2);
            JSONArray jSONArray3 = jSONArray2.getJSONArray(0);
            Log.e("res", "json2" + jSONArray3.get(0).toString());
            result = jSONArray3.get(0).toString();
            Log.d("response", "result :: " + result);
        } catch (Exception e) {
            e.printStackTrace();
            result = "Network Error !!";
        }
        return result;
    }
}
