/*
 * Binds a toolbar as the support action bar each time a layout is set through setContentView(int),
 * and routes options-menu creation through an overridable hook.
 */
package com.galvolix.videoplayer.player;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.ids.ResourceIds;
import app.resources.ids.StringIds;

public class PlayerActivity extends AppCompatActivity {

  /**
   * Null until setContentView(int) runs, so getToolbar returns null before then.
   */
  Toolbar toolbar;

  private void setUpToolbar() {
    toolbar.setTitle(getString(StringIds.vp_title));
    toolbar.setContentInsetStartWithNavigation(0);
    setSupportActionBar(toolbar);
  }

  public Toolbar getToolbar() {
    return toolbar;
  }

  public void setToolbarTitle(String title) {
    if (toolbar != null) {
      toolbar.setTitle(title);
    }
  }

  // Hook for subclasses to build the options menu; no menu by default.
  public boolean createOptionsMenu(Menu menu) {
    return false;
  }

  /**
   * Final so subclasses override createOptionsMenu instead.
   */
  @Override public final boolean onCreateOptionsMenu(Menu menu) {
    return createOptionsMenu(menu);
  }

  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // The layout must contain a Toolbar with this id, or setUpToolbar throws on the null field.
    toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
    setUpToolbar();
  }
}
