/*
 * Gson-mapped shape of the ad-settings reply: an envelope with data, message and status. The data
 * part carries app details, ad-unit id strings and on/off flags for three ad networks, plus a list
 * of other apps. Gson fills the fields directly by reflection from the @SerializedName keys, so
 * the getters and setters play no part in parsing and serve only callers that read or build these
 * objects. The toString methods chain downward: the envelope prints Data, and Data prints each
 * list item.
 */
package com.zentavan.odiadictionary.customads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply object; a key missing from the JSON leaves its field null, and the matching
 * getter then returns null.
 */
public class AdSettingsResponce {

	@SerializedName("data")
	private Data data;

	@SerializedName("message")
	private String message;

	/**
	 * Kept as a String here, while Data has its own boolean status under the same key; the two
	 * live in separate classes, so Gson sees no clash.
	 */
	@SerializedName("status")
	private String status;

	public Data getData(){
		return data;
	}

	/**
	 * message and status are passed through as raw strings, and this class defines no accepted
	 * values for them.
	 */
	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

	public void setData(Data data){
		this.data = data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setStatus(String status){
		this.status = status;
	}

	@Override
 	public String toString(){
		// The label printed is init_AdModelResponce rather than this class's name, so searches
		// through logged output must use that text.
		return 
			"init_AdModelResponce{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}

	/**
	 * Static nested class holding the app record. Absent string keys stay null, absent boolean
	 * keys stay false and absent int keys stay 0.
	 */
	public static class Data{

		@SerializedName("app_fcm")
		private String appFcm;

		@SerializedName("app_link")
		private String appLink;

		@SerializedName("app_icon")
		private String appIcon;

		/**
		 * Ad-unit strings come in one set per network prefix, GAN, FB and MO. Each set has banner,
		 * interstitial, rewareded, native and native-banner keys plus an _id key, and each key
		 * must match the JSON spelling exactly, rewareded included.
		 */
		@SerializedName("GAN_banner_ads")
		private String gANBannerAds;

		@SerializedName("app_more_apps")
		private String appMoreApps;

		@SerializedName("FB_banner_ads")
		private String fBBannerAds;

		@SerializedName("app_package")
		private String appPackage;

		@SerializedName("FB_id")
		private String fBId;

		@SerializedName("GAN_native_banner")
		private String gANNativeBanner;

		/**
		 * FB_ADS, MO_ADS and GAN_ADS are the per-network flags; as primitives they are never null,
		 * only false when the key is missing.
		 */
		@SerializedName("FB_ADS")
		private boolean fBADS;

		/**
		 * Both ids are int, so Gson accepts a JSON number or a numeric string here. Anything else
		 * throws JsonSyntaxException and fails the whole parse, not just this field.
		 */
		@SerializedName("mapp_id")
		private int mappId;

		/**
		 * The version code arrives as a String, so comparing it with an integer needs an explicit
		 * parse, and a value like "12" sorts before "9" as text.
		 */
		@SerializedName("app_version_code")
		private String appVersionCode;

		@SerializedName("FB_interstitial_ads")
		private String fBInterstitialAds;

		@SerializedName("MO_ADS")
		private boolean mOADS;

		@SerializedName("FB_rewareded_ads")
		private String fBRewarededAds;

		@SerializedName("MO_rewareded_ads")
		private String mORewarededAds;

		@SerializedName("app_data")
		private String appData;

		/**
		 * Besides the network flags, app_web_view, app_is_live, app_exit_status and status are
		 * booleans, each false when absent.
		 */
		@SerializedName("app_web_view")
		private boolean appWebView;

		@SerializedName("app_id")
		private int appId;

		@SerializedName("GAN_rewareded_ads")
		private String gANRewarededAds;

		@SerializedName("MO_native_banner")
		private String mONativeBanner;

		@SerializedName("app_is_live")
		private boolean appIsLive;

		@SerializedName("MO_native_ads")
		private String mONativeAds;

		@SerializedName("FB_native_ads")
		private String fBNativeAds;

		@SerializedName("GAN_native_ads")
		private String gANNativeAds;

		@SerializedName("GAN_id")
		private String gANId;

		@SerializedName("FB_native_banner")
		private String fBNativeBanner;

		/**
		 * Each element is parsed as a CustomAdsAppListItem; the list is null, not empty, when the
		 * key is missing, and the getter and setter hand over the same list object without
		 * copying.
		 */
		@SerializedName("custom_ads_app_list")
		private List<CustomAdsAppListItem> customAdsAppList;

		@SerializedName("app_name")
		private String appName;

		@SerializedName("GAN_interstitial_ads")
		private String gANInterstitialAds;

		@SerializedName("app_privacy_policy")
		private String appPrivacyPolicy;

		@SerializedName("app_banner")
		private String appBanner;

		@SerializedName("GAN_ADS")
		private boolean gANADS;

		@SerializedName("MO_id")
		private String mOId;

		@SerializedName("MO_banner_ads")
		private String mOBannerAds;

		@SerializedName("app_exit_status")
		private boolean appExitStatus;

		@SerializedName("MO_interstitial_ads")
		private String mOInterstitialAds;

		@SerializedName("app_description")
		private String appDescription;

		/**
		 * Record-level flag read through isStatus(), separate from the envelope's String status.
		 */
		@SerializedName("status")
		private boolean status;

		/**
		 * Accessors return the stored values as they are, with the is prefix for booleans, as in
		 * isFBADS.
		 */
		public String getAppFcm(){
			return appFcm;
		}

		public String getAppLink(){
			return appLink;
		}

		public String getAppIcon(){
			return appIcon;
		}

		public String getGANBannerAds(){
			return gANBannerAds;
		}

		public String getAppMoreApps(){
			return appMoreApps;
		}

		public String getFBBannerAds(){
			return fBBannerAds;
		}

		public String getAppPackage(){
			return appPackage;
		}

		public String getFBId(){
			return fBId;
		}

		public String getGANNativeBanner(){
			return gANNativeBanner;
		}

		public boolean isFBADS(){
			return fBADS;
		}

		public int getMappId(){
			return mappId;
		}

		public String getAppVersionCode(){
			return appVersionCode;
		}

		public String getFBInterstitialAds(){
			return fBInterstitialAds;
		}

		public boolean isMOADS(){
			return mOADS;
		}

		public String getFBRewarededAds(){
			return fBRewarededAds;
		}

		public String getMORewarededAds(){
			return mORewarededAds;
		}

		public String getAppData(){
			return appData;
		}

		public boolean isAppWebView(){
			return appWebView;
		}

		public int getAppId(){
			return appId;
		}

		public String getGANRewarededAds(){
			return gANRewarededAds;
		}

		public String getMONativeBanner(){
			return mONativeBanner;
		}

		public boolean isAppIsLive(){
			return appIsLive;
		}

		public String getMONativeAds(){
			return mONativeAds;
		}

		public String getFBNativeAds(){
			return fBNativeAds;
		}

		public String getGANNativeAds(){
			return gANNativeAds;
		}

		public String getGANId(){
			return gANId;
		}

		public String getFBNativeBanner(){
			return fBNativeBanner;
		}

		public List<CustomAdsAppListItem> getCustomAdsAppList(){
			return customAdsAppList;
		}

		public String getAppName(){
			return appName;
		}

		public String getGANInterstitialAds(){
			return gANInterstitialAds;
		}

		public String getAppPrivacyPolicy(){
			return appPrivacyPolicy;
		}

		public String getAppBanner(){
			return appBanner;
		}

		public boolean isGANADS(){
			return gANADS;
		}

		public String getMOId(){
			return mOId;
		}

		public String getMOBannerAds(){
			return mOBannerAds;
		}

		public boolean isAppExitStatus(){
			return appExitStatus;
		}

		public String getMOInterstitialAds(){
			return mOInterstitialAds;
		}

		public String getAppDescription(){
			return appDescription;
		}

		public boolean isStatus(){
			return status;
		}

		/**
		 * Setters only overwrite the field without checks, so a null or empty value passed in is
		 * kept and later printed by toString.
		 */
		public void setAppFcm(String appFcm){
			this.appFcm = appFcm;
		}

		public void setAppLink(String appLink){
			this.appLink = appLink;
		}

		public void setAppIcon(String appIcon){
			this.appIcon = appIcon;
		}

		public void setGANBannerAds(String gANBannerAds){
			this.gANBannerAds = gANBannerAds;
		}

		public void setAppMoreApps(String appMoreApps){
			this.appMoreApps = appMoreApps;
		}

		public void setFBBannerAds(String fBBannerAds){
			this.fBBannerAds = fBBannerAds;
		}

		public void setAppPackage(String appPackage){
			this.appPackage = appPackage;
		}

		public void setFBId(String fBId){
			this.fBId = fBId;
		}

		public void setGANNativeBanner(String gANNativeBanner){
			this.gANNativeBanner = gANNativeBanner;
		}

		public void setFBADS(boolean fBADS){
			this.fBADS = fBADS;
		}

		public void setMappId(int mappId){
			this.mappId = mappId;
		}

		public void setAppVersionCode(String appVersionCode){
			this.appVersionCode = appVersionCode;
		}

		public void setFBInterstitialAds(String fBInterstitialAds){
			this.fBInterstitialAds = fBInterstitialAds;
		}

		public void setMOADS(boolean mOADS){
			this.mOADS = mOADS;
		}

		public void setFBRewarededAds(String fBRewarededAds){
			this.fBRewarededAds = fBRewarededAds;
		}

		public void setMORewarededAds(String mORewarededAds){
			this.mORewarededAds = mORewarededAds;
		}

		public void setAppData(String appData){
			this.appData = appData;
		}

		public void setAppWebView(boolean appWebView){
			this.appWebView = appWebView;
		}

		public void setAppId(int appId){
			this.appId = appId;
		}

		public void setGANRewarededAds(String gANRewarededAds){
			this.gANRewarededAds = gANRewarededAds;
		}

		public void setMONativeBanner(String mONativeBanner){
			this.mONativeBanner = mONativeBanner;
		}

		public void setAppIsLive(boolean appIsLive){
			this.appIsLive = appIsLive;
		}

		public void setMONativeAds(String mONativeAds){
			this.mONativeAds = mONativeAds;
		}

		public void setFBNativeAds(String fBNativeAds){
			this.fBNativeAds = fBNativeAds;
		}

		public void setGANNativeAds(String gANNativeAds){
			this.gANNativeAds = gANNativeAds;
		}

		public void setGANId(String gANId){
			this.gANId = gANId;
		}

		public void setFBNativeBanner(String fBNativeBanner){
			this.fBNativeBanner = fBNativeBanner;
		}

		public void setCustomAdsAppList(List<CustomAdsAppListItem> customAdsAppList){
			this.customAdsAppList = customAdsAppList;
		}

		public void setAppName(String appName){
			this.appName = appName;
		}

		public void setGANInterstitialAds(String gANInterstitialAds){
			this.gANInterstitialAds = gANInterstitialAds;
		}

		public void setAppPrivacyPolicy(String appPrivacyPolicy){
			this.appPrivacyPolicy = appPrivacyPolicy;
		}

		public void setAppBanner(String appBanner){
			this.appBanner = appBanner;
		}

		public void setGANADS(boolean gANADS){
			this.gANADS = gANADS;
		}

		public void setMOId(String mOId){
			this.mOId = mOId;
		}

		public void setMOBannerAds(String mOBannerAds){
			this.mOBannerAds = mOBannerAds;
		}

		public void setAppExitStatus(boolean appExitStatus){
			this.appExitStatus = appExitStatus;
		}

		public void setMOInterstitialAds(String mOInterstitialAds){
			this.mOInterstitialAds = mOInterstitialAds;
		}

		public void setAppDescription(String appDescription){
			this.appDescription = appDescription;
		}

		public void setStatus(boolean status){
			this.status = status;
		}

		@Override
 		public String toString(){
			// Labels here lower-case the first letter, as gAN_banner_ads for the GAN_banner_ads
			// key, so they do not match the JSON keys exactly. The list prints through
			// List.toString, which calls each item's toString.
			return 
				"Data{" + 
				"app_fcm = '" + appFcm + '\'' + 
				",app_link = '" + appLink + '\'' + 
				",app_icon = '" + appIcon + '\'' + 
				",gAN_banner_ads = '" + gANBannerAds + '\'' + 
				",app_more_apps = '" + appMoreApps + '\'' + 
				",fB_banner_ads = '" + fBBannerAds + '\'' + 
				",app_package = '" + appPackage + '\'' + 
				",fB_id = '" + fBId + '\'' + 
				",gAN_native_banner = '" + gANNativeBanner + '\'' + 
				",fB_ADS = '" + fBADS + '\'' + 
				",mapp_id = '" + mappId + '\'' + 
				",app_version_code = '" + appVersionCode + '\'' + 
				",fB_interstitial_ads = '" + fBInterstitialAds + '\'' + 
				",mO_ADS = '" + mOADS + '\'' + 
				",fB_rewareded_ads = '" + fBRewarededAds + '\'' + 
				",mO_rewareded_ads = '" + mORewarededAds + '\'' + 
				",app_data = '" + appData + '\'' + 
				",app_web_view = '" + appWebView + '\'' + 
				",app_id = '" + appId + '\'' + 
				",gAN_rewareded_ads = '" + gANRewarededAds + '\'' + 
				",mO_native_banner = '" + mONativeBanner + '\'' + 
				",app_is_live = '" + appIsLive + '\'' + 
				",mO_native_ads = '" + mONativeAds + '\'' + 
				",fB_native_ads = '" + fBNativeAds + '\'' + 
				",gAN_native_ads = '" + gANNativeAds + '\'' + 
				",gAN_id = '" + gANId + '\'' + 
				",fB_native_banner = '" + fBNativeBanner + '\'' + 
				",custom_ads_app_list = '" + customAdsAppList + '\'' + 
				",app_name = '" + appName + '\'' + 
				",gAN_interstitial_ads = '" + gANInterstitialAds + '\'' + 
				",app_privacy_policy = '" + appPrivacyPolicy + '\'' + 
				",app_banner = '" + appBanner + '\'' + 
				",gAN_ADS = '" + gANADS + '\'' + 
				",mO_id = '" + mOId + '\'' + 
				",mO_banner_ads = '" + mOBannerAds + '\'' + 
				",app_exit_status = '" + appExitStatus + '\'' + 
				",mO_interstitial_ads = '" + mOInterstitialAds + '\'' + 
				",app_description = '" + appDescription + '\'' + 
				",status = '" + status + '\'' + 
				"}";
			}
	}

	/**
	 * One entry of custom_ads_app_list; its keys overlap the app-record keys of Data, and only
	 * these fifteen keys are read.
	 */
	public  class CustomAdsAppListItem{

		@SerializedName("app_fcm")
		private String appFcm;

		@SerializedName("app_link")
		private String appLink;

		@SerializedName("app_icon")
		private String appIcon;

		@SerializedName("app_is_live")
		private boolean appIsLive;

		@SerializedName("app_package")
		private String appPackage;

		@SerializedName("app_name")
		private String appName;

		/**
		 * app_is_features and app_status appear only in list items, not in Data.
		 */
		@SerializedName("app_is_features")
		private boolean appIsFeatures;

		@SerializedName("app_privacy_policy")
		private String appPrivacyPolicy;

		@SerializedName("app_status")
		private boolean appStatus;

		@SerializedName("app_banner")
		private String appBanner;

		@SerializedName("app_web_view")
		private boolean appWebView;

		@SerializedName("app_data")
		private String appData;

		@SerializedName("app_id")
		private int appId;

		@SerializedName("app_description")
		private String appDescription;

		/**
		 * Named with an underscore unlike its neighbours, so its accessors are getApp_type and
		 * setApp_type.
		 */
		@SerializedName("app_type")
		private String app_type;

		public String getApp_type() {
			return app_type;
		}

		public void setApp_type(String app_type) {
			this.app_type = app_type;
		}

		public String getAppFcm(){
			return appFcm;
		}

		public String getAppLink(){
			return appLink;
		}

		public String getAppIcon(){
			return appIcon;
		}

		public boolean isAppIsLive(){
			return appIsLive;
		}

		public String getAppPackage(){
			return appPackage;
		}

		public String getAppName(){
			return appName;
		}

		public boolean isAppIsFeatures(){
			return appIsFeatures;
		}

		public String getAppPrivacyPolicy(){
			return appPrivacyPolicy;
		}

		public boolean isAppStatus(){
			return appStatus;
		}

		public String getAppBanner(){
			return appBanner;
		}

		public boolean isAppWebView(){
			return appWebView;
		}

		public String getAppData(){
			return appData;
		}

		public int getAppId(){
			return appId;
		}

		public String getAppDescription(){
			return appDescription;
		}

		public void setAppFcm(String appFcm){
			this.appFcm = appFcm;
		}

		public void setAppLink(String appLink){
			this.appLink = appLink;
		}

		public void setAppIcon(String appIcon){
			this.appIcon = appIcon;
		}

		public void setAppIsLive(boolean appIsLive){
			this.appIsLive = appIsLive;
		}

		public void setAppPackage(String appPackage){
			this.appPackage = appPackage;
		}

		public void setAppName(String appName){
			this.appName = appName;
		}

		public void setAppIsFeatures(boolean appIsFeatures){
			this.appIsFeatures = appIsFeatures;
		}

		public void setAppPrivacyPolicy(String appPrivacyPolicy){
			this.appPrivacyPolicy = appPrivacyPolicy;
		}

		public void setAppStatus(boolean appStatus){
			this.appStatus = appStatus;
		}

		public void setAppBanner(String appBanner){
			this.appBanner = appBanner;
		}

		public void setAppWebView(boolean appWebView){
			this.appWebView = appWebView;
		}

		public void setAppData(String appData){
			this.appData = appData;
		}

		public void setAppId(int appId){
			this.appId = appId;
		}

		public void setAppDescription(String appDescription){
			this.appDescription = appDescription;
		}

		/**
		 * Prints fourteen fields; app_type is not among them, so logged items do not show it.
		 */
		@Override
		public String toString(){
			return
					"CustomAdsAppListItem{" +
							"app_fcm = '" + appFcm + '\'' +
							",app_link = '" + appLink + '\'' +
							",app_icon = '" + appIcon + '\'' +
							",app_is_live = '" + appIsLive + '\'' +
							",app_package = '" + appPackage + '\'' +
							",app_name = '" + appName + '\'' +
							",app_is_features = '" + appIsFeatures + '\'' +
							",app_privacy_policy = '" + appPrivacyPolicy + '\'' +
							",app_status = '" + appStatus + '\'' +
							",app_banner = '" + appBanner + '\'' +
							",app_web_view = '" + appWebView + '\'' +
							",app_data = '" + appData + '\'' +
							",app_id = '" + appId + '\'' +
							",app_description = '" + appDescription + '\'' +
							"}";
		}
	}
}
