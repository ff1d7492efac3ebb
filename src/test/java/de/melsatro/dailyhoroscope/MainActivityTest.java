/*
 * Drives MainActivity through Robolectric the way a user would. Each test starts a fresh activity
 * with no sign selected, taps views on the grid or text screen, and lets the main looper run the
 * queued fragment transactions. It then checks the fragment in the container, its texts and
 * images, the saved preferences, the share chooser and the background. Where a test needs the sign
 * to change behind the activity's back, it sets the static key directly.
 */
package de.melsatro.dailyhoroscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.melsatro.dailyhoroscope.fragments.Fragment_Select;
import de.melsatro.dailyhoroscope.fragments.Fragment_Text;

/** The jobs, run as the app runs them: MainActivity started by Android, and taps on its views. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // The key is static and outlives a single activity, so it is cleared here and each test
        // starts with nothing selected.
        MainActivity.setSelected(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // setup runs onCreate, whose fragment commit is only queued; idling the looper makes the
        // grid the shown fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the view and returns the view of the fragment shown then. */
    private View tap(final int id) {
        activity.findViewById(id).performClick();
        // A click's fragment change lands only after the looper is idled, so the shown fragment is
        // read after that.
        shadowOf(Looper.getMainLooper()).idle();
        return shown().getView();
    }

    private static String text(final View v, final int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTwelveSquareSigns() {
        final ViewGroup grid = (ViewGroup) shown().getView();
        // Each icon is expected to be a square one sixth of the screen width on each side.
        final int side = activity.getResources().getDisplayMetrics().widthPixels / 6;
        assertEquals(12, grid.getChildCount());
        for (int i = 0; i < 12; i++) {
            final ImageView icon = (ImageView) grid.getChildAt(i);
            assertNotNull(icon.getDrawable());
            assertEquals(side, icon.getLayoutParams().width);
            assertEquals(side, icon.getLayoutParams().height);
        }
    }

    @Test
    public void pickingSignShowsItsForecast() {
        final View v = tap(R.id.ivAries);
        assertTrue(shown() instanceof Fragment_Text);
        final ImageView image = v.findViewById(R.id.ivSelectedImage);
        assertEquals(R.drawable.aries, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getWidth() / 2, image.getLayoutParams().height);
        assertEquals("Aries", text(v, R.id.txtSelectedZodiac));
        assertEquals("21.03. - 20.04.", text(v, R.id.txtSelectedDate));
        final String[] forecasts = activity.getResources().getStringArray(R.array.forecasts);
        // Aries has index 0, so its text is the day of year modulo the number of forecasts.
        final String aries = forecasts[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % forecasts.length];
        assertEquals(aries, text(v, R.id.txtText));

        tap(R.id.txtAnother);
        // Taurus has index 1 and gets the next text in the list, which differs from Aries' text as
        // long as neighbouring forecasts differ.
        assertNotEquals(aries, text(tap(R.id.ivTaurus), R.id.txtText));
    }

    @Test
    public void anotherShowsGridAndResumeLeavesIt() {
        tap(R.id.ivLeo);
        tap(R.id.txtAnother);
        assertTrue(shown() instanceof Fragment_Select);
        // With the key cleared, a resume must leave the grid alone, because touching the hidden
        // text fragment would read index -1 and throw.
        MainActivity.setSelected(null);
        controller.pause().resume();
        assertTrue(shown() instanceof Fragment_Select);
    }

    @Test
    public void shareStartsChooser() {
        final View v = tap(R.id.ivGemini);
        v.findViewById(R.id.txtShare).performClick();
        final Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // createChooser wraps the send intent in the chooser's EXTRA_INTENT extra.
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Daily Horoscope App", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Today's forecast for Gemini:\n" + text(v, R.id.txtText), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nothingSelectedShowsErrorWithoutButtons() {
        // Shown directly, without a tap, while start has left the key null.
        activity.showFragment(Fragment_Text.newInstance());
        shadowOf(Looper.getMainLooper()).idle();
        final View v = shown().getView();
        assertEquals(activity.getString(R.string.error), text(v, R.id.txtText));
        assertEquals(View.GONE, v.findViewById(R.id.txtShare).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.txtAnother).getVisibility());
    }

    @Test
    public void textScreenSavesTime() {
        // Read before the tap, so the saved fields are compared with the time at which the text
        // screen opened.
        final Calendar c = Calendar.getInstance();
        tap(R.id.ivVirgo);
        final SharedPreferences prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        assertEquals(c.get(Calendar.YEAR), prefs.getInt("year", -1));
        assertEquals(c.get(Calendar.MONTH), prefs.getInt("month", -1));
        assertEquals(c.get(Calendar.DAY_OF_MONTH), prefs.getInt("dayOfMonth", -1));
        assertEquals(c.get(Calendar.HOUR_OF_DAY), prefs.getInt("hour", -1));
    }

    @Test
    public void resumeRefreshesShownText() {
        final View v = tap(R.id.ivAries);
        MainActivity.setSelected("Pisces");
        // v is the text screen built for Aries, and resume updates these same views in place.
        controller.pause().resume();
        assertEquals("Pisces", text(v, R.id.txtSelectedZodiac));
        assertEquals("20.02. - 20.03.", text(v, R.id.txtSelectedDate));
    }

    @Test
    public void textScreenPutsBackground() {
        tap(R.id.ivLibra);
        final View root = activity.findViewById(R.id.container);
        assertEquals(R.drawable.background, shadowOf(root.getBackground()).getCreatedFromResId());
    }
}
