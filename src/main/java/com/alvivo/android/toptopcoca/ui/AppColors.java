package com.alvivo.android.toptopcoca.ui;

import android.graphics.Color;

/**
 * Clase con los colores de la aplicacion
 */
public class AppColors {

    /**
     * Same opaque red on every call, built from RGB channels 228, 30, 43.
     */
    public static int getRojoCoca() {
        return Color.rgb(228, 30, 43);
    }

}
