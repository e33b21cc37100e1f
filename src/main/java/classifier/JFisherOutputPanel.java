/*
 * Shows a two-dimensional data set for a Fisher linear discriminant and lets the user edit it with
 * the mouse. Object coordinates use a square space where the panel centre is the origin and half
 * the larger inner side maps to 1, and every handler and paint step converts pixels with that same
 * scale. paintComponent builds a grid of class labels, one per 4 by 4 pixels, through
 * createBackground and classify, refines pixels near label changes, and outlines the boundaries.
 * It then draws the objects, the axes, a line parallel to the discriminant direction and the
 * projected copy of the data. DataManager notifications rebuild the projected copy and reclassify
 * the grid, while mouse handlers add, highlight and remove objects or, with Shift held, set the
 * direction and retrain.
 */
package classifier;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class JFisherOutputPanel extends JPanel implements MouseListener, MouseMotionListener, 
        										DataObserver,ColorTable {
    
    /**
     * Keeps the classifier for setting and reading the direction w and for projecting data; no
     * data is copied until the first ACTION_ISTRAINED.
     */
    public JFisherOutputPanel(FishersLinearDiscriminant classifier) {
        super();

        _classifier = classifier;
        
        initComponents();
        
        setToolTipText("F\u00fcgen Sie in diesem Fenster neue Objekte ein");
    }
    
    private void initComponents() {
        // define Layout
        setLayout(new BorderLayout());
        setBorder(new CompoundBorder(new TitledBorder("Ein- und Ausgabefenster"),
            new EmptyBorder(new Insets(5, 5, 5, 5))));
        setBackground(new Color(245,245,245));
    }
    
    /** This method is called from the DataManager to notify the observer
     *  that the user had chosen another action. The observer will change
     *  its behaviour accordingly.
     *  Depending on the operation and the observer this method can also be empty.
     */
    public void DataActionChanged(int action) {

        // ACTION_ISTRAINED projects the data, then reclassifies the background and repaints.
        // ACTION_DELETE only drops the hovered selection.
        if (action == DataObserver.ACTION_ISTRAINED) {
            // The copy is rebuilt only when it is missing or its size no longer matches the data;
            // otherwise the existing copy is passed to projection again.
            int nrOfObjects = DataManager.getDataManager().nrOfObjects();
	        if (_projectedDataset == null ||
	        	_projectedDataset.nrOfObjects() != nrOfObjects) {
		        _projectedDataset = new Dataset (true);
		        Iterator it = DataManager.getDataManager().iterator();
		        while (it.hasNext()){
                    Obj o = (Obj) it.next();
                    // Copies position and label, so the classifier's projection works on separate
                    // objects and not on the ones the DataManager holds.
                    Obj newObj = new Obj (o.x(),o.y(),o.classLabel());
                    _projectedDataset.add (newObj);
		        }
	        }
            _classifier.projection(_projectedDataset);
        }
        if (action == DataObserver.ACTION_DELETE) {
            // reset selected object
            _deleteObj = null;
        }
        if (action == DataObserver.ACTION_ISTRAINED) {
            // classify() returns early until a paint has set _width and _height.
            classify();
            
            // refresh
            repaint();
        }
    }
    

    /**
     * With Shift held, the click offset from the centre becomes the direction w and the data is
     * retrained. That offset is computed with the size and scale cached at the last grid rebuild,
     * not the current ones. Without Shift, the current action decides whether the press adds an
     * object or removes the highlighted one.
     */
    public void mousePressed(MouseEvent e) {
        if (e.isShiftDown() == true) {
            Insets insets = getInsets();
            double x = (double) (e.getX() - insets.left - _width / 2) / _scale;
            double y = (double) (e.getY() - insets.top - _height / 2) / _scale;

            _classifier.setW(x,y);
            DataManager.getDataManager().train();
        } else {
            Insets insets = getInsets();
            int width = getWidth() - insets.left - insets.right;
            int height = getHeight() - insets.top - insets.bottom;

            // Example: an inner size of 400 by 300 gives scale 200, so a click 100 pixels right of
            // centre maps to x = 0.5.
            double scale = width;
            if (height > width)
                scale = height;
            
            // scale to [-1, 1] X [-1, 1]
            scale = scale / 2.0;
            
            // ACTION_DRAW adds an object at the click position and ACTION_DELETE deletes the
            // currently highlighted object.
            if (DataManager.getDataManager().getAction() == DataObserver.ACTION_DRAW) {
            	int px = e.getX() - insets.left - width/2;
            	int py = e.getY() - insets.top - height/2;
            	// Uses the add overload that takes only coordinates, unlike mouseDragged, which
            	// passes getCurrentClass() explicitly.
            	DataManager.getDataManager().add((double)px/scale, (double)py/scale);
            }
                        
            if (DataManager.getDataManager().getAction() == DataObserver.ACTION_DELETE) {
                // _deleteObj is set by mouseMoved, so a press deletes only the object currently
                // highlighted within 9 pixels of the pointer.
                if (_deleteObj != null) {
                    DataManager.getDataManager().remove(_deleteObj);
                    _deleteObj = null;
                }
            }
        }
    }
    
    /**
     * Shift-drag updates w and retrains on every drag event. Without Shift, drawing adds objects
     * along the stroke, and deleting removes each nearest object the pointer passes within 9
     * pixels of.
     */
    public void mouseDragged(MouseEvent e) {       
        if (e.isShiftDown() == true) {
            Insets insets = getInsets();
            double x = (double) (e.getX() - insets.left - _width / 2) / _scale;
            double y = (double) (e.getY() - insets.top - _height / 2) / _scale;

            _classifier.setW(x,y);
            DataManager.getDataManager().train();
        } else {
            Insets insets = getInsets();
            int width = getWidth() - insets.left - insets.right;
            int height = getHeight() - insets.top - insets.bottom;

            double scale = width;
            if (height > width)
                scale = height;
            
            // scale to [-1, 1] X [-1, 1]
            scale = scale / 2.0;

            if (DataManager.getDataManager().getAction() == DataObserver.ACTION_DRAW) {
                // _paintDragged flips on every drag event and starts true, so the first drag event
                // adds an object and then every second one does.
                if(_paintDragged){
                    int px = e.getX() - insets.left - width/2;
                	int py = e.getY() - insets.top - height/2;
                	Obj newObj = new Obj((double)px/scale, (double)py/scale, DataManager.getDataManager().getCurrentClass());
                	DataManager.getDataManager().add(newObj);
                    _paintDragged = false;
                }
                else
                    _paintDragged = true;
            }
            if (DataManager.getDataManager().getAction() == DataObserver.ACTION_DELETE) {
            	int px = e.getX() - insets.left - width/2;
            	int py = e.getY() - insets.top - height/2;
                Obj o = new Obj((double)px/scale, (double)py/scale, 0);
                // Linear scan for the object nearest the pointer; with no objects, minObj stays
                // null and minDist stays 0.
                Obj minObj = null;
                double minDist = 0;
                Iterator it = DataManager.getDataManager().iterator();
		        while (it.hasNext()){
                    Obj currObj = (Obj) it.next();

                    if (minObj == null) {
                        minObj = currObj;
                        minDist = o.distance(currObj);
                    } else {
                        double dist = o.distance(currObj);
                        if (dist < minDist) {
                            minDist = dist;
                            minObj = currObj;
                        }
                    }
		        }
                
                // 9.0 / scale is 9 pixels in data units, for example 0.045 at scale 200, so
                // farther objects are not picked.
                if (minDist > 9.0 / scale) {
                    minObj = null;
                }
                
                // Unlike mouseMoved, the picked object is removed at once, so dragging erases
                // objects along the path.
                if (minObj != _deleteObj) {
                    _deleteObj = minObj;
                    DataManager.getDataManager().remove(_deleteObj);
                    repaint();
                }
            }
        }
        
    }
    
    /**
     * Empties the copy in place instead of dropping it; the next ACTION_ISTRAINED refills it once
     * its size differs from the data.
     */
    public void DataAllObjectsRemoved() {
        // clear projected dataset
        if (_projectedDataset != null) {
            _projectedDataset.clear();
        }
        
        // refresh
        repaint();
    }

    public void DataCurrentDatasetChanged(int datasetNr) {
        try {
	        // _projectedDataset is null until the first ACTION_ISTRAINED, and the resulting
	        // NullPointerException is swallowed here.
	        _projectedDataset.clear();
        } catch (Exception e) {}
        
        // refresh
        repaint();
    }

    /**
     * Clears the copy as DataAllObjectsRemoved does; the background grid keeps its old labels
     * until the next reclassification.
     */
    public void DataDatasetsChanged(int action, int datasetNr) {
        // clear projected dataset
        if (_projectedDataset != null) {
            _projectedDataset.clear();
        }
        
        // refresh
        repaint();
    }

    /**
     * Draws in layers, each over the last: the coloured background with black boundary marks (only
     * when trained), the delete highlight, the objects, the axes, the line along w, and the
     * projected copy. The grid is rebuilt and reclassified only when it is missing or the inner
     * size changed.
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        Insets insets = getInsets();
        int width = getWidth() - insets.left - insets.right;
        int height = getHeight() - insets.top - insets.bottom;

        double scale = width;
        if (height > width)
            scale = height;
        
        // scale to [-1, 1] X [-1, 1]
        scale = scale / 2.0;
        
		// A resize invalidates the grid because both the cell count and the scale depend on the
		// inner size.
		if (_background == null ||
		    _width != width ||
		    _height != height) { 
		    createBackground(width, height, scale);
            
            // Otherwise classify() runs on ACTION_ISTRAINED.
            if (DataManager.getDataManager().isTrained()) {
	            classify();
            }
		}
        
        // draw background:
        if (DataManager.getDataManager().isTrained() && _background != null) {
            // Any exception in the background drawing is swallowed, so the objects and the line
            // are still painted.
            try {
	            // Per-pixel label map of the inner area, filled from the grid and refined by
	            // boundary pixels, used only to decide where black boundary marks go.
	            int[][] marker = new int[width][height];
	            
	            // Labels are shifted by one, so label -1 uses index 0 and labels 0 to 4 use
	            // indices 1 to 5.
	            Color[] classColor = new Color[6];
	            classColor[0] = BG_COLOR_CLASS_AMBIGIOUS;
	            classColor[1] = BG_COLOR_CLASS_0;
	            classColor[2] = BG_COLOR_CLASS_1;
	            classColor[3] = BG_COLOR_CLASS_2;
	            classColor[4] = BG_COLOR_CLASS_3;
	            classColor[5] = BG_COLOR_CLASS_4;
	            
	            // Paints the whole 4 by 4 cells; for 402 by 301 pixels these are 100 by 75 cells.
	            for (int i = 0; i < width / 4; i++) {
	                for (int j = 0; j < height / 4; j++) {
	                    if (_background[i][j] != -1) {
	                        g.setColor(classColor[_background[i][j]+1]);
	                    } else {
	                        g.setColor(classColor[0]);
	                    }
	                    g.fillRect(4 * i + insets.left, 4 * j + insets.top, 4, 4);
	                    
	                    // mark:
	                    for (int k = 0; k < 4; k++) {
	                        for (int l = 0; l < 4; l++) {
	                            marker[4 * i + k][4 * j + l] = _background[i][j];
	                        }
	                    }
	                }
	            }
	            
	            // rasterized part at bottom
	            if (height % 4 != 0) {
	                // When the height is not a multiple of 4, the leftover pixel rows come from
	                // the extra grid row at index height / 4; for height 301, row 75 covers pixel
	                // row 300.
	                for (int i = 0; i < width / 4; i++) {
	                    if (_background[i][height / 4] != -1) {
	                        g.setColor(classColor[_background[i][height / 4]+1]);
	                    } else {
	                        g.setColor(classColor[0]);
	                    }
	                    g.fillRect(4 * i + insets.left, (height / 4) * 4 + insets.top, 4, height % 4);

	                    // mark:
	                    for (int k = 0; k < 4; k++) {
	                        for (int l = 0; l < height % 4; l++) {
	                            marker[4 * i + k][(height / 4) * 4 + l] = _background[i][height / 4];
	                        }
	                    }
	                }
	            }

	            // rasterized part at right
	            if (width % 4 != 0) {
	                // Leftover pixel columns come from the extra grid column at index width / 4 in
	                // the same way.
	                for (int j = 0; j < height / 4; j++) {
	                    if (_background[width / 4][j] != -1) {
	                        g.setColor(classColor[_background[width / 4][j]+1]);
	                    } else {
	                        g.setColor(classColor[0]);
	                    }
	                    g.fillRect((width / 4) * 4 + insets.left, 4 * j + insets.top, width % 4, 4);

	                    // mark:
	                    for (int k = 0; k < width % 4; k++) {
	                        for (int l = 0; l < 4; l++) {
	                            marker[(width / 4) * 4 + k][4 * j + l] = _background[width / 4][j];
	                        }
	                    }
	                }
	            }

	            // rasterized part at bottom right
	            if (width % 4 != 0 && height % 4 != 0) {
	                // The corner where the leftover row and column meet takes the label of the
	                // last grid cell in both directions.
	                if (_background[width / 4][height / 4] != -1) {
	                    g.setColor(classColor[_background[width / 4][height / 4]+1]);
	                } else {
	                    g.setColor(classColor[0]);
	                }
	                g.fillRect((width / 4) * 4 + insets.left, (height / 4) * 4 + insets.top, width % 4, (height % 4));

	                // mark:
	                for (int k = 0; k < width % 4; k++) {
	                    for (int l = 0; l < height % 4; l++) {
	                        marker[(width / 4) * 4 + k][(height / 4) * 4 + l] = _background[width / 4][height / 4];
	                    }
	                }
	            }

	            // boundaries:
	            if (_boundary != null) {
		            // Only the first _boundaryLength entries are current, because _boundary is
		            // reused across classifications and can hold older objects past that count.
		            Iterator it = _boundary.iterator();
		            
		            int count = 0;
		            while (count < _boundaryLength && it.hasNext()) {
		                Obj o = (Obj) it.next();
		            
		                if (o.label() != -1) {
		                    g.setColor(classColor[o.label()+1]);
		                } else {
		                    g.setColor(classColor[0]);
		                }
		                g.fillRect(o.px() + insets.left, o.py() + insets.top, 1, 1);
		                
		                // mark:
		                count++;
		                // Replaces the coarse cell label with the per-pixel label, so boundaries
		                // near a class change follow single pixels.
		                marker[o.px()][o.py()] = o.label();
		            }
		        }
	            
	            // find boundaries:
	            for (int i = 1; i < width; i++) {
	                for (int j = 1; j < height; j++) {
	                    if (marker[i-1][j-1] != marker[i][j]) {
	                        g.setColor(Color.black);
	                        g.fillRect(insets.left + i - 1, insets.top + j - 1, 2, 2);
	                    } else if (marker[i-1][j] != marker[i][j]) {
	                        g.setColor(Color.black);
	                        g.fillRect(insets.left + i - 1, insets.top + j, 2, 2);
	                    } else if (marker[i][j-1] != marker[i][j]) {
	                        g.setColor(Color.black);
	                        g.fillRect(insets.left + i, insets.top + j - 1, 2, 2);
	                    }
	                }
	            }
	        } catch (Exception e) {}
		}
        
        if (_deleteObj != null) {
        	// Converts data coordinates back to pixels with the same scale and centre offset used
        	// when the object was added.
        	int x = (int) (_deleteObj.x() * scale);
        	int y = (int) (_deleteObj.y() * scale);
            g.drawRect(insets.left + x + width / 2 - 4, 
					   insets.top + y + height / 2 - 4, 
					   6, 
					   6);
        }
                
        // draw points
        Color[] classColor = new Color[6];
        classColor[0] = OBJ_COLOR_CLASS_AMBIGIOUS;
        classColor[1] = OBJ_COLOR_CLASS_0;
        classColor[2] = OBJ_COLOR_CLASS_1;
        classColor[3] = OBJ_COLOR_CLASS_2;
        classColor[4] = OBJ_COLOR_CLASS_3;
        classColor[5] = OBJ_COLOR_CLASS_4;
                
		Iterator it = DataManager.getDataManager().iterator();
		while (it.hasNext()){
            Obj o = (Obj) it.next();
            // Objects use the same one-shifted colour index as the background, with label -1
            // taking the ambiguous colour.
            int objClass = o.classLabel();
            if (objClass != -1) {
                g.setColor(classColor[objClass+1]);
            } else {
                g.setColor(classColor[0]);
            }
            int x = (int) (o.x() * scale);
			int y = (int) (o.y() * scale);
			int strokeWidth = 3;
			// strokeWidth * 2 / 3 is the integer 2, so each object is a 6 by 6 oval starting 2
			// pixels up and left of its position.
			g.fillOval(insets.left + x + width / 2 - strokeWidth * 2 / 3, 
					   insets.top + y + height / 2 - strokeWidth * 2 / 3,
					   2 * (strokeWidth), 
					   2 * (strokeWidth));
		}

		// draw projection line:
        g.setColor(Color.black);
        
		// newScale is computed exactly as scale above and has the same value.
		double newScale = width;
        if (height > width)
            newScale = height;
        
        // scale to [-1, 1] X [-1, 1]
        newScale = newScale / 2.0;
        
        // X axis
		g.drawLine(insets.left, height / 2 + insets.top, width + insets.left, height / 2 + insets.top);
        // Y axis
		g.drawLine(width / 2 + insets.left, insets.top, width / 2 + insets.left, height + insets.top);
        
        // line
		double wX = _classifier.getWx();
		double wY = _classifier.getWy();
		// xPos is the horizontal offset from the centre at which a line through the centre
		// parallel to w meets the top and bottom edges; yPos is the vertical offset at the left
		// and right edges. Example: w = (1, 1) on 400 by 300 gives xPos 150, so the line runs from
		// (50, 0) to (350, 300).
		int xPos = (int) ((wX * (double)height) / (wY * 2.0));
		int yPos = (int) ((wY * (double)width) / (wX * 2.0));
        // When the line would leave through the sides before reaching the top or bottom, it is
        // drawn from the left edge to the right edge instead.
        if (xPos < width / 2 && -xPos < width / 2) {
            g.drawLine(insets.left + width / 2 - xPos, insets.top,
                insets.left + width / 2 + xPos, insets.top + height);
        } else {
            g.drawLine(insets.left, insets.top + height / 2 - yPos,
                insets.left + width, insets.top + height / 2 + yPos);
        }

        // draw projected data:
		if (_projectedDataset != null) {
			Iterator ob = _projectedDataset.iterator();
			// Projected objects are coloured by their label used directly as an index, so only
			// labels 0 and 1 have a colour here.
			Color[] projectedClassColor = new Color[2];
			projectedClassColor[0] = OBJ_COLOR_CLASS_0;
			projectedClassColor[1] = OBJ_COLOR_CLASS_1;
			int strokeWidth = 2;
			double strokeSizeFactor = 0.5;
			
			while (ob.hasNext()) {
				Obj o = (Obj) ob.next();
				int x = (int) (o.x() * newScale) + insets.left+ width / 2; 
				int y = (int) (o.y() * newScale) +insets.top+ height / 2;
				g.setColor(projectedClassColor[(int) o.classLabel()]);
				
				// strokeWidth * strokeSizeFactor is 1, so each projected object is a 3 by 3 square
				// starting 2 pixels up and left of its position.
				g.fillRect(x - strokeWidth, 
						   y - strokeWidth,   
						   1 + 2 * (int) (strokeWidth * strokeSizeFactor),
						   1 + 2 * (int) (strokeWidth * strokeSizeFactor));
			}
		}
		g.setColor(Color.black);
	}

    /**
     * Caches the inner size and scale for classify and the Shift mouse handlers. It allocates one
     * cell per 4 by 4 pixels, plus an extra row and column for leftover pixels, for example 101 by
     * 76 cells for 402 by 301. With a zero or negative size the old grid is kept. Resetting
     * _boundaryLength stops old boundary pixels from being drawn before the next classify.
     */
    private void createBackground(int width, int height, double scale) {
        _width = width;
        _height = height;
        _scale = scale;

        // recreate background
        if (width > 0 && height > 0) {
            _background = new int[width / 4 + 1][height / 4 + 1];
        }
        
        _boundaryLength = 0;
    }
    
    
    /**
     * Labels every grid cell by classifying one sample point per cell, then classifies every pixel
     * of the cells around label changes for a finer boundary. It needs a prior createBackground,
     * because it reads _width, _height and _scale and writes into _background.
     */
    private void classify() {
    	if (_width <= 0 || _height <= 0)
    		return;
        // create dataset
        Dataset dataset = new Dataset(true);
        for (int i = 0; i < _width / 4 + 1; i++) {
            for (int j = 0; j < _height / 4 + 1; j++) {
                // Samples pixel 4i+1 inside the cell, measured from the centre; width 400 and
                // scale 200 give x = -0.995 for i = 0.
                double x = ((double) (4 * i + 1 - _width / 2)) / _scale;
                double y = ((double) (4 * j + 1 - _height / 2)) / _scale;

                // px and py carry the grid indices, so the labelled objects can be written back
                // into _background after the DataManager classifies them.
                dataset.add(new Obj(i, j, x, y));
            }
        }
        
        DataManager.getDataManager().classify(dataset);
            
		Iterator ob = dataset.iterator();

		while(ob.hasNext()){
            Obj o = (Obj) ob.next();
            
            _background[o.px()][o.py()] = o.label();
        }


        // search for boundaries
        double[][] hasBoundary = new double[_width / 4 + 1][_height / 4 + 1];
        for (int i = 0; i < _width / 4 + 1; i++) {
            for (int j = 0; j < _height / 4 + 1; j++) {
                hasBoundary[i][j] = 0.0;
            }
        }
        // A cell whose label differs from its left, upper or upper-left neighbour marks itself and
        // those neighbours, so both sides of a change are refined.
        for (int i = 0; i < _width / 4 + 1; i++) {
            for (int j = 0; j < _height / 4 + 1; j++) {
                boolean isBoundary = false;

                // is there a boundary?
                if (i > 0) {
                    if (_background[i - 1][j] != _background[i][j]) {
                        isBoundary = true;
                    }
                }
                if (j > 0) {
                    if (_background[i][j - 1] != _background[i][j]) {
                        isBoundary = true;
                    }
                }
                if (i > 0 && j > 0) {
                    if (_background[i - 1][j - 1] != _background[i][j]) {
                        isBoundary = true;
                    }
                }

                if (isBoundary == true) {
                    hasBoundary[i][j] = 1.0;
                    if (j > 0)
                        hasBoundary[i][j - 1] = 1.0;
                    if (i > 0) {
                        hasBoundary[i - 1][j] = 1.0;
                        if (j > 0)
                            hasBoundary[i - 1][j - 1] = 1.0;
                    }
                }
            }
        }

        // calc boundary
        if (_boundary == null) {
            _boundary = new Dataset(true);
        }
        
        _boundaryLength = 0;
        
        // Reuses the Obj instances already in _boundary by overwriting their positions, and
        // appends new ones once the iterator runs out; restart then stays true, so next() is not
        // called again.
        Iterator it = _boundary.iterator();
        boolean restart = false;
        for (int i = 0; i < _width / 4 + 1; i++) {
            for (int j = 0; j < _height / 4 + 1; j++) {
                if (hasBoundary[i][j] == 1.0) {
                    for (int ii = 4 * i; ii < 4 * i + 4; ii++) {
                        for (int jj = 4 * j; jj < 4 * j + 4; jj++) {
                            // Skips pixels of the extra row and column that lie outside the inner
                            // area.
                            if (ii < _width && jj < _height) {
                                double x = (ii - _width / 2) / _scale;
                                double y = (jj - _height / 2) / _scale;

                                if (it.hasNext() == false) {
                                    restart = true;
                                }
                                
                                if (restart == true) {
                                    Obj o = new Obj(ii, jj, x, y);
                                    _boundary.add(o);
                                } else {
                                	Obj o = (Obj) it.next();
                                    o.px(ii);
                                    o.py(jj);
                                    o.x(x);
                                    o.y(y);
                                }
                                
                                _boundaryLength++;
                            }
                        }
                    }
                }
                
            }
        }

        // Passes the number of entries filled in this pass, since _boundary can be longer from
        // earlier passes.
        DataManager.getDataManager().classify(_boundary, _boundaryLength);        
    }
        
    /**
     * The projected copy is left as is; ACTION_ISTRAINED rebuilds it when the object count
     * differs.
     */
    public void DataObjectAdded(Obj o){
        // refresh only
        repaint();
    }

    
    /**
     * This panel shows no messages or help text.
     */
    public void printMessage(String message){
    }

    public void printHelp(String message, boolean append){
    }
    
    public void DataObjectRemoved(Obj o) {
        // The copy is paired with the data by position, so it is rebuilt at the next ACTION_ISTRAINED.
        _projectedDataset = null;
        repaint();
    }

    public void OptionChanged(boolean atOnceEvaluation) {
    }

    
    public void mouseExited(MouseEvent e) {
    }
    public void mouseReleased(MouseEvent e) {
    }

    
    /**
     * In delete mode, highlights the nearest object within 9 pixels of the pointer without
     * removing it, leaving the removal to mousePressed; it repaints only when the highlight
     * changes.
     */
    public void mouseMoved(MouseEvent e) {
        if (DataManager.getDataManager().getAction() == DataObserver.ACTION_DELETE) {
            Insets insets = getInsets();
            int width = getWidth() - insets.left - insets.right;
            int height = getHeight() - insets.top - insets.bottom;

            double scale = width;
            if (height > width)
                scale = height;
            
            // scale to [-1, 1] X [-1, 1]
            scale = scale / 2.0;
                        
            int px = e.getX() - insets.left - width/2;
            int py = e.getY() - insets.top - height/2;
            Obj o = new Obj((double)px/scale, (double)py/scale, 0);
            Obj minObj = null;
            double minDist = 0;
            Iterator it = DataManager.getDataManager().iterator();
            while (it.hasNext()){
                Obj currObj = (Obj) it.next();

                if (minObj == null) {
                    minObj = currObj;
                    minDist = o.distance(currObj);
                } else {
                    double dist = o.distance(currObj);
                    if (dist < minDist) {
                        minDist = dist;
                        minObj = currObj;
                    }
                }
            }
            
            if (minDist > 9.0 / scale) {
            	minObj = null;
            }
            
            if (minObj != _deleteObj) {
                _deleteObj = minObj;

                repaint();
            }
        }
    }

    
    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }
        

    private FishersLinearDiscriminant _classifier = null;
    /**
     * Copy of the data passed to the classifier's projection and drawn as small squares; null
     * until the first ACTION_ISTRAINED and again after any single removal.
     */
    private Dataset _projectedDataset = null;
    /**
     * Object highlighted for deletion, or null; set by mouse movement or dragging, and cleared on
     * ACTION_DELETE and after a removal.
     */
    private Obj _deleteObj = null;
    /**
     * Toggled on each draw-mode drag event so that only every second event adds an object.
     */
    private boolean _paintDragged= true;

    /**
     * Inner size and scale at the last grid rebuild; these are zero before the first paint, and
     * classify() does nothing while width or height is not positive.
     */
    protected int _width = 0;
    protected int _height = 0;
    protected double _scale = 0.0;
    
    /**
     * Reused pool of per-pixel objects near class changes, of which only the first _boundaryLength
     * are current.
     */
    private Dataset _boundary = null;
    private int _boundaryLength = 0;
    /**
     * Class label per 4 by 4 cell, indexed by column and then row, with -1 drawn in the ambiguous
     * colour.
     */
    private int[][] _background = null;

}
