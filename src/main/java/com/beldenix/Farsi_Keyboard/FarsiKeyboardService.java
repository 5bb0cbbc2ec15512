package com.beldenix.Farsi_Keyboard;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.core.CandidateView;
import app.keyboard.core.FadeOutListener;
import app.keyboard.core.LatinKeyboard;
import app.keyboard.core.NativeAdListener;
import app.keyboard.core.NativeAdLoadedListener;
import app.keyboard.core.VoicePopup;
import app.keyboard.core.VoicePopupLayoutListener;
import app.keyboard.core.VoiceRecognitionListener;
import app.keyboard.core.WordCase;
import app.keyboard.core.WordDictionary;
import app.keyboard.core.data.ClipItem;
import app.keyboard.core.data.ClipboardDatabase;
import app.keyboard.core.data.RequestQueueSingleton;
import app.keyboard.core.popup.TransliterationLayoutListener;
import app.keyboard.core.popup.TransliterationPopup;
import app.keyboard.core.prefs.PrefsHelper;
import app.keyboard.core.translit.TransliterationDatabase;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.beldenix.Farsi_Keyboard.New_Acts.MainActivity_New;
import com.beldenix.Farsi_Keyboard.New_Acts.Permisson;
import com.beldenix.Farsi_Keyboard.New_Acts.TypingActivity;
import com.beldenix.keyboard.english.persian.language.typing.R;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ui.emoji.popup.EmojiAdapter;
import ui.emoji.popup.EmojiPopup;
import ui.emoji.popup.EmojiPopupLayoutListener;
import ui.emoji.popup.model.Emoji;
import ui.emoji.popup.model.PopupState;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the key-action listener of keyboardView, set in onCreateInputView, and as a listener
 * on sp, so any preference edit, including the ones this class writes itself, reloads the
 * feedback, preview, auto-complete and prediction flags.
 */
@SuppressLint("NewApi")
public class FarsiKeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener,
SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Text color picked for the current theme in onCreateCandidatesView; static so
	 * ClipboardAdapter rows can read it without a service reference.
	 */
	public static int textColor;
	public static ClipboardDatabase clipDbHelper;
	/**
	 * In-memory copy of the clipboard table; the clip listener reloads it from the database before
	 * each duplicate check, and deleteClipItem removes the same position from it as from
	 * clipItems.
	 */
	public static List<ClipItem> clipHistory;
	public static ClipboardManager clipboardManager;
	public static TextView imagesText;
	public static TextView noFileText;
	public static ListView clipListView;
	public static Context appContext;
	/**
	 * Position of the clipboard row whose delete icon was tapped last; deleteClipItem removes that
	 * index from clipHistory and clipItems and uses the clipItems entry's id to delete the
	 * database row.
	 */
	public static int selectedClipIndex;
	public static SharedPreferences.Editor prefsEditor;
	/**
	 * Set in onCreate to the number of stored clips, or 1 when there are none, and put back to 1
	 * when PopupState.clipReset is set.
	 */
	public static int clipCount = 1;
	/**
	 * True for two seconds after every handled clip event; while set, the listener skips all
	 * processing and only restarts the two-second window.
	 */
	public static boolean clipChangeIgnored = false;
	/**
	 * Backing list for every ClipboardAdapter built here; loadClipboardItems clears and refills it
	 * from the database.
	 */
	public static ArrayList<ClipItem> clipItems = new ArrayList<>();
	public static final List<String> commonWords = new ArrayList<>();
	/**
	 * Theme number read from the theme_pref preference in onCreateInputView, default 2; it picks
	 * the inflated layout, the suggestion chip drawable and text color, the ad colors and the
	 * delete icon tint.
	 */
	public static int themeIndex = 0;
	public Boolean updatePending;
	public SharedPreferences sp;
	public UnifiedNativeAd nativeAd;
	public boolean vibrateEnabled;
	public FrameLayout adContainer;
	public boolean soundEnabled;
	public boolean keyPreviewEnabled;
	public TypingActivity typingActivity;
	public Vibrator vibrator;
	public UnifiedNativeAdView nativeAdView;
	public SharedPreferences.Editor settingsEditor;
	public RelativeLayout menuLayout;
	public LinearLayout inputLayout;
	public ImageView switchLanguageButton;
	public LinearLayout translateRow;
	public RelativeLayout buttonsLayout;
	public RecyclerView suggestionList;
	public SuggestionAdapter suggestionAdapter;
	public SpeechRecognizer speechRecognizer;
	public Context applicationContext;
	public List<String> suggestions;
	public boolean suggestionPicked;
	/**
	 * Words currently offered in the suggestion strip; commitCandidate indexes into this list with
	 * the tapped position.
	 */
	public List<String> candidates;
	// Keyboard is in shift once state
	public boolean shiftOnce;
	/**
	 * Last finished word; processKey tests it for all digits and hands it to
	 * requestTransliteration, and commitCandidate overwrites it with whatever word it commits.
	 */
	public String currentWord;
	public VoicePopup voicePopup;
	public String[][] wordChoices;
	public RecognitionProgressView progressView;
	/**
	 * Points at the process-wide WordDictionary.instance loaded once in onCreate.
	 */
	public WordDictionary dictionary;
	/**
	 * Read from prefPrediction, but onStartInput first forces it to true and reloads the
	 * preference only for text-class fields, so number, phone and date fields keep it on.
	 */
	public boolean predictionEnabled;
	/**
	 * True only for fields with the auto-complete flag while the framework runs in fullscreen; it
	 * gates the use of editor-supplied completions.
	 */
	public boolean fullscreenMode;
	public boolean autoComplete;
	public TransliterationPopup transPopup;
	public int maxWidth;
	public Intent speechIntent;
	/**
	 * When false, an uppercase A to Z key sends the board back to lowercase before processKey
	 * runs, which makes the caps boards act as one-shot shift.
	 */
	public boolean capsActive;
	public boolean speechAvailable;
	public boolean forceCaps;
	public SpeechRecognizer speechService;
	/**
	 * MetaKeyKeyListener state for hardware keys; onKeyDown folds presses in, onKeyUp releases
	 * them, and a fresh (non-restarting) onStartInput zeroes it.
	 */
	public long metaState;
	public SharedPreferences defaultPrefs;
	public LatinKeyboard currentKeyboard;
	public String currentPackage;
	/**
	 * Loaded from string resources in onCreate; a key counts as a separator when its code, cast to
	 * a char, appears anywhere in this string.
	 */
	public String wordSeparators;
	public String specialSeparators;
	public LatinKeyboardView_fa keyboardView;
	public CandidateView candidatesView;
	/**
	 * Editor-supplied completions kept by onDisplayCompletions; pickSuggestion and pickCompletion
	 * index into this array in fullscreen mode.
	 */
	public CompletionInfo[] completions;
	public LatinKeyboard arabicSymbols;
	public Drawable keyDrawable;
	public LatinKeyboard arabicSymbols2;
	public TransliterationDatabase translitDb;
	public LatinKeyboard urduSymbols;
	public LatinKeyboard arabicEmailKeyboard;
	public LinearLayout progressLayout;
	public LatinKeyboard arabicKeyboard;
	public SwitchCompat translateSwitch;
	public LatinKeyboard arabicEmailShiftKeyboard;
	public RelativeLayout clipboardGridLayout;
	public LatinKeyboard arabicCapsKeyboard;
	public TextView imagesLabel;
	public LatinKeyboard engKeyboard;
	public TextView commaButton;
	public LatinKeyboard engEmailKeyboard;
	public TextView dotButton;
	public LatinKeyboard engCapsEmailKeyboard;
	public ImageView translateIcon;
	public LatinKeyboard engCapsKeyboard;
	public ImageView emoticonButton;
	public LatinKeyboard engShiftEmailKeyboard;
	public ImageView settingsButton;
	public LatinKeyboard engShiftKeyboard;
	public ImageView micButton;
	public LatinKeyboard engSymbolsShift;
	public ImageView themeButton;
	public LatinKeyboard engSymbols;
	public ImageView engButton;
	public LatinKeyboard engSymbolsShift2;
	public ImageView backButton;
	public LatinKeyboard engSymbols2;
	public ImageView spaceButton;
	public LatinKeyboard numericKeypad;
	public ImageView clipButton;
	public LatinKeyboard emojiKeyboard;
	public ImageView downButton;
	public LatinKeyboard arabicSymbolsShared;
	public EditorInfo editorInfo;
	public EmojiPopup emojiPopup;
	public boolean englishUi;
	/**
	 * True for number, phone and datetime fields; while set, every board switch lands on
	 * numericKeypad.
	 */
	public Boolean numberInput = false;
	public Boolean clipPanelShown = false;
	/**
	 * The word being typed; it is emptied by onStartInput, onFinishInput, a cursor move away from
	 * the composing region, and any separator other than space.
	 */
	public StringBuilder composingText = new StringBuilder();
	// Time of the last backspace
	public long lastKeyTime = 0;
	/**
	 * Marks the Persian caps or email-shift board; the next ordinary key drops back to the base
	 * Persian board, so shift lasts for one key.
	 */
	public boolean shiftActive = false;
	/**
	 * 0 selects the Persian boards and 1 the English boards; switchLanguage stores it under
	 * INPUT_LANGUAGE and onStartInputView reads it back.
	 */
	public int inputLanguage = 0;
	/**
	 * Set to "ADD_SPACE" by pickSuggestion and pickCompletion to ask commitCandidate for a
	 * trailing space.
	 */
	public String pendingAction = "";
	public boolean emailInput = false;
	public int inputVariation = 0;
	/**
	 * Read by showVoicePopup and onStartInputView; while false, onStartInputView leaves the ad
	 * strip's visibility as it was.
	 */
	public Boolean adsEnabled = false;
	public boolean keepOpen = false;
	public boolean listening = false;
	public Boolean transPopupShown = false;
	public boolean isGmailInput = false;
	/**
	 * Variation value compared with the field's variation in onStartInput; onStartInputView keeps
	 * isGmailInput true only when the focused package also matches.
	 */
	public int gmailVariation = InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT;
	/**
	 * Set in onStartInputView from the excluded package list; true makes resizeInputView and
	 * showVoicePopup leave the ad height out of their sums.
	 */
	public Boolean excludedApp = false;
	public ClipboardManager.OnPrimaryClipChangedListener clipChangeListener;

	/**
	 * Builds the clip listener here; it only calls service methods when a clip event fires, which
	 * happens after onCreate registers it.
	 */
	public FarsiKeyboardService() {
		new MainActivity_New();
		clipChangeListener = new ClipboardManager.OnPrimaryClipChangedListener() {
			@Override
			public void onPrimaryClipChanged() {
				// Any NullPointerException, for example a clip with no text or views not yet
				// inflated, ends the handler silently, and when it comes before the two-second
				// window is set the next clip event is handled at once.
				try {
					if (!clipChangeIgnored) {
						clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						// Removing before adding leaves exactly one registration of this listener
						// on the clipboard manager.
						clipboardManager.removePrimaryClipChangedListener(clipChangeListener);
						clipboardManager.addPrimaryClipChangedListener(clipChangeListener);
						ClipData primaryClip = clipboardManager.getPrimaryClip();
						// The trimmed text is what the duplicate check compares, against trimmed
						// stored rows, so copying "abc " when "abc" is stored counts as a repeat;
						// the row inserted below keeps the untrimmed text.
						String clipText = primaryClip.getItemAt(0).getText().toString().trim();
						Log.e("copy", "cr");
						if (PopupState.clipReset) {
							clipCount = 1;
							clipHistory.clear();
						}
						clipHistory.clear();
						// Reloaded from the database every time, so rows deleted from the panel no
						// longer count as duplicates.
						clipHistory.addAll(clipDbHelper.getAllClips());
						// Only a fully empty text is skipped; text made only of spaces goes on and
						// is compared in its trimmed form.
						if (!primaryClip.getItemAt(0).getText().toString().equals("")) {
							boolean alreadySaved = false;
							for (int i = 0; i < clipHistory.size(); i++) {
								if (clipHistory.get(i).text.trim().equals(clipText)) {
									Log.e("Repeat", "true");
									alreadySaved = true;
									break;
								}
								Log.e("Repeat", "end");
							}
							// The repeat toast is shown only when this service is the selected
							// default input method, since the listener stays registered for as
							// long as the service exists.
							ComponentName defaultIme = ComponentName.unflattenFromString(Settings.Secure.getString(
									getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
							ComponentName thisIme = new ComponentName(getApplicationContext(),
									"com.beldenix.Farsi_Keyboard.FarsiKeyboardService");
							if (!alreadySaved) {
								Log.e("enter", "BD");
								String note = primaryClip.getItemAt(0).getText().toString();
								SQLiteDatabase db = clipDbHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("note", note);
								db.insert("clipboard", null, values);
								db.close();
								// The list is rebuilt and the new top row faded in one second
								// later on the main looper; the catch keeps a missing clipboard
								// panel from ending the handler.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										try {
											refreshClipboardList(FarsiKeyboardService.this);
											clipListView.setAdapter(new ClipboardAdapter(appContext, clipItems, true));
											if (clipboardGridLayout.isShown()) {
												animateFirstClip();
											}
										} catch (Exception e) {
										}
									}
								}, 1000);
							} else if (defaultIme.equals(thisIme)) {
								Toast.makeText(applicationContext, "This text already exists in clipboard ",
										Toast.LENGTH_SHORT).show();
							}
						}
						PopupState.clipReset = false;
					}
					// ignore further clip events for a short while
					clipChangeIgnored = true;
					// After 2000 ms the guard is lifted and the next clip change is handled again.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							clipChangeIgnored = false;
							Log.d("MotionScene", "resend1");
						}
					}, 2000);
				} catch (NullPointerException e) {
				}
			}
		};
	}

	/**
	 * Lets the voice popup and the top-row buttons feed a key code through processKey exactly as a
	 * typed key.
	 */
	public static void runKey(FarsiKeyboardService keyboardService, int key) {
		keyboardService.processKey(key);
	}

	public static void runEditorAction(FarsiKeyboardService keyboardService, int key) {
		keyboardService.performEditorAction(key);
	}

	public static void runBackspace(FarsiKeyboardService keyboardService, int key) {
		keyboardService.backspace(key);
	}

	/**
	 * Runs after a row's delete icon is tapped: counts the table rows, and when there is at least
	 * one, removes selectedClipIndex from both lists and deletes the row whose id that clipItems
	 * entry holds.
	 */
	public static void deleteClipItem() {
		Cursor cursor = clipDbHelper.getReadableDatabase().rawQuery("SELECT  * FROM clipboard", null);
		int cursorCount = cursor.getCount();

		cursor.close();

		if (cursorCount > 0) {

			// The same position is removed from clipHistory and clipItems, so both lists must hold
			// the clips in the same order.
			clipHistory.remove(FarsiKeyboardService.selectedClipIndex);

			ClipItem item = clipItems.get(FarsiKeyboardService.selectedClipIndex);
			SQLiteDatabase db = clipDbHelper.getWritableDatabase();
			db.delete("clipboard", "id = ?", new String[]{String.valueOf(item.id)});
			db.close();

			clipItems.remove(selectedClipIndex);

		}

		// The one-second delay matches the 1000 ms fade that the delete icon starts on its row, so
		// the list is rebound only after the fade has run.
		new Handler().postDelayed(
				new Runnable() {
					@SuppressLint({"DefaultLocale", "NewApi"})
					public void run() {

						clipListView.setAdapter(new FarsiKeyboardService.ClipboardAdapter(appContext, clipItems, true));

						// Selection moves to the row above the deleted one: deleting index 3 of 5
						// leaves 4 rows and selects index 2; deleting index 0 leaves the list at
						// its default position.
						if (selectedClipIndex <= clipItems.size() && FarsiKeyboardService.selectedClipIndex > 0)
							clipListView.setSelection(FarsiKeyboardService.selectedClipIndex - 1);

						if (clipItems.size() < 1) {

							noFileText.setVisibility(View.VISIBLE);
							clipListView.setVisibility(View.GONE);
							imagesText.setVisibility(View.GONE);

						} else {

							noFileText.setVisibility(View.GONE);
							clipListView.setVisibility(View.VISIBLE);
							imagesText.setVisibility(View.VISIBLE);

						}

					}
				}, 1000);

	}

	/**
	 * Plays the system key-click effect at half volume for every key when prefSound is on.
	 */
	public final void playClickSound() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f);
	}

	/*
	 * set the suggestion list with array word
	 */
	public final void updateSuggestionsFromWord() {
		try {
			if (!fullscreenMode) {
				if (composingText.length() > 0) {
					if (!emailInput) {
						showSuggestions();
						candidates = new ArrayList<>();
						if (suggestions != null && suggestions.size() > 0) {
							for (int i = 0; i < suggestions.size(); i++) {
								candidates.add(suggestions.get(i));
							}
						} else {
							candidates.add(composingText.toString());
						}

						updateCandidates(candidates, wordChoices, true, true);
					} else {
						hideSuggestions();
					}
				} else {
					hideSuggestions();
					updateCandidates(null, null, false, false);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pushes composingText to the editor as the composing region with the cursor after it, then
	 * looks up the lowercase buffer in the dictionary tree; typing "Th" searches "th", and each
	 * match is rewritten by WordCase.matchTyped against the typed text before being shown.
	 */
	public final void updateComposingSuggestions() {
		candidates = new ArrayList<>();
		getCurrentInputConnection().setComposingText(composingText, 1);
		String userTypedString = composingText.toString().toLowerCase();
		candidates = dictionary.wordTree.findWords(userTypedString);
		for (int i = 0; i < candidates.size(); i++) {
			candidates.set(i, WordCase.matchTyped(composingText.toString(), candidates.get(i)));
		}
		updateCandidates(candidates, null, true, true);

	}

	/**
	 * Same choice of list as updateSuggestionsFromWord, but toggles the framework's candidates
	 * area through setCandidatesViewShown and showCompletions instead of the in-layout strip.
	 */
	public final void refreshSuggestions() {
		try {
			if (!fullscreenMode) {
				if (composingText.length() > 0) {
					setCandidatesViewShown(true);
					candidates = new ArrayList<>();
					if (suggestions != null && suggestions.size() > 0) {
						for (int i = 0; i < suggestions.size(); i++) {
							candidates.add(suggestions.get(i));
						}
					} else {
						candidates.add(composingText.toString());
					}

					showCompletions(candidates, wordChoices, true, true);
				} else {
					setCandidatesViewShown(false);
					showCompletions(null, null, false, false);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used by performEditorAction; unlike updateComposingSuggestions, the results go to
	 * showCompletions, which only decides whether the framework candidates area is shown.
	 */
	public final void updateComposingCompletions() {
		getCurrentInputConnection().setComposingText(composingText, 1);
		String userTypedString = composingText.toString().toLowerCase();
		candidates = dictionary.wordTree.findWords(userTypedString);
		for (int i = 0; i < candidates.size(); i++) {
			candidates.set(i, WordCase.matchTyped(composingText.toString(), candidates.get(i)));
		}
		showCompletions(candidates, null, true, true);

	}

	/**
	 * Function to vibrate
	 */
	@SuppressLint("NewApi")
	public final void vibrateKey() {

		// Android O and later take a VibrationEffect for the 70 ms pulse; older releases use the
		// plain duration overload.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			vibrator.vibrate(VibrationEffect.createOneShot(70, VibrationEffect.DEFAULT_AMPLITUDE));
		} else {
			vibrator.vibrate(70);
		}
	}

	/**
	 * Only the first argument matters: a non-empty list shows the framework candidates area and
	 * null or empty hides it; the other arguments are printed and nothing more.
	 */
	public void showCompletions(List<String> completions, String[][] wordChoices, boolean isCompletions, boolean typedWordValid) {
		System.out.println("completions>> " + completions);

		System.out.println("wordChoices>> " + wordChoices);
		System.out.println("completions>> " + isCompletions);
		System.out.println("typedWordValid>> " + typedWordValid);

		if (completions != null && completions.size() > 0) {

			setCandidatesViewShown(true);
		} else {
			setCandidatesViewShown(false);
		}
	}

	/**
	 * Central path for character keys: click feedback, case from the shift state, then either the
	 * prediction buffer or a direct commit, then an optional transliteration of the finished word
	 * on space, then a shift recalculation.
	 */
	public final void processKey(int primaryCode) {

		if (vibrateEnabled) {
			vibrateKey();
		}
		if (soundEnabled) {
			playClickSound();
		}
		if (isInputViewShown()) {
			// Character.toUpperCase works on code points: 'a' (97) becomes 'A' (65) on a shifted
			// board, while Persian letters have no case and pass through unchanged.
			if (keyboardView.isShifted()) {
				primaryCode = Character.toUpperCase(primaryCode);
			}
		}
		if (predictionEnabled) {
			try {

				// In number and email fields the character goes straight to the editor and
				// composingText is left alone.
				if (numberInput || emailInput) {
					commitChar(primaryCode);

				} else {

					// Strip visibility is decided from the buffer as it was before this key is
					// added.
					if (composingText.length() > 0) {
						if (!emailInput) {
							showSuggestions();

						} else {
							hideSuggestions();

						}
					} else {
						hideSuggestions();
					}

					if (isWordChar(primaryCode)) {

						composingText.append((char) primaryCode);

						try {
							updateComposingSuggestions();

						} catch (NullPointerException e) {
							e.printStackTrace();
						}

					} else {

						// A separator ends the word: with autoComplete the top candidate (or the
						// raw buffer) is committed, otherwise the raw buffer, and then the
						// separator character itself.
						if (autoComplete) {

							commitCandidate(getCurrentInputConnection(), 0);
							commitChar(primaryCode);
						} else {

							currentWord = String.valueOf(composingText);
							getCurrentInputConnection().commitText(composingText, 1);
							commitChar(primaryCode);

						}
						// Only separators other than space (32) empty the buffer here; after a
						// space the transliteration block below reads currentWord and clears the
						// buffer itself in English mode.
						if (!isWordChar(primaryCode)) {
							if (primaryCode != 32) {

								composingText = new StringBuilder();
								currentWord = "";
							}

						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// Without prediction every key is committed at once, yet word characters still collect
			// in composingText so currentWord holds the word: typing "salam" then space commits
			// each letter, then " ", and leaves currentWord as "salam".
			if (isWordChar(primaryCode)) {
				composingText.append((char) primaryCode);
			}
			if (!isWordChar(primaryCode)) {
				if (primaryCode != 32) {

					commitChar(primaryCode);
					composingText = new StringBuilder();
					currentWord = "";
				} else {
					commitChar(primaryCode);
					currentWord = String.valueOf(composingText);
				}

			} else {

				commitChar(primaryCode);
				currentWord = String.valueOf(composingText);
			}
		}
		/*
		   get user word and translate it
		 */
		boolean allDigits = false;
		// allDigits is true only for a non-empty word made entirely of digits, so "123" skips
		// transliteration while "" and null do not.
		if (currentWord != null && currentWord.length() != 0) {
			allDigits = true;
			char[] characters = currentWord.toCharArray();
			for (char ch : characters) {
				if (!Character.isDigit(ch)) {
					allDigits = false;
					break;
				}
			}
		}
		if (!allDigits) {
			if (!numberInput && !emailInput) {
				// Transliteration runs only in English mode (inputLanguage 1), on space, outside
				// number, email and password fields, and only while the switch is on and a network
				// is reachable.
				if (primaryCode == 32 && inputLanguage == 1) {
					// The variation bits tell password fields apart, so typed passwords are never
					// sent for transliteration.
					int variation = editorInfo.inputType & InputType.TYPE_MASK_VARIATION;
					boolean passwordInput = variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
							|| variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
							|| variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
					if (isNetworkAvailable() && translateSwitch.isChecked() && !passwordInput) {

						if (isNetworkAvailable()) {
							// The request runs asynchronously and keeps its own copy of the word,
							// so currentWord can be cleared right away.
							requestTransliteration(String.valueOf(currentWord));
							currentWord = "";
						} else {
							if (String.valueOf(currentWord).toLowerCase().equals("") || String.valueOf(currentWord).toLowerCase().equals(null)) {
								getCurrentInputConnection().deleteSurroundingText(currentWord.length(), 1);
							} else {
								// Local lookup: the lowercase word is matched against KEYWORD in
								// TRANS_TABLE and replaced by the row's TRANSLITERATION, or by
								// itself when no row exists.
								String searchText = String.valueOf(currentWord).toLowerCase();
								SQLiteDatabase db = translitDb.getWritableDatabase();
								Cursor cur = db.query("TRANS_TABLE", null, " KEYWORD=?",
										new String[]{searchText}, null, null, null);
								String transliteratedWord = searchText;
								if (cur.getCount() < 1) // Nothing in database
								{
									cur.close();
								} else {
									cur.moveToFirst();
									transliteratedWord = cur.getString(cur.getColumnIndex("TRANSLITERATION"));
									cur.close();
								}

								try {
									// Deletes the word plus the space just committed, for example
									// 6 characters for "salam ", before the replacement and a new
									// space are written.
									getCurrentInputConnection().deleteSurroundingText(currentWord.length() + 1, 0);
								} catch (NullPointerException e) {

								}

								getCurrentInputConnection().setComposingText(transliteratedWord + " ", 1);
							}
							getCurrentInputConnection().finishComposingText();
						}
					}
					// Every English space ends the word here, even with the switch off, so the
					// next word starts with an empty buffer.
					currentWord = "";
					composingText = new StringBuilder();
				}
			}
		}

		// Update the keyboard shift state
		if (!emailInput) {
			// Recomputed after every key except in email fields, so the English board shifts again
			// at the start of a sentence.
			updateShiftState(getCurrentInputEditorInfo());
		}
	}

	/**
	 * Returns to the lowercase English board, the email one in email fields, and clears
	 * shiftActive; nothing happens in number fields, and only the -12 key plays feedback here
	 * because letter keys get theirs in processKey.
	 */
	public final void changeKeyboard(int primaryCode) {

		if (!numberInput) {
			if (primaryCode == -12) {

				if (vibrateEnabled) {
					vibrateKey();
				}
				if (soundEnabled) {
					playClickSound();
				}
			}

			if (!emailInput) {
				keyboardView.setKeyboard(engKeyboard);
				shiftActive = false;
			} else {
				keyboardView.setKeyboard(engEmailKeyboard);
				shiftActive = false;
			}
		}

	}

	/**
	 * Finishes the pending word and then asks the editor to run its Enter action; Enter arrives as
	 * code 10, which isWordChar rejects, so the commit branches are the ones taken for it.
	 */
	public final void performEditorAction(int primaryCode) {

		if (vibrateEnabled) {
			vibrateKey();
		}
		if (soundEnabled) {
			playClickSound();
		}
		InputConnection ic = getCurrentInputConnection();
		// IME_FLAG_NO_ENTER_ACTION is inside the mask, so a field with IME_ACTION_SEND plus that
		// flag yields a value that is not IME_ACTION_SEND and falls to the default case, which
		// inserts a newline.
		int action = (getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION));
		switch (action) {
			case EditorInfo.IME_ACTION_GO:
				if (predictionEnabled) {
					if (isWordChar(primaryCode)) {

						composingText.append((char) primaryCode);
						updateComposingCompletions();
						ic.performEditorAction(EditorInfo.IME_ACTION_GO);
					} else {
						if (autoComplete) {

							getCurrentInputConnection().commitText(composingText, 1);
							ic.performEditorAction(EditorInfo.IME_ACTION_GO);
						} else {

							getCurrentInputConnection().commitText(composingText, 1);
							ic.performEditorAction(EditorInfo.IME_ACTION_GO);
						}
					}
				} else {
					ic.performEditorAction(EditorInfo.IME_ACTION_GO);
				}
				break;
			case EditorInfo.IME_ACTION_DONE:
				// Only the DONE action commits the top candidate when autoComplete is on; GO,
				// NEXT, SEARCH and SEND commit the raw buffer either way.
				if (predictionEnabled) {
					try {
						if (isWordChar(primaryCode)) {

							composingText.append((char) primaryCode);
							updateComposingCompletions();
							ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
						} else {
							if (autoComplete) {
								commitCandidate(getCurrentInputConnection(), 0);
								ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
							} else {
								getCurrentInputConnection().commitText(composingText, 1);
								ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
				}
				break;
			case EditorInfo.IME_ACTION_NEXT:
				if (predictionEnabled) {
					if (isWordChar(primaryCode)) {

						composingText.append((char) primaryCode);
						updateComposingCompletions();
						ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
					} else {
						if (autoComplete) {

							getCurrentInputConnection().commitText(composingText, 1);
							ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
						} else {

							getCurrentInputConnection().commitText(composingText, 1);
							ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
						}

					}
				} else {
					ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
				}
				break;
			case EditorInfo.IME_ACTION_SEARCH:
				if (predictionEnabled) {
					if (isWordChar(primaryCode)) {

						composingText.append((char) primaryCode);
						updateComposingCompletions();
						ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
					} else {
						if (autoComplete) {

							getCurrentInputConnection().commitText(composingText, 1);
							ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
						} else {

							getCurrentInputConnection().commitText(composingText, 1);
							ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
						}

					}
				} else {
					ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
				}
				break;
			case EditorInfo.IME_ACTION_SEND:
				if (predictionEnabled) {
					if (isWordChar(primaryCode)) {

						composingText.append((char) primaryCode);
						updateComposingCompletions();
						ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
					} else {
						if (autoComplete) {

							getCurrentInputConnection().commitText(composingText, 1);
							ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
						} else {

							getCurrentInputConnection().commitText(composingText, 1);
							ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
						}

					}
				} else {
					ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
				}
				break;
			// No editor action: the buffer, when predicting, and then the character itself (a
			// newline for 10) are committed as text.
			default:
				if (predictionEnabled) {
					try {
						if (isWordChar(primaryCode)) {

							composingText.append((char) primaryCode);
							ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
							updateComposingCompletions();
						} else if (autoComplete) {

							getCurrentInputConnection().commitText(composingText, 1);
							commitChar(primaryCode);
						} else {

							getCurrentInputConnection().commitText(composingText, 1);
							commitChar(primaryCode);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					getCurrentInputConnection().commitText(String.valueOf(Character.toChars(primaryCode)), 1);
				}
				break;
		}
	}

	/**
	 * Character.toChars turns one code point into one or two chars, so supplementary characters
	 * such as U+1F600 are committed as a surrogate pair.
	 */
	public final void commitChar(int primaryCode) {
		getCurrentInputConnection().commitText(String.valueOf(Character.toChars(primaryCode)), 1);
	}

	/**
	 * In fullscreen mode a valid index commits the editor's own CompletionInfo and rebuilds the
	 * strip; otherwise a trailing space is requested and candidates[index] goes through
	 * commitCandidate, whatever the buffer length.
	 */
	public void pickSuggestion(int index) {
		if (fullscreenMode) {
			if (completions != null && index >= 0 && index < completions.length) {
				CompletionInfo ci = completions[index];
				System.out.println("ci ->->->> " + ci);
				getCurrentInputConnection().commitCompletion(ci);
				if (suggestionAdapter != null) {
					suggestionAdapter.clearItems();
				}

				suggestionAdapter = new SuggestionAdapter(candidates, this, keyDrawable, textColor);
				suggestionList.setAdapter(suggestionAdapter);

				updateShiftState(getCurrentInputEditorInfo());
				return;
			}
		}

		if (composingText.length() > 0) {
			System.out.println("index " + index);
			pendingAction = "ADD_SPACE";

			commitCandidate(getCurrentInputConnection(), index);

		} else if (composingText.length() == 0) {
			System.out.println("index " + index);
			pendingAction = "ADD_SPACE";

			commitCandidate(getCurrentInputConnection(), index);

		}
	}

	/**
	 * Used by swipeRight, which acts only in fullscreen mode.
	 */
	public void pickFirstSuggestion() {
		pickSuggestion(0);
	}

	/**
	 * Picks the board from numberInput, inputLanguage and emailInput; the plain English board
	 * starts shifted only in an empty field, so an empty field gives shift with shiftOnce true and
	 * a field holding "hi" gives no shift.
	 */
	public final void updateKeyboardLayout() {
		int previousInputLength = 0;
		try {
			// When the editor gives no extracted text the exception is swallowed and the length
			// stays 0, which counts as an empty field.
			previousInputLength = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString().length();
		} catch (Exception e) {
		}

		if (!numberInput) {
			if (inputLanguage == 0) {
				if (emailInput) {
					keyboardView.setKeyboard(arabicEmailKeyboard);
					hideSuggestions();
				} else {
					keyboardView.setKeyboard(arabicKeyboard);
				}
			} else {
				if (!emailInput) {
					if (previousInputLength > 0) {
						keyboardView.setKeyboard(engKeyboard);
						keyboardView.setShifted(false);
						shiftOnce = false;
					} else {
						keyboardView.setKeyboard(engKeyboard);
						keyboardView.setShifted(true);
						shiftOnce = true;
					}

				} else {
					hideSuggestions();
					keyboardView.setKeyboard(engEmailKeyboard);
					keyboardView.setShifted(false);
					shiftOnce = false;
				}
			}
		} else {
			if (inputLanguage == 0) {
				keyboardView.setKeyboard(numericKeypad);
			} else {
				keyboardView.setKeyboard(numericKeypad);
			}

		}

	}

	/**
	 * Sizes the clipboard panel to fill inputLayout below the menu row, also leaving out the ad
	 * strip when it is showing for a non-excluded app; with input 900, menu 120 and ad 150 the
	 * panel is 630 high, or 780 without the ad.
	 */
	public final void resizeInputView() {

		ViewGroup.LayoutParams clipboardParam = clipboardGridLayout.getLayoutParams();

		// With no network the ad strip is removed as well, so its height can never be taken off.
		if (!isNetworkAvailable()) {

			adContainer.setVisibility(View.GONE);
			clipboardParam.height = inputLayout.getHeight() - menuLayout.getHeight();
			clipboardParam.width = inputLayout.getWidth();

		} else {

			if (adContainer.isShown()) {
				if (LatinKeyboard.adVisible) {
					if (!excludedApp) {
						adContainer.setVisibility(View.VISIBLE);
						int adHeight = adContainer.getHeight();
						clipboardParam.height = inputLayout.getHeight() - (menuLayout.getHeight() + adHeight);
						clipboardParam.width = inputLayout.getWidth();

					} else {
						clipboardParam.height = inputLayout.getHeight() - menuLayout.getHeight();
						clipboardParam.width = inputLayout.getWidth();

					}
				} else {
					clipboardParam.height = inputLayout.getHeight() - menuLayout.getHeight();
					clipboardParam.width = inputLayout.getWidth();
					adContainer.setVisibility(View.GONE);
				}
			} else {
				clipboardParam.height = inputLayout.getHeight() - menuLayout.getHeight();
				clipboardParam.width = inputLayout.getWidth();

			}

		}

		clipboardGridLayout.setLayoutParams(clipboardParam);

	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service context
	 * rather than an Activity.
	 */
	public final void openSettings() {
		Intent prefsIntent = new Intent(this, Settings_Act.class);
		prefsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		prefsIntent.putExtra(getResources().getString(R.string.mainAct), false);
		startActivity(prefsIntent);
	}

	/**
	 * Sizes the voice popup with the same height rule as resizeInputView, gated also by
	 * adsEnabled, shows it at the bottom and then installs fresh button listeners, replacing the
	 * ones from any earlier show.
	 */
	public final void showVoicePopup() {

		this.voicePopup.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new VoicePopupLayoutListener(this.voicePopup));
		this.voicePopup.setBackgroundDrawable(null);

		if (!isNetworkAvailable()) {

			this.voicePopup.setWidth(inputLayout.getWidth());
			this.voicePopup.setHeight(inputLayout.getHeight() - menuLayout.getHeight());

		} else {

			if (adsEnabled) {

				if (LatinKeyboard.adVisible) {
					if (!excludedApp && adContainer.isShown()) {

						this.voicePopup.setWidth(inputLayout.getWidth());
						this.voicePopup.setHeight(inputLayout.getHeight() - (menuLayout.getHeight() + adContainer.getHeight()));

					} else {

						this.voicePopup.setWidth(inputLayout.getWidth());
						this.voicePopup.setHeight(inputLayout.getHeight() - menuLayout.getHeight());
					}
				} else {

					this.voicePopup.setWidth(inputLayout.getWidth());
					this.voicePopup.setHeight(inputLayout.getHeight() - menuLayout.getHeight());

				}

			} else {

				this.voicePopup.setWidth(inputLayout.getWidth());
				this.voicePopup.setHeight(inputLayout.getHeight() - menuLayout.getHeight());

			}

		}

		this.voicePopup.showAtLocation(this.voicePopup.rootView, Gravity.BOTTOM, 0, 0);

		this.voicePopup.spaceListener = new VoicePopup.OnSpaceClickListener() {

			@Override
			public void onClick(View e) {
				if (e != null) {
					runKey(FarsiKeyboardService.this, 32);
				}
			}
		};

		this.voicePopup.dotListener = new VoicePopup.OnDotClickListener() {

			@Override
			public void onClick(View e) {
				if (e != null) {
					runKey(FarsiKeyboardService.this, 46);
				}
			}
		};

		this.voicePopup.commaListener = new VoicePopup.OnCommaClickListener() {

			@Override
			public void onClick(View e) {
				if (e != null) {
					// In Persian mode the comma button sends code 1548 instead of the ASCII comma
					// 44.
					if (inputLanguage == 0) {
						processKey(1548);
					} else {
						processKey(44);
					}
				}
			}
		};

		this.voicePopup.backspaceListener = new VoicePopup.OnBackspaceClickListener() {

			@Override
			public void onClick(View e) {
				// Same rule as the delete key in onKey: the English shift is set from whether the
				// field was empty before deleting, and a delete is sent only for a non-empty
				// field, or always when the text cannot be read.
				try {

					String previousInputText = FarsiKeyboardService.this.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
					int inputTextLength = previousInputText.length();

					if (inputLanguage == 1 && !emailInput) {
						try {

							if (inputTextLength > 0) {

								keyboardView.setShifted(false);

							} else {

								keyboardView.setShifted(true);
							}

						} catch (NullPointerException ex) {

							keyboardView.setShifted(true);

						} catch (Exception ex) {

							keyboardView.setShifted(true);

						}

					}

					if (!previousInputText.equals("")) {

						backspace(Keyboard.KEYCODE_DELETE);

					}

				} catch (NullPointerException ex) {

					runBackspace(FarsiKeyboardService.this, Keyboard.KEYCODE_DELETE);

				} catch (Exception ex) {

					runBackspace(FarsiKeyboardService.this, Keyboard.KEYCODE_DELETE);

				}
			}
		};

		this.voicePopup.micListener = new VoicePopup.OnMicClickListener() {

			@Override
			public void onClick(View root) {
				try {
					// Restarts recognition from inside the popup; a SecurityException ends the tap
					// without a message.
					startVoiceInput(FarsiKeyboardService.this);
				} catch (SecurityException ex) {
					// recording permission is missing
				}

			}
		};

		this.voicePopup.setOnSwitchClickListener(new VoicePopup.OnSwitchClickListener() {

			@Override
			public void onClick(View root) {
			}
		});

		this.voicePopup.closeListener = new VoicePopup.OnCloseClickListener() {

			@Override
			public void onClick(View root) {
			}
		};

	}

	/**
	 * Called with the tapped row's adapter position from SuggestionAdapter; the index also serves
	 * as the candidates index for commitCandidate, after a trailing space has been requested.
	 */
	public void pickCompletion(int completionIndex) {

		if (fullscreenMode) {
			if (completions != null && completionIndex >= 0 && completionIndex < completions.length) {
				CompletionInfo completionInfo = completions[completionIndex];
				System.out.println("ci ->->->> " + completionInfo);
				getCurrentInputConnection().commitCompletion(completionInfo);
				if (candidatesView != null) {
					candidatesView.clear();
				}
				updateShiftState(getCurrentInputEditorInfo());
			}
		}

		if (composingText.length() > 0) {
			System.out.println("index " + completionIndex);
			pendingAction = "ADD_SPACE";

			commitCandidate(getCurrentInputConnection(), completionIndex);

		} else if (composingText.length() == 0) {
			System.out.println("index " + completionIndex);
			pendingAction = "ADD_SPACE";

			commitCandidate(getCurrentInputConnection(), completionIndex);
		}

	}

	/**
	 * The suffix helpers are reached through codes -46 to -54 in onKey; each goes through onText,
	 * which commits the pending word first and then the suffix in one batch edit.
	 */
	public final void appendDotNet() {
		onText(".net");
	}

	public final void appendDotGov() {

		onText(".gov");
	}

	public final void appendDotCom() {
		onText(".com");
	}

	/**
	 * A down and an up event form one full press, which the editor needs to act on keys such as
	 * DEL.
	 */
	public final void sendKeyCode(int keyCode) {
		getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	public final void appendDotGoUs() {

		onText(".go.us");
	}

	public final void appendDotEdu() {

		onText(".edu");
	}

	public final void appendDotOrUs() {

		onText(".or.us");
	}

	public final void appendDotOrg() {

		onText(".org");
	}

	public final void appendCoUs() {

		onText(".co.us");
	}

	public final void appendDotUs() {

		onText(".us");
	}

	/*
	 *  set the suggestion list with chars
	 */
	public void updateCandidates(List<String> list, String[][] wordChoices, boolean isCompletions, boolean typedWordValid) {
		System.out.println("completions>> " + list);

		System.out.println("wordChoices>> " + wordChoices);
		System.out.println("completions>> " + isCompletions);
		System.out.println("typedWordValid>> " + typedWordValid);

		if (list != null && list.size() > 0) {
			// there is atleast one word in candidates
			if (!emailInput) {
				showSuggestions();
				if (suggestionAdapter != null) {
					suggestionAdapter.clearItems();
				}
				suggestionAdapter = new SuggestionAdapter(list, this, keyDrawable, textColor);
				try {
					suggestionList.setAdapter(suggestionAdapter);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				hideSuggestions();
			}

		} else {
			try {
				hideSuggestions();
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

	}

	/**
	 * Use this to monitor key events being delivered to the application.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Let the keyboard dismiss a shown pop-up before the input method is hidden.
				if (transPopupShown) {
					clipPanelShown = true;
					transPopupShown = false;
					transPopup.dismiss();
				}

				// handleBack lets the keyboard view close its own pop-up keyboard first; only the
				// first down event is offered, not repeats.
				if (event.getRepeatCount() == 0 && keyboardView != null) {
					if (keyboardView.handleBack()) {
						return true;
					}
				}
				break;
			case KeyEvent.KEYCODE_DEL:
				// Special handling of the delete key: if we currently are
				// composing text for the user, we want to modify that instead
				// of let the application to the delete itself.
				if (composingText.length() > 0) {
					if (!emailInput) {
						showSuggestions();
						onKey(Keyboard.KEYCODE_DELETE, null);
						return true;
					} else {
						hideSuggestions();
					}
				} else {
					hideSuggestions();
				}

				break;
			case KeyEvent.KEYCODE_ENTER:
				// Let the underlying text editor always handle these.
				return false;
			case KeyEvent.KEYCODE_SPACE:
				// Alt + Space sends a series of characters as raw key events.
				if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
					InputConnection ic = getCurrentInputConnection();
					if (ic != null) {
						ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
						sendKeyCode(KeyEvent.KEYCODE_A);
						sendKeyCode(KeyEvent.KEYCODE_N);
						sendKeyCode(KeyEvent.KEYCODE_D);
						sendKeyCode(KeyEvent.KEYCODE_R);
						sendKeyCode(KeyEvent.KEYCODE_O);
						sendKeyCode(KeyEvent.KEYCODE_I);
						sendKeyCode(KeyEvent.KEYCODE_D);
						return true;
					}
				}
				// falls through
			default:
				// Only with prediction on are hardware keys turned into characters here; otherwise
				// the framework handles them.
				if (predictionEnabled && handleHardwareKey(keyCode, event)) {
					return true;
				}
				break;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * onKeyUp is not used for composing.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (predictionEnabled) {
			metaState = MetaKeyKeyListener.handleKeyUp(metaState, keyCode, event);
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Letters of any script and digits count as word characters; Persian letters qualify, while
	 * '-', '\'' and newline (10) do not.
	 */
	public final boolean isWordChar(int c) {
		return Character.isLetter(c) || Character.isDigit(c);
	}

	/**
	 * Same dispatch as onKeyDown, applied when the framework reports a long press.
	 */
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (event.getRepeatCount() == 0 && keyboardView != null) {
					if (keyboardView.handleBack()) {
						return true;
					}
				}
				break;
			case KeyEvent.KEYCODE_DEL:
				// Special handling of the delete key: if we currently are
				// composing text for the user, we want to modify that instead
				// of let the application to the delete itself.
				if (composingText.length() > 0) {
					if (!emailInput) {
						showSuggestions();
						onKey(Keyboard.KEYCODE_DELETE, null);
						return true;
					} else {
						hideSuggestions();
					}
				} else {
					hideSuggestions();
				}

				break;
			case KeyEvent.KEYCODE_ENTER:
				// Let the underlying text editor always handle these.
				return false;
			case KeyEvent.KEYCODE_SPACE:
				// Alt + Space sends a series of characters as raw key events.
				if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
					InputConnection ic = getCurrentInputConnection();
					if (ic != null) {
						ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
						sendKeyCode(KeyEvent.KEYCODE_A);
						sendKeyCode(KeyEvent.KEYCODE_N);
						sendKeyCode(KeyEvent.KEYCODE_D);
						sendKeyCode(KeyEvent.KEYCODE_R);
						sendKeyCode(KeyEvent.KEYCODE_O);
						sendKeyCode(KeyEvent.KEYCODE_I);
						sendKeyCode(KeyEvent.KEYCODE_D);
						return true;
					}
				}
				// falls through
			default:
				if (predictionEnabled && handleHardwareKey(keyCode, event)) {
					return true;
				}
				break;
		}
		return super.onKeyLongPress(keyCode, event);
	}

	/**
	 * Turns a hardware key plus the tracked modifiers into a character with
	 * KeyEvent.getUnicodeChar and sends it to onKey; it returns false only for keys with no
	 * character or with no connection, and true otherwise, even after an exception.
	 */
	public final boolean handleHardwareKey(int primaryCode, KeyEvent event) {

		try {

			metaState = MetaKeyKeyListener.handleKeyDown(metaState, primaryCode, event);
			int unicodeChar = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(metaState));
			metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState);
			InputConnection ic = getCurrentInputConnection();
			if (unicodeChar == 0 || ic == null) {
				return false;
			}
			// The COMBINING_ACCENT bit marks a dead key; masking it off leaves the accent's own
			// code point.
			if ((unicodeChar & KeyCharacterMap.COMBINING_ACCENT) != 0) {
				unicodeChar = unicodeChar & KeyCharacterMap.COMBINING_ACCENT_MASK;
			}
			if (composingText.length() > 0) {
				if (!emailInput) {
					showSuggestions();

					// combine a pending dead key with the new character
					int combinedChar;
					// When the buffer's last character combined with the new key yields a composed
					// character (getDeadChar non-zero), that last character is dropped and the
					// composed one is sent instead.
					int accent = composingText.charAt(composingText.length() - 1);
					combinedChar = KeyEvent.getDeadChar(accent, unicodeChar);
					if (combinedChar != 0) {
						composingText.setLength(composingText.length() - 1);
						unicodeChar = combinedChar;
					}
				} else {
					hideSuggestions();

				}
			} else {
				hideSuggestions();

			}

			onKey(unicodeChar, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;

	}

	/**
	 * Commits candidates[index] when it exists and the raw composing text otherwise. A trailing
	 * space is added only when pendingAction asks for one, and the request is cleared once used.
	 * composingText itself is not cleared here. Email fields and an empty buffer commit nothing,
	 * and so does prediction off, where each character is already in the field.
	 */
	public final void commitCandidate(InputConnection ic, int indexForSuggestion) {

		if (predictionEnabled && composingText.length() > 0) {
			if (!emailInput) {
				// currentWord first takes the raw buffer; the candidate branch then overwrites it,
				// so it ends as the word committed, without the added space.
				currentWord = String.valueOf(composingText);
				showSuggestions();
				if (candidates != null && candidates.size() > indexForSuggestion) {
					currentWord = candidates.get(indexForSuggestion);
					if (pendingAction == "ADD_SPACE") {
						ic.commitText(currentWord + " ", 1);
						pendingAction = "";
					} else {
						ic.commitText(currentWord, 1);
					}

				} else {
					ic.commitText(composingText, 1);
				}

			} else {
				hideSuggestions();

			}
		} else {
			hideSuggestions();

		}
	}

	/**
	 * switch To english keyboard
	 */
	public final void switchToEnglishKeyboard() {

		if (keyboardView == null) {
			switchLanguage(1);
			inputLanguage = 1;
			return;
		}

		if (!emailInput) {
			keyboardView.setKeyboard(engKeyboard);
			switchLanguage(1);
			inputLanguage = 1;
		} else {
			keyboardView.setKeyboard(engEmailKeyboard);
			switchLanguage(1);
			inputLanguage = 1;
		}
		shiftActive = false;
		// The English board starts shifted in an empty field, as when a field opens in English.
		updateKeyboardLayout();

	}

	/**
	 * commit() writes synchronously, so the value is stored before onStartInputView reads it back;
	 * the write also triggers onSharedPreferenceChanged on this service.
	 */
	public void switchLanguage(int selectedLanguage) {
		settingsEditor = sp.edit();
		settingsEditor.putInt("INPUT_LANGUAGE", selectedLanguage);
		settingsEditor.commit();
	}

	/**
	 * Feedback plays before the null check, so a press without a view still clicks; email fields
	 * get the Persian email board.
	 */
	public final void switchToFarsi(int farsiKey) {
		if (vibrateEnabled) {
			vibrateKey();
		}
		if (soundEnabled) {
			playClickSound();
		}
		if (keyboardView == null) {
			return;
		}

		if (!emailInput) {
			keyboardView.setKeyboard(arabicKeyboard);
			switchLanguage(0);
			inputLanguage = 0;
		} else {
			keyboardView.setKeyboard(arabicEmailKeyboard);
			switchLanguage(0);
			inputLanguage = 0;
		}
	}

	@Override
	public void onPress(int primaryCode) {
		if (primaryCode == Keyboard.KEYCODE_SHIFT || primaryCode == Keyboard.KEYCODE_MODE_CHANGE ||
				primaryCode == -11 ||
				primaryCode == -12 ||
				primaryCode == -14 ||
				primaryCode == -17 ||
				primaryCode == -15 ||
				primaryCode == 10 || primaryCode == 32
				|| primaryCode == -100 || primaryCode == -200 || primaryCode == -16) {
			keyboardView.setPreviewEnabled(false);
		} else {
			try {
				if (keyPreviewEnabled) {
					keyboardView.setPreviewEnabled(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onRelease(int primaryCode) {
		keyboardView.setPreviewEnabled(false);
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {

		if (isWordSeparator(primaryCode)) {

			// Special separators go through processKey, so they take part in the word and
			// transliteration logic; other separators only commit the buffer and themselves.
			if (isSpecialSeparator(primaryCode)) {
				processKey(primaryCode);

			} else {
				if (vibrateEnabled) {
					vibrateKey();
				}
				if (soundEnabled) {
					playClickSound();
				}
				if (predictionEnabled) {
					getCurrentInputConnection().commitText(composingText, 1);
					commitChar(primaryCode);
				} else {
					commitChar(primaryCode);
				}
			}
		} else if (primaryCode == 10) {

			performEditorAction(primaryCode);
		} else if (primaryCode == Keyboard.KEYCODE_DELETE) {

			// The field text is read to set the English shift (shifted when empty) and to skip a
			// delete when there is nothing to delete; when it cannot be read the delete is sent
			// anyway.
			try {

				String originalInput = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
				int inputLength = originalInput.length();

				if (inputLanguage == 1 && !emailInput) {

					try {

						if (inputLength > 0) {

							keyboardView.setShifted(false);

						} else {

							keyboardView.setShifted(true);
						}

					} catch (NullPointerException e) {

						keyboardView.setShifted(true);

					} catch (Exception e) {

						keyboardView.setShifted(true);
					}

				}

				if (!originalInput.equals("")) {

					backspace(primaryCode);

				} else {

					// Backspace in an empty email field clears the shift.
					if (emailInput) {
						keyboardView.setShifted(false);
					}

				}
			} catch (NullPointerException ex) {

				backspace(primaryCode);

			} catch (Exception ex) {
				backspace(primaryCode);

			}
		} else if (primaryCode == -46) {
			appendDotCom();
		} else if (primaryCode == -47) {
			appendDotGov();
		} else if (primaryCode == -48) {
			appendDotGoUs();
		} else if (primaryCode == -49) {
			appendDotEdu();
		} else if (primaryCode == -50) {
			appendDotOrUs();
		} else if (primaryCode == -51) {
			appendDotOrg();
		} else if (primaryCode == -52) {
			appendCoUs();
		} else if (primaryCode == -53) {
			appendDotNet();
		} else if (primaryCode == -54) {
			appendDotUs();
		} else if (primaryCode == -101) {

			if (vibrateEnabled) {
				vibrateKey();
			}
			if (soundEnabled) {
				playClickSound();
			}

			// Code -101 leaves the Persian caps board and does nothing on any other board.
			if (keyboardView != null && keyboardView.getKeyboard() == arabicCapsKeyboard) {
				keyboardView.setKeyboard(arabicKeyboard);

				shiftActive = false;
			}

		} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
			// Shift advances one step through a fixed cycle: auto-shifted English drops its shift,
			// plain English goes to a caps board, caps returns to plain, symbol boards swap pages
			// or go to numericKeypad, and Persian boards toggle with their caps or shifted email
			// variant.
			if (vibrateEnabled) {
				vibrateKey();
			}
			if (soundEnabled) {
				playClickSound();
			}

			if (keyboardView != null) {
				// This local shadows the field and captures the board before any change, so the
				// second chain below tests the original board and one press moves at most one
				// step; from engCapsKeyboard the first chain sets engKeyboard and the second
				// matches nothing.
				LatinKeyboard currentKeyboard = keyboardView.getKeyboard();
				if (currentKeyboard == engKeyboard) {
					if (shiftOnce) {

						keyboardView.setKeyboard(engKeyboard);
						keyboardView.setShifted(false);
						capsActive = false;
						shiftOnce = false;
					} else {

						if (emailInput)
							keyboardView.setKeyboard(engCapsEmailKeyboard);
						else {

							keyboardView.setKeyboard(engCapsKeyboard);
						}

						capsActive = false;
					}

				} else if (currentKeyboard == engCapsKeyboard) {
					keyboardView.setKeyboard(engKeyboard);

					capsActive = false;
				} else if (currentKeyboard == engSymbols) {
					if (numberInput) {
						keyboardView.setKeyboard(numericKeypad);
					} else {
						keyboardView.setKeyboard(engSymbols2);
					}
				}

				if (currentKeyboard == engEmailKeyboard) {
					if (shiftOnce) {

						keyboardView.setKeyboard(engEmailKeyboard);
						keyboardView.setShifted(false);
						capsActive = false;
						shiftOnce = false;
					} else {

						keyboardView.setKeyboard(engCapsEmailKeyboard);

						capsActive = false;
					}

				} else if (currentKeyboard == engCapsEmailKeyboard) {
					keyboardView.setKeyboard(engEmailKeyboard);

					capsActive = false;
				} else if (currentKeyboard == engSymbolsShift) {
					if (numberInput) {
						keyboardView.setKeyboard(numericKeypad);
					} else {
						keyboardView.setKeyboard(engSymbolsShift2);
					}
				} else if (currentKeyboard == engSymbols2) {
					if (numberInput) {
						keyboardView.setKeyboard(numericKeypad);
					} else {
						keyboardView.setKeyboard(engSymbols);
					}
				} else if (currentKeyboard == arabicSymbols) {
					if (numberInput) {
						keyboardView.setKeyboard(numericKeypad);
					} else {
						keyboardView.setKeyboard(arabicSymbols2);
					}
				} else if (currentKeyboard == arabicSymbols2) {
					if (numberInput) {
						keyboardView.setKeyboard(numericKeypad);
					} else {
						keyboardView.setKeyboard(arabicSymbols);
					}
				} else if (currentKeyboard == arabicKeyboard) {

					keyboardView.setKeyboard(arabicCapsKeyboard);
					shiftActive = true;

				} else if (currentKeyboard == arabicCapsKeyboard) {
					keyboardView.setKeyboard(arabicKeyboard);
					shiftActive = false;
				} else if (currentKeyboard == arabicEmailKeyboard) {
					keyboardView.setKeyboard(arabicEmailShiftKeyboard);

				} else if (currentKeyboard == arabicEmailShiftKeyboard) {

					keyboardView.setKeyboard(arabicEmailKeyboard);
				}
			}

		} else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
			// Cancel commits the top candidate or raw buffer and then hides the keyboard.
			commitCandidate(getCurrentInputConnection(), 0);
			requestHideSelf(0);
			keyboardView.closing();
		} else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
			if (vibrateEnabled) {
				vibrateKey();
			}
			if (soundEnabled) {
				playClickSound();
			}

			if (keyboardView != null) {
				LatinKeyboard currentKeyboard = keyboardView.getKeyboard();
				Keyboard nextKeyboard;
				if (currentKeyboard != arabicSymbols && currentKeyboard != arabicSymbols2 && currentKeyboard != urduSymbols) {
					if (numberInput) {
						nextKeyboard = numericKeypad;
					} else {
						nextKeyboard = arabicSymbols;
					}

				} else if (!emailInput) {
					nextKeyboard = arabicKeyboard;
				} else {
					nextKeyboard = arabicEmailKeyboard;
				}
				if (nextKeyboard == arabicSymbols) {
					nextKeyboard.setShifted(false);
				}
				keyboardView.setKeyboard(nextKeyboard);
				if (shiftActive) {

					shiftActive = false;
				}
			}
		} else if (primaryCode == -11) {
			if (vibrateEnabled) {
				vibrateKey();
			}
			if (soundEnabled) {
				playClickSound();
			}
			if (!emailInput) {
				keyboardView.setKeyboard(engShiftKeyboard);
				capsActive = true;
			} else {
				keyboardView.setKeyboard(engShiftEmailKeyboard);
				capsActive = true;
			}
		} else if (primaryCode == -12) {
			changeKeyboard(primaryCode);
		} else if (primaryCode == -15) {
			if (vibrateEnabled) {
				vibrateKey();
			}
			if (soundEnabled) {
				playClickSound();
			}
			switchToEnglishKeyboard();
		} else if (primaryCode == -14) {
			switchToFarsi(primaryCode);
		} else if (primaryCode == -100) {
			if (vibrateEnabled) {
				vibrateKey();
			}
			if (soundEnabled) {
				playClickSound();
			}

			if (keyboardView != null) {
				LatinKeyboard currentKeyboard = keyboardView.getKeyboard();
				if (currentKeyboard == arabicKeyboard) {
					keyboardView.setKeyboard(arabicCapsKeyboard);
					shiftActive = true;
				}

				if (currentKeyboard == arabicEmailKeyboard) {
					keyboardView.setKeyboard(arabicEmailShiftKeyboard);
					shiftActive = true;
				} else if (currentKeyboard == emojiKeyboard) {
					keyboardView.setKeyboard(emojiKeyboard);
				} else if (currentKeyboard == arabicSymbolsShared) {

					if (emailInput) {
						keyboardView.setKeyboard(arabicEmailShiftKeyboard);
					} else {

						keyboardView.setKeyboard(arabicCapsKeyboard);
					}

					shiftActive = false;
				}
			}
		} else if (primaryCode == -200) {
			if (vibrateEnabled) {
				vibrateKey();
			}
			if (soundEnabled) {
				playClickSound();
			}
			if (keyboardView != null) {
				if (numberInput) {
					keyboardView.setKeyboard(numericKeypad);
				} else {
					keyboardView.setKeyboard(engSymbols);
				}
			}
		} else if (primaryCode == -800) {
			if (vibrateEnabled) {
				vibrateKey();
			}
			if (soundEnabled) {
				playClickSound();
			}
			if (keyboardView != null) {
				if (numberInput) {
					keyboardView.setKeyboard(numericKeypad);
				} else {
					// Code -800 opens the urduSymbols board, or numericKeypad in number fields.
					keyboardView.setKeyboard(urduSymbols);
				}
			}
		} else if (primaryCode == -300) {
			if (vibrateEnabled) {
				vibrateKey();
			}
			if (soundEnabled) {
				playClickSound();
			}
			if (keyboardView != null) {

				keyboardView.setKeyboard(emojiKeyboard);
			}
		} else if (primaryCode == -402) {
			if (keyboardView != null) {
				keyboardView.setKeyboard(arabicSymbolsShared);
			}
		} else if (primaryCode == -301) {
			if (keyboardView != null) {
				keyboardView.setKeyboard(arabicSymbolsShared);
			}
		} else if (primaryCode == -16) {
			openSettings();
		} else if (primaryCode == -999) {
			showEmojiPopup();
		} else if (primaryCode == -16) {
			openSettings();
		} else if (primaryCode == -17) {
			Intent openTheme = new Intent(getApplicationContext(), ThemeActivty.class);
			openTheme.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(openTheme);
		} else {
			// An uppercase ASCII letter while capsActive is false first returns to the lowercase
			// board; typing 'Q' (81) on engCapsKeyboard enters 'Q' and leaves engKeyboard showing.
			if (primaryCode >= 'A' && primaryCode <= 'Z' && !capsActive) {
				// Convert keyboard to lower case
				changeKeyboard(primaryCode);
			}
			// Persian shift lasts for one key: any ordinary character returns to the base Persian
			// board before it is processed.
			if (shiftActive) {
				if (!emailInput) {
					keyboardView.setKeyboard(arabicKeyboard);
					shiftActive = false;
				} else {
					keyboardView.setKeyboard(arabicEmailKeyboard);
					shiftActive = false;
				}
			}
			processKey(primaryCode);

		}
	}

	/**
	 * Membership is tested on the code cast to a single char, so only characters in the basic
	 * plane can match a separator.
	 */
	public boolean isSpecialSeparator(int code) {
		return specialSeparators.contains(String.valueOf((char) code));
	}

	public boolean isWordSeparator(int code) {
		return wordSeparators.contains(String.valueOf((char) code));
	}

	@Override
	public void onText(CharSequence text) {

		if (vibrateEnabled) {
			vibrateKey();
		}
		if (soundEnabled) {
			playClickSound();
		}

		// The batch edit makes the candidate commit and the inserted text one change for the
		// editor. The cursor is left after the inserted text.
		InputConnection ic = getCurrentInputConnection();
		if (ic == null)
			return;
		ic.beginBatchEdit();
		commitCandidate(ic, 0);
		ic.commitText(text, 1);
		ic.endBatchEdit();
		updateShiftState(getCurrentInputEditorInfo());

	}

	/*
	 * Helper to update the shift state of our keyboard based on the initial editor state.
	 */
	public final void updateShiftState(EditorInfo attr) {
		if (inputLanguage == 1 && attr != null) {
			if (keyboardView != null && engKeyboard == keyboardView.getKeyboard()) {
				EditorInfo curEi = getCurrentInputEditorInfo();
				int caps = 0;
				if (curEi != null && curEi.inputType != InputType.TYPE_NULL) {
					try {
						caps = getCurrentInputConnection().getCursorCapsMode(attr.inputType);
					} catch (NullPointerException e) {
						e.printStackTrace();
					}

				}
				// After ". " in a sentence-capitalized field, caps is non-zero, so the board
				// shifts and shiftOnce becomes true; once a letter is typed caps is 0 and the
				// non-empty field clears the shift.
				capsActive = forceCaps || (caps != 0);

				if (capsActive) {
					if (!shiftOnce && !emailInput) {
						keyboardView.setShifted(true);
						shiftOnce = capsActive;
					}

				} else {
					try {
						if (!emailInput) {

							String previousInputText =
									getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
							int inputTextLength = previousInputText.length();
							if (inputTextLength > 0) {
								keyboardView.setShifted(false);
								shiftOnce = false;
							} else {

								if (!shiftOnce && !emailInput) {
									keyboardView.setShifted(true);
									shiftOnce = true;
								} else {
									keyboardView.setShifted(false);
									shiftOnce = false;

								}

							}

						}
					} catch (NullPointerException ex) {

						if (!shiftOnce && !emailInput) {
							keyboardView.setShifted(true);
							shiftOnce = true;
						} else {
							keyboardView.setShifted(false);
							shiftOnce = false;
						}

					} catch (Exception ex) {
						if (!shiftOnce && !emailInput) {
							keyboardView.setShifted(true);
							shiftOnce = true;
						} else {
							keyboardView.setShifted(false);
							shiftOnce = false;
						}

					}

				}

			}
		}
	}

	/**
	 * Sets the English shift to the given value, used with false for web edit-text fields;
	 * capsActive is still taken from the editor but forced false when the whole input type equals
	 * the web edit-text variation.
	 */
	public final void updateShiftForInput(EditorInfo attr, Boolean isShifted) {
		if (attr != null) {
			if (keyboardView != null && engKeyboard == keyboardView.getKeyboard()) {
				EditorInfo curEi = getCurrentInputEditorInfo();
				int caps = 0;
				if (curEi != null && curEi.inputType != InputType.TYPE_NULL) {
					try {
						caps = getCurrentInputConnection().getCursorCapsMode(attr.inputType);
					} catch (NullPointerException e) {
						e.printStackTrace();
					}

				}
				capsActive = forceCaps || (caps != 0);

				if (attr.inputType == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
					capsActive = false;
				}
				if (!emailInput) {
					keyboardView.setShifted(isShifted);
				}
			}
		}
	}

	@Override
	public void swipeRight() {
		if (fullscreenMode) {
			pickFirstSuggestion();
		}
	}

	@Override
	public void swipeLeft() {

		backspace(Keyboard.KEYCODE_DELETE);
	}

	@Override
	public void swipeDown() {
		commitCandidate(getCurrentInputConnection(), 0);
		requestHideSelf(0);
		keyboardView.closing();
	}

	@Override
	public void swipeUp() {

	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		loadFeedbackSettings(prefs);
		loadKeyPreview();
		loadAutoComplete();
		loadPrediction();

	}

	@Override
	public void onComputeInsets(Insets outInsets) {
		super.onComputeInsets(outInsets);
		if (!isFullscreenMode()) {
			outInsets.contentTopInsets = outInsets.visibleTopInsets;
		}
	}

	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {
		super.onStartInput(attribute, restarting);
		this.editorInfo = attribute;
		composingText = new StringBuilder();
		refreshSuggestions();

		if (!restarting) {
			// Clear shift states.
			metaState = 0;
		}
		predictionEnabled = true;
		fullscreenMode = false;
		completions = null;

		switch (editorInfo.inputType & InputType.TYPE_MASK_CLASS) {

			case InputType.TYPE_CLASS_TEXT:
				numberInput = false;
				hideSuggestions();
				if (inputLanguage == 0) {
					currentKeyboard = arabicKeyboard;
				} else {
					currentKeyboard = engKeyboard;
				}
				loadPrediction();

				inputVariation = editorInfo.inputType & InputType.TYPE_MASK_VARIATION;
				// Email address fields switch to English and lock the email layouts.
				if (inputVariation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
					switchToEnglishKeyboard();
					emailInput = true;
				} else {
					emailInput = false;
				}

				// fullscreenMode becomes true only when the field asks for auto-complete and the
				// framework is currently fullscreen.
				if ((editorInfo.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
					fullscreenMode = isFullscreenMode();
				}

				if (inputVariation == gmailVariation) {
					isGmailInput = true;
				} else {
					isGmailInput = false;
				}
				// Web edit-text fields start unshifted through updateShiftForInput; other text
				// fields follow the editor's caps mode.
				if (inputVariation == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
					try {
						updateShiftForInput(editorInfo, false);
					} catch (NullPointerException ex) {
						ex.printStackTrace();
					}
				} else {
					try {
						updateShiftState(editorInfo);
					} catch (NullPointerException ex) {
						ex.printStackTrace();
					}
				}
				break;
			case InputType.TYPE_CLASS_NUMBER:
			case InputType.TYPE_CLASS_PHONE:
			case InputType.TYPE_CLASS_DATETIME:
				// Number, phone and datetime fields use numericKeypad for both languages.
				numberInput = true;
				currentKeyboard = numericKeypad;
				break;
			case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
			case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
				if (inputLanguage == 0) {
					currentKeyboard = arabicEmailKeyboard;
				} else {
					currentKeyboard = engEmailKeyboard;
				}
				emailInput = true;
				break;
			default:
				numberInput = false;
				hideSuggestions();

				if (inputLanguage == 0) {
					if (emailInput) {
						currentKeyboard = arabicEmailKeyboard;
					} else {
						currentKeyboard = arabicKeyboard;
					}
				} else {
					if (emailInput) {
						currentKeyboard = engEmailKeyboard;
					} else {
						currentKeyboard = engKeyboard;
					}
				}
				try {
					updateShiftState(editorInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}

		// Update the label on the enter key, depending on what the application says it will do.
		Resources r = getResources();
		Keyboard.Key key = currentKeyboard.enterKey;
		if (key != null) {

			// The Enter label also sets the static LatinKeyboard.adVisible: GO and SEARCH hide the
			// ad strip, while NEXT, SEND and every other action show it. resizeInputView,
			// showVoicePopup and onStartInputView read this value.
			switch (editorInfo.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
				case EditorInfo.IME_ACTION_GO:
					key.iconPreview = null;
					key.icon = null;
					key.label = r.getText(R.string.label_go_key);
					LatinKeyboard.adVisible = false;
					break;
				case EditorInfo.IME_ACTION_NEXT:
					key.iconPreview = null;
					key.icon = null;
					LatinKeyboard.adVisible = true;
					key.label = r.getText(R.string.label_next_key);
					break;
				case EditorInfo.IME_ACTION_SEARCH:
					LatinKeyboard.adVisible = false;
					key.icon = r.getDrawable(R.mipmap.search);
					key.label = null;

					break;
				case EditorInfo.IME_ACTION_SEND:
					key.iconPreview = null;
					key.icon = null;

					key.label = r.getText(R.string.label_send_key);
					LatinKeyboard.adVisible = true;
					break;
				default:
					key.icon = r.getDrawable(R.mipmap.next);
					key.label = null;

					LatinKeyboard.adVisible = true;
					break;
			}
		}

	}

	@Override
	public void onStartInputView(EditorInfo attribute, boolean restarting) {

		super.onStartInputView(attribute, restarting);

		this.editorInfo = attribute;

		keyboardView.setVisibility(View.VISIBLE);
		clipboardGridLayout.setVisibility(View.GONE);
		clipPanelShown = false;

		if (transPopupShown) {
			transPopup.dismiss();
			transPopupShown = false;
			clipPanelShown = true;
		}
		if (emojiPopup.isShowing()) {
			emojiPopup.dismiss();
		}

		if (this.voicePopup.isShowing()) {
			this.voicePopup.dismiss();
			this.voicePopup.reset();
			listening = false;
			speechService.stopListening();
			progressView.stop();
			VoicePopup.stopped = true;
		}

		currentPackage = getCurrentInputEditorInfo().packageName;

		// isGmailInput stays true only when onStartInput matched the variation and the focused
		// package is the one named here.
		if (isGmailInput && currentPackage.equalsIgnoreCase("com.google.android.gm")) {
			isGmailInput = true;

		} else {
			isGmailInput = false;

		}

		System.out.print("package name of selected app ==> " + currentPackage);

		// no ads in these apps
		if (!currentPackage.equalsIgnoreCase("com.google.android.googlequicksearchbox")
				&& !currentPackage.equalsIgnoreCase("com.android.vending")
				&& !currentPackage.equalsIgnoreCase("com.google.android.music")
				&& !currentPackage.equalsIgnoreCase("com.android.chrome")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.searchlite")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.photos")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.plus")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.translate")
				&& !currentPackage.equalsIgnoreCase("com.google.earth")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.docs")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.googleassistant")
				&& !currentPackage.equalsIgnoreCase("com.google.android.keep")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.tasks")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.subscriptions.red")
				&& !currentPackage.equalsIgnoreCase("com.google.android.contacts")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.docs.editors.slides")
				&& !currentPackage.equalsIgnoreCase("com.google.android.inputmethod.latin")
				&& !currentPackage.equalsIgnoreCase("com.google.android.play.games")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.adwords")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.magazines")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.photos.scanner")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.cultural")
				&& !currentPackage.equalsIgnoreCase("com.google.ar.lens")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.fitness")
				&& !currentPackage.equalsIgnoreCase("com.google.android.street")
				&& !currentPackage.equalsIgnoreCase("com.google.android.gm")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.classroom")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.tachyon")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.adm")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.mapslite")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.docs.editors.docs")
				&& !currentPackage.equalsIgnoreCase("com.google.samples.apps.iosched")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.docs.editors.sheets")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.enterprise.dmagent")
				&& !currentPackage.equalsIgnoreCase("com.google.android.spotlightstories")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.village.boond")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.photosgo")
				&& !currentPackage.equalsIgnoreCase("com.chrome.beta")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.forscience.whistlepunk")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.meetings")
				&& !currentPackage.equalsIgnoreCase("com.google.enterprise.topaz.mobile.android")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.chromecast.app")
				&& !currentPackage.equalsIgnoreCase("com.google.vr.expeditions")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.giant")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.helprtc")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.vega")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.wallpaper")
				&& !currentPackage.equalsIgnoreCase("com.google.android.GoogleCamera")
				&& !currentPackage.equalsIgnoreCase("com.google.android.tts")
				&& !currentPackage.equalsIgnoreCase("com.chrome.dev")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.podcasts")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.enterprise.cpanel")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.kids")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.mango")
				&& !currentPackage.equalsIgnoreCase("com.google.android.youtube")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.creator")
				&& !currentPackage.equalsIgnoreCase("com.niksoftware.snapseed")
				&& !currentPackage.equalsIgnoreCase("com.google.android.webview")
				&& !currentPackage.equalsIgnoreCase("com.google.android.talk")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.music")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.nbu.file")
				&& !currentPackage.equalsIgnoreCase("com.google.android.calendar")
				&& !currentPackage.equalsIgnoreCase("com.google.android.calculator")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.messaging")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.dynamite")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.kids.familylink")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.pdfviewer")
				&& !currentPackage.equalsIgnoreCase("com.google.android.ims")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.authenticator2")
				&& !currentPackage.equalsIgnoreCase("com.google.android.marvin.talkback")
				&& !currentPackage.equalsIgnoreCase("com.google.android.tv.remote")
				&& !currentPackage.equalsIgnoreCase("com.google.chromeremotedesktop")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.navlite")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.hangoutsdialer")
				&& !currentPackage.equalsIgnoreCase("com.google.android.deskclock")
				&& !currentPackage.equalsIgnoreCase("com.google.android.youtube.tvkids")
				&& !currentPackage.equalsIgnoreCase("com.google.samples.apps.cardboarddemo")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.accessibility.voiceaccess")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.access.wifi.consumer")
				&& !currentPackage.equalsIgnoreCase("com.chrome.canary")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.kids.familylinkhelper")
				&& !currentPackage.equalsIgnoreCase("com.google.android.gm.lite")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.playconsole")
				&& !currentPackage.equalsIgnoreCase("com.google.android.wearable.app")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.cloudconsole")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.vr")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.recorder")
				&& !currentPackage.equalsIgnoreCase("com.google.android.apps.nexuslauncher")
				&& !currentPackage.equalsIgnoreCase("com.google.android.katniss")) {
			// For packages outside the list, no network hides the ad and its progress row, and
			// with ads enabled the Enter-key flag set in onStartInput decides visibility.
			if (!isNetworkAvailable()) {

				adContainer.setVisibility(View.GONE);
				progressLayout.setVisibility(View.GONE);
			} else {

				if (adsEnabled) {
					if (LatinKeyboard.adVisible) {
						adContainer.setVisibility(View.VISIBLE);
					} else {
						adContainer.setVisibility(View.GONE);

					}
				}

			}

			excludedApp = false;

		} else {

			// excludedApp makes resizeInputView and showVoicePopup leave out the ad height.
			excludedApp = true;
			adContainer.setVisibility(View.GONE);
			progressLayout.setVisibility(View.GONE);

		}

		// The language is read back from preferences, where switchLanguage stores it, before the
		// board is chosen.
		inputLanguage = sp.getInt("INPUT_LANGUAGE", 0);

		updateKeyboardLayout();

		// rebuild the keyboard when a new theme was selected
		if (PrefsHelper.instance.getBoolean(getResources().getString(R.string.theme_selected_pref), false, getApplicationContext())) {
			inputLayout.removeAllViews();
			int selectedTheme = PrefsHelper.instance.getInt(getResources().getString(R.string.theme_pref), 2, getApplicationContext());
			switch (selectedTheme) {
				case 0:
					inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input, null);
					keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
					break;
				case 1:
					inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_1, null);
					keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
					break;
				case 2:
					inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_2, null);
					keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
					break;
				case 3:
					inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_3, null);
					keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
					break;
				case 4:
					inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_4, null);
					keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
					break;
				case 5:
					inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_5, null);
					keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
					break;
				case 6:
					inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_6, null);
					keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
					break;
				case 7:
					inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_7, null);
					keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
					break;
				case 8:
					inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_8, null);
					keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
					break;
				case 9:
					inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_9, null);
					keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
					break;
				default:
					break;
			}

			// setInputView installs a freshly built hierarchy from onCreateInputView, which
			// rewires every button and popup for the new theme.
			setInputView(onCreateInputView());
			keyboardView.closing();

		}
		// The theme flag is always cleared, so the rebuild runs once per selection.
		PrefsHelper.instance.setBoolean(getResources().getString(R.string.theme_selected_pref), false, getApplicationContext());
	}

	/**
	 * Key preview defaults to on when prefKeyPreview is unset.
	 */
	public final void loadKeyPreview() {
		this.keyPreviewEnabled = this.sp.getBoolean("prefKeyPreview", true);
	}

	/**
	 * Prediction defaults to on, and turning it off also hides the strip at once.
	 */
	public final void loadPrediction() {
		this.predictionEnabled = this.sp.getBoolean("prefPrediction", true);
		if (!this.predictionEnabled) {
			hideSuggestions();
		}
	}

	public final void loadAutoComplete() {

		// Auto-complete defaults to off; the preference key is spelled exactly as written.
		this.autoComplete = this.sp.getBoolean("prefAutoComplate", false);
	}

	@Override
	public void onUpdateSelection(int oldSelStart, int oldSelEnd,
								  int newSelStart, int newSelEnd,
								  int candidatesStart, int candidatesEnd) {
		super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
				candidatesStart, candidatesEnd);
		try {

			if (predictionEnabled || autoComplete) {
				if (composingText.length() > 0 && (newSelStart != candidatesEnd
						|| newSelEnd != candidatesEnd)) {
					if (!emailInput) {
						showSuggestions();

						composingText = new StringBuilder();
						updateSuggestionsFromWord();
						InputConnection ic = getCurrentInputConnection();
						if (ic != null) {
							ic.finishComposingText();
						}
					} else {
						hideSuggestions();

					}

				} else if (composingText.length() == 0) {
					hideSuggestions();

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This tells us about completions that the editor has determined based
	 * on the current text in it.  We want to use this in fullscreen mode
	 * to show the completions ourself, since the editor can not be seen
	 * in that situation.
	 */
	@Override
	public void onDisplayCompletions(CompletionInfo[] completions) {
		// Completions are kept only in fullscreen mode, for pickSuggestion and pickCompletion;
		// null entries are not shown, and a null array hides the candidates area.
		if (fullscreenMode) {
			this.completions = completions;
			if (completions == null) {
				showCompletions(null, null, false, false);
				return;
			}

			List<String> stringList = new ArrayList<String>();
			for (int i = 0; i < completions.length; i++) {
				CompletionInfo ci = completions[i];
				if (ci != null)
					stringList.add(ci.getText().toString());
			}
			showCompletions(stringList, null, true, true);
		}
	}

	/**
	 * Binds the popup's progress view to speechService with a VoiceRecognitionListener, builds a
	 * free-form recognition intent asking for up to 3 results, and starts listening; Persian needs
	 * a network and uses language "fa", English uses "en-US" without a network check.
	 */
	public static void startVoiceInput(FarsiKeyboardService service) {

		service.progressView = service.voicePopup.progressView;
		service.progressView.setSpeechRecognizer(service.speechService);
		service.progressView.setRecognitionListener(new VoiceRecognitionListener(service));

		service.speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

		service.speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
				service.getApplicationContext().getPackageName());

		service.speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

		service.speechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
		if (service.inputLanguage == 0) {

			if (service.isNetworkAvailable()) {
				service.speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");

				service.voicePopup.setMessage(service.getResources().getString(R.string.farsi_message));
				service.showVoicePopup();

				service.speechService.startListening(service.speechIntent);
				service.progressView.stop();
				service.progressView.play();

			} else {

				if (service.englishUi) {
					Toast.makeText(service.applicationContext, R.string.net_required_fa, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(service.applicationContext, R.string.net_required, Toast.LENGTH_SHORT).show();
				}
				// Without a network in Persian mode, only a toast is shown and the popup's stopped
				// flag is set; no recognition starts.
				VoicePopup.stopped = true;
			}

		} else {
			service.speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");

			service.voicePopup.setMessage(service.getResources().getString(R.string.Eng_message));
			service.showVoicePopup();

			service.speechService.startListening(service.speechIntent);
			service.progressView.stop();
			service.progressView.play();
		}

	}

	/**
	 * Replaces the service's buffer with the given builder and returns that same builder to the
	 * caller.
	 */
	public static StringBuilder setComposingBuffer(FarsiKeyboardService service, StringBuilder composingBuffer) {
		service.composingText = composingBuffer;
		return composingBuffer;
	}

	public static void refreshClipboardList(FarsiKeyboardService service) {

		service.loadClipboardItems();

	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate() {
		super.onCreate();
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		englishUi = defaultPrefs.getBoolean(getResources().getString(R.string.language_en), false);
		applicationContext = this.getApplicationContext();
		TransliterationPopup.context = applicationContext;
		speechService = SpeechRecognizer.createSpeechRecognizer(this);
		speechAvailable = SpeechRecognizer.isRecognitionAvailable(this);

		SpeechRecognizer.createSpeechRecognizer(this).destroy();
		SpeechListener speechListener = new SpeechListener();
		speechService.setRecognitionListener(speechListener);
		typingActivity = new TypingActivity();

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		sp = PreferenceManager.getDefaultSharedPreferences(this);
		sp.registerOnSharedPreferenceChangeListener(this);
		inputLanguage = sp.getInt("INPUT_LANGUAGE", 0);
		prefsEditor = defaultPrefs.edit();

		wordSeparators = getResources().getString(R.string.word_separators);
		specialSeparators = getResources().getString(R.string.special_separators);

		appContext = this;
		// The raw dictionary stream is opened on every create; when a dictionary is already loaded
		// for the process it is closed unused.
		InputStream inputStream = getResources().openRawResource(R.raw.dict);
		if (WordDictionary.instance == null) {
			WordDictionary.instance = new WordDictionary(inputStream);
		} else {
			try {
				inputStream.close();
			} catch (Exception e) {
			}
		}
		dictionary = WordDictionary.instance;

		commonWords.add("the");
		commonWords.add("of");
		commonWords.add("and");
		commonWords.add("to");
		commonWords.add("in");
		commonWords.add("for");
		commonWords.add("is");
		commonWords.add("on");
		commonWords.add("that");
		commonWords.add("by");
		commonWords.add("with");
		commonWords.add("this");
		commonWords.add("i");

		clipDbHelper = new ClipboardDatabase(this);

		clipHistory = new ArrayList<>();

		clipHistory.addAll(clipDbHelper.getAllClips());

		if (clipHistory.isEmpty()) {

			clipCount = 1;
		} else {

			clipCount = clipHistory.size();
		}

		//Initialize Clipboard manager and adding ClipboardListener
		clipboardManager = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
		// Registered for the service lifetime and released in onDestroy; onCreateInputView and each
		// handled change register it again after removing it, so it stays registered once.
		clipboardManager.addPrimaryClipChangedListener(clipChangeListener);
	}

	@Override
	public void onInitializeInterface() {

		if (this.arabicKeyboard != null) {
			// Configuration changes can happen after the keyboard gets recreated,
			// so we need to be able to re-build the keyboards if the available
			// space has changed.
			int displayWidth = getMaxWidth();
			if (displayWidth == this.maxWidth) {
				return;
			}
			this.maxWidth = displayWidth;
		}
		arabicKeyboard = new LatinKeyboard(this, R.xml.qwerty_arb);
		arabicEmailKeyboard = new LatinKeyboard(this, R.xml.arabic_email);
		arabicCapsKeyboard = new LatinKeyboard(this, R.xml.qwerty_arb_c);
		arabicEmailShiftKeyboard = new LatinKeyboard(this, R.xml.arabic_email2);
		arabicSymbols = new LatinKeyboard(this, R.xml.symbols_arabic);
		arabicSymbols2 = new LatinKeyboard(this, R.xml.symbols_arabic2);
		urduSymbols = new LatinKeyboard(this, R.xml.urdu_symbols);
		engSymbols = new LatinKeyboard(this, R.xml.symbols_eng);
		engSymbols2 = new LatinKeyboard(this, R.xml.symbols_eng2);
		numericKeypad = new LatinKeyboard(this, R.xml.keypad_num);
		engKeyboard = new LatinKeyboard(this, R.xml.qwerty_eng);
		engEmailKeyboard = new LatinKeyboard(this, R.xml.eng_email);
		engCapsKeyboard = new LatinKeyboard(this, R.xml.qwerty_eng_c);
		engCapsEmailKeyboard = new LatinKeyboard(this, R.xml.eng_c_email);
		engShiftKeyboard = new LatinKeyboard(this, R.xml.qwerty_eng_shift);
		engShiftEmailKeyboard = new LatinKeyboard(this, R.xml.eng_shift_email);
		emojiKeyboard = new LatinKeyboard(this, R.xml.qwerty_emoji);
		// Built from the same XML as arabicSymbols2 but as a separate object, so the identity
		// tests in onKey tell the two apart.
		arabicSymbolsShared = new LatinKeyboard(this, R.xml.symbols_arabic2);
		clipDbHelper = new ClipboardDatabase(this);
		translitDb = new TransliterationDatabase(getApplicationContext());
	}

	@Override
	public View onCreateCandidatesView() {

		final LinearLayout layout = LayoutInflater.from(getApplicationContext())
				.inflate(R.layout.mylayout, null).findViewById(R.id.wordsbar);
		this.candidatesView = new CandidateView(this);
		this.candidatesView.setService(this);
		if (composingText.length() > 0) {
			if (!emailInput) {
				showSuggestions();
			} else {
				hideSuggestions();
			}
		} else {
			hideSuggestions();
		}

		// theme of the candidates view
		switch (themeIndex) {

			case 0:
				keyDrawable = getResources().getDrawable(R.drawable.keyboard_btn1);
				textColor = getResources().getColor(R.color.text_c1);
				PopupState.themeIndex = themeIndex;
				break;
			case 1:
				keyDrawable = getResources().getDrawable(R.drawable.keyboard_btn2);
				textColor = getResources().getColor(R.color.text_c2);
				PopupState.themeIndex = themeIndex;
				break;
			case 2:
				keyDrawable = getResources().getDrawable(R.drawable.keyboard_btn3);
				textColor = getResources().getColor(R.color.text_c3);
				PopupState.themeIndex = themeIndex;
				break;
			case 3:
				keyDrawable = getResources().getDrawable(R.drawable.keyboard_btn4);
				textColor = getResources().getColor(R.color.text_c4);
				PopupState.themeIndex = themeIndex;
				break;
			case 4:
				keyDrawable = getResources().getDrawable(R.drawable.keyboard_btn5);
				textColor = getResources().getColor(R.color.text_c5);
				PopupState.themeIndex = themeIndex;
				break;
			case 5:
				keyDrawable = getResources().getDrawable(R.drawable.keyboard_btn6);
				textColor = getResources().getColor(R.color.text_c6);
				PopupState.themeIndex = themeIndex;
				break;
			case 6:
				keyDrawable = getResources().getDrawable(R.drawable.keyboard_btn7);
				textColor = getResources().getColor(R.color.text_c7);
				PopupState.themeIndex = themeIndex;
				break;
			case 7:
				keyDrawable = getResources().getDrawable(R.drawable.keyboard_btn8);
				textColor = getResources().getColor(R.color.text_c8);
				PopupState.themeIndex = themeIndex;
				break;
			case 8:
				keyDrawable = getResources().getDrawable(R.drawable.keyboard_btn9);
				PopupState.themeIndex = themeIndex;
				textColor = getResources().getColor(R.color.text_c9);
				break;
			case 9:
				keyDrawable = getResources().getDrawable(R.drawable.keyboard_btn_10);
				PopupState.themeIndex = themeIndex;
				textColor = getResources().getColor(R.color.text_c10);
				break;
			default:
				textColor = getResources().getColor(R.color.bg_color6);

				throw new IllegalStateException("Unexpected value: " + themeIndex);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.
				LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.weight = 0.5f;
		layout.setLayoutParams(lp);
		layout.addView(candidatesView);
		return layout;
	}

	@Override
	public void onFinishInput() {
		super.onFinishInput();
		composingText = new StringBuilder();
		refreshSuggestions();
		if (composingText.length() > 0) {
			setCandidatesViewShown(true);
			numberInput = false;

		} else {
			setCandidatesViewShown(false);
			numberInput = true;

		}

		currentKeyboard = arabicKeyboard;
		if (keyboardView != null) {
			keyboardView.closing();
		}
	}

	@Override
	public void onDestroy() {
		if (speechService != null)
			speechService.destroy();
		sp.unregisterOnSharedPreferenceChangeListener(this);
		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipChangeListener);

		super.onDestroy();
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {

	}

	/**
	 * Dismiss the popups and commit the composing text when the configuration changes.
	 *
	 * @param newConfig
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		try {

			// Popups are closed first because their sizes come from the layout being replaced; a
			// NullPointerException here, such as popups not yet created, is ignored.
			if (emojiPopup.isShowing()) {
				emojiPopup.dismiss();
			}

			if (this.voicePopup.isShowing()) {

				this.voicePopup.dismiss();
				this.voicePopup.reset();
				listening = false;
				speechService.stopListening();
				progressView.stop();
				VoicePopup.stopped = true;

			}
		} catch (NullPointerException e) {

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Pending composing text is committed before super, so it is not lost when the view is
		// rebuilt for the new configuration. Without prediction it is already in the field.
		InputConnection ic = getCurrentInputConnection();
		if (composingText.length() > 0) {
			if (!emailInput) {
				showSuggestions();
				if (ic != null && predictionEnabled) {
					ic.commitText(composingText, 1);
				}
			} else {
				hideSuggestions();
			}
		} else {
			try {
				hideSuggestions();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onConfigurationChanged(newConfig);

	}

	/**
	 * Get custom layout for keyboard setting
	 *
	 * @return
	 */
	@SuppressLint("InflateParams")
	@Override
	public View onCreateInputView() {
		inputLayout = null;
		keyboardView = null;
		themeIndex = sp.getInt(getResources().getString(R.string.theme_pref), 2);
		switch (themeIndex) {

			case 0:
				inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input, null);
				keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
				break;
			case 1:
				inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_1, null);
				keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
				break;
			case 2:
				inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_2, null);
				keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
				break;
			case 3:
				inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_3, null);
				keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
				break;
			case 4:
				inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_4, null);
				keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
				break;
			case 5:
				inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_5, null);
				keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
				break;
			case 6:
				inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_6, null);
				keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
				break;
			case 7:
				inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_7, null);
				keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
				break;
			case 8:
				inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_8, null);
				keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
				break;
			case 9:
				inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_9, null);
				keyboardView = inputLayout.findViewById(R.id.ArabicSimple);
				break;
			default:
				break;

		}
		keyboardView.setOnKeyboardActionListener(this);
		loadFeedbackSettings(sp);

		loadKeyPreview();
		loadPrediction();

		LinearLayoutManager linearLayoutManager;

		noFileText = inputLayout.findViewById(R.id.no_file_found);
		imagesText = inputLayout.findViewById(R.id.images);
		clipListView = inputLayout.findViewById(R.id.clipbord_grid);

		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipChangeListener);
		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).addPrimaryClipChangedListener(clipChangeListener);

		clipboardGridLayout = inputLayout.findViewById(R.id.clipboaerd_layout);
		clipButton = inputLayout.findViewById(R.id.btn_clip);
		downButton = inputLayout.findViewById(R.id.down);
		imagesLabel = inputLayout.findViewById(R.id.images);
		themeButton = inputLayout.findViewById(R.id.btn_theme);
		translateRow = inputLayout.findViewById(R.id.translate);

		progressLayout = inputLayout.findViewById(R.id.progress_layout);

		translateSwitch = inputLayout.findViewById(R.id.translate_checkbox);
		translateIcon = inputLayout.findViewById(R.id.translate_iv);
		// The switch starts from prefTranslate; its listener writes changes to the same default
		// preferences, which also fires onSharedPreferenceChanged.
		translateSwitch.setChecked(sp.getBoolean("prefTranslate", false));
		loadAutoComplete();

		if (sp.getBoolean("prefTranslate", false)) {
			translateIcon.setImageResource(R.mipmap.transliterate_active);
		} else {
			translateIcon.setImageResource(R.mipmap.transliterate_inactive);
		}
		translateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {

				// update switch image
				if (isChecked)
					translateIcon.setImageResource(R.mipmap.transliterate_active);
				else
					translateIcon.setImageResource(R.mipmap.transliterate_inactive);

				// save settings
				settingsEditor = defaultPrefs.edit();
				settingsEditor.putBoolean("prefTranslate", isChecked);
				settingsEditor.commit();
			}
		});

		translateRow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Turning transliteration off always works; turning it on needs a reachable
				// network, otherwise a toast explains why.
				if (translateSwitch.isChecked()) {
					translateSwitch.setChecked(false);
				} else {

					if (isNetworkAvailable()) {
						translateSwitch.setChecked(!translateSwitch.isChecked());
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.net_required), Toast.LENGTH_LONG).show();
					}

				}

			}
		});

		commaButton = inputLayout.findViewById(R.id.comma);
		dotButton = inputLayout.findViewById(R.id.dot);
		spaceButton = inputLayout.findViewById(R.id.space);
		engButton = inputLayout.findViewById(R.id.eng);
		backButton = inputLayout.findViewById(R.id.back);
		themeButton = inputLayout.findViewById(R.id.btn_theme);

		switchLanguageButton = inputLayout.findViewById(R.id.btn_switch_language);

		suggestionList = inputLayout.findViewById(R.id.prediction);

		linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

		suggestionList.setLayoutManager(linearLayoutManager);

		candidates = new ArrayList<>();

		buttonsLayout = inputLayout.findViewById(R.id.buttons_top);

		// The board is chosen before the candidates view is built, because onCreateCandidatesView
		// needs themeIndex set above.
		updateKeyboardLayout();
		setCandidatesView(onCreateCandidatesView());
		keyboardView.setPreviewEnabled(false);

		nativeAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_above_kb, null);
		// The voice popup takes its label from the language at creation time and is only rebuilt
		// when the input view is recreated.
		if (this.inputLanguage == 0) {

			this.voicePopup = new VoicePopup(this.keyboardView, this, themeIndex,
					"Farsi_Keyboard", false);
		} else {

			this.voicePopup = new VoicePopup(this.keyboardView, this, themeIndex,
					"English", true);
		}
		this.voicePopup.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new VoicePopupLayoutListener(this.voicePopup));
		this.voicePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Before the first layout pass getHeight returns 0; showVoicePopup sets the real size each
		// time it opens.
		this.voicePopup.setHeight(inputLayout.getHeight());

		this.transPopup = new TransliterationPopup(this.keyboardView, this);
		this.emojiPopup = new EmojiPopup(this.keyboardView, this);
		this.emojiPopup.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new EmojiPopupLayoutListener(this.emojiPopup));
		this.emojiPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.emojiPopup.setHeight(inputLayout.getHeight());
		currentPackage = getCurrentInputEditorInfo().packageName;

		String adUnitId = getResources().getString(R.string.native_advance);
		AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);

		adContainer = inputLayout.findViewById(R.id.fl_adplaceholder);

		if (!isNetworkAvailable()) {

			adContainer.setVisibility(View.GONE);

		} else {

			adContainer.setVisibility(View.VISIBLE);

		}

		// The loaded and failure listeners receive the service, and video ads start muted.
		NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
		adLoaderBuilder.forUnifiedNativeAd(loadedListener);
		VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
		NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
		adLoaderBuilder.withNativeAdOptions(adOptions);
		NativeAdListener adListener = new NativeAdListener(this);
		adLoaderBuilder.withAdListener(adListener);
		AdLoader adLoader = adLoaderBuilder.build();
		AdRequest.Builder requestBuilder = new AdRequest.Builder();
		requestBuilder.addTestDevice("B0FFA739A9974EE4E972203F851AFB62");
		String testDevice = getResources().getString(R.string.uxi_device);
		requestBuilder.addTestDevice(testDevice);
		requestBuilder.addTestDevice("A834B2626EC8E999C12742D9B6FC3DEB");
		// An ad is requested every time the input view is built, even for excluded packages, whose
		// strip is hidden just below.
		adLoader.loadAd(requestBuilder.build());
		settingsButton = inputLayout.findViewById(R.id.btn_settings);
		progressLayout = inputLayout.findViewById(R.id.progress_layout);

		// no ads in these apps
		if (currentPackage.equalsIgnoreCase("com.google.android.googlequicksearchbox")
				|| currentPackage.equalsIgnoreCase("com.android.vending")
				|| currentPackage.equalsIgnoreCase("com.google.android.music")
				|| currentPackage.equalsIgnoreCase("com.android.chrome")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.searchlite")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.photos")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.plus")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.translate")
				|| currentPackage.equalsIgnoreCase("com.google.earth")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.docs")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.googleassistant")
				|| currentPackage.equalsIgnoreCase("com.google.android.keep")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.tasks")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.subscriptions.red")
				|| currentPackage.equalsIgnoreCase("com.google.android.contacts")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.docs.editors.slides")
				|| currentPackage.equalsIgnoreCase("com.google.android.inputmethod.latin")
				|| currentPackage.equalsIgnoreCase("com.google.android.play.games")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.adwords")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.magazines")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.photos.scanner")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.cultural")
				|| currentPackage.equalsIgnoreCase("com.google.ar.lens")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.fitness")
				|| currentPackage.equalsIgnoreCase("com.google.android.street")
				|| currentPackage.equalsIgnoreCase("com.google.android.gm")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.classroom")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.tachyon")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.adm")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.mapslite")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.docs.editors.docs")
				|| currentPackage.equalsIgnoreCase("com.google.samples.apps.iosched")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.docs.editors.sheets")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.enterprise.dmagent")
				|| currentPackage.equalsIgnoreCase("com.google.android.spotlightstories")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.village.boond")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.photosgo")
				|| currentPackage.equalsIgnoreCase("com.chrome.beta")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.forscience.whistlepunk")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.meetings")
				|| currentPackage.equalsIgnoreCase("com.google.enterprise.topaz.mobile.android")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.chromecast.app")
				|| currentPackage.equalsIgnoreCase("com.google.vr.expeditions")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.giant")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.helprtc")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.vega")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.wallpaper")
				|| currentPackage.equalsIgnoreCase("com.google.android.GoogleCamera")
				|| currentPackage.equalsIgnoreCase("com.google.android.tts")
				|| currentPackage.equalsIgnoreCase("com.chrome.dev")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.podcasts")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.enterprise.cpanel")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.kids")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.mango")
				|| currentPackage.equalsIgnoreCase("com.google.android.youtube")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.creator")
				|| currentPackage.equalsIgnoreCase("com.niksoftware.snapseed")
				|| currentPackage.equalsIgnoreCase("com.google.android.webview")
				|| currentPackage.equalsIgnoreCase("com.google.android.talk")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.music")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.nbu.file")
				|| currentPackage.equalsIgnoreCase("com.google.android.calendar")
				|| currentPackage.equalsIgnoreCase("com.google.android.calculator")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.messaging")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.dynamite")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.kids.familylink")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.pdfviewer")
				|| currentPackage.equalsIgnoreCase("com.google.android.ims")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.authenticator2")
				|| currentPackage.equalsIgnoreCase("com.google.android.marvin.talkback")
				|| currentPackage.equalsIgnoreCase("com.google.android.tv.remote")
				|| currentPackage.equalsIgnoreCase("com.google.chromeremotedesktop")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.navlite")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.hangoutsdialer")
				|| currentPackage.equalsIgnoreCase("com.google.android.deskclock")
				|| currentPackage.equalsIgnoreCase("com.google.android.youtube.tvkids")
				|| currentPackage.equalsIgnoreCase("com.google.samples.apps.cardboarddemo")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.accessibility.voiceaccess")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.access.wifi.consumer")
				|| currentPackage.equalsIgnoreCase("com.chrome.canary")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.kids.familylinkhelper")
				|| currentPackage.equalsIgnoreCase("com.google.android.gm.lite")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.playconsole")
				|| currentPackage.equalsIgnoreCase("com.google.android.wearable.app")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.cloudconsole")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.vr")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.recorder")
				|| currentPackage.equalsIgnoreCase("com.google.android.apps.nexuslauncher")
				|| currentPackage.equalsIgnoreCase("com.google.android.katniss")) {

			this.adContainer.setVisibility(View.GONE);

		} else {
			if (LatinKeyboard.adVisible) {
				adContainer.setVisibility(View.VISIBLE);
			}

		}

		// The menu row's height is subtracted from the panel and popup heights in resizeInputView
		// and showVoicePopup.
		this.menuLayout = inputLayout.findViewById(R.id.menuee);

		// Each top-row button first brings back the keys when the clipboard panel is open and
		// closes the voice popup before doing its own work.
		settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clipboardGridLayout.isShown()) {
					keyboardView.setVisibility(View.VISIBLE);
					clipboardGridLayout.setVisibility(View.GONE);
					clipPanelShown = false;
				}
				if (typingActivity.isOpen) {
					dismissPopups();
				}

				openSettings();
				if (FarsiKeyboardService.this.voicePopup.isShowing()) {

					FarsiKeyboardService.this.voicePopup.dismiss();
					FarsiKeyboardService.this.voicePopup.reset();
					listening = false;
					speechService.stopListening();
					progressView.stop();
					VoicePopup.stopped = true;

				}

			}
		});

		this.micButton = inputLayout.findViewById(R.id.mic);
		// The mic toggles: an open voice popup is closed and recognition stopped; otherwise the
		// stored permission flag must be set, else the permission activity is opened with extra
		// "call" set to "service".
		this.micButton.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("LongLogTag")
			@Override
			public void onClick(View v) {

				if (clipboardGridLayout.isShown()) {
					keyboardView.setVisibility(View.VISIBLE);
					clipboardGridLayout.setVisibility(View.GONE);
					clipPanelShown = false;
				}

				if (FarsiKeyboardService.this.voicePopup.isShowing()) {

					FarsiKeyboardService.this.voicePopup.dismiss();
					FarsiKeyboardService.this.voicePopup.reset();
					listening = false;
					speechService.stopListening();
					progressView.stop();
					VoicePopup.stopped = true;
				} else if (PrefsHelper.instance.getBoolean(applicationContext.getResources().getString(R.string.permission_pref), false, applicationContext)) {

					// listening guards against starting a second recognition while one is already
					// running.
					if (!listening) {
						try {
							if (speechAvailable) {
								VoicePopup.stopped = false;
								try {
									startVoiceInput(FarsiKeyboardService.this);
								} catch (SecurityException ex) {
									// recording permission is missing
								}
							} else if (englishUi) {
								Toast.makeText(applicationContext, R.string.not_supported_fa, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(applicationContext, R.string.not_supported, Toast.LENGTH_SHORT).show();
							}
						} catch (ActivityNotFoundException anfe) {
							if (englishUi) {
								Toast.makeText(getApplicationContext(), R.string.not_supported_fa, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(getApplicationContext(), R.string.not_supported, Toast.LENGTH_SHORT).show();
							}
						}
					}

				} else {

					Intent myIntent = new Intent(FarsiKeyboardService.this, Permisson.class);
					myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					myIntent.putExtra("call", "service");
					FarsiKeyboardService.this.startActivity(myIntent);

				}
			}
		});

		emoticonButton = inputLayout.findViewById(R.id.btn_insert_emoticon);
		emoticonButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (clipboardGridLayout.isShown()) {
					keyboardView.setVisibility(View.VISIBLE);
					clipboardGridLayout.setVisibility(View.GONE);
					clipPanelShown = false;
				}
				if (FarsiKeyboardService.this.voicePopup.isShowing()) {

					FarsiKeyboardService.this.voicePopup.dismiss();
					FarsiKeyboardService.this.voicePopup.reset();
					listening = false;
					speechService.stopListening();
					progressView.stop();
					VoicePopup.stopped = true;
				}

				FarsiKeyboardService.this.showEmojiPopup();

			}
		});

		this.downButton.setOnClickListener(new View.OnClickListener() {
			@Override

			public void onClick(final View view) {

				keyboardView.setVisibility(View.VISIBLE);
				clipboardGridLayout.setVisibility(View.GONE);
				clipPanelShown = false;
			}
		});

		// The English button here only returns from the clipboard panel to the keys; it does not
		// switch language.
		engButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				keyboardView.setVisibility(View.VISIBLE);
				clipboardGridLayout.setVisibility(View.GONE);
				clipPanelShown = false;
			}
		});

		commaButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The top-row comma, dot and space buttons feed ASCII codes 44, 46 and 32 through
				// processKey, so space also triggers transliteration.
				runKey(FarsiKeyboardService.this, 44);
			}
		});

		dotButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				runKey(FarsiKeyboardService.this, 46);
			}
		});

		spaceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				runKey(FarsiKeyboardService.this, 32);
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Sends code 10 through performEditorAction, so this button acts as Enter.
				runEditorAction(FarsiKeyboardService.this, 10);
			}
		});

		imagesLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				keyboardView.setVisibility(View.VISIBLE);
				clipboardGridLayout.setVisibility(View.GONE);
				clipPanelShown = false;
				// Opens the transliteration popup over the keys and marks it as shown.
				showTransliterationPopup();
			}
		});

		clipButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (FarsiKeyboardService.this.voicePopup.isShowing()) {

					FarsiKeyboardService.this.voicePopup.dismiss();
					FarsiKeyboardService.this.voicePopup.reset();
					listening = false;
					speechService.stopListening();
					progressView.stop();
					VoicePopup.stopped = true;
				}

				if (clipboardGridLayout.isShown()) {
					keyboardView.setVisibility(View.VISIBLE);
					clipboardGridLayout.setVisibility(View.GONE);
					clipPanelShown = false;
				} else {

					try {
						// Resizing first fits the panel to whether the ad strip is currently
						// shown.
						resizeInputView();
					} catch (Exception e) {
					}

					if (typingActivity.isOpen) {
						dismissPopups();
					}

					// clipPanelShown can be true while the panel is hidden, because closing the
					// transliteration popup sets it; a tap in that state only brings back the
					// keys.
					if (!clipPanelShown) {
						try {
							refreshClipboardList(FarsiKeyboardService.this);
						} catch (NullPointerException ex) {

						} catch (Exception e) {

							e.printStackTrace();
						}

						clipListView.setAdapter(new FarsiKeyboardService.ClipboardAdapter(applicationContext, clipItems, true));

						clipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override

							public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
								// A tapped clip is committed after the buffer text and followed by
								// a space.
								FarsiKeyboardService.this.getCurrentInputConnection().commitText(composingText + clipItems.get(position).text + " ", 1);

							}

						});

						keyboardView.setVisibility(View.GONE);
						clipboardGridLayout.setVisibility(View.VISIBLE);
						clipPanelShown = true;
					} else {

						keyboardView.setVisibility(View.VISIBLE);
						clipboardGridLayout.setVisibility(View.GONE);
						clipPanelShown = false;
					}
				}

			}
		});

		this.themeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (clipboardGridLayout.isShown()) {
					keyboardView.setVisibility(View.VISIBLE);
					clipboardGridLayout.setVisibility(View.GONE);
					clipPanelShown = false;
				}

				if (FarsiKeyboardService.this.voicePopup.isShowing()) {

					FarsiKeyboardService.this.voicePopup.dismiss();
					FarsiKeyboardService.this.voicePopup.reset();
					listening = false;
					speechService.stopListening();
					progressView.stop();
					VoicePopup.stopped = true;
				}

				if (typingActivity.isOpen) {
					dismissPopups();
				}
				Intent i = new Intent(FarsiKeyboardService.this.getApplicationContext(), ThemeActivty.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				FarsiKeyboardService.this.startActivity(i);
			}
		});

		// Language switching is ignored in number and email fields, and with the voice popup open
		// a tap only closes the popup.
		this.switchLanguageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (clipboardGridLayout.isShown()) {
					keyboardView.setVisibility(View.VISIBLE);
					clipboardGridLayout.setVisibility(View.GONE);
					clipPanelShown = false;
				}

				if (numberInput || emailInput) {
					return;
				}

				if (FarsiKeyboardService.this.voicePopup.isShowing()) {

					FarsiKeyboardService.this.voicePopup.dismiss();
					FarsiKeyboardService.this.voicePopup.reset();
					listening = false;
					speechService.stopListening();
					progressView.stop();
					VoicePopup.stopped = true;

				} else {

					if (FarsiKeyboardService.this.inputLanguage == 1) {
						FarsiKeyboardService.this.switchToFarsi(-14);
					} else {

						if (vibrateEnabled) {
							vibrateKey();
						}
						if (soundEnabled) {
							playClickSound();
						}

						FarsiKeyboardService.this.switchToEnglishKeyboard();
					}
				}
			}
		});
		return inputLayout;
	}

	/**
	 * Vibration defaults to off and sound to on; vibration is read from the passed preferences and
	 * sound always from sp.
	 */
	public final void loadFeedbackSettings(SharedPreferences prefs) {
		this.vibrateEnabled = prefs.getBoolean("prefVibrate", false);
		this.soundEnabled = this.sp.getBoolean("prefSound", true);
	}

	/**
	 * The suggestion strip and the top button row share the same space, so showing one hides the
	 * other.
	 */
	public final void showSuggestions() {
		try {
			if (!suggestionList.equals(null)) {
				suggestionList.setVisibility(View.VISIBLE);
				buttonsLayout.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void hideSuggestions() {
		try {
			if (!suggestionList.equals(null)) {
				suggestionList.setVisibility(View.INVISIBLE);
				buttonsLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resizes the panel, refills clipItems from the database, and switches between the list and
	 * the empty message.
	 */
	public final void loadClipboardItems() {

		try {
			resizeInputView();
		} catch (Exception e) {

		}
		clipItems.clear();

		clipHistory.addAll(FarsiKeyboardService.clipDbHelper.getAllClips());
		clipItems.addAll(FarsiKeyboardService.clipDbHelper.getAllClips());

		if (clipItems.size() < 1) {

			noFileText.setVisibility(View.VISIBLE);
			clipListView.setVisibility(View.GONE);
			imagesText.setVisibility(View.GONE);
		} else {

			noFileText.setVisibility(View.GONE);
			clipListView.setVisibility(View.VISIBLE);
			imagesText.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Posting by 10 ms runs the fade after the main loop has handled the new adapter, when row 0
	 * may exist; without a row, the catch ends the run and the 2 s fade-in is skipped.
	 */
	public final void animateFirstClip() {
		final Handler handler = new Handler();

		Runnable runnable = new Runnable() {
			@Override
			public void run() {

				Animation aniFade = new AlphaAnimation(0.0f, 1.0f);
				aniFade.setInterpolator(new AccelerateInterpolator());
				aniFade.setDuration(2000);
				aniFade.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});

				try {
					clipListView.getChildAt(0).startAnimation(aniFade);

				} catch (NullPointerException ex) {
				}

			}
		};

		handler.postDelayed(runnable, 10);
	}

	/**
	 * Covers all of inputLayout, menu row included, unlike the voice popup; listeners are replaced
	 * on each show.
	 */
	public final void showEmojiPopup() {

		this.emojiPopup.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new EmojiPopupLayoutListener(this.emojiPopup));
		this.emojiPopup.setBackgroundDrawable(null);

		this.emojiPopup.setWidth(inputLayout.getWidth());
		this.emojiPopup.setHeight(inputLayout.getHeight());

		this.emojiPopup.showAtLocation(emojiPopup.rootView, Gravity.BOTTOM, 0, 0);

		this.emojiPopup.emojiClickListener = new EmojiAdapter.OnEmojiClickedListener() {

			@Override
			public void onEmojiClicked(Emoji item) {
				if (item != null) {
					if (vibrateEnabled) {
						FarsiKeyboardService.this.vibrateKey();
					}
					if (soundEnabled) {
						FarsiKeyboardService.this.playClickSound();
					}
					// Without prediction the letters are already in the field, so the buffer is
					// emptied to keep the emoji from repeating them.
					if (!FarsiKeyboardService.this.predictionEnabled) {

						FarsiKeyboardService.this.composingText = new StringBuilder();
					}
					FarsiKeyboardService.this.getCurrentInputConnection().commitText(
							composingText + item.value, 1);

				}
			}
		};

		// Same delete rule as the key and the voice popup: shift from the field's emptiness, and a
		// delete only for a non-empty field or unreadable text.
		this.emojiPopup.backspaceListener = new EmojiPopup.OnBackspaceClickListener() {

			@Override
			public void onClick(View e) {
				try {

					String previousInputText = FarsiKeyboardService.this.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
					int inputTextLength = previousInputText.length();

					if (inputLanguage == 1 && !emailInput) {
						try {

							if (inputTextLength > 0) {

								FarsiKeyboardService.this.keyboardView.setShifted(false);

							} else {

								FarsiKeyboardService.this.keyboardView.setShifted(true);
							}

						} catch (NullPointerException ex) {

							FarsiKeyboardService.this.keyboardView.setShifted(true);

						} catch (Exception ex) {

							FarsiKeyboardService.this.keyboardView.setShifted(true);

						}

					}

					if (!previousInputText.equals("")) {

						backspace(Keyboard.KEYCODE_DELETE);

					}

				} catch (NullPointerException ex) {

					runBackspace(FarsiKeyboardService.this, Keyboard.KEYCODE_DELETE);

				} catch (Exception ex) {

					runBackspace(FarsiKeyboardService.this, Keyboard.KEYCODE_DELETE);

				}
			}
		};

		this.emojiPopup.closeListener = new EmojiPopup.OnCloseListener() {

			@Override
			public void onClick(View root) {

			}
		};

	}

	/**
	 * Counts a connected or connecting active network as available; any failure while asking, or
	 * no active network, gives false.
	 */
	public final boolean isNetworkAvailable() {
		boolean connected = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			connected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

		} catch (Exception e) {
		}
		return connected;

	}

	/**
	 * Registers each asset view with the ad view, fills headline and body, tints the text and
	 * call-to-action button for themeIndex, hides assets the ad lacks, and only then hands the ad
	 * to the view.
	 */
	public final void populateNativeAd(UnifiedNativeAd nativeAd,
									   UnifiedNativeAdView adView) {
		// Set the media view.
		adView.setMediaView(adView.findViewById(R.id.ad_media));

		// Set other ad assets.
		RelativeLayout bgLayout = adView.findViewById(R.id.bg_layout);
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));

		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

		adView.setIconView(adView.findViewById(R.id.ad_app_icon));

		adView.setPriceView(adView.findViewById(R.id.ad_price));

		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

		adView.setStoreView(adView.findViewById(R.id.ad_store));

		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
		if (nativeAd.getBody() == null) {

			adView.getBodyView().setVisibility(View.GONE);
		} else {
			adView.getBodyView().setVisibility(View.VISIBLE);

			((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		}

		switch (themeIndex) {
			case 0:
				((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.text_c1));
				((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.text_c1));
				((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.text_c1));
				((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn1));

				break;
			case 1:
				((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.text_c2));
				((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.text_c2));
				((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.text_c2));
				((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn2));
				break;
			case 2:
				((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.text_c3));
				((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.text_c3));
				((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.text_c3));
				((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn3));
				break;
			case 3:
				((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.text_c4));
				((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.text_c4));
				((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.text_c4));
				((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn4));
				break;
			case 4:
				((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.text_c5));
				((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.text_c5));
				((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.text_c5));
				((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn5));
				break;
			case 5:
				((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.text_c6));
				((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.text_c6));
				((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.text_c6));
				((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn6));
				break;
			case 6:
				((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.text_c7));
				((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.text_c7));
				((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.text_c7));
				((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn7));
				break;
			case 7:
				((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.text_c8));
				((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.text_c8));
				((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.text_c8));
				((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn8));
				break;
			case 8:
				((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.text_c9));
				((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.text_c9));
				((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.text_c9));
				((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn9));
				break;

			case 9:
				((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.text_c10));
				((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.text_c10));
				((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.text_c10));
				((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn_10));

				break;
			default:
				break;

		}

		if (nativeAd.getCallToAction() == null) {

			adView.getCallToActionView().setVisibility(View.GONE);
		} else {

			adView.getCallToActionView().setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
		}
		if (nativeAd.getIcon() == null) {

			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(
					nativeAd.getIcon().getDrawable());

			adView.getIconView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getPrice() == null) {

			// A missing price keeps its space as INVISIBLE, while the other missing assets are
			// removed with GONE.
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {

			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
		}

		if (nativeAd.getStore() == null) {

			adView.getStoreView().setVisibility(View.GONE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAd.getStore());
		}

		if (nativeAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.GONE);
		}

		if (nativeAd.getAdvertiser() == null) {
			adView.getAdvertiserView().setVisibility(View.GONE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		adView.setNativeAd(nativeAd);

		VideoController vc = nativeAd.getVideoController();

		if (vc.hasVideoContent()) {
			vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
				@Override
				public void onVideoEnd() {
				}
			});
		}

	}

	/**
	 * Marks the popup as shown so Back, onStartInputView and dismissPopups close it, and hides the
	 * keys while the clipboard panel is shown behind it.
	 */
	public final void showTransliterationPopup() {
		this.transPopupShown = true;

		transPopup.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new TransliterationLayoutListener(this.transPopup));
		this.transPopup.setBackgroundDrawable(null);

		this.transPopup.setWidth(inputLayout.getWidth());
		this.transPopup.setHeight(inputLayout.getHeight());
		this.transPopup.showAtLocation(transPopup.rootView, Gravity.BOTTOM, 0, 0);
		keyboardView.setVisibility(View.GONE);
		clipboardGridLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Deletes one character: from the buffer when prediction is on and it holds text, otherwise by
	 * sending DEL to the editor; feedback is skipped when the last backspace came within 80 ms, so
	 * with key repeat every 50 ms only the first press clicks.
	 */
	public final void backspace(int primaryCode) {
		if (System.currentTimeMillis() - lastKeyTime > 80L) {
			if (vibrateEnabled) {
				vibrateKey();
			}
			if (soundEnabled) {
				playClickSound();
			}
		}
		int length = composingText.length();
		if (predictionEnabled) {
			// "cat" becomes "ca" and the composing region is refreshed; a one-letter buffer is
			// cleared, and committing "" replaces the composing region with nothing.
			if (length > 1) {
				if (!emailInput) {
					showSuggestions();
				} else {
					hideSuggestions();
				}
				composingText.delete(length - 1, length);
				updateComposingSuggestions();
			} else if (length > 0) {
				composingText.setLength(0);
				hideSuggestions();
				getCurrentInputConnection().commitText("", 0);
				updateSuggestionsFromWord();
			} else {
				sendKeyCode(KeyEvent.KEYCODE_DEL);
			}
		} else {
			sendKeyCode(KeyEvent.KEYCODE_DEL);
		}
		if (!emailInput) {
			updateShiftState(getCurrentInputEditorInfo());
		}
		lastKeyTime = System.currentTimeMillis();
	}

	public void setComposingWord(String word) {
		if (word != null) {
			getCurrentInputConnection().setComposingText(word, 1);
		}
	}

	/**
	 * POSTs (Volley method 1) the UTF-8, URL-encoded word to the transliteration endpoint; the
	 * reply arrives later, and the deletion counts back from the cursor as it is then, word length
	 * plus one, such as 6 for "salam".
	 */
	public void requestTransliteration(String word) {
		Log.d("Inputttt", word.toString());
		RequestQueue requestQueue = RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
		// The base URL can be pointed at another server with the translit_url preference.
		StringBuilder builder = new StringBuilder(sp.getString("translit_url", "https://www.google.com/inputtools/request") + "?ime=transliteration_en_fa&text=");
		try {
			// On an encoding failure the text parameter is left empty and the request is still
			// sent.
			builder.append(URLEncoder.encode(word, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = builder.toString();
		Log.d("Requeste URL", url);
		requestQueue.add(new StringRequest(1, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The answer is ["SUCCESS",[["salam",["سلام","سلم"],…]]]; like the table branch,
				// the first candidate and a space replace the typed word and its space.
				try {
					JSONArray answer = new JSONArray(response);
					if ("SUCCESS".equals(answer.getString(0))) {
						String transliteration = answer.getJSONArray(1).getJSONArray(0).getJSONArray(1).getString(0);
						InputConnection ic = getCurrentInputConnection();
						ic.deleteSurroundingText(word.length() + 1, 0);
						ic.commitText(transliteration + " ", 1);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// The word stays as typed.
				Log.d("Transliteration", String.valueOf(error));
			}
		}));
	}

	/**
	 * Closes the emoji and transliteration popups; the callers close the voice popup and the
	 * clipboard panel themselves.
	 */
	public void dismissPopups() {
		if (emojiPopup.isShowing()) {
			emojiPopup.dismiss();
		}
		if (transPopupShown) {
			transPopup.dismiss();
			transPopupShown = false;
		}
	}

	/**
	 * Rows for the clipboard list; count is fixed at construction and items is the list passed in,
	 * so after clipItems changes a new adapter is set rather than this one refreshed.
	 */
	public static class ClipboardAdapter extends BaseAdapter {

		public final int count;
		public Context context;
		public ArrayList<ClipItem> items = new ArrayList<>();
		public boolean showDeleteButton;

		public ClipboardAdapter(Context context, ArrayList<ClipItem> items, boolean showDeleteButton) {
			this.context = context;
			this.count = items.size();
			this.items = items;
			this.showDeleteButton = showDeleteButton;
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			RowHolder holder = null;
			// A row is inflated only when delete buttons are requested; reused rows take their
			// holder back from the view tag.
			if (convertView == null) {
				if (showDeleteButton) {

					holder = new RowHolder();
					View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_grid, parent, false);
					holder.wordText = rowView.findViewById(R.id.words);
					holder.deleteIcon = rowView.findViewById(R.id.delete);
					rowView.setTag(holder);
					convertView = rowView;
				}
			} else {
				holder = (RowHolder) convertView.getTag();
			}

			// Text color comes from the static theme color set in onCreateCandidatesView.
			holder.wordText.setTextColor(FarsiKeyboardService.textColor);

			try {
				holder.wordText.setText(items.get(position).text);

			} catch (NullPointerException ex) {

				ex.printStackTrace();
			} catch (OutOfMemoryError ex) {

				ex.printStackTrace();
			} catch (Exception ex) {
			}

			switch (FarsiKeyboardService.themeIndex) {

				case 0:
					holder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.text_c1));
					break;
				case 1:
					holder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.text_c2));
					break;
				case 2:
					holder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.text_c3));
					break;
				case 3:
					holder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.text_c4));
					break;
				case 4:
					holder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.text_c5));
					break;
				case 5:
					holder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.text_c6));
					break;
				case 6:
					holder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.text_c7));
					break;
				case 7:
					holder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.text_c8));
					break;
				case 8:
					holder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.text_c9));
					break;
				case 9:
					holder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.text_c10));
					break;
				default:
					holder.deleteIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.White));
					break;
			}

			try {
				holder.deleteIcon.setTag(items.get(position));

			} catch (NullPointerException ex) {

				ex.printStackTrace();

			} catch (OutOfMemoryError ex) {

				ex.printStackTrace();

			} catch (Exception ex) {

			}
			// The delete icon stores its row position, fades the row over 1000 ms, and calls
			// deleteClipItem, which waits one second before rebinding the list.
			holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					FarsiKeyboardService.selectedClipIndex = position;
					try {
						final View row = (View) view.getParent();
						Animation aniFade = new AlphaAnimation(1.0f, 0.0f);
						aniFade.setInterpolator(new AccelerateInterpolator());
						aniFade.setDuration(1000);
						aniFade.setAnimationListener(new FadeOutListener(row));

						try {
							row.startAnimation(aniFade);

						} catch (NullPointerException ex) {
						}
						FarsiKeyboardService.deleteClipItem();

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

			return convertView;
		}

		public class RowHolder {
			public TextView wordText;
			public ImageView deleteIcon;
		}
	}

	/**
	 * Recognition listener attached to speechService in onCreate: beginning of speech shows the
	 * listening status and sets listening, end of speech clears it, and onResults does nothing
	 * here.
	 */
	public class SpeechListener implements RecognitionListener {

		@Override
		public void onReadyForSpeech(Bundle params) {
			Log.d("Recognition", "onReadyForSpeech");
		}

		@Override
		public void onBeginningOfSpeech() {

			if (FarsiKeyboardService.this.inputLanguage == 0) {

				FarsiKeyboardService.this.voicePopup.setStatus(false, getResources().getString(R.string.listn_fa));
			} else {

				FarsiKeyboardService.this.voicePopup.setStatus(false, getResources().getString(R.string.listn));
			}

			FarsiKeyboardService.this.listening = true;

		}

		@Override
		public void onRmsChanged(float rmsdB) {
		}

		@Override
		public void onBufferReceived(byte[] buffer) {
		}

		@Override
		public void onEndOfSpeech() {
			FarsiKeyboardService.this.listening = false;
		}

		@Override
		public void onError(int errorCode) {
			// Any recognition error closes the voice popup, as its close button does.
			progressView.stop();
			voicePopup.dismiss();
			voicePopup.reset();
			FarsiKeyboardService.this.listening = false;

		}

		@Override
		public void onResults(Bundle results) {
		}

		@Override
		public void onPartialResults(Bundle partialResults) {
		}

		@Override
		public void onEvent(int eventType, Bundle params) {
		}
	}

	/**
	 * Holds the word list by reference, so clearItems empties the caller's list too;
	 * updateCandidates clears the old adapter's list before building a new one.
	 */
	public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		public List<String> words;
		public int textColorValue;

		public SuggestionAdapter(List<String> wordList, Context context, Drawable keyDrawable, int textColor) {

			this.words = wordList;
			textColorValue = textColor;

		}

		@Override
		public int getItemCount() {
			return words.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.row_country, parent, false);
			return new SuggestionHolder(view);
		}

		public void clearItems() {
			words.clear();
			notifyDataSetChanged();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof SuggestionHolder) {
				SuggestionHolder suggestionHolder = (SuggestionHolder) holder;
				suggestionHolder.wordText.setTextColor(textColorValue);
				suggestionHolder.wordText.setText(words.get(position));

			}
		}

		public class SuggestionHolder extends RecyclerView.ViewHolder {

			public TextView wordText;

			public SuggestionHolder(View v) {
				super(v);
				wordText = v.findViewById(R.id.words);
				wordText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						suggestionPicked = true;
						// The tapped row's adapter position becomes the candidate index in
						// pickCompletion.
						pickCompletion(SuggestionHolder.this.getAdapterPosition());

					}
				});

			}

		}

	}

}
