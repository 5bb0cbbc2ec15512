// A stand-in for the RecognitionProgressView library used by the voice popup: a small view of a few bars that move
// while play() runs. It becomes the speech recognizer's listener and passes every event on to the app's listener.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

public class RecognitionProgressView extends View {

    private static final int[] COLORS = {
            Color.rgb(66, 133, 244), Color.rgb(219, 68, 55), Color.rgb(244, 180, 0),
            Color.rgb(15, 157, 88), Color.rgb(66, 133, 244)
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecognitionListener listener;
    private boolean playing;
    private float phase;
    private float level = 0.5f;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            phase += 0.3f;
            invalidate();
            postOnAnimation(this);
        }
    };

    public RecognitionProgressView(Context context) {
        super(context);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(new Forwarder());
    }

    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener;
    }

    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        postOnAnimation(step);
    }

    public void stop() {
        playing = false;
        removeCallbacks(step);
        phase = 0f;
        level = 0.5f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        playing = false;
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float slot = width / (float) COLORS.length;
        float barWidth = slot / 2f;
        float middle = height / 2f;
        for (int i = 0; i < COLORS.length; i++) {
            float wave = playing ? (float) Math.abs(Math.sin(phase + i * 0.8)) : 0.3f;
            float half = Math.max(barWidth / 2f, middle * level * wave);
            float left = i * slot + (slot - barWidth) / 2f;
            paint.setColor(COLORS[i]);
            canvas.drawRoundRect(left, middle - half, left + barWidth, middle + half,
                    barWidth / 2f, barWidth / 2f, paint);
        }
    }

    /** The recognizer's listener: scales the bars with the voice level and hands each event on. */
    private class Forwarder implements RecognitionListener {

        @Override
        public void onReadyForSpeech(Bundle params) {
            if (listener != null) {
                listener.onReadyForSpeech(params);
            }
        }

        @Override
        public void onBeginningOfSpeech() {
            if (listener != null) {
                listener.onBeginningOfSpeech();
            }
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            level = Math.min(1f, Math.max(0.2f, (rmsdB + 2f) / 12f));
            if (listener != null) {
                listener.onRmsChanged(rmsdB);
            }
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
            if (listener != null) {
                listener.onBufferReceived(buffer);
            }
        }

        @Override
        public void onEndOfSpeech() {
            if (listener != null) {
                listener.onEndOfSpeech();
            }
        }

        @Override
        public void onError(int error) {
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public void onResults(Bundle results) {
            if (listener != null) {
                listener.onResults(results);
            }
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            if (listener != null) {
                listener.onPartialResults(partialResults);
            }
        }

        @Override
        public void onSegmentResults(Bundle segmentResults) {
            if (listener != null) {
                listener.onSegmentResults(segmentResults);
            }
        }

        @Override
        public void onEndOfSegmentedSession() {
            if (listener != null) {
                listener.onEndOfSegmentedSession();
            }
        }

        @Override
        public void onLanguageDetection(Bundle results) {
            if (listener != null) {
                listener.onLanguageDetection(results);
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
            if (listener != null) {
                listener.onEvent(eventType, params);
            }
        }
    }
}
