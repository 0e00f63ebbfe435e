/*
 * Runs a 15-question test. The question index i selects a row from
 * DatabaseAccess.getQuestionAndAnswer, and its six entries are string resource names for the
 * question and the five answers. Each answer click stores the button number through check and then
 * loads the next row; after the fifteenth answer the answers array goes to
 * CalculationOfResultsActivity and this activity finishes. An interstitial ad is loaded in
 * onCreate, shown at index 5, at index 10 and at the end, and reloaded whenever it is closed.
 * Every new question slides the buttons in again.
 */
package com.garnorio.testcountries;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.garnorio.testcountries.utils.DeviceDimensionsHelper;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity {

    /**
     * i is the current question index, from 0 to 14; ans is the number, 1 to 5, of the button just
     * pressed.
     */
    TextView question, numberOfQuestion;
    int i = 0, ans = 0;
    Button answer1, answer2, answer3, answer4, answer5;
    /**
     * One slot per question, indexed by i.
     */
    int answers[] = new int[15];

    private InterstitialAd mInterstitialAd;

    List<String> listQuestionAndAnswer = new ArrayList<>();

    private Animation anim1, anim2, anim3, anim4, anim5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        MobileAds.initialize(this, getResources().getString(R.string.ADMOB_APP_ID));  //обязательная часть для работы AdMob
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.InterstitialAd));
        // Для начала загружаем рекламу в onCreate()
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        question = findViewById(R.id.question);
        numberOfQuestion = findViewById(R.id.numberOfQuestion);
        answer1 = findViewById(R.id.answer1);
        answer2 = findViewById(R.id.answer2);
        answer3 = findViewById(R.id.answer3);
        answer4 = findViewById(R.id.answer4);
        answer5 = findViewById(R.id.answer5);

        // First call runs with i equal to 0, so no ad is shown before the first question.
        changeQuestionAndAnswer();

        // initAnimation must come first, because setAnimationListener attaches to anim3 and
        // startAnimation plays all five.
        initAnimation();
        setAnimationListener();
        startAnimation();

        //обрабатываем нажатие на кнопки ответов

        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.answer1:
                        // ans is set before check so that check stores it; check advances i before
                        // changeQuestionAndAnswer loads the next row.
                        ans = 1;
                        check();
                        changeQuestionAndAnswer();
                        break;
                    case R.id.answer2:
                        ans = 2;
                        check();
                        changeQuestionAndAnswer();
                        break;
                    case R.id.answer3:
                        ans = 3;
                        check();
                        changeQuestionAndAnswer();
                        break;
                    case R.id.answer4:
                        ans = 4;
                        check();
                        changeQuestionAndAnswer();
                        break;
                    case R.id.answer5:
                        ans = 5;
                        check();
                        changeQuestionAndAnswer();
                        break;
                    default:
                        break;
                }
            }
        };
        answer1.setOnClickListener(onClickListener);
        answer2.setOnClickListener(onClickListener);
        answer3.setOnClickListener(onClickListener);
        answer4.setOnClickListener(onClickListener);
        answer5.setOnClickListener(onClickListener);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests a fresh ad after each close so one can be ready for the next show
                // point.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    private void initAnimation() {
        // Each button starts a full display width off screen; buttons 1, 3 and 5 come from the
        // left (negative offset), 2 and 4 from the right, all in 800 ms.
        float displayWidth = DeviceDimensionsHelper.getDisplayWidth(this);
        anim1 = new TranslateAnimation(-displayWidth, 0, 0, 0);
        anim1.setDuration(800);
        anim2 = new TranslateAnimation(displayWidth, 0, 0, 0);
        anim2.setDuration(800);
        anim3 = new TranslateAnimation(-displayWidth, 0, 0, 0);
        anim3.setDuration(800);
        anim4 = new TranslateAnimation(displayWidth, 0, 0, 0);
        anim4.setDuration(800);
        anim5 = new TranslateAnimation(-displayWidth, 0, 0, 0);
        anim5.setDuration(800);
    }
    private void setAnimationListener() {
        // Only anim3 has a listener; since all five animations share one duration and start
        // together, its start and end mark the whole slide, and the answer buttons cannot be
        // tapped during it.
        anim3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                answer1.setEnabled(false);
                answer2.setEnabled(false);
                answer3.setEnabled(false);
                answer4.setEnabled(false);
                answer5.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                answer1.setEnabled(true);
                answer2.setEnabled(true);
                answer3.setEnabled(true);
                answer4.setEnabled(true);
                answer5.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
    private void startAnimation(){
        // Also called from check, so the slide-in repeats for every new question.
        answer1.startAnimation(anim1);
        answer2.startAnimation(anim2);
        answer3.startAnimation(anim3);
        answer4.startAnimation(anim4);
        answer5.startAnimation(anim5);
    }

    public void changeQuestionAndAnswer() { //функция смены вопроса и вариантов ответа
        // && binds tighter than ||. Because check has already advanced i, the ad appears after the
        // 5th and 10th answers, and only if it has finished loading.
        if (mInterstitialAd.isLoaded() && i == 5 || mInterstitialAd.isLoaded() && i == 10 ) {
            mInterstitialAd.show();
        }
        databaseId(i);
        question.setText(getResources().getIdentifier(listQuestionAndAnswer.get(0), "string", "com.garnorio.testcountries"));
        answer1.setText(getResources().getIdentifier(listQuestionAndAnswer.get(1), "string", "com.garnorio.testcountries"));
        answer2.setText(getResources().getIdentifier(listQuestionAndAnswer.get(2), "string", "com.garnorio.testcountries"));
        answer3.setText(getResources().getIdentifier(listQuestionAndAnswer.get(3), "string", "com.garnorio.testcountries"));
        answer4.setText(getResources().getIdentifier(listQuestionAndAnswer.get(4), "string", "com.garnorio.testcountries"));
        answer5.setText(getResources().getIdentifier(listQuestionAndAnswer.get(5), "string", "com.garnorio.testcountries"));
        // Evaluated left to right, so i+1 is added first: i = 4 gives 5 + "/15", which is "5/15".
        numberOfQuestion.setText(i+1 + "/15");
    }

    public void check() { // функция сохранения ответов
        // For questions 0 to 13 the answer is stored and i advances; for example, pressing answer
        // 3 on the first question sets answers[0] to 3 and i to 1.
        if (i<14){
            startAnimation();
            answers[i] = ans;
            i++;
        }
        else if (i==14 && !isFinishing()){
            answers[i] = ans;
            Intent intent = new Intent(this, CalculationOfResultsActivity.class);
            // Passes all 15 stored answers as an int array extra.
            intent.putExtra("massAnswers", answers);
            startActivity(intent);
            // Shown after the results activity is started, just before this one finishes.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            finish();
        }
    }

    /**
     * Same open, query and close cycle as in ResultActivity, with the question index 0 to 14 as
     * the id.
     */
    public void databaseId (int id){
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        listQuestionAndAnswer = databaseAccess.getQuestionAndAnswer(id);
        databaseAccess.close();
    }
}
