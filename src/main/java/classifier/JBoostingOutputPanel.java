/*
 * Shows the data manager's training objects on a plane from -1 to 1 on both axes, mapped onto the
 * panel's inner area, and lets the mouse edit them. The mouse handlers turn pixel positions into
 * plane coordinates. Depending on the manager's current action, they either add an object of the
 * current class or track the nearest object as _deleteObj and remove it. Most observer callbacks
 * only repaint, while switching to the trained action runs classify(). classify() labels one
 * sample per 4x4 pixel cell into _background and relabels each pixel of cells next to a class
 * change in _boundary, and paintComponent draws these, then the weighted objects and the weak
 * learner's line.
 */
package classifier;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Draws the training objects on a [-1,1] by [-1,1] plane, shades the background by the current
 * classification, and lets the mouse add (ACTION_DRAW) or delete (ACTION_DELETE) objects.
 */
public class JBoostingOutputPanel
extends JPanel
implements MouseListener, MouseMotionListener, DataObserver, ColorTable {

	/** Erzeugt ein neues Objekt fuer die Ausgabe des späteren Klassifizierers
	 *
	 */
	public JBoostingOutputPanel() {
		initComponents();
	}

	private void initComponents()
	{
		setLayout(new BorderLayout());
		// The title and the 5-pixel empty border become part of getInsets(), which every
		// pixel/plane conversion below subtracts first.
		setBorder(new CompoundBorder(new TitledBorder("Ein- und Ausgabefenster"),
						 new EmptyBorder(new Insets(5,5,5,5))));
		setToolTipText("Fügen Sie in diesem Fenster neue Objekte hinzu");
		setBackground(new Color(245,245,245));
	}

	public void mouseExited(MouseEvent e) {}

	public void mouseReleased(MouseEvent e) {}

	public void mousePressed(MouseEvent e) {
		// w and h are the inner size, so a press at inner pixel 0 maps to -1 and one at inner
		// pixel w maps to 1; with w=200, px=50 gives 100/200-1 = -0.5. The y axis grows downwards,
		// like the pixel rows.
		Insets insets = getInsets();
		_insets = getInsets();
		int w = getWidth()-insets.left-insets.right;
		int h = getHeight()-insets.top-insets.bottom;
		//Neues Objekt hinzufügen
		if (DataManager.getDataManager().getAction() == DataObserver.ACTION_DRAW) {
			//Koordinaten des linken-obersten Pixels mit 0 bezeichnen!
			int px = e.getX()-insets.left;
			int py = e.getY()-insets.top;
			Obj obj = new Obj((double)(px*2)/w-1.0,(double)(py*2)/h-1.0,
					  DataManager.getDataManager().getCurrentClass());
			DataManager.getDataManager().add(obj);
		}
		//Löschen des selektierten Objektes
		if (DataManager.getDataManager().getAction() == DataObserver.ACTION_DELETE) {
			// Pressing in delete mode removes only the object that mouseMoved marked; clearing the
			// mark means a second press without moving removes nothing.
			if (_deleteObj != null) {
				DataManager.getDataManager().remove(_deleteObj);
				_deleteObj = null;
			}
		}
	}

	public void mouseClicked(MouseEvent e) {}

	public void mouseEntered(MouseEvent e) {}

	public void mouseDragged(MouseEvent e) {
		Insets insets = getInsets();
		_insets = getInsets();
		int w = getWidth()-insets.left-insets.right;
		int h = getHeight()-insets.top-insets.bottom;
		//Neues Objekt hinzufügen
		if (DataManager.getDataManager().getAction() == DataObserver.ACTION_DRAW) {
			//nur bei jedem zweiten Drag-Ereignis wird ein Objekt hinzugefuegt
			if (_paintDragged) {
				//Koordinaten des linken-obersten Pixels mit 0 bezeichnen!
				int px = e.getX()-insets.left;
				int py = e.getY()-insets.top;
				Obj obj = new Obj((double)(px*2)/w-1.0,(double)(py*2)/h-1.0,
						  DataManager.getDataManager().getCurrentClass());
				DataManager.getDataManager().add(obj);
				_paintDragged = false;
			} else {
				// The flag keeps its value between separate drags, and it starts out true, so the
				// very first drag event adds an object.
				_paintDragged = true;
			}
		}
		//Objekt löschen
		if (DataManager.getDataManager().getAction() == DataObserver.ACTION_DELETE) {
			double d;
			// len is the longer inner side. The plane spans 2 units over len pixels, so the reach
			// 9/len equals 4.5 pixels; with len=300 it is 0.03 units.
			double len = w;
			if (h > w) len = h;
			//Koordinaten des linken-obersten Pixels mit 0 bezeichnen!
			int px = e.getX()-insets.left;
			int py = e.getY()-insets.top;
			// This probe object only serves as the reference point for Obj.distance, so its class
			// 0 is never used.
			Obj obj = new Obj((double)(px*2)/w-1.0,(double)(py*2)/h-1.0,0);
			Obj mindist_obj = null;
			double mind = 0;
			Iterator object_iter = DataManager.getDataManager().iterator();
			// Linear scan for the nearest object; the first element seeds the minimum and ties
			// keep the earlier one. On an empty data set mindist_obj stays null.
			while (object_iter.hasNext()) {
				Obj element = (Obj)object_iter.next();
				if (mindist_obj == null) {
					mindist_obj = element;
					mind = obj.distance(element);
				} else {
					d = obj.distance(element);
					if (d < mind) {
						mind = d;
						mindist_obj = element;
					}
				}
			}
			// An object beyond the reach is not selected at all, so nothing gets marked far from
			// the pointer.
			if (mind > 9.0/len) mindist_obj = null;
			// Each time the nearest object within reach changes, the new one is passed to remove,
			// so a drag erases the objects along its path.
			if (mindist_obj != _deleteObj) {
				_deleteObj = mindist_obj;
				DataManager.getDataManager().remove(_deleteObj);
				repaint();
			}
		}

	}

	/**
	 * Same nearest-object search as in mouseDragged, but it only marks the object, and it repaints
	 * only when the mark actually changes.
	 */
	public void mouseMoved(MouseEvent e) {
		//Das naechstgelegene Objekt zum Loeschen markieren
		if (DataManager.getDataManager().getAction() == DataObserver.ACTION_DELETE) {
			Insets insets = getInsets();
			_insets = getInsets();
			double d;
			int w = getWidth()-insets.left-insets.right;
			int h = getHeight()-insets.top-insets.bottom;
			double len = w;
			if (h > w) len = h;
			//Koordinaten des linken-obersten Pixels mit 0 bezeichnen!
			int px = e.getX()-insets.left;
			int py = e.getY()-insets.top;
			Obj obj = new Obj((double)(px*2)/w-1.0,(double)(py*2)/h-1.0,0);
			Obj mindist_obj = null;
			double mind = 0;
			Iterator object_iter = DataManager.getDataManager().iterator();
			while (object_iter.hasNext()) {
				Obj element = (Obj)object_iter.next();
				if (mindist_obj == null) {
					mindist_obj = element;
					mind = obj.distance(element);
				} else {
					d = obj.distance(element);
					if (d < mind) {
						mind = d;
						mindist_obj = element;
					}
				}
			}
			if (mind > 9.0/len) mindist_obj = null;
			if (mindist_obj != _deleteObj) {
				_deleteObj = mindist_obj;
				repaint();
			}
		}
	}

	/**
	 * These callbacks only repaint; the cached cell labels are recomputed only on a size change or
	 * when the trained action is set.
	 */
	public void DataDatasetsChanged(int action, int datasetNr) {
		repaint();
	}

	public void DataObjectAdded(Obj obj) {
		repaint();
	}

	public void DataAllObjectsRemoved() {
		repaint();
	}

	public void DataObjectRemoved(Obj obj) {
		repaint();
	}

	public void DataCurrentDatasetChanged(int datasetNr) {
		repaint();
	}

	/**
	 * ACTION_DELETE starts with no object marked. ACTION_ISTRAINED classifies at once, so the result
	 * is visible without waiting for a resize.
	 */
	public void DataActionChanged(int action) {
		if (action == DataObserver.ACTION_DELETE) {
			_deleteObj = null;
		}
		//Die Klassifizierung sollte direkt nachdem diese Aktion
		//festgelegt ist, durchgefuehrt werden
		if (action == DataObserver.ACTION_ISTRAINED) {
			classify();
			repaint();
		}
	}

	public void printMessage(String msg) {
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Insets insets = getInsets();
		_insets = getInsets();
		// The same inner size as in the mouse handlers, so drawn positions and clicked positions
		// agree.
		int w = getWidth()-insets.left-insets.right;
		int h = getHeight()-insets.top-insets.bottom;
		double len = w;
		if (h > w) len = h;
		double d = len/2;
		//Hintergrund wurde nicht initialisiert oder hat nicht die richtige
		//Größe => Neu erstellen
		if ((_background == null) || (_width != w) || (_height != h)) {
			// createBackground also empties the cached border list, so when the data is not
			// trained no stale border pixels from an earlier size are drawn.
			createBackground(w,h,d);
			//Fuehrt eine neue Klassifizierung des Hintergrundes durch
			if (DataManager.getDataManager().isTrained()) classify();
		}

		//Zeichnen des Hintergrundes
		if ((DataManager.getDataManager().isTrained()) && (_background != null)) {
			try {
				// Full-resolution label map, filled while the cells are drawn, whose only use is
				// finding the pixels where the class changes.
				int[][] background = new int[w][h];
				// The colour index is label+1, so label -1 maps to index 0 and labels 0 to 6 map
				// to 1 to 7. Any exception in this block, a label above 6 for instance, silently
				// ends the background drawing, and painting continues with the objects.
				Color[] area_color = { BG_COLOR_CLASS_AMBIGIOUS,
						       BG_COLOR_CLASS_0,
						       BG_COLOR_CLASS_1,
						       BG_COLOR_CLASS_2,
						       BG_COLOR_CLASS_3,
						       BG_COLOR_CLASS_4,
						       BG_COLOR_CLASS_5,
						       BG_COLOR_CLASS_6};
				// Cell (x,y) covers pixels 4x to 4x+3 and 4y to 4y+3; only whole cells are drawn
				// here.
				for (int x = 0; x<w/4;x++) {
					for (int y = 0; y<h/4;y++) {
						if (_background[x][y] != -1) {
							g.setColor(area_color[_background[x][y]+1]);
						} else {
							g.setColor(area_color[0]);
						}
						g.fillRect(x*4+insets.left,y*4+insets.top,4,4);
						for (int backg_x=0;backg_x<4;backg_x++) {
							for (int backg_y=0;backg_y<4;backg_y++) {
								background[x*4+backg_x][y*4+backg_y] = _background[x][y];
							}
						}
					}
				}
				//Falls das Bild nicht sauber in die Pixel passt, dann
				//noch die "abgeschnittenen" Bereiche ausfüllen
				if ((h%4) != 0) {
					for (int x = 0; x<w/4;x++) {
						if (_background[x][h/4] != -1) {
							g.setColor(area_color[_background[x][h/4]+1]);
						} else {
							g.setColor(area_color[0]);
						}
						g.fillRect(x*4+insets.left,(h/4)*4+insets.top,4,(h%4));
						for (int backg_x=0;backg_x<4;backg_x++) {
							for (int backg_y=0;backg_y<(h%4);backg_y++) {
								background[x*4+backg_x][(h/4)*4+backg_y] = _background[x][h/4];
							}
						}
					}
				}
				// The extra column likewise fills the partial right strip, which is w%4 pixels
				// wide.
				if ((w%4) != 0) {
					for (int y = 0; y<h/4;y++) {
						if (_background[w/4][y] != -1) {
							g.setColor(area_color[_background[w/4][y]+1]);
						} else {
							g.setColor(area_color[0]);
						}
						g.fillRect((w/4)*4+insets.left,y*4+insets.top,(w%4),4);
						for (int backg_x=0;backg_x<(w%4);backg_x++) {
							for (int backg_y=0;backg_y<4;backg_y++) {
								background[(w/4)*4+backg_x][y*4+backg_y] = _background[w/4][y];
							}
						}
					}
				}
				// The cell in the bottom-right corner is partial in both directions when neither
				// side divides by 4.
				if (((w%4) != 0) && ((h%4) != 0)) {
					if (_background[w/4][h/4] != -1) {
						g.setColor(area_color[_background[w/4][h/4]+1]);
					} else {
						g.setColor(area_color[0]);
					}
					g.fillRect((w/4)*4+insets.left,(h/4)*4+insets.top,(w%4),(h%4));
					for (int backg_x=0;backg_x<(w%4);backg_x++) {
						for (int backg_y=0;backg_y<(h%4);backg_y++) {
							background[(w/4)*4+backg_x][(h/4)*4+backg_y] = _background[w/4][h/4];
						}
					}
				}
				//Punkten vom Rand
				if (_boundary != null) {
					// _boundary is reused between classifications and may hold more objects than
					// are valid; only the first _boundaryLength of them carry current positions
					// and labels, and each overrides its cell's colour for one pixel.
					int count=0;
					Iterator boundary_iter = _boundary.iterator();
					while ((count<_boundaryLength)&&(boundary_iter.hasNext())) {
						Obj obj = (Obj)boundary_iter.next();
						if (obj.label() != -1) {
							g.setColor(area_color[obj.label()+1]);
						} else {
							g.setColor(area_color[0]);
						}
						g.fillRect(obj.px()+insets.left,obj.py()+insets.top,1,1);
						count++;
						background[obj.px()][obj.py()] = obj.label();
					}
				}
				//Grenzen zwischen den Klassenbereichen schwarz markieren
				for (int bg_x=1; bg_x<w; bg_x++) {
					for (int bg_y=1; bg_y<h; bg_y++) {
						if (background[bg_x-1][bg_y-1] != background[bg_x][bg_y]) {
							g.setColor(Color.black);
							g.fillRect(bg_x-1+insets.left,bg_y-1+insets.top,2,2);
							continue;
						}
						if (background[bg_x-1][bg_y] != background[bg_x][bg_y]) {
							g.setColor(Color.black);
							g.fillRect(bg_x-1+insets.left,bg_y+insets.top,2,2);
							continue;
						}
						if (background[bg_x][bg_y-1] != background[bg_x][bg_y]) {
							g.setColor(Color.black);
							g.fillRect(bg_x+insets.left,bg_y-1+insets.top,2,2);
							continue;
						}
					}
				}
			} catch (Exception e) {};
		}

		//Zeichnet die Trainingsobjekte
		Color[] area_color = { OBJ_COLOR_CLASS_AMBIGIOUS,
				       OBJ_COLOR_CLASS_0,
				       OBJ_COLOR_CLASS_1,
				       OBJ_COLOR_CLASS_2,
				       OBJ_COLOR_CLASS_3,
				       OBJ_COLOR_CLASS_4,
				       OBJ_COLOR_CLASS_5,
				       OBJ_COLOR_CLASS_6};
		Iterator train_iter = DataManager.getDataManager().iterator();
		// The arrays have two entries, so classLabel() must be 0 or 1 here. Both bounds start at
		// 0, so the range always includes 0: if all weights are positive, the minimum stays 0.
		double max_Weight[] = new double[2];
		double min_Weight[] = new double[2];
		max_Weight[0] = max_Weight[1] = min_Weight[0] = min_Weight[1] = 0;
		while (train_iter.hasNext()) {
			Obj obj = (Obj)train_iter.next();
			if(max_Weight[obj.classLabel()] < obj.Weight())
				max_Weight[obj.classLabel()] = obj.Weight();
			if(min_Weight[obj.classLabel()] > obj.Weight())
				min_Weight[obj.classLabel()] = obj.Weight();
		}
		//Wert um den die Gewichtung mit der Intensitaet zusammenhaengt
		double m[] = new double[2];
		m[0] = max_Weight[0] - min_Weight[0];
		m[1] = max_Weight[1] - min_Weight[1];
		// A zero range, as when all weights of a class are 0, is replaced by 1 to avoid dividing
		// by zero.
		for(int i=0; i<2; i++){
			if(m[i] == 0){ m[i] = 1; }
		}
		//Konstante Wert, um den Farbbereich einzuschraenken
		double b[] = new double[2];
		b[0] = 0.2;
		b[1] = 1.0;
		// This maps a weight onto an intensity from 0.2 to 1: m = 0.8/range and colval = m*weight
		// + 0.2. With a maximum of 0.5, m = 1.6, so weight 0.25 gives 0.6 and weight 0.5 gives
		// 1.0.
		m[0] = (b[1]-b[0])/m[0];
		m[1] = (b[1]-b[0])/m[1];
		train_iter = DataManager.getDataManager().iterator();
		while (train_iter.hasNext()) {
			Obj obj = (Obj)train_iter.next();
			double colval = m[obj.classLabel()]*obj.Weight() + b[0];
			if (colval > 1.) colval = 1.0;

			// The inverse of the mouse mapping; with w=200, x=-0.5 gives pixel 50 before the inset
			// is added.
			int px = (int)((obj.x()+1.0)*w/2.0);
			int py = (int)((obj.y()+1.0)*h/2.0);
			px = px + insets.left;
			py = py + insets.top;
			// Classes other than 1 are drawn as reddish circles and class 1 as bluish squares. A
			// higher colval lowers the other two channels, so heavier objects appear more
			// saturated.
			if (obj.classLabel() != 1) {
				g.setColor(new Color(1.0f,(float)(1. - colval),(float)(1. - colval)));
				g.fillOval(px-2,py-2,6,6);
				//Subsample markieren
				if (obj.isSubsample()) {
					g.setColor(Color.black);
					g.drawOval(px-5,py-5,11,11);
				}
			} else {
				g.setColor(new Color((float)(1.-colval),(float)(1.-colval),1.0f));
				g.fillRect(px-2,py-2,6,6);
				//Subsample markieren
				if (obj.isSubsample()) {
					g.setColor(Color.black);
					g.drawRect(px-5,py-5,11,11);
				}
			}
		}

		//!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
		//                                                             !
		// Zeichnen der Trainierten Linie(n)                           !
		//                                                             !
		//!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
		g.setColor(Color.red);
		// SetClassifier must have supplied an AdaBoost instance before the manager reports
		// trained, and its weak learner must be an LDA; otherwise these casts fail during
		// painting.
		if (DataManager.getDataManager().isTrained()) {
			//Parameter der Gerade
			Classifier ClassifierOfGerade = ((AdaBoost)_AdaBoost).GetWeakLearner();

			if (ClassifierOfGerade != null) {
				// GetLDA fills the three line coefficients p0, p1 and p2 used below.
				double LDA_param[] = new double[3];
				((LDA)ClassifierOfGerade).GetLDA(LDA_param);
				//Beide Koeffizienten der Gerade muessen ungleich 0 sein
				if ((LDA_param[1]!=0) && (LDA_param[0]!=0)) {
					//Folgende Fallunterscheidung dient der Begrenzung der Linie
					//innerhalb des Bildes

					//Schnittpunkt mit x=-1, y wird auf Bereich [-1,1] eingeschraenkt
					double x_1 = -1;
					// The line is p0*x + p1*y + p2 = 0. This solves for y at x=-1, and y_2 below
					// solves for y at x=1.
					double y_1 = ((LDA_param[0]-LDA_param[2])/LDA_param[1]);
					//Schnittpunkt mit x=1, y wird auf Bereich [-1,1] eingeschraenkt
					double x_2 =  1;
					double y_2 = ((-LDA_param[0]-LDA_param[2])/LDA_param[1]);
					//Steigungsmass
					double m_test = (y_2 - y_1) /(x_2-x_1);
					// When the line leaves the square at the left or right edge, the endpoint
					// moves to where it crosses y=1 or y=-1: from p0*x+p1*y+p2=0, x = (-p2-p1)/p0
					// for y=1 and x = (-p2+p1)/p0 for y=-1.
					if (y_1 > 1.0){
						y_1 = 1.0;
						x_1 = (-LDA_param[2]-LDA_param[1])/LDA_param[0];
					}else if (y_1 < -1.0){
						y_1 = -1.0;
						x_1 = (-LDA_param[2]+LDA_param[1])/LDA_param[0];
					}
					if (y_2 > 1){
						y_2 = 1.0;
						x_2 = (-LDA_param[2]-LDA_param[1])/LDA_param[0];
					}else if (y_2 < -1.0){
						y_2 = -1.0;
						x_2 = (-LDA_param[2]+LDA_param[1])/LDA_param[0];
					}


					// The wide pen is only for the line; the 1-pixel stroke is restored afterwards
					// so the selection marker below is drawn thin.
					g.setColor(Color.gray);
					BasicStroke normal_pen = new BasicStroke(1);
					BasicStroke wide_pen = new BasicStroke(2);
					((Graphics2D)g).setStroke(wide_pen);
					g.drawLine(insets.left+(int)((x_1+1.0)/2.*w),insets.top+(int)((y_1+1.0)/2.*h),
								insets.left+(int)((x_2+1.0)/2.*w),insets.top+(int)((y_2+1.0)/2.*h));
					((Graphics2D)g).setStroke(normal_pen);
				}
			}
		}

		//Zeichnen des selektierten Objektes
		if (_deleteObj != null) {
			// A square slightly larger than the 6x6 object glyph, drawn last so it stays visible
			// on top of the background and the line.
			int px = (int)((_deleteObj.x()+1.0)*w/2.0);
			int py = (int)((_deleteObj.y()+1.0)*h/2.0);
			px = px + insets.left;
			py = py + insets.top;
			g.setColor(OBJ_COLOR_CLASS_AMBIGIOUS);
			g.drawRect(px-3,py-3,9,9);
		}
	}

	/**
	 * The grid has one cell per 4x4 pixels plus one extra row and column for partial cells; w=203
	 * and h=150 give a grid of 51 by 38. With a zero size, only the stored size changes, and
	 * classify then does nothing.
	 */
	private void createBackground(int w, int h, double l) {
		_width = w;
		_height = h;
		_scale = l;
		if ((w>0) && (h>0)) {
			_background = new int[w/4+1][h/4+1];

		}
		//Zuruecksetzen des cached borders
		_boundaryLength = 0;
	}

	//Komplette Klassifizierung!
	private void classify() {
		// Each cell is sampled at its top-left pixel: x*8/_width-1 equals (4x)*2/_width-1, so with
		// _width=200 cell 25 maps to 0. Obj(x, y, px, py) keeps the cell indices, so the labels
		// read back from the same objects can be stored at the right position.
		if ((_width>0) && (_height>0)) {
			//Es muss die gesamte Flaeche klassifiziert werden, also
			//muss sie erst in eine Menge von Trainingsdaten umgewandelt werden
			Dataset cell_data = new Dataset(true);
			for (int x=0; x<_width/4+1;x++) {
				for (int y=0; y<_height/4+1;y++) {
					double px = (x*8.0)/_width-1.0;
					double py = (y*8.0)/_height-1.0;
					Obj obj = new Obj(x, y, px, py);
					cell_data.add(obj);
				}
			}
			//Die Daten vom DataManager klassifizieren lassen
			DataManager.getDataManager().classify(cell_data);
			//Speichern des Klassenzugehoerigkeit fuer den Hintergrund
			Iterator labels = cell_data.iterator();
			while (labels.hasNext()) {
				Obj element = (Obj)labels.next();
				_background[element.px()][element.py()] = element.label();
			}
			//Bereiche an den Klassengrenzen in einem zusaetzlichen Array markieren
			double[][] gridlines = new double[_width/4+1][_height/4+1];
			for (int x=0; x<_width/4+1;x++) {
				for (int y=0; y<_height/4+1;y++) {
					gridlines[x][y] = 0;
				}
			}
			for (int x=0; x<_width/4+1;x++) {
				for (int y=0; y<_height/4+1;y++) {
					boolean border = false;
					if ((x>0) &&
					    (_background[x-1][y] != _background[x][y])) border = true;
					if ((y>0) &&
					    (_background[x][y-1] != _background[x][y])) border = true;
					if ((x>0) && (y>0) &&
					    (_background[x-1][y-1] != _background[x][y])) border = true;
					if (border) {
						gridlines[x][y] = 1;
						if (y>0) gridlines[x][y-1] = 1;
						if (x>0) {
							gridlines[x-1][y] = 1;
							if (y>0)
								gridlines[x-1][y-1] = 1;
						}
					}
				}
			}
			// The border objects already in _boundary are overwritten in order, and new ones are
			// appended only once they run out, so the list never shrinks. _boundaryLength counts
			// the valid entries, and only that many are handed to the final classify call and
			// drawn.
			if (_boundary == null) _boundary = new Dataset(true);
			_boundaryLength = 0;
			Iterator borderlines = _boundary.iterator();
			boolean create_new = false;
			for (int x=0; x<_width/4+1;x++) {
				for (int y=0; y<_height/4+1;y++) {
					if (gridlines[x][y] == 1) {
						for (int showx = x*4; showx<x*4+4;showx++) {
							for (int showy = y*4; showy<y*4+4;showy++) {
								// Partial cells at the right and bottom edges would reach past the
								// inner area, so those pixels are skipped.
								if ((showx<_width)&&(showy<_height)) {
									double px = (showx*2.0)/_width-1.0;
									double py = (showy*2.0)/_height-1.0;
									Obj obj;
									if (!borderlines.hasNext())
										create_new = true;
									if (create_new) {
										obj = new Obj(showx,showy,px, py);
										_boundary.add(obj);
									} else {
										obj = (Obj)borderlines.next();
										obj.px(showx);
										obj.py(showy);
										obj.x(px);
										obj.y(py);
									}
									_boundaryLength++;
								}
							}
						}
					}
				}
			}
			//Hier wird der Rand neu klassifiziert
			DataManager.getDataManager().classify(_boundary,_boundaryLength);
		}
	}

	public void printHelp(String message, boolean append) {
	}

	public void OptionChanged(boolean atOnceEvaluation) {
	}

	/**
	 * Stores the classifier from which paintComponent takes the weak learner's line.
	 */
	public void SetClassifier(Classifier classifier) {
		_AdaBoost = classifier;
	}


	/****** Felder *************************************** */
	private Obj _deleteObj = null;
	/**
	 * Toggled by every drag event in draw mode, so that an object is added only every second time.
	 */
	private boolean _paintDragged = true;
	/**
	 * _width and _height record the inner size the grid was built for; paintComponent compares
	 * them with the current size to decide whether to rebuild.
	 */
	protected int _width=0;
	protected int _height=0;
	protected double _scale=0;
	/**
	 * Reusable per-pixel objects along the class borders, valid only up to _boundaryLength.
	 */
	private Dataset _boundary = null;
	private int _boundaryLength = 0;
	/**
	 * Labels per 4x4 cell, indexed [x][y], where -1 means ambiguous.
	 */
	private int[][] _background = null;

	private Insets _insets;

	//Klassifizierer, der die Gerade enthaelt
	private Classifier _AdaBoost = null;
}
