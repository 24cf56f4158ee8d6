// Stand-in for Google Mobile Vision's text API (com.google.android.gms.vision), which is not served
// here: the recognizer hands the bitmap to Debian's tesseract (packages tesseract-ocr and
// tesseract-ocr-eng). Only the members the app uses.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class TextRecognizer
{

    private final Context context;

    private TextRecognizer(Context context)
    {
        this.context = context;
    }

    /**
     * Runs "tesseract <png> stdout" on the frame's bitmap and returns one block per paragraph
     * (split at blank lines), keyed by index. Empty if there is no bitmap or tesseract fails.
     */
    public SparseArray<TextBlock> detect(Frame frame)
    {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null)
        {
            return blocks;
        }
        File png = null;
        try
        {
            png = File.createTempFile("ocr", ".png", context.getCacheDir());
            OutputStream out = new FileOutputStream(png);
            try
            {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            finally
            {
                out.close();
            }
            ProcessBuilder builder = new ProcessBuilder("tesseract", png.getAbsolutePath(), "stdout");
            builder.redirectError(ProcessBuilder.Redirect.to(new File("/dev/null")));
            Process process = builder.start();
            StringBuilder output = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            try
            {
                String line;
                while ((line = reader.readLine()) != null)
                {
                    output.append(line).append('\n');
                }
            }
            finally
            {
                reader.close();
            }
            if (process.waitFor() != 0)
            {
                return blocks;
            }
            for (String part : output.toString().split("\\n\\s*\\n"))
            {
                String value = part.trim();
                if (value.length() > 0)
                {
                    blocks.put(blocks.size(), new TextBlock(value));
                }
            }
        }
        catch (Exception e)
        {
            blocks.clear();
        }
        finally
        {
            if (png != null)
            {
                png.delete();
            }
        }
        return blocks;
    }

    public void release()
    {
    }

    public static class Builder
    {

        private final Context context;

        public Builder(Context context)
        {
            this.context = context;
        }

        public TextRecognizer build()
        {
            return new TextRecognizer(context);
        }
    }
}
