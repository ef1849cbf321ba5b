/*
 * Wires an EditorActivity to its layout: the constructor finds the audio preview, the effects list
 * and the enable switch and stores them in the activity's fields. It then attaches click listeners
 * that call the activity's apply and toggleEnableFilters methods.
 */
package com.lannoza.smartaudioeditor.activity;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvolix.audioeffects.audiopreview.AudioPreview;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.lannoza.smartaudioeditor.R;

public class EditorActivity_ViewBinding implements Unbinder {
  public EditorActivity_ViewBinding(final EditorActivity target, View source) {
    // Each required lookup throws, with a message naming the field, when the id is absent or the
    // view has another type, so the layout must provide all three views.
    target.mAudioPreview = Utils.findRequiredViewAsType(source, R.id.audio_preview, "field 'mAudioPreview'", AudioPreview.class);
    target.mListViewEffects = Utils.findRequiredViewAsType(source, R.id.effects, "field 'mListViewEffects'", DynamicListView.class);
    target.mSwToggleEnableEffects = Utils.findRequiredViewAsType(source, R.id.sw_toggle_enable_effects, "field 'mSwToggleEnableEffects'", SwitchCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.apply, "method 'apply'");
    // The debouncing listener swallows repeat clicks that arrive in quick succession, so a double
    // tap does not run apply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_enable_effects, "method 'toggleEnableFilters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleEnableFilters();
      }
    });
  }

  /**
   * Releases nothing: the activity keeps its fields and listeners after unbind.
   */
  @Override
  public void unbind() {
  }
}
