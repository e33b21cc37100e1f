/*
 * Fits a linear boundary to two-class 2D points by least squares and labels points by the sign of
 * a linear score in x and y. train finds the mean point, the 2x2 scatter matrix and its
 * closed-form inverse, then solves for the two weights and the offset. classify and GetLDA only
 * read those fields, so they see zeros until train has run on a non-empty dataset.
 */
package classifier;

import java.util.Iterator;

public class LeastSquares implements Classifier, LDA
{
    /**
     * Weights for x and y; together with _alpha0 they give the score _alpha[0]*x + _alpha[1]*y +
     * _alpha0.
     */
    private double[] _alpha = new double[2];
    private double _alpha0;

    public LeastSquares()
    {
        _alpha[0] = 0;
        _alpha[1] = 0;
    }
    // classify dataset
    public void classify(Dataset dataset)
    {

        classify(dataset, dataset.nrOfObjects());
    }
    // classify single point
    public int classify(Obj obj)
    {
        // A negative score gives class 1, and zero or positive gives class 0; e.g. weights (1, 0)
        // with offset -2 put x = 1 at score -1, so it gets label 1. criterionCost is not set here.
        if (_alpha[0] * obj.x() + _alpha[1] * obj.y() + _alpha0 < 0)
        {
            obj.label(1);
            return 1;
        }
        else
        {
            obj.label(0);
            return 0;
        }
    }
    // classify some points of dataset
    public void classify(Dataset dataset, int firstN)
    {
        Iterator iterator = dataset.iterator();
        int i = 0;
        while (iterator.hasNext() && i < firstN)
        {
            classify((Obj) iterator.next());
            ++i;
        }
    }
    // train model
    public void train(Dataset dataset)
    {
        // An empty dataset keeps the previous weights, which also avoids the divisions by the
        // count below.
        if (dataset.nrOfObjects() > 0)
        {
            Iterator iterator = dataset.iterator();
            Obj obj;
            _alpha0 = 0;
            double moment[] = new double[2];

            // calculate centroids
            while (iterator.hasNext())
            {
                obj = (Obj) iterator.next();
                // Each label maps to -2*label + 1, so class 0 adds 1 and class 1 adds -1; after
                // the division, e.g. three class-0 points and one class-1 point give 0.5.
                _alpha0 += (-obj.classLabel() * 2 + 1);
                moment[0] += obj.x();
                moment[1] += obj.y();
            }
            _alpha0 /= dataset.nrOfObjects();
            moment[0] /= dataset.nrOfObjects();
            moment[1] /= dataset.nrOfObjects();

            // calculate scatter matrix
            double sigma[][] = new double[2][2];
            sigma[0][0] = 0;
            sigma[0][1] = 0;
            sigma[1][0] = 0;
            sigma[1][1] = 0;
            for (iterator = dataset.iterator(); iterator.hasNext(); )
            {
                obj = (Obj) iterator.next();
                sigma[0][0] += (obj.x() - moment[0]) * (obj.x() - moment[0]);
                sigma[0][1] += (obj.x() - moment[0]) * (obj.y() - moment[1]);
                sigma[1][1] += (obj.y() - moment[1]) * (obj.y() - moment[1]);
            }
            // The scatter matrix is symmetric, so the lower off-diagonal entry copies the upper
            // one.
            sigma[1][0] = sigma[0][1];

            // invert scatter matrix
            sigma[0][0] += 0.00001;  // small offset keeps the matrix invertible
            sigma[1][1] += 0.00001;
            // Closed-form 2x2 inverse: swap the diagonal, negate the off-diagonal and divide by
            // the determinant.
            double factor = 1.0 / (sigma[0][0] * sigma[1][1] - 
                                   sigma[0][1] * sigma[1][0]);
            double inverseSigma[][] = new double[2][2];
            inverseSigma[0][0] =  factor * sigma[1][1];
            inverseSigma[0][1] = -factor * sigma[0][1];
            inverseSigma[1][0] = -factor * sigma[1][0];
            inverseSigma[1][1] =  factor * sigma[0][0];

            // calculate Fisher coefficients
            double w[] = new double[2];
            w[0] = 0;
            w[1] = 0;
            for (iterator = dataset.iterator(); iterator.hasNext(); )
            {
                obj = (Obj) iterator.next();
                // Per-point target from the label, shifted by the label mean; w sums the centred
                // coordinates times this target, and the inverse scatter turns that sum into the
                // weights.
                double b = -obj.classLabel() * 2 - 1 - _alpha0;
                w[0] += (obj.x() - moment[0]) * b;
                w[1] += (obj.y() - moment[1]) * b;
            }
            _alpha[0] = inverseSigma[0][0] * w[0] + inverseSigma[0][1] * w[1];
            _alpha[1] = inverseSigma[1][0] * w[0] + inverseSigma[1][1] * w[1];
            // Subtracting the weighted mean moves the boundary from centred coordinates back to
            // the raw x and y that classify uses.
            _alpha0 -= _alpha[0] * moment[0] + _alpha[1] * moment[1];
        }
    }
    /**
     * Copies both weights and the offset into alpha, which needs room for three entries; it
     * returns true on every call.
     */
    public boolean GetLDA(double[] alpha)
    {
        alpha[0] = _alpha[0];
        alpha[1] = _alpha[1];
        alpha[2] = _alpha0;
        return true;
    }
}
