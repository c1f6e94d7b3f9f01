/*
 * Launch screen that sets up the shared looping siren once per process, shows a loading indicator
 * for five seconds, then reveals a start button and a store button. The start button opens
 * MainActivity and advances the interstitial pacing kept in Counter. MainActivity.showAd uses the
 * same static fields, so taps on both screens share one ad cycle. onCreate must bind the views
 * before calling init, since init attaches listeners to them.
 */
package com.rb.firealarmsiren;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Framework extends AppCompatActivity {
    public Button btn_start,btn_store;
    public ProgressBar progress;
    public TextView text;
    public void init(){
        // Prevents a second looping player from being built each time a new Framework starts. The
        // Note keeps the application as its context.
        if(!Counter.firstInit){
            Counter.firstInit=true;
            SavedNotes.note1=new Note(
                    R.raw.firealarm2,
                    getApplicationContext());
        }
        Stats.ex(Framework.this,"YOUR_STATS_APP_ID","YOUR_STATS_KEY");
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Counter.fromFrame=true;
                startActivity(new Intent(Framework.this,MainActivity.class));
                // When no ad is loaded, the tap only requests one and leaves the pacing state
                // untouched.
                if (InterstitialHandler.mInterstitialAd.isLoaded()) {

                    // Pacing cycle: with counter at 0 an ad shows and adNotAgain is set. The next
                    // loaded tap clears adNotAgain and draws counter from 0 to 2, and later taps
                    // count it down. A draw of 2 therefore gives three ad-free taps (reset, then
                    // 1, then 0) before the next ad.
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
                } else{
                    InterstitialHandler.requestNewInterstitial();
                }
            }
        });
        btn_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open_store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(open_store);
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_framework);
        btn_start=findViewById(R.id.btn_start);
        btn_store=findViewById(R.id.btn_store);
        progress=findViewById(R.id.progressBar2);
        text=findViewById(R.id.textView);
        init();
        new InterstitialHandler(this);
        // Reveal the buttons after a five-second loading delay
        Thread timer = new Thread() {
            public void run () {
                try {
                    // wait needs this thread's monitor held, otherwise it throws
                    // IllegalMonitorStateException.
                    synchronized (this) {
                        wait(5000);
                        // Views may only be changed on the UI thread, so the reveal is posted
                        // there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btn_start.setVisibility(View.VISIBLE);
                                btn_store.setVisibility(View.VISIBLE);
                                progress.setVisibility(View.GONE);
                                text.setVisibility(View.GONE);
                            }
                        });
                    }
                } catch(InterruptedException e) {
                    // If interrupted, the buttons stay hidden and the progress bar remains.
                    e.printStackTrace();
                }

            }
        };
        timer.start();
    }
}
