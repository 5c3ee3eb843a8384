/*
 * Insets every grid cell by the same 4 dp on all four sides, so two neighbouring cells end up 8 dp
 * apart.
 */
package ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around every grid cell.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The dp value is rounded to whole pixels: density 2.625 gives 10.5, which rounds to 11.
        int spacing = Math.round(parent.getResources().getDisplayMetrics().density * 4);
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
