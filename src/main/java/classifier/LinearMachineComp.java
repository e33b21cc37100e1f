/*
 * Builds a one-against-the-rest multi-class classifier from binary classifiers supplied through
 * setClassifier. train flags which labels occur, copies the data once per class with that class
 * relabelled 0 and every other class 1, and trains the classifier at that index on its copy.
 * classify asks the classifier of each used class and keeps the class with the largest
 * criterionCost, giving -1 when that best cost is negative. Every slot needs a classifier before
 * train, and class labels must lie in 0 to maxNumberOfClasses-1.
 */
package classifier;

import java.util.Iterator;

public class LinearMachineComp implements Classifier
{
    /**
     * Allocates one split dataset, one classifier slot and one in-use flag per class; the
     * classifier slots start out empty.
     */
    public LinearMachineComp(int maxNumberOfClasses)
    {
        setMaxNumberOfClasses(maxNumberOfClasses);
        _splitSet = new Dataset[_maxNumberOfClasses];
        for (int i=0; i<_maxNumberOfClasses; ++i)
        {
            _splitSet[i] = new Dataset(true);
        }
        _classifiers = new Classifier[_maxNumberOfClasses];
        _classInUse = new boolean[_maxNumberOfClasses];
    }

    // override for class extensions
    protected LinearMachineComp()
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
        int classLabel = -1;
        // Starts at negative infinity so that any finite cost from the first used class takes the
        // lead.
        double cost = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < _maxNumberOfClasses; ++i)
        {
            if (_classInUse[i])
            {
                _classifiers[i].classify(obj);
                if (obj.criterionCost() > cost)
                {
                    classLabel = i;
                    cost = obj.criterionCost();
                }
                // The label follows the best class found so far and ends as the overall best.
                obj.label(classLabel);
            }
        }
        // A best cost below zero means no class claimed the point; e.g. costs of -0.3 and -1 leave
        // the label at -1.
        if (cost < 0)
        {
            obj.label(-1); // no label found
        }
        return obj.label();
    }
    // train model
    public void train(Dataset dataset)
    {
        if (_maxNumberOfClasses != 0)
        {
            checkUsedClasses(dataset);
            splitDataset(dataset);
            for (int i = 0; i < _maxNumberOfClasses; ++i)
            {
                // Classes that are not in use are trained too; their split holds every point
                // relabelled 1.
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
        // Only the count changes; the arrays sized in the public constructor are not resized.
        if (maxNumberOfClasses != _maxNumberOfClasses)
        {
            _maxNumberOfClasses = maxNumberOfClasses;
        }
    }

    private int _maxNumberOfClasses = 0;
    private Classifier[] _classifiers;
    private Dataset[] _splitSet;
    private boolean[] _classInUse;
    
    private void splitDataset(Dataset dataset)
    {
        for (int c = 0; c < _maxNumberOfClasses; ++c)
        {
            _splitSet[c].clear();
            Iterator iterator = dataset.iterator();
            while (iterator.hasNext())
            {
                // Each class gets its own copies, so relabelling never changes the caller's
                // objects; a copy keeps the coordinates and both labels, while its weight and cost
                // start fresh.
                Obj o = new Obj((Obj) iterator.next());
                if (o.classLabel() == c)
                {
                    o.classLabel(0);
                }
                else
                {
                    o.classLabel(1);
                }
                _splitSet[c].add(o);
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
