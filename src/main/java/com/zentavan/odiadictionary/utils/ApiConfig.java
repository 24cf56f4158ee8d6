package com.zentavan.odiadictionary.utils;

/**
 * Placeholder keys and ad placement ids read by other classes.
 */
public class ApiConfig {

    public static String translateApiKey = "YOUR_TRANSLATE_API_KEY";
    public static String adPlacementIdB = "YOUR_PLACEMENT_ID_B";
    public static String adPlacementIdC = "YOUR_PLACEMENT_ID_C";
    public static String adPlacementIdD = "YOUR_PLACEMENT_ID_D";
    public static String adPlacementIdE = "YOUR_PLACEMENT_ID_E";
    public static String adPlacementIdF = "YOUR_PLACEMENT_ID_F";

}
