/*
 * Shows which of the 23 result types the player has unlocked, and how many. onCreate must call
 * initView, setNameSize and setTypeFont before checkOpenCharacters, because that step reads the
 * views, sizeAll and customTypeface. For each type index 0 to 22, setOpenCharacters checks a
 * default-preferences flag. When the flag is 1, it loads that type's name and image names from the
 * database and turns them into resources for the matching slot. count tallies the unlocked slots
 * for the "/23" label, and locked slots keep whatever their layout defines.
 */
package com.garnorio.testcountries;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class OpenCountriesActivity extends AppCompatActivity {
    /**
     * Holds the current type's database row. databaseId replaces it on each lookup, it is read
     * only when the slot is unlocked, and it is then cleared.
     */
    List<String> list = new ArrayList<>();
    TextView tvCountryName_1, tvCountryName_2, tvCountryName_3, tvCountryName_4, tvCountryName_5,
     tvCountryName_6, tvCountryName_7, tvCountryName_8, tvCountryName_9, tvCountryName_10, tvCountryName_11,
     tvCountryName_12, tvCountryName_13, tvCountryName_14, tvCountryName_15, tvCountryName_16, tvCountryName_17,
     tvCountryName_18, tvCountryName_19, tvCountryName_20, tvCountryName_21, tvCountryName_22, tvCountryName_23,
            tvCountCountries, tvOpenedCountries;

    ImageView ivCountryImage_1, ivCountryImage_2, ivCountryImage_3, ivCountryImage_4, ivCountryImage_5,
            ivCountryImage_6, ivCountryImage_7, ivCountryImage_8, ivCountryImage_9, ivCountryImage_10,
            ivCountryImage_11, ivCountryImage_12, ivCountryImage_13, ivCountryImage_14,
            ivCountryImage_15, ivCountryImage_16, ivCountryImage_17, ivCountryImage_18,
            ivCountryImage_19, ivCountryImage_20, ivCountryImage_21, ivCountryImage_22,
            ivCountryImage_23;
    ImageButton btnBack;


    /**
     * count is the number of unlocked slots, built up by setOpenCharacters. sizeAll is the text
     * size in sp applied to unlocked names.
     */
    int count = 0, sizeAll;
    Typeface customTypeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_countries);

        initView();
        setNameSize();
        setTypeFont();
        checkOpenCharacters();

        // Runs after checkOpenCharacters, so count is final: for example, 5 unlocked types show
        // "5/23".
        tvCountCountries.setText(count + "/23");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        ivCountryImage_1 = findViewById(R.id.country_image_1);
        ivCountryImage_2 = findViewById(R.id.country_image_2);
        ivCountryImage_3 = findViewById(R.id.country_image_3);
        ivCountryImage_4 = findViewById(R.id.country_image_4);
        ivCountryImage_5 = findViewById(R.id.country_image_5);
        ivCountryImage_6 = findViewById(R.id.country_image_6);
        ivCountryImage_7 = findViewById(R.id.country_image_7);
        ivCountryImage_8 = findViewById(R.id.country_image_8);
        ivCountryImage_9 = findViewById(R.id.country_image_9);
        ivCountryImage_10 = findViewById(R.id.country_image_10);
        ivCountryImage_11 = findViewById(R.id.country_image_11);
        ivCountryImage_12 = findViewById(R.id.country_image_12);
        ivCountryImage_13 = findViewById(R.id.country_image_13);
        ivCountryImage_14 = findViewById(R.id.country_image_14);
        ivCountryImage_15 = findViewById(R.id.country_image_15);
        ivCountryImage_16 = findViewById(R.id.country_image_16);
        ivCountryImage_17 = findViewById(R.id.country_image_17);
        ivCountryImage_18 = findViewById(R.id.country_image_18);
        ivCountryImage_19 = findViewById(R.id.country_image_19);
        ivCountryImage_20 = findViewById(R.id.country_image_20);
        ivCountryImage_21 = findViewById(R.id.country_image_21);
        ivCountryImage_22 = findViewById(R.id.country_image_22);
        ivCountryImage_23 = findViewById(R.id.country_image_23);
        tvCountryName_1 = findViewById(R.id.country_name_1);
        tvCountryName_2 = findViewById(R.id.country_name_2);
        tvCountryName_3 = findViewById(R.id.country_name_3);
        tvCountryName_4 = findViewById(R.id.country_name_4);
        tvCountryName_5 = findViewById(R.id.country_name_5);
        tvCountryName_6 = findViewById(R.id.country_name_6);
        tvCountryName_7 = findViewById(R.id.country_name_7);
        tvCountryName_8 = findViewById(R.id.country_name_8);
        tvCountryName_9 = findViewById(R.id.country_name_9);
        tvCountryName_10 = findViewById(R.id.country_name_10);
        tvCountryName_11 = findViewById(R.id.country_name_11);
        tvCountryName_12 = findViewById(R.id.country_name_12);
        tvCountryName_13 = findViewById(R.id.country_name_13);
        tvCountryName_14 = findViewById(R.id.country_name_14);
        tvCountryName_15 = findViewById(R.id.country_name_15);
        tvCountryName_16 = findViewById(R.id.country_name_16);
        tvCountryName_17 = findViewById(R.id.country_name_17);
        tvCountryName_18 = findViewById(R.id.country_name_18);
        tvCountryName_19 = findViewById(R.id.country_name_19);
        tvCountryName_20 = findViewById(R.id.country_name_20);
        tvCountryName_21 = findViewById(R.id.country_name_21);
        tvCountryName_22 = findViewById(R.id.country_name_22);
        tvCountryName_23 = findViewById(R.id.country_name_23);
        btnBack = findViewById(R.id.btnBack);
        tvOpenedCountries = findViewById(R.id.tvOpenedCountries);
        tvCountCountries = findViewById(R.id.tvCountCountries);
    }

    private void setNameSize() {
        // isTablet is a boolean resource, so its value comes from whichever resource qualifier
        // matches the device configuration.
        if (getResources().getBoolean(R.bool.isTablet)) {
            sizeAll = 24;
        } else {
            sizeAll = 17;
        }
    }

    private void setTypeFont() {
        // Kept in a field because setOpenCharacters applies the same typeface to every unlocked
        // name.
        customTypeface = Typeface.createFromAsset(getAssets(),"fonts/Bellota-Bold.ttf");
        tvCountCountries.setTypeface(customTypeface);
        tvOpenedCountries.setTypeface(customTypeface);
    }

    private void checkOpenCharacters() {
        // Slot n (counting views from 1) maps to type index n-1, the same 0 to 22 range as the row
        // indexes of the result table in CalculationOfResultsActivity.
        setOpenCharacters(ivCountryImage_1, tvCountryName_1, 0);
        setOpenCharacters(ivCountryImage_2, tvCountryName_2, 1);
        setOpenCharacters(ivCountryImage_3, tvCountryName_3, 2);
        setOpenCharacters(ivCountryImage_4, tvCountryName_4, 3);
        setOpenCharacters(ivCountryImage_5, tvCountryName_5, 4);
        setOpenCharacters(ivCountryImage_6, tvCountryName_6, 5);
        setOpenCharacters(ivCountryImage_7, tvCountryName_7, 6);
        setOpenCharacters(ivCountryImage_8, tvCountryName_8, 7);
        setOpenCharacters(ivCountryImage_9, tvCountryName_9, 8);
        setOpenCharacters(ivCountryImage_10, tvCountryName_10, 9);
        setOpenCharacters(ivCountryImage_11, tvCountryName_11, 10);
        setOpenCharacters(ivCountryImage_12, tvCountryName_12, 11);
        setOpenCharacters(ivCountryImage_13, tvCountryName_13, 12);
        setOpenCharacters(ivCountryImage_14, tvCountryName_14, 13);
        setOpenCharacters(ivCountryImage_15, tvCountryName_15, 14);
        setOpenCharacters(ivCountryImage_16, tvCountryName_16, 15);
        setOpenCharacters(ivCountryImage_17, tvCountryName_17, 16);
        setOpenCharacters(ivCountryImage_18, tvCountryName_18, 17);
        setOpenCharacters(ivCountryImage_19, tvCountryName_19, 18);
        setOpenCharacters(ivCountryImage_20, tvCountryName_20, 19);
        setOpenCharacters(ivCountryImage_21, tvCountryName_21, 20);
        setOpenCharacters(ivCountryImage_22, tvCountryName_22, 21);
        setOpenCharacters(ivCountryImage_23, tvCountryName_23, 22);
    }

    private void setOpenCharacters(ImageView ivCountryImage, TextView tvCountryName, int id) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The database is read for every slot, locked or not, so the 23 calls open and close the
        // database once each.
        databaseId(id);
        // The preference key is the index as a decimal string, for example "7" for the eighth
        // slot. A missing key reads as 0, which means locked.
        int flag = preferences.getInt(Integer.toString(id), 0);
        if (flag == 1) {
            count += 1;
            // Requires a database row for this index: an empty list from getType would make get(0)
            // throw here.
            String name = list.get(0);
            // Looks up a string resource whose name equals type_name. getIdentifier returns 0 when
            // none exists, and setText with 0 then throws, so every stored name must match a
            // resource.
            int resIdName = getResources().getIdentifier(name, "string", "com.garnorio.testcountries");
            tvCountryName.setText(resIdName);
            tvCountryName.setTextSize(sizeAll);
            tvCountryName.setTextColor(getResources().getColor(R.color.colorAccent));
            tvCountryName.setTypeface(customTypeface);
            String img = list.get(1);
            // The type_image value is used the same way, as the name of a drawable in this
            // package.
            int resIdImg = getResources().getIdentifier(img, "drawable", "com.garnorio.testcountries");
            ivCountryImage.setImageResource(resIdImg);
        }
        // Cleared so that the next slot never sees this row.
        list.clear();
    }

    /**
     * Each call opens the shared DatabaseAccess, fetches the name and image for one type index,
     * and closes it again, leaving the result in list.
     */
    public void databaseId(int id_type){
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        list = databaseAccess.getType(id_type);
        databaseAccess.close();
    }
}
