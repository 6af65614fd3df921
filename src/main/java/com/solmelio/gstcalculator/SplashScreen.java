/*
 * Shows a splash layout while playing one animation on its image and its text. After about three
 * seconds it opens the main calculator screen and finishes itself.
 */
package com.solmelio.gstcalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashScreen extends Activity {
    public ImageView iv;
    public TextView tv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscr);
        this.iv = (ImageView) findViewById(R.id.imageView);
        this.tv = (TextView) findViewById(R.id.textViewSS);
        // Both views share this one animation object, so they animate in step.
        Animation myanim = AnimationUtils.loadAnimation(this, R.anim.mytransition);
        this.iv.setAnimation(myanim);
        this.tv.setAnimation(myanim);
        final Intent i = new Intent(this, MainActivity.class);
        // The wait runs off the UI thread, so the animation keeps playing. The finally block still
        // opens the main screen if the sleep is interrupted.
        Thread thread = new Thread(){
            public void run() {
                try {
                    sleep(3000);
                }catch (InterruptedException e){
                    e.printStackTrace();
                } finally {
                    startActivity(i);
                    // Finishing removes the splash from the back stack, so pressing Back on the
                    // main screen does not return to it.
                    finish();

                }
            }
        };
        thread.start();
    }
}
