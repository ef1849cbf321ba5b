/*
 * Finds the native_content view in the bound layout and stores it as MainActivity.nativeAd. The
 * lookup throws if the view is missing or is not a NativeAdFrameLayout, and unbind leaves the
 * field set.
 */
package com.lannoza.smartaudioeditor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adutils.nativeadloader.NativeAdFrameLayout;
import com.lannoza.smartaudioeditor.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.nativeAd = Utils.findRequiredViewAsType(source, R.id.native_content, "field 'nativeAd'", NativeAdFrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
