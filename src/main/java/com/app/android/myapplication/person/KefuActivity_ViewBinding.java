/*
 * Looks up KefuActivity's WebView and progress bar by layout id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and a missing or mistyped view fails
 * at bind time.
 */
package com.app.android.myapplication.person;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class KefuActivity_ViewBinding implements Unbinder {
  private KefuActivity target;

  public KefuActivity_ViewBinding(KefuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KefuActivity_ViewBinding(KefuActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without these ids fails as soon as binding runs.
    target.mwebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mwebView'", WebView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    KefuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared after target is nulled, so a repeated unbind throws above instead.
    target.mwebView = null;
    target.pbBar = null;
  }
}
