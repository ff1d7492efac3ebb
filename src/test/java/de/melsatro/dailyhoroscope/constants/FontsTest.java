/*
 * Checks that Fonts.getFont returns a result for each of its three named fonts and throws a
 * RuntimeException for a path with no asset behind it.
 */
package de.melsatro.dailyhoroscope.constants;

import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontsTest {

    /**
     * Robolectric's application context supplies the assets that getFont reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void getFontReadsEachAsset() {
        for (final String font : new String[] {Fonts.BALPEN, Fonts.POTLOOD, Fonts.VILTSTIFT}) {
            assertNotNull(font, Fonts.getFont(context, font));
        }
    }

    @Test(expected = RuntimeException.class)
    public void getFontThrowsWithoutAsset() {
        Fonts.getFont(context, "fonts/none.ttf");
    }
}
