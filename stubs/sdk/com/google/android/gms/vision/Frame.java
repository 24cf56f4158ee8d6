// Stand-in for Google Mobile Vision's text API (com.google.android.gms.vision), which is not served
// here: the recognizer hands the bitmap to Debian's tesseract. Only the members the app uses.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame
{

    private Bitmap bitmap;

    private Frame()
    {
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public static class Builder
    {

        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap)
        {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build()
        {
            return frame;
        }
    }
}
