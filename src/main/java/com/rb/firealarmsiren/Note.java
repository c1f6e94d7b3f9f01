/*
 * Wraps one looping MediaPlayer for a raw sound resource on the music stream. Playing restarts it
 * from the beginning, and stopping only pauses it.
 */
package com.rb.firealarmsiren;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class Note {

    public static Context ctx;
    MediaPlayer sound;
    int sound_id;

    public Note(int resId,Context pctx) {
        sound_id=resId;
        ctx=pctx;
        sound = MediaPlayer.create(ctx, sound_id);
        sound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        sound.setLooping(true);
    }

    public void rel(){
        try{
            sound.release();
        }catch(Exception E){
        }
    }

    public void playNote(){
        try{
            sound.seekTo(0);
        }catch(Exception E){
        }
        sound.start();
    }
    public void stopPlaying(){

        try{
            if(sound.isPlaying()){
                // Pausing keeps the player prepared, so playNote can start it again without
                // preparing.
                sound.pause();
            }
        }catch(Exception E){

        }

    }

}
