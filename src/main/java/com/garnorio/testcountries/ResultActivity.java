/*
 * Shows the test outcome. It reads an int "id_type" from the launching intent and loads a row for
 * it through DatabaseAccess. The first entry of that row is a string resource name, used for the
 * title and the shared text, and the second is a drawable resource name, used for the picture.
 * saveCountry then records the id in the default SharedPreferences. One click listener serves four
 * buttons, which go back to MainActivity, share the result, open OpenCountriesActivity or open the
 * store page.
 */
package com.garnorio.testcountries;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class ResultActivity extends AppCompatActivity{

    /**
     * Result id taken from the intent and also used as the SharedPreferences key.
     */
    int id_type;
    /**
     * Localized name resolved in onCreate and later read by shareResult, so sharing relies on
     * onCreate having filled it.
     */
    String country;
    ImageButton btnBack;
    /**
     * Empty until databaseId replaces it, so get(0) or get(1) before that call would throw
     * IndexOutOfBoundsException.
     */
    List<String> listType = new ArrayList<>();
    TextView typeName, tvOpenNewCountries;
    ImageView typeImage;
    Button shareResultBtn, btnOpenedCountries, btnEstimate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Typeface my_font = Typeface.createFromAsset(getAssets(), "fonts/Bellota-Bold.ttf");  // подключаем шрифт Bellota-Bold.ttf для надписей

        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent.
        id_type = intent.getIntExtra("id_type", 0);

        typeName = findViewById(R.id.type_name);
        typeImage = findViewById(R.id.type_image);
        btnBack = findViewById(R.id.btnBack);
        shareResultBtn = findViewById(R.id.share_result);
        btnOpenedCountries = findViewById(R.id.btnOpenedCountries);
        tvOpenNewCountries = findViewById(R.id.tvOpenNewCountries);
        btnEstimate = findViewById(R.id.btnEstimate);

        //применение шрифта к надписям
        typeName.setTypeface(my_font);
        shareResultBtn.setTypeface(my_font);
        btnOpenedCountries.setTypeface(my_font);
        btnEstimate.setTypeface(my_font);

        // Must run before the lookups below, which read listType.get(0) and listType.get(1).
        databaseId(id_type);
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        country = getString(getResources().getIdentifier(listType.get(0), "string", "com.garnorio.testcountries"));
        typeName.setText(getResources().getIdentifier(listType.get(0), "string", "com.garnorio.testcountries"));
        int resID = getResources().getIdentifier(listType.get(1),  "drawable", "com.garnorio.testcountries");
        typeImage.setImageDrawable(getResources().getDrawable(resID));
        // Runs after the view lookups because saveCountry hides tvOpenNewCountries.
        saveCountry();

        View.OnClickListener onClickListener = new View.OnClickListener() {   //обработчик нажатий на кнопки
            public void onClick(View v) {
                 switch (v.getId()) {
                    case R.id.btnBack:
                        Intent intentMain = new Intent(v.getContext(), MainActivity.class);
                        // With CLEAR_TOP, an existing MainActivity in the task is brought forward
                        // and the activities above it are removed; finish also closes this one.
                        intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentMain);
                        finish();
                        break;
                    case R.id.share_result:
                        shareResult();
                        break;
                    case R.id.btnOpenedCountries:
                        Intent intentOpenedCountries = new Intent(v.getContext(), OpenCountriesActivity.class);
                        startActivity(intentOpenedCountries);
                        break;
                    case R.id.btnEstimate:
                        launchMarket();
                        break;
                    default:
                        break;
                }
            }
        };
        btnBack.setOnClickListener(onClickListener);
        shareResultBtn.setOnClickListener(onClickListener);
        btnOpenedCountries.setOnClickListener(onClickListener);
        btnEstimate.setOnClickListener(onClickListener);
    }

    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Приложение не найдено", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the database, queries the row for the given id, closes the database again and replaces
     * listType with the result.
     */
    public void databaseId (int id_type){
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        listType = databaseAccess.getType(id_type);
        databaseAccess.close();
    }

    /**
     * Отмечает выпавшую страну как открытую; если она уже была открыта, скрывает надпись о новой стране
     */

    private void saveCountry() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();

        // The key is the id in decimal, for example 3 gives "3"; a stored 1 means seen before, and
        // a missing key reads as 0, so on a first visit the label stays visible.
        if (settings.getInt(Integer.toString(id_type), 0) == 1){
            tvOpenNewCountries.setVisibility(View.GONE);
        }
        // Written on every visit, so the next time the same id comes up the label is hidden.
        editor.putInt(Integer.toString(id_type), 1);
        editor.apply();
    }

    private void shareResult() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Builds share_text, then the country name, a blank line, share_text2 and the store link.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) +
                country + " \n\n" + getResources().getString(R.string.share_text2) +
                "https://play.google.com/store/apps/details?id=com.garnorio.testcountries");
        startActivity(Intent.createChooser(shareIntent, "Share result"));
    }
}
