package com.base.core.net;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions of one screen, so they can all be dropped when the screen goes away.
 */
public class RxManager {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public void unSubscribe() {
        // clear() disposes everything but keeps the container usable, so the same manager can take
        // new subscriptions.
        disposables.clear();
    }
}
