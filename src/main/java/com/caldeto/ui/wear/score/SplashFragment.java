/*
 * Inflates a fixed splash-screen layout and has no logic of its own; the view is not attached to
 * the container, which is left to the fragment framework.
 */
package com.caldeto.ui.wear.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caldeto.ui.android.R;

public class SplashFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_splash_screen, container, false);
    }
}
