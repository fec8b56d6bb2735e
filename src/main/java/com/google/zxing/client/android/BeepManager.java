/*
 * Holds at most one prepared MediaPlayer for the beep, shared by updatePrefs,
 * playBeepSoundAndVibrate, onError and close under the instance lock. updatePrefs must run before
 * a beep can sound: until then, or after close or a player error, playBeepSoundAndVibrate can only
 * vibrate. Leaving normal ringer mode releases the player, and the next updatePrefs in normal mode
 * builds a new one.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import com.dormerio.lib_zxinglite.R;

import java.io.Closeable;
import java.io.IOException;

/**
 * The beep and vibration that greet a decoded code. updatePrefs gets the beep (R.raw.beep) ready
 * while the ringer is in normal mode; close releases it.
 */
public final class BeepManager implements MediaPlayer.OnErrorListener, Closeable {

  private static final String TAG = BeepManager.class.getSimpleName();

  /**
   * A gain of 0.10 for both channels in buildMediaPlayer, relative to the stream's volume.
   */
  private static final float BEEP_VOLUME = 0.10f;
  /**
   * Vibration length in milliseconds.
   */
  private static final long VIBRATE_DURATION = 200L;

  private final Activity activity;
  private MediaPlayer mediaPlayer;

  public BeepManager(Activity activity) {
    this.activity = activity;
  }

  public synchronized void updatePrefs() {
    AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    // A missing AudioManager counts as normal, so the beep is still prepared.
    boolean ringerNormal = audioService == null || audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    // An existing player is kept, so repeated calls in normal mode build nothing new.
    if (ringerNormal && mediaPlayer == null) {
      // The volume keys then set the stream the beep plays on.
      activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
      mediaPlayer = buildMediaPlayer(activity);
    } else if (!ringerNormal) {
      close();
    }
  }

  public synchronized void playBeepSoundAndVibrate(boolean playBeep, boolean vibrate) {
    if (playBeep && mediaPlayer != null) {
      // The player does not loop, so each start plays the beep once.
      mediaPlayer.start();
    }
    if (vibrate) {
      Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
      if (vibrator != null) {
        vibrator.vibrate(VIBRATE_DURATION);
      }
    }
  }

  private MediaPlayer buildMediaPlayer(Context context) {
    MediaPlayer player = new MediaPlayer();
    // Closing the descriptor when this block ends is allowed once setDataSource has returned.
    try (AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep)) {
      player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
      player.setOnErrorListener(this);
      player.setAudioAttributes(new AudioAttributes.Builder()
          .setUsage(AudioAttributes.USAGE_MEDIA)
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .build());
      player.setLooping(false);
      player.setVolume(BEEP_VOLUME, BEEP_VOLUME);
      player.prepare();
      return player;
    } catch (IOException | RuntimeException e) {
      Log.w(TAG, e);
      player.release();
      return null;
    }
  }

  @Override
  public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
    // The player is lost: a later updatePrefs builds another.
    close();
    // Returning true marks the error as handled, so MediaPlayer does not go on to call a
    // completion listener.
    return true;
  }

  @Override
  public synchronized void close() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }
}
