/*
 * Shows a list of audio effects and opens the settings screen for one of them, then turns that
 * screen's result into JSON text that it hands back to its own caller before closing. A caller
 * fills the launch intent with IntentBuilder. onCreate builds the list and may open a preselected
 * effect at once, or a list click calls startEffect. Both launch with request code 100, and
 * onActivityResult reads the extras that belong to the current effectType. effectType is the state
 * they share: it picks both the screen to open and the result keys to read, and it is saved with
 * resultPending so both survive recreation.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.view.ids.DrawableIds;
import app.view.ids.LayoutRes;
import app.view.ids.StringRes;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.AppLog;
import app.effects.settings.AmplifySettings;
import app.effects.settings.BassArgs;
import app.effects.settings.ChorusArgs;
import app.effects.settings.DelaySettings;
import app.effects.settings.EarwaxArgs;
import app.effects.settings.EchoArgs;
import app.effects.settings.EffectSettings;
import app.effects.settings.EqualizeSettings;
import app.effects.settings.FadeSettings;
import app.effects.settings.FlangerArgs;
import app.effects.settings.LabeledIndex;
import app.effects.settings.PitchSettings;
import app.effects.settings.SpeedArgs;
import app.effects.settings.TrebleSettings;
import app.effects.settings.TrimArgs;
import app.media.file.util.MediaFileUtils;

import com.galvolix.audioeffects.effects.widget.EffectsList;
import com.lannoza.smartaudioeditor.activity.ToolbarActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioEffects extends ToolbarActivity
{
	/**
	 * Effect id of the screen last launched, from 1 to 13, or -1 when none is chosen;
	 * onActivityResult switches on it to know which extras to read.
	 */
	private int     effectType    = -1;
	private String  inputPath;
	private long    totalDuration;

	/**
	 * Set only when onCreate opens a preselected effect itself. It makes a cancelled or failed
	 * result close this activity too, instead of leaving the list on screen.
	 */
	private boolean resultPending = false;

    /**
     * Handles only request code 100. The "enabled" flag is always added first, so a known effect
     * whose own values are missing still returns RESULT_OK with just that key. The only empty
     * object is one reset after a JSONException, and that gives RESULT_CANCELED.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult( requestCode, resultCode, data );

		// A cancel, another request code or null data returns early and keeps the list open,
		// unless an effect was preselected. In that case control falls through to finish() with no
		// setResult call, so the caller gets the platform default of RESULT_CANCELED.
		if (requestCode != 100 || resultCode != RESULT_OK || data == null) {
			if (!resultPending) {
				return;
			}
		}
		else
		{
			// set up some data to pass back
			JSONObject jsonObject = new JSONObject();

			try {
				// Defaults to true when the screen did not send the flag.
				jsonObject.put( "enabled", data.getBooleanExtra( "EXTRA_ENABLED", true ) );
			}
			catch (JSONException e) {
				jsonObject = new JSONObject();
			}

			// Each case turns the screen's extras into keys the caller reads; an effectType
			// outside 1 to 13 adds nothing, so only "enabled" is returned.
			switch (effectType)
			{
				// The equalizer screen sends its values as one JSON string. When that string is
				// null, no "effect" key is written and only "enabled" goes back.
				case 13:
					String raw_json = data.getStringExtra( "EXTRA_DATA_JSON" );
					if (null != raw_json) {
						try {
							jsonObject.put( "effect", "equalize" );

							JSONObject obj = new JSONObject( raw_json );
							Iterator< String > iterator = obj.keys();
							// Copies every key of the screen's JSON into the result; a key named
							// "effect" or "enabled" there replaces the value already set.
							while (iterator.hasNext()) {
								String key = iterator.next();
								jsonObject.put( key, obj.get( key ) );
							}
						}
						catch (JSONException e) {
							// Malformed JSON drops everything, including "enabled", so the empty
							// object leads to RESULT_CANCELED below.
							jsonObject = new JSONObject();
						}
					}
					break;
				case 1:
					long startTime = data.getLongExtra( "EXTRA_START_POS", -1 );
					long duration = data.getLongExtra( "EXTRA_DURATION", -1 );
					// The trimmed file's path is resolved from the result's data URI.
					String trimPath = MediaFileUtils.getPath( this, data.getData() );
					try {
						jsonObject.put( "effect", "trim" );
						jsonObject.put( "duration", duration );
						jsonObject.put( "start", startTime );
						// End is derived as start plus duration: start 1000 and duration 500 give
						// end 1500. With both extras missing, the sum of the two -1 defaults gives
						// -2.
						jsonObject.put( "end", startTime + duration );
						jsonObject.put( "trimPath", trimPath );
					}
					catch (JSONException e) {
						jsonObject = new JSONObject();
					}
					break;
				case 4:
					int speed = data.getIntExtra( "EXTRA_SPEED", -1 );
					String speedUnit = data.getStringExtra( "EXTRA_SPEED_UNIT" );
					// -1 is the missing-value default, so no speed keys are written then and the
					// result holds only "enabled".
					if (speed != -1) {
						try {
							jsonObject.put( "effect", "speed" );
							jsonObject.put( "speed_unit", speedUnit );
							jsonObject.put( "speed", speed );
						}
						catch (JSONException e) {
							jsonObject = new JSONObject();
						}
					}
					break;
				case 3:
					float amplify = data.getFloatExtra( "EXTRA_AMPLIFY", -1 );
					String amplifyUnit = data.getStringExtra( "EXTRA_AMPLIFY_UNIT" );
					// Same sentinel check as speed, done on a float read with a default of -1.
					if (amplify != -1) {
						try {
							jsonObject.put( "effect", "amplify" );
							jsonObject.put( "amplify_unit", amplifyUnit );
							jsonObject.put( "amplify", amplify );
						}
						catch (JSONException e) {
							jsonObject = new JSONObject();
						}
					}
					break;
				case 9:
					// Unlike speed and amplify, missing treble values are sent on as -1 rather
					// than skipped.
					int trebleFrequency = data.getIntExtra( "EXTRA_TREBLE_FREQUENCY", -1 );
					int trebleGain = data.getIntExtra( "EXTRA_TREBLE_GAIN", -1 );
					String trebleWidthType = data.getStringExtra( "EXTRA_TREBLE_WIDTH_TYPE" );
					String gainUnitTreble = data.getStringExtra( "EXTRA_TREBLE_GAIN_UNIT" );
					String frequencyUnitTreble = data.getStringExtra( "EXTRA_TREBLE_FREQUENCY_UNIT" );
					try {
						jsonObject.put( "effect", "treble" );
						jsonObject.put( "treble_gain_unit", gainUnitTreble );
						jsonObject.put( "treble_frequency_unit", frequencyUnitTreble );
						jsonObject.put( "width_type", trebleWidthType );
						jsonObject.put( "treble_frequency", trebleFrequency );
						jsonObject.put( "treble_gain", trebleGain );
					}
					catch (JSONException e) {
						jsonObject = new JSONObject();
					}
					break;
				case 8:
					// Bass uses the same key layout as treble, apart from the "bass_" prefixes;
					// "width_type" is shared by both.
					int bassFrequency = data.getIntExtra( "EXTRA_BASS_FREQUENCY", -1 );
					int  bassGain = data.getIntExtra( "EXTRA_BASS_GAIN", -1 );
					String bassWidthType = data.getStringExtra( "EXTRA_BASS_WIDTH_TYPE" );
					String gainUnitBass = data.getStringExtra( "EXTRA_BASS_GAIN_UNIT" );
					String frequencyUnitBass = data.getStringExtra( "EXTRA_BASS_FREQUENCY_UNIT" );
					try {
						jsonObject.put( "effect", "bass" );
						jsonObject.put( "bass_gain_unit", gainUnitBass );
						jsonObject.put( "width_type", bassWidthType );
						jsonObject.put( "bass_frequency", bassFrequency );
						jsonObject.put( "bass_frequency_unit", frequencyUnitBass );
						jsonObject.put( "bass_gain", bassGain );
					}
					catch (JSONException e) {
						jsonObject = new JSONObject();
					}
					break;
				case 5:
					// A missing channel count defaults to 1 channel.
					int numChannels = data.getIntExtra( "EXTRA_NUM_CHANNELS", 1 );
					String delayUnit = data.getStringExtra( "EXTRA_DELAY_UNIT" );
					float[] delays = data.getFloatArrayExtra( "EXTRA_DELAYS" );
					try {
						jsonObject.put( "effect", "delay" );
						jsonObject.put( "delay_unit", delayUnit );
						jsonObject.put( "channels_count", numChannels );
						if (null != delays) {
							JSONArray array = new JSONArray();
							// Writes at most numChannels delays and never reads past the array.
							// For example, 3 channels with 2 delays give a two-element array, and
							// 2 channels with 3 delays drop the third value.
							for (int i = 0; i < numChannels; ++i) {
								if (i < delays.length)
									array.put( i, delays[ i ] );
							}
							jsonObject.put( "delays", array );
						}
					}
					catch (JSONException e) {
						jsonObject = new JSONObject();
					}
					break;
				case 6:
					// Both directions default to off and to a duration of 0 when the screen omits
					// them.
					boolean fadeIn = data.getBooleanExtra( "EXTRA_FADE_IN", false );
					boolean fadeOut = data.getBooleanExtra( "EXTRA_FADE_OUT", false );
					int fadeInDuration = data.getIntExtra( "EXTRA_FADE_IN_DURATION", 0 );
					int fadeOutDuration = data.getIntExtra( "EXTRA_FADE_OUT_DURATION", 0 );
					String fadeDurationUnit = data.getStringExtra( "EXTRA_FADE_DURATION_UNIT" );

					try {
						jsonObject.put( "effect", "fade" );
						jsonObject.put( "duration_unit", fadeDurationUnit );
						jsonObject.put( "fade_in", fadeIn );
						jsonObject.put( "fade_out", fadeOut );
						jsonObject.put( "fadein_duration", fadeInDuration );
						jsonObject.put( "fadeout_duration", fadeOutDuration );
					}
					catch (JSONException e) {
						jsonObject = new JSONObject();
					}
					break;
				case 2:
					// Echo, chorus and flanger read the same "EXTRA_DELAY" key; only the unit
					// extras carry an effect-specific name.
					float delay = data.getFloatExtra( "EXTRA_DELAY", -1 );
					float decay = data.getFloatExtra( "EXTRA_DECAY_FACTOR", -1 );
					String delayUnitEcho = data.getStringExtra( "EXTRA_ECHO_DELAY_UNIT" );

					try {
						jsonObject.put( "effect", "echo" );
						jsonObject.put( "delay_unit", delayUnitEcho );
						jsonObject.put( "delay", delay );
						jsonObject.put( "decay", decay );
					}
					catch (JSONException e) {
						jsonObject = new JSONObject();
					}
					break;
				case 11:
					float delayChorus = data.getFloatExtra( "EXTRA_DELAY", -1 );
					float decayChorus = data.getFloatExtra( "EXTRA_DECAY_FACTOR", -1 );
					float depth = data.getFloatExtra( "EXTRA_DEPTH", -1 );
					float rate = data.getFloatExtra( "EXTRA_RATE", -1 );
					String delayUnitChorus = data.getStringExtra( "EXTRA_CHORUS_DELAY_UNIT" );
					String rateUnitChorus = data.getStringExtra( "EXTRA_CHORUS_RATE_UNIT" );
					try {
						jsonObject.put( "effect", "chorus" );
						jsonObject.put( "delay_unit", delayUnitChorus );
						jsonObject.put( "rate_unit", rateUnitChorus );
						jsonObject.put( "delay", delayChorus );
						jsonObject.put( "decay", decayChorus );
						jsonObject.put( "depth", depth );
						jsonObject.put( "rate", rate );
					}
					catch (JSONException e) {
						jsonObject = new JSONObject();
					}
					break;
				case 12:
					// Feedback, mix and phase are read as ints, while delay, depth and rate are
					// floats; a missing value of either kind is sent as -1.
					float delayFlanger = data.getFloatExtra( "EXTRA_DELAY", -1 );
					float depthFlanger = data.getFloatExtra( "EXTRA_DEPTH", -1 );
					int feedback = data.getIntExtra( "EXTRA_FEEDBACK", -1 );
					int mix = data.getIntExtra( "EXTRA_MIX", -1 );
					float rateFlanger = data.getFloatExtra( "EXTRA_RATE", -1 );
					int phase = data.getIntExtra( "EXTRA_PHASE", -1 );
					String interp = data.getStringExtra( "EXTRA_INTERP" );
					String shape = data.getStringExtra( "EXTRA_SHAPE" );
					String delayUnitFlanger = data.getStringExtra( "EXTRA_FLANGER_DELAY_UNIT" );
					String feedbackUnitFlanger = data.getStringExtra( "EXTRA_FLANGER_FEEDBACK_UNIT" );
					String rateUnitFlanger = data.getStringExtra( "EXTRA_FLANGER_RATE_UNIT" );
					try {
						jsonObject.put( "effect", "flanger" );
						jsonObject.put( "delay_unit", delayUnitFlanger );
						jsonObject.put( "rate_unit", rateUnitFlanger );
						jsonObject.put( "feedback_unit", feedbackUnitFlanger );
						jsonObject.put( "delay", delayFlanger );
						jsonObject.put( "depth", depthFlanger );
						jsonObject.put( "feedback", feedback );
						jsonObject.put( "mix", mix );
						jsonObject.put( "rate", rateFlanger );
						jsonObject.put( "phase", phase );
						jsonObject.put( "interp", interp );
						jsonObject.put( "shape", shape );
					}
					catch (JSONException e) {
						jsonObject = new JSONObject();
					}
					break;
				case 7:
					// The pitch value is written under "pitch", and its reference value under
					// "pitch_main_frequency".
					float frequency = data.getFloatExtra( "EXTRA_PITCH_FREQUENCY", -1 );
					float mainFrequency = data.getFloatExtra( "EXTRA_PITCH_MAIN_FREQUENCY", -1 );
					String frequencyUnit = data.getStringExtra( "EXTRA_FREQUENCY_UNIT" );
					try {
						jsonObject.put( "effect", "pitch" );
						jsonObject.put( "pitch_frequency_unit", frequencyUnit );
						jsonObject.put( "pitch_main_frequency", mainFrequency );
						jsonObject.put( "pitch", frequency );
					}
					catch (JSONException e) {
						jsonObject = new JSONObject();
					}
					break;
				// Earwax has no parameters beyond the shared "enabled" flag.
				case 10:
					try {
						jsonObject.put( "effect", "earwax" );
					}
					catch (JSONException e) {
						jsonObject = new JSONObject();
					}
					break;
			}
			// An empty object can only come from a JSONException reset in one of the cases above.
			if (jsonObject.length() > 0) {
				String returnData = jsonObject.toString();
				AppLog.info( "returnData:", returnData );

				Intent intent = new Intent();
				// The JSON text travels as the result intent's data URI, not as an extra.
				intent.setData( Uri.parse( returnData ) );
				setResult( RESULT_OK, intent );
			}
			else {
				setResult( RESULT_CANCELED );
			}
		}
		// Reached on every path except the early return above, so a handled result always closes
		// this activity.
		finish();
	}

    /**
     * Saves the two fields that onCreate restores, so a recreated activity still knows which
     * effect's result it is waiting for.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState( outState );
		outState.putInt( "effectType", effectType );
		outState.putBoolean( "resultPending", resultPending );
	}

    /**
     * Order matters here. The list is filled before inputPath is checked, and a preselected effect
     * is opened only on first creation.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );

		setContentView( LayoutRes.activity_audio_effects );
		setToolbarTitle(getString(StringRes.audio_effect_title));
		Intent intent = getIntent();

		// -1 means no effect was preselected; the list is shown and the user picks one. A recreated
		// activity keeps the effect and the pending state of the screen it launched before.
		effectType = intent.getIntExtra( "ARG_EFFECT", -1 );
		if (savedInstanceState != null) {
			effectType = savedInstanceState.getInt( "effectType", effectType );
			resultPending = savedInstanceState.getBoolean( "resultPending", resultPending );
		}

		inputPath = intent.getStringExtra( "ARG_PATH" );
		totalDuration = intent.getLongExtra( "ARG_TOTAL_DURATION", 0 );

		// effect ids run from 1 to 13
		List< Integer > effects = new ArrayList<>();
		// When both extras are present, the shown list wins and the hidden list is ignored. Ids
		// come out in ascending order from 1 to 13, whatever order the extra has, and duplicates
		// or ids outside that range are dropped: a shown list of [9, 3, 3, 20] yields [3, 9].
		if (intent.hasExtra( "ARG_SHOWN_EFFECTS" )) {
			List< Integer > shownEffects = intent.getIntegerArrayListExtra( "ARG_SHOWN_EFFECTS" );
			for (int i = 1; i <= 13; ++i) {
				if (shownEffects.contains( i )) {
					effects.add( i );
				}
			}
        }
		else if (intent.hasExtra( "ARG_HIDDEN_EFFECTS" )) {
			// Keeps every id from 1 to 13 that the hidden list does not name.
			List< Integer > hiddenEffects = intent.getIntegerArrayListExtra( "ARG_HIDDEN_EFFECTS" );
			for (int i = 1; i <= 13; ++i) {
				if (!hiddenEffects.contains( i )) {
					effects.add( i );
				}
			}
        }
		else {
			// With neither extra present, all 13 effects are listed.
			for (int i = 1; i <= 13; ++i)
				effects.add( i );
        }

		// Each row keeps its effect id, the label of that effect and one icon that every row
		// shares.
		List< LabeledIndex > list = new ArrayList<>();
		for (Integer id : effects) {
			LabeledIndex item;
			switch (id) {
				case 1: item = new LabeledIndex( id, getString( StringRes.audeffect_trim ),
				                                                          DrawableIds.audeffect_ic_effect_layer );
					break;
				// Any id outside 1 to 13 falls into the pitch entry, so item is always assigned.
				case 7:
				default: item = new LabeledIndex( id, getString( StringRes.audeffect_pitch ),
				                                                           DrawableIds.audeffect_ic_effect_layer );
					break;
				case 4: item = new LabeledIndex( id, getString( StringRes.audeffect_speed ),
				                                                           DrawableIds.audeffect_ic_effect_layer );
					break;
				case 3: item = new LabeledIndex( id, getString( StringRes.audeffect_amplifier ),
				                                                             DrawableIds.audeffect_ic_effect_layer );
					break;
				case 8: item = new LabeledIndex( id, getString( StringRes.audeffect_bass ),
				                                                          DrawableIds.audeffect_ic_effect_layer );
					break;
				case 9: item = new LabeledIndex( id, getString( StringRes.audeffect_treble ),
				                                                            DrawableIds.audeffect_ic_effect_layer );
					break;
				case 10: item = new LabeledIndex( id, getString( StringRes.audeffect_earwax ),
				                                                            DrawableIds.audeffect_ic_effect_layer );
					break;
				case 5: item = new LabeledIndex( id, getString( StringRes.audeffect_delay ),
				                                                           DrawableIds.audeffect_ic_effect_layer );
					break;
				case 6: item = new LabeledIndex( id, getString( StringRes.audeffect_fade ),
				                                                          DrawableIds.audeffect_ic_effect_layer );
					break;
				case 2: item = new LabeledIndex( id, getString( StringRes.audeffect_echo ),
				                                                          DrawableIds.audeffect_ic_effect_layer );
					break;
				case 11: item = new LabeledIndex( id, getString( StringRes.audeffect_chorus ),
				                                                            DrawableIds.audeffect_ic_effect_layer );
					break;
				case 12: item = new LabeledIndex( id, getString( StringRes.audeffect_flanger ),
				                                                             DrawableIds.audeffect_ic_effect_layer );
					break;
				case 13: item = new LabeledIndex( id, getString( StringRes.audeffect_equalizer ),
				                                                              DrawableIds.audeffect_ic_effect_layer );
					break;
            }
			list.add( item );
		}
		EffectsList listWidget = findViewById( ViewIds.effect_list );
		listWidget.setList( list );
		// Row clicks reach startEffect through EffectClickListener.
		listWidget.setOnEffectClickListener( new EffectClickListener() );
		// View mode 0 is used when the caller gives none.
		listWidget.setViewType( intent.getIntExtra( "ARG_VIEW_MODE", 0 ) );


		// Without an input path no effect can be opened, so the activity closes right after the
		// list is built and sets no result.
		if (inputPath == null) {
			finish();
			return;
		}

		// With an unknown or missing effect id, effect stays null, nothing is launched and
		// resultPending stays false.
		EffectSettings effect = null;
		switch (effectType)
		{
			case 13: effect = EqualizeSettings.fromBundle( intent.getExtras() ); break;
			case 1: effect = TrimArgs.fromBundle( intent.getExtras() ); break;
			case 4: effect = SpeedArgs.fromBundle( intent.getExtras() ); break;
			case 7: effect = PitchSettings.fromBundle( intent.getExtras() ); break;
			case 3: effect = AmplifySettings.fromBundle( intent.getExtras() ); break;
			case 8: effect = BassArgs.fromBundle( intent.getExtras() ); break;
			case 9: effect = TrebleSettings.fromBundle( intent.getExtras() ); break;
			case 10: effect = EarwaxArgs.fromBundle( intent.getExtras() ); break;
			case 5: effect = DelaySettings.fromBundle( intent.getExtras() ); break;
			case 6: effect = FadeSettings.fromBundle( intent.getExtras() ); break;
			case 2: effect = EchoArgs.fromBundle( intent.getExtras() ); break;
			case 11: effect = ChorusArgs.fromBundle( intent.getExtras() ); break;
			case 12: effect = FlangerArgs.fromBundle( intent.getExtras() ); break;
		}

		// A recreated activity launches nothing: the screen it launched before is still open.
		if (null != effect && savedInstanceState == null) {
			resultPending = true;
			// The intent comes from the effect's own settings object, filled with the input path
			// and total duration. Request code 100 is the only code onActivityResult accepts.
			startActivityForResult( effect.createIntent( this, inputPath, totalDuration ), 100 );
		}
	}

	/**
	 * Opens the settings screen for an effect picked from the list. It records the id in the field
	 * first, so onActivityResult reads the matching extras. Settings always come from this
	 * activity's launch intent, so values the caller put there with IntentBuilder prefill the
	 * screen. An id outside 1 to 13 changes nothing and opens nothing. resultPending is left as it
	 * is here.
	 */
	public void startEffect( int effectType ) {
		EffectSettings effect = null;
		if (effectType == 1) {
			this.effectType = 1;
			effect = TrimArgs.fromBundle( getIntent().getExtras() );
		}
		else if (effectType == 6) {
			this.effectType = 6;
			effect = FadeSettings.fromBundle( getIntent().getExtras() );
		}
		else if (effectType == 5) {
			this.effectType = 5;
			effect = DelaySettings.fromBundle( getIntent().getExtras() );
		}
		else if (effectType == 4) {
			this.effectType = 4;
			effect = SpeedArgs.fromBundle( getIntent().getExtras() );
		}
		else if (effectType == 3) {
			this.effectType = 3;
			effect = AmplifySettings.fromBundle( getIntent().getExtras() );
		}
		else if (effectType == 13) {
			this.effectType = 13;
			effect = EqualizeSettings.fromBundle( getIntent().getExtras() );
        }
		else if (effectType == 2) {
			this.effectType = 2;
			effect = EchoArgs.fromBundle( getIntent().getExtras() );
		}
		else if (effectType == 11) {
			this.effectType = 11;
			effect = ChorusArgs.fromBundle( getIntent().getExtras() );
		}
		else if (effectType == 12) {
			this.effectType = 12;
			effect = FlangerArgs.fromBundle( getIntent().getExtras() );
        }
		else if (effectType == 7) {
			this.effectType = 7;
			effect = PitchSettings.fromBundle( getIntent().getExtras() );
        }
		else if (effectType == 8) {
			this.effectType = 8;
			effect = BassArgs.fromBundle( getIntent().getExtras() );
		}
		else if (effectType == 9) {
			this.effectType = 9;
			effect = TrebleSettings.fromBundle( getIntent().getExtras() );
        }
		else if (effectType == 10) {
			this.effectType = 10;
			effect = EarwaxArgs.fromBundle( getIntent().getExtras() );
        }

		// Request code 100 matches the check in onActivityResult.
		if (effect != null) {
			startActivityForResult( effect.createIntent( this, inputPath, totalDuration ), 100 );
		}
	}

	/**
	 * Passes a clicked row's effect id to startEffect and ignores a null row.
	 */
	private class EffectClickListener implements EffectsList.OnEffectClickListener
	{
		@Override
        public void onEffectClick(LabeledIndex data) {
			if (data != null) {
				// LabeledIndex.id holds the effect id given in onCreate, not
				// the row index.
				startEffect( data.id );
            }
        }
	}

	//---------------------------------------------------------------------------------------------------------------------

	// IntentBuilder class
	public static class IntentBuilder
	{
		/**
		 * Private, so instances come only from create().
		 */
		private IntentBuilder(Context context, String inputPath, long totalDuration) {
			this.context = context;
			this.inputPath = inputPath;
			this.totalDuration = totalDuration;
        }

		public static IntentBuilder create(Context context, String inputPath, long totalDuration) {
			return new IntentBuilder( context, inputPath, totalDuration );
		}

		/**
		 * Needs a context and an input path and throws IllegalArgumentException without either.
		 * The same extras bundle is filled in place, so values from the with* calls sit next to
		 * the keys added here.
		 */
		public Intent build() {
			if (context == null)
				throw new IllegalArgumentException( "AudioEffects.IntentBuilder: mContext = null" );
			if (inputPath == null)
				throw new IllegalArgumentException( "AudioEffects.IntentBuilder: mInputPath = null" );

			Intent intent = new Intent( context, AudioEffects.class );
			if (extras == null)
				extras = new Bundle();
			// -1 leaves ARG_EFFECT out, so onCreate opens no effect and shows only the list.
			if (effectType != -1)
				extras.putInt( "ARG_EFFECT", effectType );
			extras.putString( "ARG_PATH", inputPath );
			extras.putLong( "ARG_TOTAL_DURATION", totalDuration );
			extras.putInt( "ARG_VIEW_MODE", viewMode );

			// A non-empty shown list takes priority. The hidden list is written only when the
			// shown list is empty, which matches the order onCreate checks them.
			if (!shownEffects.isEmpty()) {
				extras.putIntegerArrayList( "ARG_SHOWN_EFFECTS", shownEffects );
			}
			else if (!hiddenEffects.isEmpty()) {
				extras.putIntegerArrayList( "ARG_HIDDEN_EFFECTS", hiddenEffects );
			}

			intent.putExtras( extras );
			return intent;
		}

		/**
		 * Picks the effect that onCreate opens at once; the matching with* call supplies its
		 * starting values.
		 */
		public IntentBuilder setEffectType(int effectType) {
			this.effectType = effectType;
			return this;
		}

		/**
		 * Each with* method creates the shared bundle when it is first needed and merges its
		 * settings into it. Keys that two calls have in common take the value of the later call.
		 */
		public IntentBuilder withTrim(int startTime, int endTime, String filePath, String saveDir) {
			if (extras == null)
				extras = new Bundle();
			TrimArgs.TrimArgsBuilder builder = TrimArgs.TrimArgsBuilder.create();
			builder.setStartOffset( startTime );
			// The end time is passed on as the end offset.
			builder.setEndOffset( endTime );
			builder.setFilePath( filePath );
			builder.setSaveDir( saveDir );
			extras.putAll( builder.getBundle() );
			return this;
		}

		/**
		 * Merges the earwax on/off flag into the shared bundle.
		 */
		public IntentBuilder withEarwax(boolean enabled) {
			if (extras == null)
				extras = new Bundle();
			EarwaxArgs.EarwaxArgsBuilder builder = EarwaxArgs.EarwaxArgsBuilder.create();
			builder.setEarwaxEnabled( enabled );
			extras.putAll( builder.getBundle() );
			return this;
		}

		/**
		 * Merges the amplify flag and value into the shared bundle.
		 */
		public IntentBuilder withAmplify(boolean enabled, float amplifyValue) {
			if (extras == null)
				extras = new Bundle();
			AmplifySettings.Builder builder = AmplifySettings.Builder.create();
			builder.setEnabled( enabled );
			builder.setAmplifyValue( amplifyValue );
			extras.putAll( builder.getBundle() );
			return this;
		}

		/**
		 * Merges the echo flag, delay and decay factor into the shared bundle.
		 */
		public IntentBuilder withEcho(boolean enabled, float delay, float decay) {
			if (extras == null)
				extras = new Bundle();
			EchoArgs.EchoArgsBuilder builder = EchoArgs.EchoArgsBuilder.create();
			builder.setEchoEnabled( enabled );
			builder.setDelay( delay );
			builder.setDecayFactor( decay );
			extras.putAll( builder.getBundle() );
			return this;
		}

		/**
		 * The decay argument comes before depth here, but the builder is given depth first; only
		 * the values, not the call order, reach the bundle.
		 */
		public IntentBuilder withChorus(boolean enabled, float delay, float decay, float depth, float rate) {
			if (extras == null)
				extras = new Bundle();
			ChorusArgs.ChorusArgsBuilder builder = ChorusArgs.ChorusArgsBuilder.create();
			builder.setChorusEnabled( enabled );
			builder.setDelay( delay );
			builder.setDepth( depth );
			builder.setDecayFactor( decay );
			builder.setRate( rate );
			extras.putAll( builder.getBundle() );
			return this;
		}

		/**
		 * Merges the flanger values into the shared bundle. The interpolation and shape values
		 * that onActivityResult reads back are not set here.
		 */
		public IntentBuilder withFlanger(boolean enabled, float delay, float depth, int feedback, int mix, float rate, int phase) {
			if (extras == null)
				extras = new Bundle();
			FlangerArgs.FlangeArgsBuilder builder = FlangerArgs.FlangeArgsBuilder.create();
			builder.setFlangerEnabled( enabled );
			builder.setDelay( delay );
			builder.setDepth( depth );
			builder.setFeedback( feedback );
			builder.setMix( mix );
			builder.setRate( rate );
			builder.setPhase( phase );
			extras.putAll( builder.getBundle() );
			return this;
		}

		/**
		 * The preset name, preamp and band gains go to the builder together in one call.
		 */
		public IntentBuilder withEqualizer(boolean enabled, float maxFrequency, String presetName, float preamp, float [] bands) {
			if (extras == null)
				extras = new Bundle();
			EqualizeSettings.Builder builder = EqualizeSettings.Builder.create();
			builder.setEnabled( enabled );
			builder.setMaxFrequency( maxFrequency );
			builder.setEqualizer( presetName, preamp, bands );
			extras.putAll( builder.getBundle() );
			return this;
		}

		/**
		 * Only the gain level is set; frequency and width type are left to the bass settings' own
		 * handling.
		 */
		public IntentBuilder withBass(boolean enabled, int gainLevel) {
			if (extras == null)
				extras = new Bundle();
			BassArgs.BassArgsBuilder builder = BassArgs.BassArgsBuilder.create();
			builder.setBassEnabled( enabled );
			builder.setBass( gainLevel );
			extras.putAll( builder.getBundle() );
			return this;
		}

		/**
		 * The varargs array is handed to the builder together with the channel count;
		 * onActivityResult later writes at most numChannels of the returned delays.
		 */
		public IntentBuilder withDelay(boolean enabled, int numChannels, float ... delays) {
			if (extras == null)
				extras = new Bundle();
			DelaySettings.Builder builder = DelaySettings.Builder.create();
			builder.setEnabled( enabled );
			builder.setChannels( numChannels, delays );
			extras.putAll( builder.getBundle() );
			return this;
		}

		/**
		 * Each fade direction is passed with its own duration.
		 */
		public IntentBuilder withFade(boolean enabled, boolean fadeIn, int durationFadeIn, boolean fadeOut, int durationFadeOut) {
			if (extras == null)
				extras = new Bundle();
			FadeSettings.Builder builder = FadeSettings.Builder.create();
			builder.setEnabled( enabled );
			builder.setFadeIn( fadeIn, durationFadeIn );
			builder.setFadeOut( fadeOut, durationFadeOut );
			extras.putAll( builder.getBundle() );
			return this;
		}

		/**
		 * The main frequency is set before the pitch frequency; both end up in the same bundle.
		 */
		public IntentBuilder withPitch(boolean enabled, float pitchFrequency, float mainSoundFrequency) {
			if (extras == null)
				extras = new Bundle();
			PitchSettings.Builder builder = PitchSettings.Builder.create();
			builder.setMainFrequency( mainSoundFrequency );
			builder.setFrequency( pitchFrequency );
			builder.setEnabled( enabled );
			extras.putAll( builder.getBundle() );
			return this;
		}

		/**
		 * Merges the speed flag and value into the shared bundle.
		 */
		public IntentBuilder withSpeed(boolean enabled, int speed) {
			if (extras == null)
				extras = new Bundle();
			SpeedArgs.SpeedArgsBuilder builder = SpeedArgs.SpeedArgsBuilder.create();
			builder.setSpeedEnabled( enabled );
			builder.setSpeed( speed );
			extras.putAll( builder.getBundle() );
			return this;
		}

		/**
		 * Only the treble level is set, just as withBass sets only a gain.
		 */
		public IntentBuilder withTreble(boolean enabled, int trebleLevel) {
			if (extras == null)
				extras = new Bundle();
			TrebleSettings.Builder builder = TrebleSettings.Builder.create();
			builder.setEnabled( enabled );
			builder.setTrebleLevel( trebleLevel );
			extras.putAll( builder.getBundle() );
			return this;
		}

		private Context context;
		private String inputPath;
		/**
		 * -1 means no preselected effect, and build then omits ARG_EFFECT.
		 */
		private int effectType = -1;
		private long totalDuration;
		/**
		 * Null until the first with* call or build creates it, and shared by all later calls.
		 */
		private Bundle extras;
		private int viewMode = 0;
		/**
		 * These start out empty, and build writes a list only when it is non-empty.
		 */
		private ArrayList<Integer> shownEffects = new ArrayList<>();
		private ArrayList<Integer> hiddenEffects = new ArrayList<>();
	}
}
