// Stand-in for Huawei HMF tasks: a task that only records its completion listeners (it never completes here).
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listeners.add(listener);
        return this;
    }

    public List<OnCompleteListener<TResult>> getListeners() {
        return listeners;
    }

    public boolean isSuccessful() {
        return false;
    }

    public Exception getException() {
        return null;
    }
}
