/*
 * Inflates the two-page screen binding, fills it from the pages saved in its arguments, and wires
 * each half's click to an event on the activity's EventViewModel, which BookDetailActivity
 * observes.
 */
package org.melvedor.android.presentation.readbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentPageBinding;
import app.events.EventViewModel;
import app.main.core.domain.model.page.PageItem;

/**
 * One screen of the reader: two pages, the second null on an odd last screen.
 */
public class PageFragment extends Fragment {

    static PageFragment newInstance(PageItem first, PageItem second) {
        Bundle args = new Bundle();
        // Arguments are kept across recreation, so the pages come back when the pager restores
        // this fragment; a null second is stored as is.
        args.putSerializable("first", first);
        args.putSerializable("second", second);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPageBinding binding = FragmentPageBinding.inflate(inflater, container, false);
        binding.setFirstItem((PageItem) requireArguments().getSerializable("first"));
        binding.setSecondItem((PageItem) requireArguments().getSerializable("second"));

        // Scoped to the activity, so this is the same instance BookDetailActivity observes.
        EventViewModel events = new ViewModelProvider(requireActivity()).get(EventViewModel.class);
        binding.setFirstClickListener(view -> events.getRetryEvent().setValue(null));
        binding.setSecondClickListener(view -> events.getLoadEvent().setValue(null));
        // Binds now rather than on the next frame, so the returned view already shows both pages.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
