/*
 * Saves a moment as year, month, day of month and hour into the private preferences file
 * "settings". apply writes in the background, so the call returns before the disk write.
 */
package de.melsatro.dailyhoroscope;

import android.content.Context;

/** The app's SharedPreferences. */
public class Settings {

    public static void settingsSave(final Context context, final int year, final int month, final int dayOfMonth, final int hour) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putInt("year", year)
                .putInt("month", month)
                .putInt("dayOfMonth", dayOfMonth)
                .putInt("hour", hour)
                .apply();
    }
}
