/*
 * Labels points by majority vote among the k training points nearest in Euclidean distance. train
 * keeps the dataset and builds a neighbourList over it. Each classify call resets that list, fills
 * in distances to the query, merge-sorts them ascending and counts the class labels of the first k
 * entries. train must run before classify, k must not exceed the training set size, and training
 * labels must lie in 0 to 4.
 */
package classifier;

import java.util.Iterator;

public class kNN implements Classifier
{
    private int _k;
    private Dataset _dataset;
    /**
     * Parallel arrays over the training set: position i holds a dataset index and its distance to
     * the current query, and after sort also its Obj; sorting moves each index and its distance
     * together.
     */
    private class neighbourList
    {
        private Obj[] _neighbour;
        private int[] _sortedNeighbour;
        private double[] _distToObject;

        private Dataset _neighbourSet;

        public neighbourList(Dataset dataset)
        {
            _neighbourSet = dataset;
            // The arrays are sized once, from the dataset size at construction.
            _neighbour = new Obj[_neighbourSet.nrOfObjects()];
            _sortedNeighbour = new int[_neighbourSet.nrOfObjects()];
            _distToObject = new double[_neighbourSet.nrOfObjects()];
            init();
        }
        public void computeDistances(Obj object)
        {
            for (int i=0;i<_neighbour.length;++i)
            {
                _distToObject[i] = _neighbour[i].distance(object);
            }
        }
        public void sort()
        {
            // Sorts all positions on every query, then rebuilds _neighbour from the sorted
            // indices.
            sort(0,_neighbour.length-1);
            for(int i=0;i<_neighbour.length;++i)
            {
                // _neighbour is only a help structure to have "Obj" easily accessible
                _neighbour[i] = _neighbourSet.getObject(_sortedNeighbour[i]);
            }
        }
        // merge sort on the distances, the neighbour indices are moved along
        public void sort(int begin, int end)
        {
            if (begin<end)
            {
                // mid rounds up: e.g. begin 0 and end 3 give halves 0..1 and 2..3, and begin 0 and
                // end 2 give 0..0 and 1..2.
                int mid = (begin+end+1)/2;
                sort(begin, mid-1);
                sort(mid, end);

                int[]     tempSortedNeighbour = new int[end-begin+1];
                double[]  tempDist            = new double[end-begin+1];

                int m = begin;
                int n = mid;

                for (int j=0; j<tempSortedNeighbour.length;++j)
                {
                    // Takes from the left half only when its distance is strictly smaller, so on
                    // equal distances the right half's entry comes first; once the right half is
                    // used up, the rest of the left half is drained.
                    if ((n > end) || (m<mid && (_distToObject[m]<_distToObject[n])))
                    {
                        tempSortedNeighbour[j] = _sortedNeighbour[m];
                        tempDist[j] = _distToObject[m];
                        ++m;
                    }
                    else
                    {
                        tempSortedNeighbour[j] = _sortedNeighbour[n];
                        tempDist[j] = _distToObject[n];
                        ++n;
                    }
                }
                // Copies the merged run back so that both arrays stay aligned over begin..end.
                for (int j = 0; j<tempSortedNeighbour.length;++j)
                {
                    _sortedNeighbour[begin+j] = tempSortedNeighbour[j];
                    _distToObject[begin+j] = tempDist[j];
                }
            }
        }
        public Obj neighbour(int k)
        {
            return _neighbour[k];
        }
        public double dist(int k)
        {
            return _distToObject[k];
        }
        public void init()
        {
            for (int i=0;i<_neighbour.length;++i)
            {
                _neighbour[i] = _neighbourSet.getObject(i);
                _sortedNeighbour[i] = i;
            }
        }
    }

    public kNN(int k)
    {
        _k = k;
    }
    public void K(int k)
    {
        _k = k;
    }
    public int K()
    {
        return _k;
    }

    /**
     * Keeps a reference to the dataset, and the neighbour arrays take its size at this moment.
     */
    public void train(Dataset dataset)
    {
        _dataset = dataset;
        _nList = new neighbourList(_dataset);
    }
    // classify dataset
    public void classify(Dataset dataset)
    {
        Iterator iterator = dataset.iterator();
        while (iterator.hasNext())
        {
            Obj obj = (Obj)iterator.next();
            classify(obj);
        }
    }

    // classify some points of dataset
    public void classify(Dataset dataset, int firstN)
    {
        Iterator iterator = dataset.iterator();
        int i = 0;
        while (iterator.hasNext() && i<firstN)
        {
            classify((Obj)iterator.next());
            ++i;
        }
    }

    // classify single point
    public int classify(Obj obj)
    {
        // init puts position i back on dataset index i, so the distances computed next line up
        // with the indices that sort will carry.
        _nList.init();
        _nList.computeDistances(obj);
        _nList.sort();
        
        // One vote counter for each of five classes; a neighbour label of 5 or more throws
        // ArrayIndexOutOfBoundsException.
        int score[] = new int[_maxNrOfClasses];
        for (int i=0;i<_maxNrOfClasses;++i)
        {
            score[i] = 0;
        }

        // count the class labels of the k nearest neighbours
        for (int i=0;i<_k;++i)
        {
            // Reads the k nearest neighbours, so a k larger than the training set throws; e.g. for
            // k = 3, neighbour labels 2, 0, 2 give score[2] = 2.
            score[_nList.neighbour(i).classLabel()]++;
        }
        
        // majority vote
        int currentVote = 0;
        int label = -1;
        for (int i=0;i<_maxNrOfClasses;++i)
        {
            // The strict comparison keeps the lowest class on ties, e.g. one vote each for classes
            // 1 and 3 gives 1; label stays -1 only when no class gets a vote, as with k = 0.
            if (score[i] > currentVote)
            {
                currentVote = score[i];
                label = i;
            }
        }
        obj.label(label);
        return label;
    }

    private int _maxNrOfClasses = 5;
    private neighbourList _nList;
}
