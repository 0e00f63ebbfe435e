package com.garnorio.testcountries.utils;

import android.graphics.Bitmap;

public class BitmapScale {

    //метод масштабирует изображение до заданной ширины, пропорционально изменяя высоту
    public static Bitmap scaleToFitWidth(Bitmap bitmap, int width) {
        // The float cast avoids integer division. A 600 px wide bitmap scaled to width 300 gives
        // factor 0.5, and the new height is truncated.
        float factor = width / (float) bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, width, (int) (bitmap.getHeight() * factor), true);
    }

    //метод масштабирует изображение до заданной высоты, пропорционально изменяя ширину
    public static Bitmap scaleToFitHeight(Bitmap bitmap, int height) {
        float factor = height / (float) bitmap.getHeight();
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * factor), height, true);
    }

}
