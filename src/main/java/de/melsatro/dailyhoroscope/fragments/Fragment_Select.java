/*
 * Shows a grid of twelve zodiac images, each a square one sixth of the activity's width.
 * onCreateView inflates the layout, looks up each ImageView and sizes it; onStart then attaches
 * the click handlers, so the views exist before any listener is set. A click stores the sign's
 * name through MainActivity.setSelected and then asks the activity's ads object to show an
 * interstitial. This class replaces no fragment itself, so whatever follows a selection happens
 * outside it.
 */
package de.melsatro.dailyhoroscope.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.melsatro.dailyhoroscope.MainActivity;
import de.melsatro.dailyhoroscope.R;

public class Fragment_Select extends Fragment {

    private static final String TAG = Fragment_Select.class.getSimpleName();

    /**
     * Builds the fragment with an empty argument bundle; nothing here reads arguments, so no sign
     * or state is passed in.
     */
    public static final Fragment_Select newInstance() {
        Fragment_Select fragment = new Fragment_Select();
        Bundle args = new Bundle(0);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One field per sign, assigned in onCreateView and read in onStart; each stays null until the
     * view is created.
     */
    private ImageView
            ivAries,
            ivTaurus,
            ivGemini,
            ivCancer,
            ivLeo,
            ivVirgo,
            ivLibra,
            ivScorpio,
            ivSagittarius,
            ivCapricorn,
            ivAquarius,
            ivPisces;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_select, container, false);

        ivAries = v.findViewById(R.id.ivAries);
        ivTaurus = v.findViewById(R.id.ivTaurus);
        ivGemini = v.findViewById(R.id.ivGemini);
        ivCancer = v.findViewById(R.id.ivCancer);
        ivLeo = v.findViewById(R.id.ivLeo);
        ivVirgo = v.findViewById(R.id.ivVirgo);
        ivLibra = v.findViewById(R.id.ivLibra);
        ivScorpio = v.findViewById(R.id.ivScorpio);
        ivSagittarius = v.findViewById(R.id.ivSagittarius);
        ivCapricorn = v.findViewById(R.id.ivCapricorn);
        ivAquarius = v.findViewById(R.id.ivAquarius);
        ivPisces = v.findViewById(R.id.ivPisces);

        // One divisor for all twelve images keeps them equal; for example, a width of 1080 gives
        // 1080 / 6 = 180 pixels per side.
        final int dividor = 6;
        setSize(dividor, ivAries);
        setSize(dividor, ivTaurus);
        setSize(dividor, ivGemini);
        setSize(dividor, ivCancer);
        setSize(dividor, ivLeo);
        setSize(dividor, ivVirgo);
        setSize(dividor, ivLibra);
        setSize(dividor, ivScorpio);
        setSize(dividor, ivSagittarius);
        setSize(dividor, ivCapricorn);
        setSize(dividor, ivAquarius);
        setSize(dividor, ivPisces);


        return v;
    }

    /**
     * Sets height and width to the same integer quotient, so the image is square and any remainder
     * is dropped, e.g. 1000 / 6 = 166. It edits the existing layout params in place and requests
     * no new layout, so it runs inside onCreateView, before the view is first measured.
     */
    private void setSize(int dividor, ImageView iv) {
        iv.getLayoutParams().height = MainActivity.getActivity().getWidth() / dividor;
        iv.getLayoutParams().width = MainActivity.getActivity().getWidth() / dividor;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Listeners are attached on every onStart, and setOnClickListener replaces any earlier
        // one, so coming back to this fragment does not stack handlers. Each handler passes its
        // sign as a fixed English string, and MainActivity receives that exact spelling.
        ivAries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setSelected("Aries");
                start();
            }
        });
        ivTaurus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setSelected("Taurus");
                start();

            }
        });
        ivGemini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setSelected("Gemini");
                start();

            }
        });
        ivCancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setSelected("Cancer");
                start();

            }
        });
        ivLeo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setSelected("Leo");
                start();

            }
        });
        ivVirgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setSelected("Virgo");
                start();

            }
        });
        ivLibra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setSelected("Libra");
                start();

            }
        });
        ivScorpio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setSelected("Scorpio");
                start();

            }
        });
        ivSagittarius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setSelected("Sagittarius");
                start();

            }
        });
        ivCapricorn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setSelected("Capricorn");
                start();

            }
        });
        ivAquarius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setSelected("Aquarius");
                start();

            }
        });
        ivPisces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.setSelected("Pisces");
                start();
            }
        });
    }

    /**
     * Shared by all twelve handlers. It runs after setSelected, so the chosen sign is already
     * stored when the interstitial is requested.
     */
    private void start(){
        MainActivity.getActivity().getAds().showInterstitial();
    }
}
