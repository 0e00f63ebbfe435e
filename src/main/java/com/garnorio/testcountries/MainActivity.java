/*
 * Home screen that routes taps to the test, to the unlocked-countries list and to several external
 * pages. onCreate finds the views, applies the Bellota font to the four text buttons, and attaches
 * one shared listener that switches on the tapped view's id. Each external link builds an
 * ACTION_VIEW intent and shows a long toast when no installed app can handle it.
 */
package com.garnorio.testcountries;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    Button startTest, btnOtherTest, btnVkGroup, btnOpenedCountries;
    ImageButton btnRate;
    TextView tvPrivacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Typeface customTypeface = Typeface.createFromAsset(getAssets(),"fonts/Bellota-Bold.ttf");

        // Initialization View
        startTest = findViewById(R.id.startTest);
        btnOtherTest = findViewById(R.id.otherTest);
        btnRate = findViewById(R.id.btnRate);
        btnVkGroup = findViewById(R.id.btnVkGroup);
        btnOpenedCountries = findViewById(R.id.btnOpenedCountries);
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        // btnRate is an ImageButton, which has no setTypeface, so only the text buttons get the
        // font.
        startTest.setTypeface(customTypeface);
        btnOtherTest.setTypeface(customTypeface);
        btnVkGroup.setTypeface(customTypeface);
        btnOpenedCountries.setTypeface(customTypeface);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six views registered below have a case here. Any other id falls through with
                // no action.
                switch (v.getId()) {
                    case R.id.startTest:
                        Intent intentGetTest = new Intent(v.getContext(), TestActivity.class);
                        // MainActivity is not finished, so it stays beneath the new activity and
                        // Back returns here.
                        startActivity(intentGetTest);
                        break;
                    case R.id.otherTest:
                        otherTest();
                        break;
                    case R.id.btnRate:
                        launchMarket();
                        break;
                    case R.id.btnVkGroup:
                        vkGroupIntent();
                        break;
                    case R.id.btnOpenedCountries:
                        Intent intentGetOpenCountries = new Intent(v.getContext(), OpenCountriesActivity.class);
                        startActivity(intentGetOpenCountries);
                        break;
                    case R.id.tvPrivacyPolicy:
                        privacyPolicy();
                        break;
                }
            }
        };

        startTest.setOnClickListener(onClickListener);
        btnOtherTest.setOnClickListener(onClickListener);
        btnRate.setOnClickListener(onClickListener);
        btnVkGroup.setOnClickListener(onClickListener);
        btnOpenedCountries.setOnClickListener(onClickListener);
        tvPrivacyPolicy.setOnClickListener(onClickListener);
    }

    private void launchMarket() {
        // The market: scheme with this app's own package name targets its store listing. Devices
        // with no handler for the scheme end up in the catch below.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this,"Приложение не найдено", Toast.LENGTH_LONG).show();
        }
    }

    private void privacyPolicy() {
        Uri uri = Uri.parse("https://app-author.example/privacy-policy");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Сайт не найден", Toast.LENGTH_LONG).show();
        }
    }

    private void otherTest() {
        // Opens a store search page, with the same toast fallback as the other links.
        Uri uri = Uri.parse("https://play.google.com/store/search?q=pub%3AExample%20Publisher&c=apps");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Сайт не найден", Toast.LENGTH_LONG).show();
        }
    }

    private void vkGroupIntent() {
        Uri uri = Uri.parse("https://vk.com/example_publisher");
        Intent myAppLinkVk = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkVk);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Группа ВК не найдена", Toast.LENGTH_LONG).show();
        }
    }
}
