package com.soltanex.quiz;

import java.util.ArrayList;
import java.util.List;

/**
 * One quiz game: the questions ([question, option1..option4, answer "1".."4"]), the current
 * round and the number of right answers.
 */
public class GamePlay {
    private final List<ArrayList<String>> questions;
    private int round;
    private int right;

    public GamePlay(List<ArrayList<String>> questions) {
        this.questions = questions;
    }

    public boolean isOver() {
        return round >= questions.size();
    }

    public ArrayList<String> getQuestion() {
        return questions.get(round);
    }

    /** Answers the current question with option 1..4 and moves on; returns whether it was right. */
    public boolean answer(int option) {
        boolean ok = String.valueOf(option).equals(questions.get(round).get(5).trim());
        if (ok) {
            right++;
        }
        round++;
        return ok;
    }

    public int getRound() {
        return round;
    }

    public int getRight() {
        return right;
    }

    public int getNumRounds() {
        return questions.size();
    }
}
