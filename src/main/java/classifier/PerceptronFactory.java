/*
 * Supplies a fresh, untrained BatchPerceptron on each request.
 */
package classifier;

public class PerceptronFactory implements WeakLearnerFactory
{
    public Classifier GetNewWeakLearner()
    {
        return new BatchPerceptron();
    }
}
