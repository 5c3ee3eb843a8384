// Stand-in for material's FloatingActionButton with its size made public for the FAB implementation.
package com.google.android.material.floatingactionbutton;

import android.content.Context;

public class SizedFab extends FloatingActionButton {
    public SizedFab(Context context) {
        super(context);
    }

    @Override
    public int getSizeDimension() {
        return super.getSizeDimension();
    }
}
