/*
 * Base activity that installs a toolbar as its action bar. setContentView inflates the layout,
 * finds the toolbar view in it and titles it with the app name, so every layout must contain
 * R.id.toolbar. Subclasses supply a menu by overriding createOptionsMenu; the final
 * onCreateOptionsMenu forwards to it, and the default returns false, so no menu is shown.
 */
package com.lannoza.smartaudioeditor.activity;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lannoza.smartaudioeditor.R;

public class ToolbarActivity extends AppCompatActivity {

    private void initToolbar() {
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setContentInsetStartWithNavigation(0);
        setSupportActionBar(toolbar);
    }
    public boolean createOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return createOptionsMenu(menu);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        toolbar = findViewById(R.id.toolbar);
        initToolbar();
    }

    @Override
    public void setTitle(int title) {
        // Before setContentView the toolbar is null, and the title change is ignored.
        if (toolbar != null) {
            toolbar.setTitle(getString(title));
        }
    }

    public void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    Toolbar toolbar;

}
