/*
 * Copies nineteen R layout ids one-to-one under unchanged names, so the effect and preview code
 * inflates layouts without importing the app's R.
 */
package app.view.ids;

import com.lannoza.smartaudioeditor.R;

/**
 * Layouts of the effect screens and the preview player, as R gives them.
 */
public final class LayoutRes {
    /**
     * Each value goes to setContentView or LayoutInflater.inflate; it names a layout resource, not
     * a view id, so it cannot stand in for an id from the inflated views.
     */
    public static final int activity_audio_effects = R.layout.activity_audio_effects;
    public static final int activity_amplify_effect = R.layout.activity_amplify_effect;
    public static final int activity_basseffect = R.layout.activity_basseffect;
    public static final int activity_chorus_effect = R.layout.activity_chorus_effect;
    public static final int activity_delay_effect = R.layout.activity_delay_effect;
    public static final int activity_earwax_effect = R.layout.activity_earwax_effect;
    public static final int activity_echo_effect = R.layout.activity_echo_effect;
    public static final int activity_flange_effect = R.layout.activity_flange_effect;
    public static final int activity_presets = R.layout.activity_presets;
    public static final int audio_preview_view = R.layout.audio_preview_view;
    public static final int delay_channel_item = R.layout.delay_channel_item;
    public static final int effect_list_item = R.layout.effect_list_item;
    public static final int preset_item = R.layout.preset_item;
    public static final int activity_equalize_effect = R.layout.activity_equalize_effect;
    public static final int activity_fade_effect = R.layout.activity_fade_effect;
    public static final int activity_pitch_effect = R.layout.activity_pitch_effect;
    public static final int activity_speed_effect = R.layout.activity_speed_effect;
    public static final int activity_treble_effect = R.layout.activity_treble_effect;
    public static final int equalizer_band_item = R.layout.equalizer_band_item;
}
