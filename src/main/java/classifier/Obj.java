/*
 * Holds one 2D sample: real coordinates used by the classifiers, pixel coordinates used for
 * display, the true class label, the predicted label, the last classifier's cost, a subsample flag
 * and a weight.
 */
package classifier;

public class Obj
{
    // real coordinates
    private double _x;
    private double _y;

    // display coordinates
    private int _px;
    private int _py;

    /**
     * The true label that training reads; _label holds the classifier's output.
     */
    private int _classLabel;
    private int _label;
    /**
     * Score written by some classifiers during classify and compared by the multi-class wrappers
     * to choose between classes.
     */
    private double _criterionCost;
    private boolean _isSubsample;
    /**
     * Starts at 1.0 in every constructor, the copy constructor included.
     */
    private double _Weight = 1.0;

    public Obj()
    {
        _x = 0;
        _y = 0;
        _px = 0;
        _classLabel = 0;
        _label = 0;
    }

    public Obj(double x, double y, int classLabel)
    {
        _x = x;
        _y = y;
        _px = 0;
        _py = 0;
        _classLabel = classLabel;
        _label = 0;
    }

    public Obj(int px, int py, double x, double y)
    {
        _px = px;
        _py = py;
        _x = x;
        _y = y;
        _classLabel = 0;
        _label = 0;
    }

    /**
     * Copies the pixel and real coordinates and both labels; criterionCost, the subsample flag and
     * the weight start fresh at 0, false and 1.0.
     */
    public Obj(Obj obj)
    {
        _px = obj.px();
        _py = obj.py();
        _x = obj.x();
        _y = obj.y();
        _classLabel = obj.classLabel();
        _label = obj.label();
    }

    public double x()
    {
        return _x;
    }

    public void x(double newX)
    {
        _x = newX;
    }

    public double y()
    {
        return _y;
    }

    public void y(double newY)
    {
        _y = newY;
    }

    public int px()
    {
        return _px;
    }

    public void px(int newPx)
    {
        _px = newPx;
    }
    public int py()
    {
        return _py;
    }

    public void py(int newPy)
    {
        _py = newPy;
    }

    public int classLabel()
    {
        return _classLabel;
    }

    public void classLabel(int newLabel)
    {
        _classLabel = newLabel;
    }

    public int label()
    {
        return _label;
    }

    public void label(int newLabel)
    {
        _label = newLabel;
    }

    public double criterionCost()
    {
        return _criterionCost;
    }
    public void criterionCost(double cost)
    {
        _criterionCost = cost;
    }
    /**
     * Euclidean distance over the real coordinates only; pixel coordinates play no part.
     */
    public double distance(Obj e)
    {
        double dx = _x - e.x();
        double dy = _y - e.y();
        return Math.sqrt(dx*dx + dy*dy);
    }

    public void isSubsample(boolean state)
    {
        _isSubsample = state;
    }
    public boolean isSubsample()
    {
        return _isSubsample;
    }
    public double Weight()
    {
        return _Weight;
    }
    public void Weight(double W)
    {
        _Weight = W;
    }
}
