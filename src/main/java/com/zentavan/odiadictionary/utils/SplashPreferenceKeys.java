package com.zentavan.odiadictionary.utils;

/**
 * Holds the preference key name for the splash screen flag.
 */
public class SplashPreferenceKeys {

    public static String splashFlag = "SPLASH_FLAG";

}
