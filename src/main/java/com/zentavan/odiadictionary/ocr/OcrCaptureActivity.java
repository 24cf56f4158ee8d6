package com.zentavan.odiadictionary.ocr;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.zentavan.odiadictionary.ui.OdiOnlineTranslatorActivity;
import com.zentavan.odiadictionary.utils.ToastHelper;

/**
 * Screen without a layout: asks the camera app for a picture, reads the text in its thumbnail and
 * hands that text to the translator as the "ocrdata" extra. It finishes in every case.
 */
public class OcrCaptureActivity extends AppCompatActivity
{

    private static final int REQUEST_CAPTURE = 200;

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // After a re-creation the camera request is still pending and its result comes here.
        if (bundle != null)
        {
            return;
        }
        try
        {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        }
        catch (ActivityNotFoundException e)
        {
            ToastHelper.showToast(this, "No Camera App Found");
            finish();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null)
        {
            // The camera app returns only a small thumbnail under "data" when no output file is given.
            Object thumbnail = data.getExtras().get("data");
            if (thumbnail instanceof Bitmap)
            {
                String text = recognise((Bitmap) thumbnail);
                if (text.length() > 0)
                {
                    Intent intent = new Intent(this, OdiOnlineTranslatorActivity.class);
                    intent.putExtra("ocrdata", text);
                    startActivity(intent);
                }
                else
                {
                    ToastHelper.showToast(this, "No Text Found");
                }
            }
        }
        finish();
    }

    private String recognise(Bitmap bitmap)
    {
        TextRecognizer recognizer = new TextRecognizer.Builder(this).build();
        SparseArray<TextBlock> blocks = recognizer.detect(new Frame.Builder().setBitmap(bitmap).build());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < blocks.size(); i++)
        {
            if (text.length() > 0)
            {
                text.append("\n");
            }
            text.append(blocks.valueAt(i).getValue());
        }
        recognizer.release();
        return text.toString().trim();
    }
}
