/*
 * Builds a pairwise multi-class classifier from binary classifiers placed in an n-by-n grid of
 * slots, where slot c1*n + c2 holds the model for c1 against c2. train flags the labels present
 * and, for each ordered pair, copies the points of those two classes with c1 relabelled 0 and c2
 * relabelled 1, then trains every slot, the diagonal ones on empty sets. classify chooses a class
 * that gets a positive criterionCost against every other used class, prefers the largest such
 * cost, and gives -1 when no class qualifies. Classifiers must be set in all n*n slots before
 * train.
 */
package classifier;

import java.util.Iterator;

public class LinearMachineEveryPair implements Classifier
{
    public LinearMachineEveryPair(int maxNumberOfClasses)
    {
        setMaxNumberOfClasses(maxNumberOfClasses);
        // Slots are indexed by ordered pair, so e.g. 3 classes use 9 slots and the pair (2, 0)
        // sits at slot 6.
        _splitSet = new Dataset[_numberOfPairs];
        for (int i=0; i<_numberOfPairs; ++i)
        {
            _splitSet[i] = new Dataset(true);
        }
        _classifiers = new Classifier[_numberOfPairs];
        _classInUse = new boolean[_maxNumberOfClasses];
    }

    // override for class extensions
    protected LinearMachineEveryPair()
    {
        // do nothing
    }
    // classify dataset
    public void classify(Dataset dataset)
    {
        Iterator iterator = dataset.iterator();
        while (iterator.hasNext())
        {
            classify((Obj)iterator.next());
        }
    }
    // classify some points of dataset
    public void classify(Dataset dataset, int firstN)
    {
        Iterator iterator = dataset.iterator();
        int i = 0;
        while (i<firstN && iterator.hasNext())
        {
            classify((Obj)iterator.next());
            ++i;
        }
    }
    // classify single point
    public int classify(Obj obj)
    {
        int currClassLabel = -1;
        int imaxClassLabel = -1;
        int favour = 1; // stays 1 while c1 wins every pairwise comparison

        double cost_0 = Double.NEGATIVE_INFINITY;
        double cost_1 = Double.NEGATIVE_INFINITY;
        // go through all the possible combinations
        int n = 0;
        for (int c1 = 0; c1 < _maxNumberOfClasses; ++c1)
        {
            for (int c2 = 0; c2 < _maxNumberOfClasses; ++c2)
            {
                if (c1 != c2)
                {
                    if (_classInUse[c1] && _classInUse[c2])
                    {
                        // The pair model still runs after c1 has lost a comparison, but its cost
                        // is then ignored.
                        _classifiers[n].classify(obj);
                        if (favour == 1)
                        {
                            // A positive cost counts as a win for c1, and cost_0 keeps the largest
                            // of c1's winning costs.
                            if (obj.criterionCost() > 0)
                            {
                                if (obj.criterionCost() > cost_0)
                                {
                                    // c1 regards favoured
                                    currClassLabel = c1;
                                    cost_0 = obj.criterionCost();
                                }
                            }
                            else
                            {
                                // if one of the two class is dominant 
                                // the other class is immediately regarded as not favoured
                                favour = 0;
                            }
                        }
                    }
                }
                // Advances for every ordered pair, skipped or not, to stay in step with the slot
                // order used by splitDataset.
                ++n;
            }
            // A single loss disqualifies c1 and drops its candidate; otherwise its best winning
            // cost competes against the best of the earlier rows, held in cost_1.
            if (favour == 0)
            {
                currClassLabel = -1;
                cost_0 = Double.NEGATIVE_INFINITY;
            }
            else
            {
                if (cost_0 > cost_1)
                {
                    imaxClassLabel = currClassLabel;
                    cost_1 = cost_0;
                }
            }
            // favour is reset for the next c1, while cost_0 carries over unless c1 lost.
            favour = 1;
        }
        // Example: with classes 0 and 1 in use, slot 1 (0 against 1) costing 0.8 and slot 2 (1
        // against 0) costing -0.5 make 0 the label; if every row has a loss, the label stays -1.
        obj.label(imaxClassLabel);
        return obj.label();
    }
    // train model
    public void train(Dataset dataset)
    {
        if (_maxNumberOfClasses != 0)
        {
            checkUsedClasses(dataset);
            splitDataset(dataset);
            for (int i = 0; i < _numberOfPairs; ++i)
            {
                // Diagonal slots are trained on an empty set.
                _classifiers[i].train(_splitSet[i]);
            }
        }
    }
    public void setClassifier(Classifier classifier, int index)
    {
        _classifiers[index] = classifier;
    }
    public Classifier getClassifier(int index)
    {
        return _classifiers[index];
    }
    // override for class extensions
    protected void setMaxNumberOfClasses(int maxNumberOfClasses)
    {
        if (maxNumberOfClasses != _maxNumberOfClasses)
        {
            _maxNumberOfClasses = maxNumberOfClasses;
            // One slot per ordered pair, diagonal included, e.g. 4 classes give 16; the arrays
            // sized in the public constructor are not resized here.
            _numberOfPairs = _maxNumberOfClasses*_maxNumberOfClasses;
        }
    }

    private int _maxNumberOfClasses = 0;
    private int _numberOfPairs = 0;
    private Classifier[] _classifiers;
    private Dataset[] _splitSet;
    private boolean[] _classInUse;
    
    private void splitDataset(Dataset dataset)
    {
        int i = 0;
        for (int c1 = 0; c1 < _maxNumberOfClasses; ++c1)
        {
            for (int c2 = 0; c2 < _maxNumberOfClasses; ++c2)
            {
                // Every slot is cleared first, so the diagonal slots stay empty.
                _splitSet[i].clear();
                if (c1 != c2)
                {
                    Iterator iterator = dataset.iterator();
                    while (iterator.hasNext())
                    {
                        // Working on copies leaves the caller's points untouched; points of the
                        // other classes are left out of this slot.
                        Obj o = new Obj((Obj) iterator.next());
                        if (o.classLabel() == c1)
                        {
                            o.classLabel(0);
                            _splitSet[i].add(o);
                        }
                        else
                        {
                            if (o.classLabel() == c2)
                            {
                                o.classLabel(1);
                                _splitSet[i].add(o);
                            }
                        }
                    }
                }
                ++i;
            }
        }
    }
    private void checkUsedClasses(Dataset dataset)
    {
        Iterator iterator = dataset.iterator();
        for(int i=0;i<_maxNumberOfClasses;++i)
        {
            _classInUse[i] = false;
        }
        while (iterator.hasNext())
        {
            int label = ((Obj)iterator.next()).classLabel();
            // A label outside 0 to maxNumberOfClasses-1 throws ArrayIndexOutOfBoundsException
            // here.
            if (!_classInUse[label])
            {
                _classInUse[label] = true;
            }
        }
    }
}
