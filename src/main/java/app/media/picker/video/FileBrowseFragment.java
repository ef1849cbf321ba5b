/*
 * Lets the user pick an existing video or audio file through the system content chooser and hands
 * its file path to the host. The media type read from the arguments in onCreate becomes a MIME
 * filter and hint text in onCreateView, and tapping the select view starts the chooser.
 * onActivityResult resolves the returned URI to a path and checks that the file exists before
 * calling deliverMedia. For audio, deliverMedia can stop an unsupported file with a note instead
 * of passing it on. The options menu is turned off.
 */
package app.media.picker.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.MediaStrings;
import app.media.file.util.MediaFileUtils;

public class FileBrowseFragment extends BaseMediaFragment  {

/**
 * Tapping this view starts pickFile.
 */
FrameLayout fileSelectView;

    /**
     * Set in onCreateView and read by pickFile as the content type, so onCreateView must run
     * before a pick.
     */
    private String mimeType;
    /**
     * Becomes -1 when the arguments lack ARG_MEDIA_TYPE, which makes onCreateView throw.
     */
    private int mediaType;

    private void showToast(int msgID) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(),msgID, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER|Gravity.CENTER, 0,0);
        toast.show();
    }


    /**
     * Launches the file picker with request code 100.
     */
    private void pickFile() {
        Intent getContentIntent = MediaFileUtils.createGetContentIntent();
        getContentIntent.setType(mimeType);

        Intent intentPick = Intent.createChooser(getContentIntent, getString(MediaStrings.mpick_pick_file));

        try {
            // The fallback uses the MediaStore video collection for type 0 and the audio
            // collection for any other type; both attempts use request code 100.
            startActivityForResult(intentPick, 100);
        } catch (ActivityNotFoundException e) {
            // if no app can handle this, do a generic pick
            Intent intent = new Intent(
                    Intent.ACTION_PICK, (mediaType == 0) ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
            try {
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e2) {
                // if none can do this, give up
            }
        }
    }

    public static FileBrowseFragment newInstance(int mediaType) {
        FileBrowseFragment frag = new FileBrowseFragment();
        Bundle b = new Bundle();
        b.putInt("ARG_MEDIA_TYPE", mediaType);
        frag.setArguments(b);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.mpick_fragment_browse, container, false);
        fileSelectView = (FrameLayout) v.findViewById(IdRes.select_file);
        // media type 0 is video, 1 is audio
        switch (mediaType) {
            case 1:
                // Audio accepts any MIME type here; deliverMedia later screens the picked file's
                // type.
                mimeType = "*/*";
                break;
            case 0:
                mimeType = "video/*";
                break;
            default:
                // Reached with the -1 that onCreate stores when the argument is missing, or with
                // any value other than 0 or 1.
                throw new IllegalArgumentException(mediaType + " is unknown data type");
        }
        // The lower-cased name of the matching browser string is inserted into the hint text.
        int browserRes = mediaType == 1 ? MediaStrings.mpick_browser_audio : MediaStrings.mpick_browser_video;
        String browser = getString(browserRes);
        ((TextView) v.findViewById(IdRes.browsing_hint))
                .setText(getString(MediaStrings.mpick_open_browse_hint, browser.toLowerCase()));
        fileSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFile();
            }
        });

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100)  {
            // Cancelled picks and results without a URI are ignored with no message.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                Uri uri = data.getData();
                String path;
                // An empty or null path shows the invalid-path toast, a path to a missing file
                // shows file-not-found, and only an existing file is delivered.
                path = MediaFileUtils.getPath(getActivity(), uri);
                int msgID;

                if (!TextUtils.isEmpty(path)) {
                    if(new File(path).exists()) {
                        deliverMedia(path);
                        // Returning here skips the toast below.
                        return;
                    } else {
                        msgID = MediaStrings.mpick_file_not_found;
                    }
                } else {
                    msgID = MediaStrings.mpick_invalid_path;
                }
                showToast(msgID);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void deliverMedia(String... paths) {

        // audio files of an unsupported type get a note instead of being delivered
        if (mediaType == 1 && MediaFileUtils.getFileType(paths[0]) != 2 && !TextUtils.isEmpty(MediaFileUtils.getExtension(paths[0]))) {
            // Reached only for audio whose first path has a non-empty extension and a file type
            // other than 2; a path with no extension skips this check and is delivered. Only
            // paths[0] is examined.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                    android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            builder.setTitle(getString(MediaStrings.mpick_note));
            builder.setMessage(getString(MediaStrings.mpick_invalid_audio_type_message));
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setCancelable(true);
            Dialog dialog = builder.create();
            dialog.show();
        } else {
            // Hands the paths to the base class, which forwards them to the host listener.
            super.deliverMedia(paths);
        }
    }


    @Override
    public boolean isMenuEnabled() {
        // No options menu for this fragment, so the base class's menu callbacks never run.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments built by newInstance carry this argument; a missing key gives -1, which
        // onCreateView rejects.
        mediaType = getArguments().getInt("ARG_MEDIA_TYPE", -1);
    }

}
