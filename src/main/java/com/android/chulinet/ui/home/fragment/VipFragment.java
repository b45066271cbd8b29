package com.android.chulinet.ui.home.fragment;

import androidx.fragment.app.Fragment;

public class VipFragment extends Fragment {
}
