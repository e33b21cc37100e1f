/*
 * Builds a new FishersLinearDiscriminant per call, one per boosting step.
 */
package classifier;

public class FisherFactory implements WeakLearnerFactory
{
   public Classifier GetNewWeakLearner()
   {
      return new FishersLinearDiscriminant();
   }
}
