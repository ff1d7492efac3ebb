/*
 * Holds asset paths of three bundled fonts and loads one as a Typeface from the app's assets anew
 * on each getFont call.
 */
package de.melsatro.dailyhoroscope.constants;

import android.content.Context;
import android.graphics.Typeface;

public class Fonts {

    public static final String
            BALPEN = "fonts/balpen.ttf",
            POTLOOD = "fonts/potlood.ttf",
            VILTSTIFT = "fonts/viltstift.ttf";



    public static Typeface getFont(final Context context, String font){
        return Typeface.createFromAsset(context.getAssets(), font);
    }
}
