/*
 * Creates a new untrained classifier for each call, for use as a weak learner.
 */
package classifier;

public interface WeakLearnerFactory
{
    Classifier GetNewWeakLearner();
}
