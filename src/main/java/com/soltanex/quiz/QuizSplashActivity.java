/*
 * Runs a quiz screen that switches between a start panel and a question panel. Start loads the
 * quiz rows through DataBaseHelper, stores a new GamePlay on the application object and shows the
 * first question. Each option button passes its 1-based number to answer, which scores it through
 * GamePlay and redraws. The game lives on the application, not on the activity, so answer and
 * showQuestion read it back from there each time. When the rounds run out, the start panel comes
 * back with the score.
 */
package com.soltanex.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltanex.BaseActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.BibleAdApplications;
import com.soltanex.gujaratibible.R;

import java.util.ArrayList;

/**
 * Start starts a GamePlay over the quiz table; the questions are asked one at a time, and the
 * score is shown at the end.
 */
public class QuizSplashActivity extends BaseActivity {
    LinearLayout startLayout, questionLayout;
    TextView messageTV, progressTV, questionTV;
    Button[] optionBtns = new Button[4];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_splash);
        startLayout = findViewById(R.id.misc_quiz_start_layout);
        questionLayout = findViewById(R.id.misc_quiz_question_layout);
        messageTV = findViewById(R.id.misc_quiz_message);
        progressTV = findViewById(R.id.misc_quiz_progress);
        questionTV = findViewById(R.id.misc_quiz_question);
        optionBtns[0] = findViewById(R.id.misc_quiz_option1);
        optionBtns[1] = findViewById(R.id.misc_quiz_option2);
        optionBtns[2] = findViewById(R.id.misc_quiz_option3);
        optionBtns[3] = findViewById(R.id.misc_quiz_option4);

        findViewById(R.id.misc_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.misc_quiz_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGame();
            }
        });
        for (int i = 0; i < optionBtns.length; i++) {
            // The array is 0-based, but GamePlay compares the choice with answers "1" to "4", so
            // index 0 sends option 1.
            final int option = i + 1;
            optionBtns[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer(option);
                }
            });
        }
    }

    void startGame() {
        ArrayList<ArrayList<String>> questions = new DataBaseHelper(this).getQuizQuestions();
        // A null or empty table leaves any earlier game on the application untouched and keeps the
        // start panel showing.
        if (questions == null || questions.isEmpty()) {
            Toast.makeText(this, R.string.misc_quiz_none, Toast.LENGTH_SHORT).show();
            return;
        }
        ((BibleAdApplications) getApplication()).setCurrentGame(new GamePlay(questions));
        showQuestion();
    }

    void answer(int option) {
        GamePlay game = ((BibleAdApplications) getApplication()).getCurrentGame();
        // Ignores taps that come before Start or after the last round; without the isOver check,
        // GamePlay.answer would read a question past the end of its list.
        if (game == null || game.isOver()) {
            return;
        }
        boolean right = game.answer(option);
        Toast.makeText(this, right ? R.string.misc_quiz_right : R.string.misc_quiz_wrong, Toast.LENGTH_SHORT).show();
        showQuestion();
    }

    void showQuestion() {
        GamePlay game = ((BibleAdApplications) getApplication()).getCurrentGame();
        // After the last answer the round equals the question count, so the score (for example 3
        // right of 5) replaces the question panel.
        if (game.isOver()) {
            messageTV.setText(getString(R.string.misc_quiz_score, game.getRight(), game.getNumRounds()));
            questionLayout.setVisibility(View.GONE);
            startLayout.setVisibility(View.VISIBLE);
            return;
        }
        ArrayList<String> q = game.getQuestion();
        // getRound is 0-based, so 1 is added and the first question shows as 1 of N.
        progressTV.setText(getString(R.string.misc_quiz_progress, game.getRound() + 1, game.getNumRounds()));
        questionTV.setText(q.get(0));
        for (int i = 0; i < optionBtns.length; i++) {
            // Cells 1 to 4 of a row hold the option texts; cell 0 is the question and cell 5 the
            // answer.
            optionBtns[i].setText(q.get(i + 1));
        }
        startLayout.setVisibility(View.GONE);
        questionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getScreenName() {
        return "QuizSplashActivity";
    }
}
