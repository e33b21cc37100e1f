/*
 * Once the DataManager reports a trained model, circles each support vector of every SVM passed to
 * setSVM over what the base panel paints.
 */
package classifier;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

// ----------------------------------------------------------------------------
// KlassenName       : JSVMOutputPanel
// Description       : Panel zur Darstellung der SVM
// ----------------------------------------------------------------------------

public class JSVMOutputPanel extends JOutputPanel implements ColorTable
{
	public void setSVM(SVM[] svm) {
		_svm = svm;
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		if (DataManager.getDataManager().isTrained()) {
			Insets border = this.getInsets();
			int x_max = this.getWidth() - (border.left + border.right);
			int y_max = this.getHeight() - (border.top + border.bottom);

			g.setColor(Color.black);

			if (_svm == null) return;

			// Stuetzvektoren markieren
			for (int i = 0; i < _svm.length; i++) {
				if(_svm[i].nrOfSVs() > 0) {
					// The array is filled with fresh Obj instances before getSVs gets it, and the
					// points are drawn only when getSVs returns true.
					Obj[] points = new Obj[_svm[i].nrOfSVs()];
					for (int j = 0; j < _svm[i].nrOfSVs(); j++) {
						points[j] = new Obj();
					}
					if (_svm[i].getSVs(points)) {
						for (int j = 0; j < _svm[i].nrOfSVs(); j++) {
							// Maps -1 to the left or top inner edge and 1 to the right or bottom;
							// y is not inverted.
							int x = (int)(((points[j].x() + 1.0) * x_max)/ 2.0);
							int y = (int)(((points[j].y() + 1.0) * y_max)/ 2.0);
							g.drawOval(x + border.left - 5, y + border.top - 5, 12, 12);
						}
					}
				}
			}
		}
	}

    private SVM _svm[];
}
