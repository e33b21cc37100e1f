package classifier;

import java.util.Iterator;

public class FishersLinearDiscriminant implements Classifier, LDA {

	public FishersLinearDiscriminant(){

	}

	/**
	 * classify all objects in a dataset and change the class label to 1 i
	 * f the projection is less than zero.
	 * @param ds the dataset which needed to be classified
	 */
	public void classify(Dataset ds) {
		Iterator itr = ds.iterator();
		Obj u;
		
		while ( itr.hasNext() ) {
			u = (Obj)itr.next();
			u.criterionCost(u.x()*_ax + u.y()*_ay - _az);
			if ( u.criterionCost() < 0 )
				u.label(1);
			else
				u.label(0);
		}

	}
	
	public void classify(Dataset ds, int i) {
		Iterator itr;
		Obj u;
		int k = 0;
		
		// Only the first i objects are labelled.
		for ( itr = ds.iterator(); k < i && itr.hasNext(); k++ ) {
			u = (Obj)itr.next();
			u.criterionCost(u.x()*_ax + u.y()*_ay - _az);
			if ( u.criterionCost() < 0 )
				u.label(1);
			else
				u.label(0);
		}

	}

	/**
	 * classify an object
	 * @param u the given object for which we needed to be classified
	 * @return 1 if the projection is less than zero 0 otherwise.
	 */
	public int classify(Obj u) {
		u.criterionCost(u.x()*_ax + u.y()*_ay - _az);
		if ( u.criterionCost() < 0 ) {
			u.label(1);
			return 1;
		} else {
			u.label(0);
			return 0;
		}
	
	}

	/**
	 * return the parameter _ax
	 * @return the projection vector (ax,ay) for fisher's LDA
	 */
	public double getWx() {
		return _ax;
	}

	/**
	 * return the parameter _ay
	 * @return the projection vector (ax,ay) for fisher's LDA
	 */
	public double getWy() {
		return _ay;
	}

	/**
	 * return the parameter _az
	 * @return the offset for the projection vector (ax,ay) for fisher's LDA
	 */
	public double getWz() {
		return _az;
	}

	/**
	 * return the parameter costs
	 * @param c will be computed by computeCostVector()
	 */
	public void getCosts(double[] c) {
		computeCostVector(c);
	}

	/**
	 * set projection vector
	 * @param wx1 parameter for projection vector
	 * @param wy1 parameter for projection vector
	 */
	public void setW(double wx1, double wy1) {
		_computeWeight = false;
		// Normalized to unit length so projection() and the criterion use a unit direction.
		double len = Math.sqrt( wx1*wx1 + wy1*wy1 );
		_ax = wx1/len;
		_ay = wy1/len;
	}

	/**
	 * take the projection of the original data set.
	 * @param d the new dataset with projected points
	 * @return  0 if operation is successfully finished
	 *          1 if size of current dataset is greater than size of new dataset
	 *          2 if size of current dataset is less than size of new dataset
	 */
	public int projection(Dataset d) {
		// Points are paired with d purely by iteration order.
		Iterator itr = DataManager.getDataManager().iterator();
		Iterator ritr = d.iterator();
		Obj u, v;

		while ( itr.hasNext() ) {
			u = (Obj)itr.next();
			if ( !ritr.hasNext() ) {
				return 1;
			}
			v = (Obj)ritr.next();
			// Projects onto the line through the origin along (ax,ay). For example, with (1,0),
			// the point (3,5) becomes (3,0).
			v.x(_ax*(_ax*u.x()+_ay*u.y()));
			v.y(_ay*(_ax*u.x()+_ay*u.y()));
		}
		if ( ritr.hasNext() ) {
			return 2;
		}

		return 0;
	}

	/**
	 * train to maximize the criterion function
	 * @param t training dataset
	 * by computing the projection vector and the offset
	 */
	public void train(Dataset t) {
		// With the weight fixed by setW, only the offset is recomputed, from the class means of t:
		// computeWeight finds them, and the set w is put back. w is turned round to point from the
		// class-1 mean towards the class-0 mean, as classify expects; the line stays the same.
		if ( _computeWeight )
			computeWeight(t);
		else {
			double wx = _ax, wy = _ay;
			computeWeight(t);
			_ax = wx;
			_ay = wy;
			if ( _ax*(mx[0]-mx[1]) + _ay*(my[0]-my[1]) < 0 ) { _ax = -_ax; _ay = -_ay; }
			_az = (_ax*mx[0]+_ay*my[0]+_ax*mx[1]+_ay*my[1])/2;
		}
	}

	private void computeCostVector(double[] costs) {
		int i;
		double px, py;
		double wx, wy;
		double[][][] sk = new double[2][2][2];
		double[][]  sw = new double[2][2];
		double[] cnt = new double[2];
		mx = new double[2];
		my = new double[2];

		for ( i = 0; i < 2; i++ ) {
			sk[0][i][0] = sk[0][i][1] = sk[1][i][0] = sk[1][i][1] = 0;
			sw[i][0] = sw[i][1] = 0;
			mx[i] = my[i] = cnt[i] = 0;
		}
		for ( Iterator itr = DataManager.getDataManager().iterator(); itr.hasNext(); ) {
			Obj u = (Obj)itr.next();
			int k = u.classLabel();
			mx[k] += u.x();
			my[k] += u.y();
			cnt[k] += 1;
		}
		if ( cnt[0] > 0.5 ) {
			mx[0] /= cnt[0];
			my[0] /= cnt[0];
		}
		if ( cnt[1] > 0.5 ) {
			mx[1] /= cnt[1];
			my[1] /= cnt[1];
		}
		for ( Iterator itr = DataManager.getDataManager().iterator(); itr.hasNext(); ) {
			Obj u = (Obj)itr.next();
			int k = u.classLabel();
			px = u.x() - mx[k];
			py = u.y() - my[k];
			sk[k][0][0] += px*px;
			sk[k][0][1] += px*py;
			sk[k][1][0] += py*px;
			sk[k][1][1] += py*py;
		}
		sw[0][0] = sk[0][0][0] + sk[1][0][0];
		sw[0][1] = sk[0][0][1] + sk[1][0][1];
		sw[1][0] = sk[0][1][0] + sk[1][1][0];
		sw[1][1] = sk[0][1][1] + sk[1][1][1];

		// Fisher criterion for each direction in one-degree steps over 180 degrees.
		double deg = Math.PI/180.0;
		// costs needs at least 180 slots. Slot i holds (w·(m0-m1))^2 / (w^T Sw w) for w=(cos i°,
		// sin i°).
		for( i = 0; i < 180; i++ ) {
			wx = Math.cos(deg*i);
			wy = Math.sin(deg*i);
			px = wx*mx[0]+wy*my[0]-(wx*mx[1]+wy*my[1]);
			costs[i] = (px*px)/(((wx*sw[0][0]+wy*sw[1][0])*wx)+((wx*sw[0][1]+wy*sw[1][1])*wy));
		}
	}

	private void computeWeight(Dataset t) {
		int i;
		double px, py;
		double[][][] sk = new double[2][2][2];
		double[][] sw = new double[2][2];
		double[][] isw = new double[2][2];
		double[] cnt = new double[2];
		mx = new double[2];
		my = new double[2];
		// initialize within-class scatters for both classes.
		// initialize the summed scatter and its inverse.
		// initialize number of points belongs to each class.
		for ( i = 0; i < 2; i++ ) {
			sk[0][i][0] = sk[0][i][1] = sk[1][i][0] = sk[1][i][1] = 0;
			sw[i][0] = sw[i][1] = isw[i][0] = isw[i][1] = 0;
			mx[i] = my[i] = cnt[i] = 0;
		}
		// compute the mean vector of each class.
		for ( Iterator itr = t.iterator(); itr.hasNext(); ) {
			Obj u = (Obj)itr.next();
			// classLabel must be 0 or 1 because it indexes the two-element arrays.
			int k = u.classLabel();
			mx[k] += u.x();
			my[k] += u.y();
			cnt[k] += 1;
		}
		// An empty class keeps a mean of 0 instead of dividing by zero.
		if ( cnt[0] > 0.5 ) {
			mx[0] /= cnt[0];
			my[0] /= cnt[0];
		}
		if ( cnt[1] > 0.5 ) {
			mx[1] /= cnt[1];
			my[1] /= cnt[1];
		}
		// compute the within-class scatter for both classes.
		for ( Iterator itr = t.iterator(); itr.hasNext(); ) {
			Obj u = (Obj)itr.next();
			int k = u.classLabel();
			px = u.x() - mx[k];
			py = u.y() - my[k];
			sk[k][0][0] += px*px;
			sk[k][0][1] += px*py;
			sk[k][1][0] += py*px;
			sk[k][1][1] += py*py;
		}

		sw[0][0] = sk[0][0][0] + sk[1][0][0];
		sw[0][1] = sk[0][0][1] + sk[1][0][1];
		sw[1][0] = sk[0][1][0] + sk[1][1][0];
		sw[1][1] = sk[0][1][1] + sk[1][1][1];

		// compute the coefficients of the inverse matrix of sw.
		double det = sw[0][0]*sw[1][1] - sw[0][1]*sw[1][0];
		// A singular within-class scatter, such as all points lying on one line, gets a small
		// ridge on its diagonal, so the inverse stays finite and keeps the direction of m0 - m1.
		if ( det == 0 ) {
			sw[0][0] += 1e-7;
			sw[1][1] += 1e-7;
			det = sw[0][0]*sw[1][1] - sw[0][1]*sw[1][0];
		}
		isw[0][0] = sw[1][1]/det;
		isw[0][1] = -1*sw[0][1]/det;
		isw[1][0] = -1*sw[1][0]/det;
		isw[1][1] = sw[0][0]/det;

		// compute the optimal projection vector.
		_ax = (isw[0][0]*(mx[0]-mx[1]))+(isw[0][1]*(my[0]-my[1]));
		_ay = (isw[1][0]*(mx[0]-mx[1]))+(isw[1][1]*(my[0]-my[1]));

		// normalize the projection vector.
		double norm = Math.sqrt(_ax*_ax + _ay*_ay);
		_ax /= norm;
		_ay /= norm;

		// The offset is the projection of the midpoint of the two class means, so the criterion is
		// zero halfway between them. For example, with w=(1,0) and means at x=0 and x=4, the
		// offset is 2, and a point at x=1 scores -1 and gets label 1.
		_az = (_ax*mx[0]+_ay*my[0]+_ax*mx[1]+_ay*my[1])/2;
	}

	/**
	 * Set whether train() computes the projection vector for LDA
	 */
	public void computeWeight(boolean b) {
		_computeWeight = b;
	}

	/**
	 *  Return the LDA vector.
	 */
	public boolean GetLDA(double[] ldaf) {
		ldaf[0] = _ax;
		ldaf[1] = _ay;
		// ldaf needs at least 3 slots. The offset is negated so that ax*x + ay*y + ldaf[2] equals
		// the criterion.
		ldaf[2] = -_az;
		return true;
	}

	private double _ax = 1.0;
	private double _ay = 1.0;
	private double _az = 1.0;
	private boolean _computeWeight = true;
	private double mx[];
	private double my[];
}
