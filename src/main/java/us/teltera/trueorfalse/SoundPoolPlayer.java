/*
 * Static sound-effect player: init loads eight raw sounds into one SoundPool and keeps the
 * returned sound IDs and the Context. Each play method plays its sound once when the
 * cb_sound_onoff setting reads true. init must be called before any play method, since they use
 * soundPool and mContext directly.
 */
package us.teltera.trueorfalse;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import us.teltera.utils.Utils;

public class SoundPoolPlayer
{
    private static SoundPool soundPool;
    private static int soundClick;
    private static int soundWrong;
    private static int soundGood;
    private static int soundTicking;
    private static int soundVictory;
    private static int soundGameOver;
    private static int soundStars;
    private static int soundUnlock;
    /**
     * Kept so the play methods can read the sound setting through Utils.loadBooleanValue.
     */
    private static Context mContext;

    public static void init(Context context)
    {
        mContext = context;
        // At most four of these sounds can play at the same moment, on the music stream.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        // Each load returns the ID that play needs. Loading is asynchronous, so a play issued
        // before a sound has finished loading can be silent.
        soundClick = soundPool.load(context, R.raw.button, 1);
        soundWrong = soundPool.load(context, R.raw.wrong_answer, 1);
        soundGood = soundPool.load(context, R.raw.good_answer, 1);
        soundTicking = soundPool.load(context, R.raw.ticking, 1);
        soundVictory = soundPool.load(context, R.raw.victory, 1);
        soundGameOver = soundPool.load(context, R.raw.game_over, 1);
        soundStars = soundPool.load(context, R.raw.stars, 1);
        soundUnlock = soundPool.load(context, R.raw.unlock_level, 1);

    }

    public static void playClick()
    {
        // Asks Utils for the setting on every call, so toggling it takes effect at once. The play
        // arguments are both channel volumes 1, priority 1, loop 0 for a single play, and rate 1
        // for normal speed.
        if (Utils.loadBooleanValue(mContext, "cb_sound_onoff") && Utils.loadBooleanValue(mContext, "cb_sound_onoff") != null)
        {
            soundPool.play(soundClick, 1, 1, 1, 0, 1);
        }
    }

    public static void PlayTicking()
    {
        if (Utils.loadBooleanValue(mContext, "cb_sound_onoff") && Utils.loadBooleanValue(mContext, "cb_sound_onoff") != null)
        {
            soundPool.play(soundTicking, 1, 1, 1, 0, 1);
        }
    }

    public static void playBad()
    {
        if (Utils.loadBooleanValue(mContext, "cb_sound_onoff") && Utils.loadBooleanValue(mContext, "cb_sound_onoff") != null)
        {
            soundPool.play(soundWrong, 1, 1, 1, 0, 1);
        }
    }

    public static void playGood()
    {
        if (Utils.loadBooleanValue(mContext, "cb_sound_onoff") && Utils.loadBooleanValue(mContext, "cb_sound_onoff") != null)
        {
            soundPool.play(soundGood, 1, 1, 1, 0, 1);
        }
    }

    public static void playGameOver() {
        // Same gate and play arguments as the other methods; only the sound ID differs.
        if (Utils.loadBooleanValue(mContext, "cb_sound_onoff") && Utils.loadBooleanValue(mContext, "cb_sound_onoff") != null) {
            soundPool.play(soundGameOver,1,1,1,0,1);
        }
    }

    public static void playVictory()
    {
        if (Utils.loadBooleanValue(mContext, "cb_sound_onoff") && Utils.loadBooleanValue(mContext, "cb_sound_onoff") != null)
        {
            soundPool.play(soundVictory, 1, 1, 1, 0, 1);
        }
    }

    public static void playStars()
    {
        if (Utils.loadBooleanValue(mContext, "cb_sound_onoff") && Utils.loadBooleanValue(mContext, "cb_sound_onoff") != null)
        {
            soundPool.play(soundStars, 1, 1, 1, 0, 1);
        }
    }

    public static void playUnlock()
    {
        if (Utils.loadBooleanValue(mContext, "cb_sound_onoff") && Utils.loadBooleanValue(mContext, "cb_sound_onoff") != null)
        {
            soundPool.play(soundUnlock, 1, 1, 1, 0, 1);
        }
    }
}
