// Stand-in for LoadSir's Callback: one page state (loading, error, empty...) whose view is the
// layout returned by onCreateView(); tapping that view asks the OnReloadListener to reload.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    /** Layout resource of this state's view. */
    protected abstract int onCreateView();

    public View getRootView() {
        return rootView;
    }

    /** Plumbing for LoadService: inflates this state's view once, wiring taps to the listener. */
    public View obtainRootView(Context context, ViewGroup parent, final OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(v -> {
                if (listener != null) listener.onReload(v);
            });
        }
        return rootView;
    }
}
