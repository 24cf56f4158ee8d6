package com.zentavan.odiadictionary.customads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.zentavan.odiadictionary.R;
import com.zentavan.odiadictionary.customads.AdSettingsResponce.CustomAdsAppListItem;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the list under the featured ad on the full-screen page. Each row shows the name,
 * description and icon, plus a label that decides what a tap does.
 */
public class CustomFullScreenAdapter extends RecyclerView.Adapter<CustomFullScreenAdapter.ViewHolder> {


    // Store a member variable for the items
    private List<CustomAdsAppListItem> items;

    private Context contextI;
    /**
     * Static, so it is shared by every instance of this adapter. It is read when a row is tapped,
     * and CustomAdsFullScreenActivity sets it through setAppIdMain before the list is shown.
     */
    public static String appidMain;


    // Pass in the item list into the constructor
    CustomFullScreenAdapter(List<CustomAdsAppListItem> items, Context contextI) {
        this.items = items;
        this.contextI = contextI;
    }

    /**
     * Returns true only when the package exists and is enabled. An unknown package gives false
     * instead of throwing.
     */
    public static boolean appInstalledOrNot(Context mcontext, String uri) {
        PackageManager pm = mcontext.getPackageManager();
        boolean app_installed;
        try {
            ApplicationInfo info =pm.getApplicationInfo(uri, 0);
            app_installed=info.enabled;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }

    /**
     * Fire-and-forget hit report. The reply or failure is only logged, and a JSON build error is
     * printed and dropped.
     */
    private void increaseHitCount(String requestId) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_id", appidMain);
            jsonObject.put("request_id", requestId);


            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString()
            );
            Call<JsonElement> myCall = APICall.callAdssettingApiServices().setHitApp(body);
            Log.e("request", jsonObject.toString());
            myCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    Log.d("response", "" + response.body());
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    Log.d("response", "" + t.getMessage());
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setAppIdMain(String appIdMaini) {
        appidMain = appIdMaini;
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public CustomFullScreenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(contextI);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.list_item_full_screen_ads, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.titalTxt.setText(items.get(position).getAppName());
        holder.detailTxt.setText(items.get(position).getAppDescription());
        holder.titalTxt.setSelected(true);
        holder.titalTxt.hasFocusable();
        holder.titalTxt.setSelected(true);

        // Icon paths from the item are relative to APICall.BASEURLADS.
        String url = APICall.BASEURLADS +items.get(position).getAppIcon();
        Glide.with(contextI).load(url).into(holder.item_detail_image);

        // The label starts as WEB or ANDROID from the app type. A null app type throws here,
        // before any label is set.
        if (items.get(position).getApp_type().toLowerCase().equals("web")) {
            holder.install_txt.setText(CustomAdsClass.WEB);
        } else {
            holder.install_txt.setText(CustomAdsClass.ANDROID);
        }

        // An installed package overrides the type label. Any exception leaves the earlier label in
        // place.
        try {
            if (appInstalledOrNot(contextI,items.get(position).getAppPackage())) {
                holder.install_txt.setText(CustomAdsClass.ANDROID_ENGAGAUGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        // Handle item click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap action follows the label text: the installed label launches the app, and
                // anything else opens the item's link.
                if (holder.install_txt.getText().toString().equals(CustomAdsClass.ANDROID_ENGAGAUGE)) {
                    Intent launchIntent = contextI.getPackageManager().getLaunchIntentForPackage(items.get(position).getAppPackage());
                    if (launchIntent != null) {
                        contextI.startActivity(launchIntent);
                    }
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).getAppLink()));
                    contextI.startActivity(i);
                }
                try {
                    // The hit is counted after navigation starts. Any failure is printed, so it
                    // never breaks the tap.
                    increaseHitCount("" + items.get(position).getAppId());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });


    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return items.size();
    }


    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access

    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        TextView titalTxt;
        TextView detailTxt;
        ImageView item_detail_image;
        TextView install_txt;


        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            titalTxt = itemView.findViewById(R.id.ad_text);
            detailTxt = itemView.findViewById(R.id.ad_text_subText);
            item_detail_image = itemView.findViewById(R.id.ad_row_icon);
            install_txt = itemView.findViewById(R.id.ad_install);

        }
    }
}
