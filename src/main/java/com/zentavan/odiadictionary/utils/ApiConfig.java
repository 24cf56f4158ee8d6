/*
 * Holds application-wide mutable static strings: the key used for translation API calls and the
 * identifiers of several ad placement types.
 */
package com.zentavan.odiadictionary.utils;

public class ApiConfig {

    public static String translateApiKey = "YOUR_TRANSLATE_API_KEY";
    public static String fbInterstitialPlacementId = "YOUR_PLACEMENT_ID_B";
    public static String fbBannerPlacementId = "YOUR_PLACEMENT_ID_C";
    public static String fbRectBannerPlacementId = "YOUR_PLACEMENT_ID_D";
    public static String fbNativeBannerPlacementId = "YOUR_PLACEMENT_ID_E";
    public static String fbNativePlacementId = "YOUR_PLACEMENT_ID_F";

}
