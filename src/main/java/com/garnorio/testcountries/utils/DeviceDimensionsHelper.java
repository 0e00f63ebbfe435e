package com.garnorio.testcountries.utils;

import android.content.Context;

public class DeviceDimensionsHelper {

    //метод возвращает ширину экрана в пикселях
    public static int getDisplayWidth(Context context) {
        // Physical pixels, not dp, and it follows the current screen orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
