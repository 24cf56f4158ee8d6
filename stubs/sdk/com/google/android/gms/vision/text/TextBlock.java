// Stand-in for Google Mobile Vision's text API (com.google.android.gms.vision), which is not served
// here: the recognizer hands the bitmap to Debian's tesseract. Only the members the app uses.
package com.google.android.gms.vision.text;

public class TextBlock
{

    private final String value;

    TextBlock(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
