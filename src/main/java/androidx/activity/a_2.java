/*
 * Runs one deferred step chosen by the selector given at construction, casting target to whatever
 * that step expects.
 */
package androidx.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import ui.adapter.TrendingAdapter;
import ui.gallery.TrendingFragment;

/**
 * A deferred step of the app, picked by its selector.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int selector;

    public a_2(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public final void run() {
        // Only selector 13 does anything; any other value returns without touching target.
        switch (selector) {
            // The trending load is done: swap the loading layout for the carousel and the grid.
            case 13: {
                // For this case target must be a TrendingLoadTask, or the cast throws
                // ClassCastException.
                TrendingFragment fragment = ((TrendingFragment.TrendingLoadTask) target).fragment;
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.scrollView.setVisibility(View.VISIBLE);
                fragment.carouselView.setImageListener(fragment.imageListener);
                // The carousel gets one page per asset name, while the grid shows imagePaths, so
                // the two lists are sized separately.
                fragment.carouselView.setPageCount(fragment.assetNames.size());
                fragment.adapter = new TrendingAdapter(fragment.imagePaths);
                // Two columns.
                fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 2));
                fragment.recyclerView.setAdapter(fragment.adapter);
                break;
            }
            default:
                break;
        }
    }
}
