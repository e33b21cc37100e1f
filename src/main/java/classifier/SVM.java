/*
 * Wraps libsvm to train and apply a C-SVC on 2D points, each encoded as two nodes whose indices 1
 * and 2 carry x and y. The constructors fill one svm_parameter with an RBF kernel, gamma 1 and C
 * 100000. The getters and setters read and change that parameter, and train passes it to
 * svm_train, whose model classify, nrOfSVs and getSVs then read. classify needs a trained model
 * and has two modes: one turns libsvm's predicted label into a cost of plus or minus one, and the
 * other reports the signed decision value against the margin.
 */
package classifier;

import java.util.Iterator;

import libsvm.svm;
import libsvm.svm_model;
import libsvm.svm_node;
import libsvm.svm_parameter;
import libsvm.svm_problem;

public class SVM implements Classifier
{
    public SVM()
    {
        param.svm_type = svm_parameter.C_SVC;
        param.kernel_type = svm_parameter.RBF;
        param.degree = 3;
        param.gamma = 1;
        param.coef0 = 0;
        param.nu = 0.5;
        param.cache_size = 40;
        param.C = 100000;
        param.eps = 1e-3;
        param.p = 0.1;
        param.shrinking = 1;
        param.nr_weight = 0;
        param.weight_label = new int[0];
        param.weight = new double[0];
        _multiClass = true;
    }
    /**
     * Same parameters as the default constructor; multiClass selects the classify mode.
     */
    public SVM(boolean multiClass)
    {
        param.svm_type = svm_parameter.C_SVC;
        param.kernel_type = svm_parameter.RBF;
        param.degree = 3;
        param.gamma = 1;
        param.coef0 = 0;
        param.nu = 0.5;
        param.cache_size = 40;
        param.C = 100000;
        param.eps = 1e-3;
        param.p = 0.1;
        param.shrinking = 1;
        param.nr_weight = 0;
        param.weight_label = new int[0];
        param.weight = new double[0];
        _multiClass = multiClass;
    }
    public int getKernelType()
    {
        return param.kernel_type;
    }

    public double getDegree()
    {
        return param.degree;
    }
    public double getGamma()
    {
        return param.gamma;
    }
    public double getCoef0()
    {
        return param.coef0;
    }
    public double getC()
    {
        return param.C;
    }

    public void setKernelType(int kernelType)
    {
        param.kernel_type = kernelType;
    }

    /**
     * The libsvm degree is an int, so the fraction is dropped, e.g. 2.7 becomes 2.
     */
    public void setDegree(double degree)
    {
        param.degree = (int)degree;
    }
    public void setGamma(double gamma)
    {
        param.gamma = gamma;
    }
    public void setCoef0(double coef0)
    {
        param.coef0 = coef0;
    }
    public void setC(double C)
    {
        param.C = C;
    }

    public void classify(Dataset dataset)
    {
        Iterator iterator = dataset.iterator();
        while (iterator.hasNext())
        {
            classify((Obj)iterator.next());
        }
    }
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
    public int classify(Obj obj)
    {
        svm_node[] pt;
        pt = new svm_node[2];
        pt[0] = new svm_node();
        pt[1] = new svm_node();
        pt[0].index = 1;
        pt[1].index = 2;
        pt[0].value = obj.x();
        pt[1].value = obj.y();

        param.svm_type = svm_parameter.C_SVC;
        if (_multiClass)
        {
            // A predicted label below 0.5, which means 0 for 0/1 labels, gives cost 1; this is how
            // LinearMachineComp sees the one-against-the-rest class claim the point. Any other
            // label gives cost -1.
            if (svm.svm_predict(model, pt)<0.5)
            {
                obj.criterionCost(1);
                obj.label(1);
            }
            else
            {
                obj.criterionCost(-1);
                obj.label(0);
            }
        }
        else
        {
            double[] dec = new double[1];
            // The one-slot array fits a two-class model, which writes a single decision value;
            // values of plus or minus 1 mark the edges of the margin.
            svm.svm_predict_values(model, pt, dec);
            double d = dec[0];
            // libsvm's value is positive for the first label it saw in training; class 0 must be positive.
            int[] labels = new int[2];
            // The two-slot label array likewise fits a two-class model.
            svm.svm_get_labels(model, labels);
            if (labels[0] != 0)
            {
                d = -d;
            }
            // Outside the margin the sign decides: e.g. d = -1.4 gives label 1 with cost -1, and d
            // = 2 gives label 0 with cost 1.
            if (d < -1.0)
            {
                obj.criterionCost(-1);
                obj.label(1);
            }
            else
            {
                if (d > 1.0)
                {
                    obj.criterionCost(1);
                    obj.label(0);
                }
                else
                {
                    // inside the margin
                    if (d < 0)
                    {
                        // Inside the margin the cost is 0: a negative d gives label 6, and d from
                        // 0 to 1 gives label 5, e.g. d = 0.4 gives 5.
                        obj.criterionCost(0);
                        obj.label(6);
                    }
                    else
                    {
                        obj.criterionCost(0);
                        obj.label(5);

                    }
                }
            }
        }
        return obj.label();
    }

    public void train(Dataset dataset)
    {
        svm_problem svmp = new svm_problem();
        svmp.l = dataset.nrOfObjects();
        svmp.y = new double[svmp.l];
        // A gamma of 0 is replaced by 0.5 before training, and the new value stays in param for
        // later calls.
        if (param.gamma == 0)
        {
            param.gamma = 1 / 2.0;
        }
        svmp.x = new svm_node[svmp.l][2];
        int i = 0;
        Iterator iterator = dataset.iterator();
        while (iterator.hasNext())
        {
            Obj obj = (Obj)iterator.next();

            svmp.x[i][0] = new svm_node();
            svmp.x[i][0].index = 1;
            svmp.x[i][0].value = obj.x();
            svmp.x[i][1] = new svm_node();
            svmp.x[i][1].index = 2;
            svmp.x[i][1].value = obj.y();
            // The label passes through a byte cast, so it keeps its value only within -128 to 127.
            svmp.y[i] = (byte)obj.classLabel();
            ++i;
        }
        // Each call replaces the previous model, and classify uses whichever model was trained
        // last.
        model = svm.svm_train(svmp, param);
    }

    /**
     * Total number of support vectors in the model, or -1 before any training.
     */
    public int nrOfSVs()
    {
        if (model != null)
        {
            return model.l;
        }
        else
        {
            return -1;
        }
    }
    /**
     * Support-vector count of the class at position index in libsvm's label order; -1 when
     * untrained or when index is too large.
     */
    public int nrOfSVs(int index)
    {
        if (model != null)
        {
            if (index<model.nSV.length)
            {
                return model.nSV[index];
            }
            else
            {
                return -1;
            }
        }
        else
        {
            return -1;
        }
    }

    /**
     * Writes each support vector's x and y into the matching pre-built Obj in SV, which needs one
     * entry per support vector; returns true only when a trained model with support vectors
     * exists.
     */
    public boolean getSVs(Obj[] SV)
    {
        if (model != null)
        {
            if (model.SV != null)
            {
                for (int i = 0; i < model.SV.length; ++i)
                {
                    SV[i].x(model.SV[i][0].value);
                    SV[i].y(model.SV[i][1].value);
                }
                return true;
            }
        }
        else
        {
            return false;
        }
        return false;
    }
    public String messageText()
    {
        return _messageText;
    }
    private String _messageText = "";
    private svm_model model = null;
    private svm_parameter param = new svm_parameter();
    private boolean _multiClass;
}
