package com.ixbevex.Wallpaperforiphone14HD;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.CropSaveClickListener;
import cropper.CropImageView;

/**
 * Crops the image file given as the intent's data; the save button stores the cropped part.
 */
public class CropWallActivity extends AppCompatActivity {
    public CropImageView cropView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_wall);
        cropView = findViewById(R.id.cropView);
        cropView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getData().getPath()));
        findViewById(R.id.cropSave).setOnClickListener(new CropSaveClickListener(this));
    }
}
