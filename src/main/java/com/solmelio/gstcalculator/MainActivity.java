/*
 * Runs a GST calculator screen with two amount inputs, three buttons and result cards, plus an
 * interstitial and a banner ad from the Audience Network library. onCreate starts both ad loads,
 * binds the views from the layout, then attaches one shared text watcher and the click handlers.
 * The watcher enables the two calculate buttons only while both inputs hold text. The add and
 * extract handlers reveal the result views, parse both inputs, and write the total, the GST and an
 * equal two-way split of it, each to two decimals. onDestroy releases both ads.
 */
package com.solmelio.gstcalculator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainActivity extends AppCompatActivity {

    /**
     * These view fields stay null until onCreate binds them, so the watcher and click handlers
     * depend on that binding having happened first.
     */
    public EditText totalAmountInput;
    public EditText gstPercentInput;
    public Button addGstButton;
    public Button extractGstButton;
    public Button clearButton;
    public TextView totalAmountView;
    public TextView totalGstView;
    public TextView firstLabel;
    public TextView secondLabel;
    public CardView firstCard;
    public CardView secondCard;
    public TextView splitGstView;
    public TextView gstLabel;

    public InterstitialAd interstitialAd;

    public AdView bannerAdView;
    /**
     * Passed as the flags argument of hideSoftInputFromWindow, where 0 asks for no special hiding
     * behaviour.
     */
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Ignores which field changed and re-reads both inputs on every edit, so the button state
     * always matches the current contents of both fields.
     */
    public TextWatcher amountTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            String totalAmount = MainActivity.this.totalAmountInput.getText().toString().trim();
            String gstPercent = MainActivity.this.gstPercentInput.getText().toString().trim();
            // Trimming first means input made only of spaces still counts as empty and keeps both
            // buttons disabled.
            MainActivity.this.addGstButton.setEnabled(!gstPercent.isEmpty() && !totalAmount.isEmpty());
            MainActivity.this.extractGstButton.setEnabled(!gstPercent.isEmpty() && !totalAmount.isEmpty());
        }

        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The SDK is initialised before any ad object is built or loaded.
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("MainActivity", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("MainActivity", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("MainActivity", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("MainActivity", "Interstitial ad is loaded and ready to be displayed!");
                // Shown as soon as loading finishes, so the interstitial appears once on launch
                // whenever the load succeeds, with no user action.
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("MainActivity", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("MainActivity", "Interstitial ad impression logged!");
            }
        };

        // Loading is asynchronous; the listener above receives the outcome later on.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());


        // Instantiate the AudienceNetwork AdView object
        bannerAdView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(bannerAdView);

        // Request an ad
        AdListener adListener1 = new AdListener() {
            // Every banner callback is empty, so banner load results and clicks are ignored.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        bannerAdView.loadAd(
                bannerAdView.buildLoadAdConfig()
                        .withAdListener(adListener1)
                        .build());


        // Views are bound before listeners are attached, because the listeners dereference these
        // fields.
        this.totalAmountInput = (EditText) findViewById(R.id.totalAmountET);
        this.gstPercentInput = (EditText) findViewById(R.id.gstPerET);
        this.addGstButton = (Button) findViewById(R.id.submitResultResultResult);
        this.extractGstButton = (Button) findViewById(R.id.calculate);
        this.clearButton = (Button) findViewById(R.id.clear);
        this.totalAmountView = (TextView) findViewById(R.id.totalAmountResult);
        this.totalGstView = (TextView) findViewById(R.id.totalGstResult);
        this.firstLabel = (TextView) findViewById(R.id.t1);
        this.secondLabel = (TextView) findViewById(R.id.t2);
        this.firstCard = (CardView) findViewById(R.id.card1);
        this.secondCard = (CardView) findViewById(R.id.card2);
        this.splitGstView = (TextView) findViewById(R.id.cGstsGSTResult);
        this.gstLabel = (TextView) findViewById(R.id.cGstsGST);
        // The same watcher goes on both fields so that editing either one re-evaluates the
        // buttons.
        this.gstPercentInput.addTextChangedListener(this.amountTextWatcher);
        this.totalAmountInput.addTextChangedListener(this.amountTextWatcher);

        // Adds GST to the entered amount, treating it as the pre-tax base.
        this.addGstButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.firstLabel.setVisibility(View.VISIBLE);
                MainActivity.this.secondLabel.setVisibility(View.VISIBLE);
                MainActivity.this.firstCard.setVisibility(View.VISIBLE);
                MainActivity.this.secondCard.setVisibility(View.VISIBLE);
                MainActivity.this.splitGstView.setVisibility(View.VISIBLE);
                MainActivity.this.gstLabel.setVisibility(View.VISIBLE);
                ((InputMethodManager) MainActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getApplicationWindowToken(), DEFAULT_FLAGS);
                // The amount is parsed as a double, so it may hold a decimal fraction.
                double totalAmount = Double.parseDouble(MainActivity.this.totalAmountInput.getText().toString());
                // The rate is percent over 100 times the amount; for example, amount 200 at 18
                // gives 18 * 200 / 100 = 36.
                double gstAmount = (Float.parseFloat(MainActivity.this.gstPercentInput.getText().toString()) * totalAmount) / 100.0d;
                MainActivity.this.totalGstView.setText(String.format("%.2f", gstAmount));
                // For 200 at 18 this shows 236.00, and the split below shows 18.00 + 18.00.
                MainActivity.this.totalAmountView.setText(String.format("%.2f", totalAmount + gstAmount));
                String half = String.format("%.2f", gstAmount / 2.0d);
                MainActivity.this.splitGstView.setText(half + " + " + half);
            }
        });
        // Extracts GST from an entered amount that already includes it, working out the pre-tax
        // base.
        this.extractGstButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((InputMethodManager) MainActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getApplicationWindowToken(), DEFAULT_FLAGS);
                MainActivity.this.firstLabel.setVisibility(View.VISIBLE);
                MainActivity.this.secondLabel.setVisibility(View.VISIBLE);
                MainActivity.this.firstCard.setVisibility(View.VISIBLE);
                MainActivity.this.secondCard.setVisibility(View.VISIBLE);
                MainActivity.this.splitGstView.setVisibility(View.VISIBLE);
                MainActivity.this.gstLabel.setVisibility(View.VISIBLE);
                double totalAmount = Double.parseDouble(MainActivity.this.totalAmountInput.getText().toString());
                // The base is total * 100 / (rate + 100), rounded to the nearest whole unit; for
                // example, 118 at 18 gives 11800 / 118 = 100, and 100 at 18 gives 84.745..., which
                // becomes 85.
                double baseAmount = Math.round((100.0d * totalAmount) / (Float.parseFloat(MainActivity.this.gstPercentInput.getText().toString()) + 100.0f));
                MainActivity.this.totalAmountView.setText(String.format("%.2f", baseAmount));
                // GST is whatever remains after the rounded base, so with 100 at 18 it is 15.00,
                // split as 7.50 + 7.50.
                double gstAmount = totalAmount - baseAmount;
                MainActivity.this.totalGstView.setText(String.format("%.2f", gstAmount));
                String half = String.format("%.2f", gstAmount / 2.0d);
                MainActivity.this.splitGstView.setText(half + " + " + half);
            }
        });
        // Clearing the text fires the watcher, which disables both calculate buttons until new
        // input arrives.
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.totalAmountInput.getText().clear();
                MainActivity.this.gstPercentInput.getText().clear();
                MainActivity.this.secondCard.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both ads are released before the activity is torn down; the null checks cover an
        // activity destroyed before they were created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Takes the clicked View, the signature a layout onClick handler needs, and does not use it.
     * Builds a plain-text send intent with a subject and a message.
     */
    public void Share(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

// Add data to the intent, the receiving app will decide
// what to do with it.
        share.putExtra(Intent.EXTRA_SUBJECT, "Share App Link");
        share.putExtra(Intent.EXTRA_TEXT, "hey I find this app really interestin  \ndownload it and give 5 star rating \nlink is here \uD83D\uDC47 \nhttps://play.google.com/store/apps/details?id=com.solmelio.gstcalculator");
        // The chooser asks the user to pick a target app each time rather than using a default.
        startActivity(Intent.createChooser(share, "Share Our app To ur Friends using"));
    }

    /**
     * Opens the app's store page with a view intent and leaves the platform to choose which app
     * handles the link.
     */
    public void Rate(View view) {
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.solmelio.gstcalculator");
        startActivity(new Intent(Intent.ACTION_VIEW, web));
    }

}
