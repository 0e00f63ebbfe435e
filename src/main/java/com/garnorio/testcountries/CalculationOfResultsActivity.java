/*
 * Scores a finished quiz. onCreate reads the int array extra "massAnswers", matches it against the
 * 23-row massInt table with calculationOfResults, and keeps the winning row index in result.
 * Tapping showResult opens ResultActivity with that index as the "id_type" extra and finishes this
 * screen.
 */
package com.garnorio.testcountries;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class CalculationOfResultsActivity extends AppCompatActivity {

    int idCharacter;
    int result;
    int[] massAnswers;
    Button showResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation_of_results);

        Typeface customTypeface = Typeface.createFromAsset(getAssets(),"fonts/Bellota-Bold.ttf");

        Intent getIntentAnswers = getIntent();
        // getIntArrayExtra returns null when the extra is absent, and the array must hold at least
        // 15 answers, because scoring reads indexes 0 to 14.
        massAnswers = getIntentAnswers.getIntArrayExtra("massAnswers");


        // Initialize View
        showResult = findViewById(R.id.showResult);
        showResult.setTypeface(customTypeface);

        // Computed once, before any tap, so the listener only reads the stored field.
        result = calculationOfResults(massAnswers);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ResultActivity.class);
                intent.putExtra("id_type", result);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from the result does
                // not lead back to the scoring button.
                finish();
            }
        };

        showResult.setOnClickListener(onClickListener);
    }

        // Picks the row with the most matching answers; answer 5 == 4 limits the choice to rows 15, 16, 17 and 19
        public int calculationOfResults(int[] massAnswers){
            // maxKrat is the best match count so far. An update needs a strictly larger count, so
            // a later row that only ties keeps the earlier one: if rows 2 and 9 both score 8, row
            // 2 is returned.
            int maxKrat = 0;
            int currentId = 0;
            for (int i = 0; i < 23; i++){
                int kratnost = 0;
                for (int j = 0; j < 15; j++) {
                    // Rows 15, 16, 17 and 19 are exactly the rows with 4 in the fifth column. With
                    // any other fifth answer they are skipped and all remaining rows compete.
                    if (massAnswers[4] == 4) {
                        if (i == 15 || i == 16 || i == 17 || i == 19) {
                            if (massInt[i][j] == massAnswers[j]) {
                                kratnost += 1;
                            }
                            currentId = i;
                            // This check runs after every column, so partial counts can trigger
                            // updates. A row's last check uses its full count, so the final winner
                            // is still the row with the highest total.
                            if (kratnost > maxKrat) {
                                idCharacter = currentId;
                                maxKrat = kratnost;
                            }
                        }
                    } else if (i != 15 && i != 16 && i != 17 && i != 19) {
                        if (massInt[i][j] == massAnswers[j]) {
                            kratnost += 1;
                        }
                        currentId = i;
                        if (kratnost > maxKrat) {
                            idCharacter = currentId;
                            maxKrat = kratnost;
                        }
                    }
                }
            }
            // idCharacter is a field, not a local. If no scored row matches even one answer, no
            // update runs and the method returns the field's earlier value, which is 0 on the
            // first call.
            return idCharacter;
        }

        /**
         * Rows are result indexes 0 to 22. Header column k lines up with massAnswers[k-1], and
         * every entry is a value from 1 to 5.
         */
        final int massInt[][] = {

//          1   2   3   4   5   6   7   8   9   10  11  12  13  14  15
         {4,  1,  2,  1,  1,  2,  1,  3,  3,  2,  1,  2,  4,  1,  1},  // 0
         {2,  5,  4,  3,  1,  1,  1,  3,  1,  1,  5,  1,  5,  1,  2},  // 1
         {1,  3,  1,  2,  2,  3,  2,  2,  3,  5,  4,  5,  2,  5,  3},  // 2
         {3,  4,  2,  4,  2,  5,  4,  2,  2,  5,  2,  2,  2,  5,  2},  // 3
         {5,  2,  1,  5,  5,  4,  5,  2,  4,  4,  4,  1,  5,  5,  3},  // 4
         {5,  2,  3,  4,  3,  5,  5,  5,  5,  5,  5,  1,  4,  1,  4},  // 5
         {4,  1,  4,  2,  1,  4,  2,  5,  2,  2,  5,  4,  5,  2,  1},  // 6
         {5,  3,  5,  5,  5,  4,  4,  1,  5,  3,  2,  1,  4,  5,  4},  // 7
         {2,  5,  2,  1,  1,  1,  3,  4,  3,  5,  4,  5,  3,  1,  5},  // 8
         {1,  2,  1,  3,  2,  2,  2,  3,  2,  2,  1,  1,  2,  5,  2},  // 9
         {2,  5,  4,  2,  1,  3,  2,  4,  3,  1,  4,  5,  1,  2,  2},  // 10
         {1,  3,  2,  3,  2,  4,  1,  5,  2,  3,  3,  3,  2,  3,  3},  // 11
         {3,  1,  5,  5,  3,  1,  2,  2,  4,  4,  5,  1,  3,  4,  4},  // 12
         {1,  4,  1,  1,  1,  5,  3,  1,  4,  5,  3,  5,  5,  1,  2},  // 13
         {5,  2,  4,  3,  1,  1,  1,  3,  2,  2,  1,  4,  4,  5,  1},  // 14
         {5,  3,  3,  4,  4,  3,  5,  2,  5,  4,  2,  1,  3,  4,  3},  // 15
         {3,  2,  1,  4,  4,  4,  2,  1,  1,  5,  5,  1,  3,  4,  2},  // 16
         {4,  4,  5,  5,  4,  2,  4,  5,  4,  1,  3,  5,  2,  4,  5},  // 17
         {1,  5,  2,  1,  1,  1,  4,  1,  1,  4,  2,  2,  1,  3,  1},  // 18
         {5,  3,  3,  2,  4,  1,  4,  2,  3,  3,  4,  1,  2,  5,  3},  // 19
         {2,  5,  1,  4,  2,  5,  3,  2,  2,  5,  4,  1,  3,  5,  5},  // 20
         {3,  3,  4,  2,  3,  5,  2,  5,  3,  1,  3,  3,  1,  3,  2},  // 21
         {4,  4,  2,  1,  3,  3,  1,  3,  5,  2,  1,  4,  2,  3,  3},  // 22
        };
}
