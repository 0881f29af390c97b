package controllers;

import java.util.ArrayList;

/**
 * Receives a copy of the ids whose constraint is currently met.
 */
public interface ConstraintsListener {
    void onAllConstraintsMet(ArrayList workSpecIds);
}
