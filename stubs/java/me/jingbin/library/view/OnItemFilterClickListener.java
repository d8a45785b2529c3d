// Stand-in for ByRecyclerView's OnItemFilterClickListener: an item click listener that drops a tap
// coming within 1 s of the last one it passed on.
package me.jingbin.library.view;

import android.os.SystemClock;
import android.view.View;

import me.jingbin.library.ByRecyclerView;

public abstract class OnItemFilterClickListener implements ByRecyclerView.OnItemClickListener {
    private long lastClick = -1;

    @Override
    public void onClick(View v, int position) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick >= 0 && now - lastClick < 1000) return;
        lastClick = now;
        onSingleClick(v, position);
    }

    public abstract void onSingleClick(View v, int position);
}
