/*
 * Plays the quiz opened from the home page's quiz tile against the questions in the app database.
 * One test answers each question right and checks the progress line, the question, the fourth
 * option and the final score. The other answers each one wrong and checks the game's counts, the
 * hidden question panel and that clicks after the end do nothing.
 */
package com.soltanex.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.soltanex.activity.HomeGrid;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.gujaratibible.BibleAdApplications;
import com.soltanex.gujaratibible.R;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizSplashActivityTest {

    /**
     * Index 0 holds option 1, so a 1-based answer n maps to OPTIONS[n - 1].
     */
    private static final int[] OPTIONS = {R.id.misc_quiz_option1, R.id.misc_quiz_option2, R.id.misc_quiz_option3, R.id.misc_quiz_option4};

    private static QuizSplashActivity startFromTheQuizTile() {
        QuizSplashActivity quiz = HomeGrid.open(R.drawable.quiz_selector, QuizSplashActivity.class);
        quiz.findViewById(R.id.misc_quiz_start).performClick();
        return quiz;
    }

    private static String text(QuizSplashActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * Field 5 is the right option. A wrong click takes the next option, wrapping round: answer 4
     * gives index 0 (option 1) and answer 2 gives index 2 (option 3), so it is never the right
     * one.
     */
    private static void answer(QuizSplashActivity quiz, ArrayList<String> question, boolean right) {
        int answer = Integer.parseInt(question.get(5));
        quiz.findViewById(OPTIONS[right ? answer - 1 : answer % 4]).performClick();
    }

    @Test
    public void quizTileAsksEachQuestionAndShowsTheScore() {
        QuizSplashActivity quiz = startFromTheQuizTile();
        // The test relies on the screen asking the questions in the order this query returns them.
        ArrayList<ArrayList<String>> questions = new DataBaseHelper(quiz).getQuizQuestions();
        int n = questions.size();
        for (int i = 0; i < n; i++) {
            ArrayList<String> q = questions.get(i);
            assertEquals("Question " + (i + 1) + " of " + n, text(quiz, R.id.misc_quiz_progress));
            assertEquals(q.get(0), text(quiz, R.id.misc_quiz_question));
            assertEquals(q.get(4), text(quiz, R.id.misc_quiz_option4));
            answer(quiz, q, true);
        }
        assertEquals("Your score: " + n + " of " + n, text(quiz, R.id.misc_quiz_message));
    }

    @Test
    public void aWrongAnswerScoresNothingAndTheLastQuestionEndsTheGame() {
        QuizSplashActivity quiz = startFromTheQuizTile();
        // The game the screen drives is held by the application, so its counts can be read
        // directly.
        GamePlay game = ((BibleAdApplications) quiz.getApplication()).getCurrentGame();
        ArrayList<ArrayList<String>> questions = new DataBaseHelper(quiz).getQuizQuestions();
        for (ArrayList<String> q : questions) answer(quiz, q, false);
        assertEquals(0, game.getRight());
        assertTrue(game.isOver());
        assertEquals(View.GONE, quiz.findViewById(R.id.misc_quiz_question_layout).getVisibility());
        assertEquals("Your score: 0 of " + questions.size(), text(quiz, R.id.misc_quiz_message));
        quiz.findViewById(R.id.misc_quiz_option1).performClick(); // nothing after the end
        assertEquals(questions.size(), game.getRound());
    }
}
