package com.zentavan.odiadictionary.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
 * Screen that translates typed, spoken, OCR or passed-in text through several online services. The
 * language codes are static, so a choice made here carries over to later instances until
 * onActivityResult resets it.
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
     * Code pair used by translateViaYandex and both MyMemory calls. These are joined as "en-hi"
     * for Yandex or "en|hi" for MyMemory, and each half is overwritten by the picker's "yndx"
     * extra.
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
    String headTranslation;
    String ocrData;
    AllInOneAdsUtils adsUtils;
    ScrollView scrollView;

    String translateUrl = APICall.YANDEXURL;

    private void setupToolbar()
    {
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

    private void speakText()
    {
        String text = this.inputEditText.getText().toString();
        EditText editText = this.inputEditText;
        editText.setSelection(editText.getText().length());
        if (!TextUtils.isEmpty(text))
        {
            this.textToSpeech.speak(text, 0, null);
        }
    }

    /**
     * Request codes: 100 is speech recognition, 1214 the source-language picker and 1215 the
     * target-language picker. Any other request code resets all three static codes to the en→hi
     * defaults.
     */
    protected void onActivityResult(int i, int i2, Intent intent)
    {
        super.onActivityResult(i, i2, intent);
        if (i != 100)
        {

            // A cancelled picker (result code other than -1) or a null intent leaves every code
            // untouched.
            if (i != 1214)
            {
                if (i != 1215)
                {
                    googleTargetLang = "hi";
                    sourceLangCode = "en";
                    targetLangCode = "hi";
                }
                else if (i == 1215 && i2 == -1 && intent != null)
                {
                    googleTargetLang = intent.getStringExtra("gle");
                    String stringExtra = intent.getStringExtra("glename");
                    Log.d("result", googleTargetLang + " :: " + stringExtra);
                    // This throws if the picker omits "glename", because getStringExtra then
                    // returns null.
                    if (stringExtra.length() > 0)
                    {
                        this.targetLangButton.setText(stringExtra);
                    }

                    // The target button label comes from "glename", but the code used for Yandex
                    // and MyMemory comes from "yndx". The two are only consistent if the picker
                    // fills both.
                    targetLangCode = intent.getStringExtra("yndx");
                }
            }
            else if (i2 == -1 && intent != null)
            {
                googleSourceLang = intent.getStringExtra("gle");
                String stringExtra = intent.getStringExtra("glename");
                Log.d("result", googleSourceLang + " :: " + stringExtra);
                if (stringExtra.length() > 0)
                {
                    this.sourceLangButton.setText(stringExtra);
                }
                sourceLangCode = intent.getStringExtra("yndx");
            }
        }
        else if (i2 == -1 && intent != null)
        {
            // Only the first (top-ranked) recognition result is used, and it replaces any existing
            // input.
            this.inputEditText.setText(intent.getStringArrayListExtra("android.speech.extra.RESULTS").get(0));
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * Intent extras "ocrdata" and "headtranslation" prefill the input and start a translation
     * straight away. If both are present, headtranslation's text replaces the OCR text in the box,
     * and two requests race to set the result.
     */
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.odi_activity_dic_language);
        this.app = (OdiaTranslatorApp) getApplicationContext();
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
        this.marqueeText.setSelected(true);
        this.scrollView = findViewById(R.id.scrollView);

        adContainer=findViewById(R.id.ads_container);
        sourceLangButton = findViewById(R.id.btn_source_lang);
        targetLangButton = findViewById(R.id.btn_target_lang);

        setupClickListeners();
        setupToolbar();

        adsUtils=new AllInOneAdsUtils(this);
        // The listeners are wired before the extras are handled, so the buttons are live even
        // while the first translation is still in flight.
        adsUtils.showBannerAd(adContainer);


        // The length check repeats what isEmpty already covers, so only a non-null, non-empty
        // value reaches here.
        if (!TextUtils.isEmpty(ocrData) && ocrData.length()>0)
        {
            this.inputEditText.setText(ocrData);
            // Scrolling is posted so it runs after layout has measured the newly set text. Calling
            // fullScroll directly could scroll to the old height.
            this.scrollView.post(new Runnable()
            {
                public void run()
                {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });

            EditText editText = this.inputEditText;
            editText.setSelection(editText.getText().length());

            if(CustomAdsClass.checkInternetVPNConnectionDailog(this))
            {
                // OCR text goes through the Yandex chain. Passed-in head text uses
                // translateViaApiCall instead.
                translateViaYandex(ocrData, true);
            }
            else
            {
                ToastHelper.showToast(this,"Please Check Network Connection");

            }


        }

        if (!TextUtils.isEmpty(this.headTranslation))
        {
            this.inputEditText.setText(this.headTranslation);
            EditText editText = this.inputEditText;
            editText.setSelection(editText.getText().length());
            this.scrollView.post(new Runnable()
            {
                public void run()
                {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
            if (NetworkChecker.isNetworkAvailable(this))
            {
                // Two connectivity checks must both pass before calling out. Either failure shows
                // the same toast.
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
                OdiOnlineTranslatorActivity googleApiTranslateActivity = OdiOnlineTranslatorActivity.this;
                googleApiTranslateActivity.startActivityForResult(new Intent(googleApiTranslateActivity,SelectLangaugeActivity.class), 1214);

                // The interstitial is requested right after the picker is launched, so it may
                // appear over the picker.
                adsUtils.showInterstitialAd();
            }
        });
        this.targetLangButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                OdiOnlineTranslatorActivity googleApiTranslateActivity = OdiOnlineTranslatorActivity.this;
                googleApiTranslateActivity.startActivityForResult(new Intent(googleApiTranslateActivity, SelectLangaugeActivity.class), 1215);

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
     * TTS callback, where 0 is success. In the setLanguage result, -1 means missing data and -2
     * means not supported. The speak button is enabled only when US English is usable.
     */
    public void onInit(int i)
    {
        if (i == 0)
        {
            int language = this.textToSpeech.setLanguage(Locale.US);
            if (language == -1 || language == -2)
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
        this.textToSpeech.shutdown();
        super.onDestroy();
    }

    /**
     * Every action reads the current text of the input and result views. No translation state is
     * kept elsewhere.
     */
    private void setupClickListeners()
    {
        this.translateButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                EditText editText = inputEditText;
                editText.setSelection(editText.getText().length());
                if (NetworkChecker.isNetworkAvailable(OdiOnlineTranslatorActivity.this))
                {
                    // The translate button always uses the forward direction (source→target) of
                    // the Yandex chain.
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
                DictionaryDbHelper dictionaryDbHelper = app.getDbHelper();
                String text = inputEditText.getText().toString();
                String text2 = translatedText.getText().toString();
                Log.e("getText", inputEditText.getText().toString() + "\n => " + text);
                // Saves only when both input and result are non-empty. The result may still hold a
                // placeholder such as "Please Wait.." or "Network Error", which would then be
                // stored. The timestamp in milliseconds acts as the entry's time field.
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text2))
                {
                    dictionaryDbHelper.insertWord(new ListItem(text,  text2, "" + new Date().getTime(), "2"));
                    Toast.makeText(getApplicationContext(), "Add Favourite Successfully", 0).show();
                    ProgressDialog progressDialog = OdiOnlineTranslatorActivity.this.progressDialog;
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
                String text2 = translatedText.getText().toString();
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text2))
                {
                    Uri parse = Uri.parse(getString(R.string.market_link));
                    String str = text + " => " + text2;
                    Intent intent = new Intent("android.intent.action.SEND");
                    // 402653184 is 0x18000000 (FLAG_ACTIVITY_NEW_TASK |
                    // FLAG_ACTIVITY_MULTIPLE_TASK). The next line adds NEW_TASK again, which has
                    // no further effect.
                    intent.setFlags(402653184);
                    intent.addFlags(268435456);
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "@ExampleLexicon");
                    intent.putExtra("android.intent.extra.TEXT", parse.toString() + "\n" + str + "\n");
                    startActivity(Intent.createChooser(intent, "Share To.."));
                }
                else
                {
                    ToastHelper.showToast(OdiOnlineTranslatorActivity.this,"Please Enter Word");

                }
            }
        });
    }

    private void startVoiceRecognition()
    {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault().toLanguageTag());
        intent.putExtra("android.speech.extra.PROMPT", getString(R.string.hint_speak));
        try
        {
            // Request code 100 is matched in onActivityResult.
            startActivityForResult(intent, 100);
        }
        catch (ActivityNotFoundException e)
        {
            Toast.makeText(getApplicationContext(), getString(R.string.hint_voice_not_supported), 0).show();
        }
    }

    /**
     * Last link in the fallback chain: Yandex → keyed MyMemory → Google → MyMemory. Keyed MyMemory
     * comes here when it fails or finds the text too long, and a failure here falls back to plain
     * MyMemory. The z parameter picks targetLangCode, because Google's source is always "auto".
     */
    private void translateViaGoogle(final String str, final boolean z)
    {
        this.translatedText.setText("Please Wait..");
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
        if (z)
        {
            lang = targetLangCode;
        }
        else
        {
            lang = sourceLangCode;
        }
        wrapper.wordTranslate("auto",lang,str).enqueue(new retrofit2.Callback<JsonElement>()
        {
            public void onFailure(retrofit2.Call<JsonElement> bVar, Throwable th)
            {
                // Google request failed; fall back to MyMemory
                translateViaMyMemory(str, true);

            }

            public void onResponse(retrofit2.Call<JsonElement> bVar, retrofit2.Response<JsonElement> retrofitResponse)
            {
                try
                {
                    Log.i("res", "=>" + retrofitResponse.body().toString());
                    String obj = retrofitResponse.body().toString();
                    // The response is a nested array whose first segment's text sits at [0][0][0].
                    // Only that first segment is shown, so longer multi-sentence input may come
                    // back truncated.
                    JSONArray jSONArray = new JSONArray(obj);
                    Log.i("res", "=>" + jSONArray.get(0).toString());
                    JSONArray jSONArray2 = jSONArray.getJSONArray(0);
                    Log.i("res", "=>" + jSONArray2.get(0).toString());
                    JSONArray jSONArray3 = jSONArray2.getJSONArray(0);
                    Log.e("res", "json2" + jSONArray3.get(0).toString());
                    String obj2 = jSONArray3.get(0).toString();
                    translatedText.setText(obj2);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    translatedText.setText("Network Error");
                }
            }
        });
    }


    public void translateViaMyMemory(final String str, final boolean z)
    {
        this.translatedText.setText("Please Wait..");

        TranslateApi wrapper = new RestAdapter.Builder().setLogLevel(RestAdapter.LogLevel.NONE).setEndpoint(APICall.MYMEMORYURL).build().create(TranslateApi.class);
        String lang;

        // z=true translates source→target, for example "en|hi". z=false reverses it to "hi|en".
        if (z)
        {
             lang = sourceLangCode+"|"+targetLangCode;
        }
        else
        {
            lang = targetLangCode+"|"+sourceLangCode;
        }

        wrapper.translateLangPair(str, lang, new Callback<Response>()
        {
            public void success(Response response, Response response2)
            {
                String a = NetworkChecker.getResponseString(response);
                Log.e("res", "=>" + a);
                try
                {
                    String string = new JSONObject(a).getJSONObject("responseData").getString("translatedText");
                    // MyMemory reports an over-length query inside the translated text itself, so
                    // that marker string triggers a retry on Yandex.
                    if (!string.contains("QUERY LENGTH LIMIT EXCEDEED"))
                    {
                        translatedText.setText(string);
                    }
                    else
                    {
                        // This path is reached from Google's failure, after Yandex has failed once.
                        // While Yandex and Google both keep failing, oversize input therefore goes
                        // round the chain again.
                        translateViaYandex(str, z);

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
                translatedText.setText("Network Error");
            }
        });
    }

    public void translateViaYandex(final String str, final boolean z)
    {
        translatedText.setText("Please Wait..");

        TranslateApi wrapper = new RestAdapter.Builder().setLogLevel(RestAdapter.LogLevel.NONE).setEndpoint(this.translateUrl).build().create(TranslateApi.class);

        String key = ApiConfig.translateApiKey;

        String lang;
        if (z)
        {
            lang = sourceLangCode+"-"+targetLangCode;
        }
        else
        {
            lang = targetLangCode+"-"+sourceLangCode;
        }

        wrapper.translate(key, str, lang, new Callback<Response>()
        {
            public void success(Response response, Response response2)
            {
                String a = NetworkChecker.getResponseString(response);
                try
                {
                    JSONObject jSONObject = new JSONObject(a);
                    // The status code is read from the JSON body as a string. Any other value
                    // shows "NetworkError" without falling back to another service.
                    if (jSONObject.optString("code").equals("200"))
                    {
                        // Favourite is enabled only after a successful Yandex result.
                        favouriteButton.setEnabled(true);
                        JSONArray optJSONArray = jSONObject.optJSONArray("text");
                        String obj = optJSONArray.get(0).toString();
                        translatedText.setText(obj);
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

            public void failure(RetrofitError retrofitError)
            {
                // Yandex request failed; fall back to keyed MyMemory
                translateViaMyMemoryKeyed(str, true);
            }
        });
    }


    public void translateViaApiCall(String word)
    {
        translatedText.setText("Please Wait..");

        // Newlines are flattened to spaces before the request, so multi-line text is sent as one
        // line.
        word= word.replace("\n"," ");

        APICall.callGoogleTranslate().wordTranslate(googleSourceLang,googleTargetLang,word).enqueue(new retrofit2.Callback<JsonElement>()
        {
            public void onFailure(retrofit2.Call<JsonElement> bVar, Throwable th)
            {
                Toast.makeText(getApplicationContext(), "Network Error ", Toast.LENGTH_LONG).show();
            }

            public void onResponse(retrofit2.Call<JsonElement> bVar, retrofit2.Response<JsonElement> qVar)
            {
                // A null body, as on an HTTP error status, parses as the error text.
                String obj = String.valueOf(qVar.body());
                translatedText.setText(parseTranslationResult(obj));

                // This passes the text length as the focus direction argument. It is not a cursor
                // position.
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
     * Same as translateViaMyMemory, but sent with a key. On failure it falls back to Google.
     */
    public void translateViaMyMemoryKeyed(final String str, final boolean z)
    {
        this.translatedText.setText("Please Wait..");
        TranslateApi wrapper = new RestAdapter.Builder().setLogLevel(RestAdapter.LogLevel.NONE).setEndpoint(APICall.MYMEMORYURL).build().create(TranslateApi.class);
        String lang;

        if (z)
        {
            lang = sourceLangCode+"|"+ targetLangCode ;
        }
        else
        {
            lang = targetLangCode+"|"+sourceLangCode;
        }

        wrapper.translateWithKey("YOUR_MYMEMORY_KEY",str, lang ,new Callback<Response>()
        {
            public void success(Response response, Response response2)
            {
                String a = NetworkChecker.getResponseString(response);
                Log.e("res", "=>" + a);
                try
                {


                    JSONObject jSONObject = new JSONObject(a);
                    JSONObject jSONObject2 = jSONObject.getJSONObject("responseData");
                    String string = jSONObject2.getString("translatedText");

                    // Same over-length marker check as translateViaMyMemory, but the text goes on to
                    // Google, since Yandex has just failed. It keeps the caller's direction z.
                    if (string.contains("QUERY LENGTH LIMIT EXCEDEED"))
                    {
                        translateViaGoogle(str,z);
                    }
                    else
                    {
                        translatedText.setText(string);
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
                translateViaGoogle(str,true);
            }
        });
    }


    // Extracts the first translated segment from Google's nested array response
    @SuppressLint("NewApi")
    public String parseTranslationResult(String str) {
        // Returns "Network Error !!" on any parse failure, so callers always get a displayable
        // string.
        String str2;
        StringBuilder sb = new StringBuilder();
        sb.append("json0");
        String str3 = "res";
        try {
            JSONArray jSONArray = new JSONArray(str);
            sb.append(jSONArray);
            Log.e(str3, sb.toString());
            JSONArray jSONArray2 = jSONArray.getJSONArray(0);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("json1");
            sb2.append(jSONArray2);
            Log.e(str3, sb2.toString());
            JSONArray jSONArray3 = jSONArray2.getJSONArray(0);
            StringBuilder sb3 = new StringBuilder();
            sb3.append("json2");
            sb3.append(jSONArray3.get(0).toString());
            Log.e(str3, sb3.toString());
            str2 = jSONArray3.get(0).toString();
            Log.d("response", "result :: " + str2);
        } catch (Exception e) {
            e.printStackTrace();
            str2 = "Network Error !!";
        }
        return str2;
    }
}
