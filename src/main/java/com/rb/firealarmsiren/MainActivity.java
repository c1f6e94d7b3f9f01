/*
 * Siren screen where a tap toggles the shared looping Note on and off, and every tap also runs the
 * ad pacing through showAd. Playback stops whenever the screen pauses or back is pressed, and a
 * banner ad is loaded on creation.
 */
package com.rb.firealarmsiren;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    /**
     * Tracks whether this screen started note1; it flips on each playsound call.
     */
    boolean isPlaying=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);
        // After a process restart, this screen may come back without Framework.
        if(!Counter.firstInit){
            Counter.firstInit=true;
            SavedNotes.note1=new Note(R.raw.firealarm2,getApplicationContext());
            new InterstitialHandler(this);
        }
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



    }

    /**
     * Same pacing as Framework's start button on the shared Counter fields, so both screens
     * advance one cycle.
     */
    public void showAd(){
        if (InterstitialHandler.mInterstitialAd.isLoaded()) {

            if (Counter.adNotAgain == false) {
                if (Counter.counter == 0) {
                    InterstitialHandler.mInterstitialAd.show();
                    Counter.adNotAgain = true;
                } else {
                    Counter.counter--;
                }
            }else{
                // Skip a random number (0-2) of chances before the next ad
                Counter.adNotAgain = false;

                Counter.counter=(int)(Math.random()*3);
            }
        }else{
            InterstitialHandler.requestNewInterstitial();
        }
    }
    /**
     * Takes a View so it can be wired as a click handler; showAd runs on both play and stop taps.
     */
    public void playsound(View view) {
        if(isPlaying==false) {
            // note1 comes from Framework.init or onCreate.
            SavedNotes.note1.playNote();
            isPlaying=true;
        }else{
            stopPlaying();
        }
        showAd();
    }

    @Override
    public void onPause(){
        super.onPause();
        stopPlaying();
    }
    @Override
    public void onBackPressed() {
        stopPlaying();
        startActivity(new Intent(this,Framework.class));
        showAd();
    }
    public void stopPlaying(){
        isPlaying=false;
        // Exceptions are swallowed, including a NullPointerException if note1 was never set.
        try{
            SavedNotes.note1.stopPlaying();
        }catch(Exception E){

        }
    }
}
