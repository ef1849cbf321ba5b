/*
 * Shows one button that starts an outside app to record video or sound, then passes the path of
 * the resulting file to the host. The media type read from the arguments in onCreate chooses the
 * hint, the icon and which capture intent the button fires. onActivityResult accepts only the two
 * request codes used here, resolves the returned URI to a path and passes it to deliverMedia.
 */
package app.media.picker.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.MediaStrings;
import app.resources.ResourceIds;
import app.media.file.util.MediaFileUtils;

public class MediaCaptureFragment extends app.media.picker.video.BaseMediaFragment {

    /**
     * Stays -1 when there are no arguments, which the button and hint treat as video.
     */
    private int mediaType = -1;

    private void startVideoCapture() {

        // Starts video capture; request code 120 is matched in
        // onActivityResult.
        Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // If no installed app handles the capture action, the tap does nothing.
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(Intent.createChooser(cameraIntent, getString(MediaStrings.mpick_capture_share_title)), 120);
        }
    }

    private void startSoundRecording() {

        // Sound recording uses request code 121, so its result goes through the same branch in
        // onActivityResult as video.
        Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(Intent.createChooser(intent, getString(MediaStrings.mpick_capture_share_title)), 121);
        }
    }

    public static MediaCaptureFragment newInstance(int mediaType) {
        MediaCaptureFragment frag = new MediaCaptureFragment();
        Bundle b = new Bundle();
        b.putInt("ARG_MEDIA_TYPE", mediaType);
        frag.setArguments(b);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.mpick_fragment_record, container, false);
        FrameLayout btn = v.findViewById(IdRes.record);
        TextView hint = v.findViewById(IdRes.record_hint);
        ImageView icon = v.findViewById(IdRes.record_icon);
        // media type 1 is audio, anything else records video
        hint.setText(getString(mediaType == 1 ? MediaStrings.mpick_audio_record_hint : MediaStrings.mpick_capture_video_hint));
        icon.setImageResource(mediaType == 1 ? ResourceIds.existed_mic_icon : ResourceIds.existed_cam_icon);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaType == 1)
                    startSoundRecording();
                else
                    startVideoCapture();
            }
        });
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture returns here, and results for other request codes never reach the
        // base handler.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;
        // 120: video capture, 121: sound recording
        if (requestCode == 120 || requestCode == 121) {

            Uri uri = data.getData();
            String path = MediaFileUtils.getPath(getActivity(), uri);
            // A URI that resolves to no path is dropped without any message, and the file's
            // existence is not checked.
            if (!TextUtils.isEmpty(path))
                deliverMedia(path);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public boolean isMenuEnabled() {
        // Returning false keeps the options menu off for this fragment.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // newInstance always sets arguments; a fragment created some other way skips this and
        // records video.
        if (b != null) {
            mediaType = b.getInt("ARG_MEDIA_TYPE", -1);
        }
    }

}
