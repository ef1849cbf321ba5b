/*
 * The caller's intent carries the media type, the placeholder, the return activity and its extras,
 * which onCreate and onMediaSelected read back. onCreate adds the three page fragments once under
 * fixed tags. showPage then finds them by tag and toggles their visibility and the tabs, with
 * currentPage surviving recreation through the saved state. When the page fragments report a
 * selection, the file goes to the return activity and the picker closes. While an action mode
 * runs, the status bar takes the accent colour, and animateColorBack fades it back.
 */
package com.galvolix.mediapicker.view.activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lannoza.smartaudioeditor.R;

import java.io.File;

import app.media.picker.video.AudioPickFragment;
import app.media.picker.video.BaseMediaFragment;
import app.media.picker.video.FileBrowseFragment;
import app.media.picker.video.MediaCaptureFragment;
import app.media.picker.video.VideoPickFragment;

/**
 * Lets the user pick one audio (media type 1) or video (media type 0) file from three pages: the
 * media list, a file browser and a recorder. The chosen file is handed to the return activity as
 * the intent's data, with "ARG_RETURN_DATA" set.
 */
public class MediaPickActivity extends AppCompatActivity implements BaseMediaFragment.OnMediaSelectedListener {

    private static final String ARG_MEDIA_TYPE = "ARG_MEDIA_TYPE";
    /**
     * The same key also names the placeholder in the list fragment's arguments.
     */
    private static final String ARG_PLACE_HOLDER = "ARG_PLACE_HOLDER";
    private static final String ARG_RETURN_CLASS = "ARG_RETURN_CLASS";
    private static final String ARG_RETURN_EXTRAS = "ARG_RETURN_EXTRAS";
    private static final String ARG_BANNER_ID = "ARG_BANNER_ID";
    /**
     * The index of a tag is the page number: it matches the tabs array, the pages array in
     * onCreate and currentPage.
     */
    private static final String[] PAGE_TAGS = {"list", "browse", "record"};

    private View[] tabs;
    /**
     * Index into PAGE_TAGS and tabs. It is 0 on a first start and is restored from "page" after
     * recreation.
     */
    private int currentPage;

    public static Intent createMediaPickIntent(Context context, int mediaType, int placeholderRes,
                                               Class<? extends Activity> returnClass, Bundle returnExtras, String bannerId) {
        return new Intent(context, MediaPickActivity.class)
                .putExtra(ARG_MEDIA_TYPE, mediaType)
                .putExtra(ARG_PLACE_HOLDER, placeholderRes)
                .putExtra(ARG_RETURN_CLASS, returnClass)
                .putExtra(ARG_RETURN_EXTRAS, returnExtras)
                .putExtra(ARG_BANNER_ID, bannerId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpick_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // A missing extra means audio. Any value other than 1 is treated as video in the title,
        // the icons and the choice of list fragment.
        int mediaType = getIntent().getIntExtra(ARG_MEDIA_TYPE, 1);
        setTitle(mediaType == 1 ? R.string.mpick_browser_audio : R.string.mpick_browser_video);
        ((android.widget.ImageView) findViewById(R.id.mpick_tab_list)).setImageResource(mediaType == 1 ? R.drawable.mpick_audio_icon : R.drawable.mpick_video_icon);
        ((android.widget.ImageView) findViewById(R.id.mpick_tab_record)).setImageResource(mediaType == 1 ? R.drawable.mpick_icon_record_audio : R.drawable.mpick_icon_record_video);
        tabs = new View[]{findViewById(R.id.mpick_tab_list), findViewById(R.id.mpick_tab_browse), findViewById(R.id.mpick_tab_record)};
        for (int i = 0; i < tabs.length; i++) {
            // A separate final copy is needed because the anonymous listener cannot capture the
            // changing loop variable.
            final int page = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(page);
                }
            });
        }
        // The fragments are added only on a fresh start. After recreation the fragment manager
        // restores them under their tags, so adding them again would duplicate them.
        if (savedInstanceState == null) {
            Fragment list = mediaType == 1 ? new AudioPickFragment() : new VideoPickFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_PLACE_HOLDER, getIntent().getIntExtra(ARG_PLACE_HOLDER, 0));
            list.setArguments(args);
            // This order must match PAGE_TAGS, since the loop below tags pages[i] with
            // PAGE_TAGS[i].
            Fragment[] pages = {list, FileBrowseFragment.newInstance(mediaType), MediaCaptureFragment.newInstance(mediaType)};
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < pages.length; i++) {
                transaction.add(R.id.container, pages[i], PAGE_TAGS[i]);
            }
            // commitNow makes the fragments findable by tag at once, which showPage below depends
            // on.
            transaction.commitNow();
        } else {
            currentPage = savedInstanceState.getInt("page");
        }
        // Runs on both paths so visibility, menus and tab selection match currentPage. On a first
        // start that is page 0, the list.
        showPage(currentPage);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        outState.putInt("page", currentPage);
    }

    // Shows one page and hides the others; hidden pages keep their state and their pending results.
    private void showPage(int page) {
        currentPage = page;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < PAGE_TAGS.length; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(PAGE_TAGS[i]);
            // Pages that are not found are skipped, and their tab's selected state is left
            // unchanged.
            if (fragment == null) continue;
            if (i == page) transaction.show(fragment);
            else transaction.hide(fragment);
            // Hidden pages also drop their options menu items, so only the shown page contributes
            // to the toolbar.
            fragment.setMenuVisibility(i == page);
            tabs[i].setSelected(i == page);
        }
        // The state-loss variant does not throw when a tab is tapped after the state has been
        // saved, and commitNow applies the change immediately.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onMediaSelected(String... paths) {
        // Only the first path is used. A null or empty selection is ignored and the picker stays
        // open.
        if (paths == null || paths.length == 0 || paths[0] == null) return;
        // Without a return class the picker just finishes, and the file is handed to nobody.
        Class<?> returnClass = (Class<?>) getIntent().getSerializableExtra(ARG_RETURN_CLASS);
        if (returnClass != null) {
            Intent intent = new Intent(this, returnClass)
                    .putExtra("ARG_RETURN_DATA", true)
                    .setData(Uri.fromFile(new File(paths[0])));
            Bundle extras = getIntent().getBundleExtra(ARG_RETURN_EXTRAS);
            // The caller's extras are added after ARG_RETURN_DATA, so a key of the same name in
            // them would replace it.
            if (extras != null) intent.putExtras(extras);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onSupportActionModeStarted(androidx.appcompat.view.ActionMode mode) {
        super.onSupportActionModeStarted(mode);
        // The status bar colour can only be set from API 21, so older devices keep theirs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.mpick_colorAccent));
    }

    // Fades the status bar from the action mode's colour back to the theme's.
    public void animateColorBack() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        // Animates from whatever colour the bar has now, usually the accent, to colorPrimaryDark
        // over 300 ms.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), getWindow().getStatusBarColor(),
                ContextCompat.getColor(this, R.color.colorPrimaryDark));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                getWindow().setStatusBarColor((Integer) animation.getAnimatedValue());
            }
        });
        animator.setDuration(300).start();
    }
}
