/*
 * Supplies a fresh, untrained LeastSquares learner on each request.
 */
package classifier;

public class LeastSquaresFactory implements WeakLearnerFactory
{
  public Classifier GetNewWeakLearner() {
      return new LeastSquares();
  }
}
