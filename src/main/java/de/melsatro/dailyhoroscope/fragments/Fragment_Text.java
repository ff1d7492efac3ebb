/*
 * Shows the chosen sign's image, name, date and text, with buttons to share it or go back to the
 * sign grid. newInstance registers the new fragment with MainActivity so the activity can later
 * push fresh values through setZodiac. onCreateView asks the activity to refresh its selection,
 * reads the values from it, fills the views, reloads the background and passes the current date
 * and hour to Settings.settingsSave.
 */
package de.melsatro.dailyhoroscope.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.melsatro.dailyhoroscope.MainActivity;
import de.melsatro.dailyhoroscope.R;
import de.melsatro.dailyhoroscope.Settings;

import java.util.Calendar;
import java.util.TimeZone;

public class Fragment_Text extends Fragment {

    private static final String TAG = Fragment_Text.class.getSimpleName();

    /**
     * These fields are assigned only in onCreateView, and setZodiac writes through them, so
     * setZodiac needs the view to exist.
     */
    private ConstraintLayout clBackground;
    private ImageView ivZodiac;
    private TextView txtZodiac;
    private TextView txtDate;
    private TextView txtText;
    private TextView txtAnother;
    private TextView txtShare;

    public static final Fragment_Text newInstance() {
        Fragment_Text fragment = new Fragment_Text();
        // Registration happens here, before any view is built, so for a while the activity holds
        // this fragment while its view fields are still null.
        MainActivity.getActivity().setTextFragment(fragment);
        Bundle args = new Bundle(0);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_text, container, false);

        // Runs before the getters below so they return the refreshed selection.
        MainActivity.getActivity().refreshSelected();

        txtShare = v.findViewById(R.id.txtShare);
        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Built at click time from the activity's current selection: the share string, a
                // space, the sign, a colon and newline, then the forecast text.
                String subject = getContext().getString(R.string.app_name) + " App";
                String text = getContext().getString(R.string.share_todaysForecast) + " " + MainActivity.getActivity().getSelectedZodiac() + ":\n" +
                    MainActivity.getActivity().getSelectedText();
                MainActivity.getActivity().share(subject, text);
            }
        });

        txtAnother = v.findViewById(R.id.txtAnother);
        txtAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                MainActivity.getActivity().showFragment(Fragment_Select.newInstance());
            }
        });

        // Defaults for the error path. Values read before a failing getter are kept, the rest stay
        // empty or 0, and the text becomes the error string.
        int drawable = 0;
        String date = "";
        String zodiac = "";
        String text = "";

        try {
            drawable = MainActivity.getActivity().getSelectedImage();
            date = MainActivity.getActivity().getSelectedDate();
            zodiac = MainActivity.getActivity().getSelectedZodiac();
            text = MainActivity.getActivity().getSelectedText();
        } catch (Exception e) {
            text = getContext().getString(R.string.error);
            // Both actions are hidden on error, so neither can act on an incomplete selection.
            txtShare.setVisibility(View.GONE);
            txtAnother.setVisibility(View.GONE);
            Log.e(TAG, e.toString());
        }

        ivZodiac = v.findViewById(R.id.ivSelectedImage);
        ivZodiac.setImageResource(drawable);
        setSize(ivZodiac);

        txtZodiac = v.findViewById(R.id.txtSelectedZodiac);
        txtZodiac.setText(zodiac);

        txtDate = v.findViewById(R.id.txtSelectedDate);
        txtDate.setText(date);

        txtText = v.findViewById(R.id.txtText);
        txtText.setText(text);

        MainActivity.getActivity().reloadBackground();

        // Calendar.MONTH is zero-based, so January is passed as 0. The save runs every time the
        // view is created, the error path included.
        final Calendar c = Calendar.getInstance(TimeZone.getDefault());
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        final int hour = c.get(Calendar.HOUR_OF_DAY);
        Settings.settingsSave(getContext(), year, month, dayOfMonth, hour);

        return v;
    }

    private void setSize(ImageView iv) {
        // A square half the activity width, e.g. 1080 / 2 = 540 pixels per side.
        iv.getLayoutParams().height = MainActivity.getActivity().getWidth() / 2;
        iv.getLayoutParams().width = MainActivity.getActivity().getWidth() / 2;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Updates the shown views in place without reading the activity again; selectedImage is used
     * as a drawable resource id.
     */
    public void setZodiac(final String selectedZodiac, final int selectedImage, final String selectedDate, final String text) {
        txtZodiac.setText(selectedZodiac);
        ivZodiac.setImageResource(selectedImage);
        txtDate.setText(selectedDate);
        txtText.setText(text);
    }
}
