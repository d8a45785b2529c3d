// Stand-in for LoadSir's LoadService: the registered view is moved into a FrameLayout put in its
// place; that frame shows either the view itself (SuccessCallback) or one state's own view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final View target;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();

    LoadService(View target, List<Class<? extends Callback>> callbackTypes,
                Class<? extends Callback> defaultCallback, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        // Each LoadService gets its own callback objects, so each has its own views.
        for (Class<? extends Callback> type : callbackTypes) {
            try {
                java.lang.reflect.Constructor<? extends Callback> c = type.getDeclaredConstructor();
                c.setAccessible(true);
                // Each state here is a new object from its no-argument constructor, so any fields
                // set on the instance passed to addCallback() are lost. LoadSir itself gives each
                // LoadService a serialized copy of that instance, which keeps them.
                callbacks.put(type, c.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("LoadSir: " + type + " needs a no-argument constructor", e);
            }
        }
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, lp);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showCallback(defaultCallback);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        View shown = callback == SuccessCallback.class ? target : stateView(callback);
        for (Callback c : callbacks.values()) {
            View v = c.getRootView();
            if (v != null && v != shown && v.getParent() == loadLayout) loadLayout.removeView(v);
        }
        if (shown == target) {
            target.setVisibility(View.VISIBLE);
        } else {
            target.setVisibility(View.INVISIBLE);
            if (shown.getParent() == null) {
                loadLayout.addView(shown, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(loadLayout.getContext(), stateView(callback));
        return this;
    }

    private View stateView(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            throw new IllegalArgumentException("LoadSir: " + type + " was not added with addCallback()");
        }
        Context context = loadLayout.getContext();
        return callback.obtainRootView(context, loadLayout, onReloadListener);
    }
}
