/*
 * Hosts the app's single fragment container and keeps the chosen sign. A static key set from
 * outside is turned by refreshSelected into an index, and the getSelected methods use that index
 * to read the sign's name, picture, date range and daily forecast. onCreate records the instance
 * in a static field, builds the Ads helper and shows the sign grid. onResume re-reads the key and
 * pushes it into the text fragment while that fragment is visible. Call refreshSelected before any
 * getSelected method, because selectedIndex stays -1 until then.
 */
package de.melsatro.dailyhoroscope;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.Arrays;
import java.util.Calendar;

import de.melsatro.dailyhoroscope.fragments.Fragment_Select;
import de.melsatro.dailyhoroscope.fragments.Fragment_Text;

public class MainActivity extends FragmentActivity {

    /**
     * Static, so callers reach the activity and the key without holding a reference. It is set in
     * onCreate, so it is null before the first create.
     */
    private static MainActivity activity;
    private static String selected;

    /** Pictures of the signs, in the order of R.array.zodiac. */
    private static final int[] IMAGES = {
            R.drawable.aries, R.drawable.taurus, R.drawable.gemini, R.drawable.cancer,
            R.drawable.leo, R.drawable.virgo, R.drawable.libra, R.drawable.scorpio,
            R.drawable.sagittarius, R.drawable.capricorn, R.drawable.aquarius, R.drawable.pisces};

    private Ads ads;
    private Fragment_Text textFragment;
    private int selectedIndex = -1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_main);
        ads = new Ads(this);
        showFragment(Fragment_Select.newInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips a text fragment that is not shown, so resuming on the grid with nothing selected
        // never reads the -1 index.
        if (textFragment != null && textFragment.isVisible()) {
            refreshSelected();
            textFragment.setZodiac(getSelectedZodiac(), getSelectedImage(), getSelectedDate(), getSelectedText());
        }
    }

    public static MainActivity getActivity() {
        return activity;
    }

    public Ads getAds() {
        return ads;
    }

    /** Stores the sign's key, "Aries" … "Pisces", as Fragment_Select passes it. */
    public static void setSelected(final String zodiac) {
        selected = zodiac;
    }

    public int getWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public void showFragment(final Fragment fragment) {
        // replace drops whatever fragment the container holds, and commit queues the change on the
        // main thread instead of running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void setTextFragment(final Fragment_Text fragment) {
        textFragment = fragment;
    }

    /** Finds the stored key among the signs; -1 when nothing is selected. */
    public void refreshSelected() {
        // indexOf compares with equals, so a null or unknown key gives -1.
        selectedIndex = Arrays.asList(getResources().getStringArray(R.array.zodiac)).indexOf(selected);
    }

    /** The getSelected methods throw while no sign is selected. */
    public String getSelectedZodiac() {
        return getResources().getStringArray(R.array.zodiac)[selectedIndex];
    }

    public int getSelectedImage() {
        return IMAGES[selectedIndex];
    }

    public String getSelectedDate() {
        return getResources().getStringArray(R.array.dates)[selectedIndex];
    }

    /** Today's forecast: moves on by one text each day, and from each sign to the next. */
    public String getSelectedText() {
        if (selectedIndex < 0) {
            throw new IllegalStateException("No sign selected");
        }
        final String[] texts = getResources().getStringArray(R.array.forecasts);
        // Example: on day 100 with Taurus (index 1) and 30 texts, (100 + 1) % 30 picks text 11.
        // The next day picks text 12, and the count wraps at 30.
        return texts[(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) + selectedIndex) % texts.length];
    }

    public void share(final String subject, final String text) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    public void reloadBackground() {
        findViewById(R.id.container).setBackgroundResource(R.drawable.background);
    }
}
