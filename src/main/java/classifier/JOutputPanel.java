/*
 * Lets the user place and remove objects on a plane and, once a classifier is trained, paints its
 * decision regions with black border lines. Mouse presses and drags in draw mode add objects at
 * the pointer. In delete mode the nearest object is highlighted and then removed. Pixel positions
 * inside the border insets map to coordinates in [-1, 1] on each axis, and painting maps them
 * back. The panel observes the shared DataManager, repaints on every data notification, and on
 * ACTION_ISTRAINED runs classify(), which labels a coarse 4-pixel grid and then a per-pixel set of
 * boundary objects that paintComponent draws.
 */
package classifier;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Iterator;

public class JOutputPanel extends javax.swing.JPanel implements java.awt.event.MouseListener, java.awt.event.MouseMotionListener, DataObserver, ColorTable{
    
    /**
     * Default Konstruktor
     */
    public JOutputPanel() {
        initComponents ();
    }
    
    /**
     * The titled border plus 5-pixel padding enlarges getInsets(), which every coordinate
     * calculation below subtracts so that positions are relative to the inner drawing area.
     */
    private void initComponents () {
        
        setLayout( new java.awt.BorderLayout() );
        
        setBorder( new javax.swing.border.CompoundBorder(
                new javax.swing.border.TitledBorder( "Ein- und Ausgabefenster" ),
                new javax.swing.border.EmptyBorder( new java.awt.Insets( 5, 5, 5, 5 )) ) );
        setToolTipText( "F\u00fcgern Sie in diesem Fenster neue Objekte ein" );
        setBackground( new java.awt.Color( 245, 245, 245 ) );
        
    }
    
    
    public void mouseExited ( java.awt.event.MouseEvent me ) {
    }
    
    public void mouseReleased ( java.awt.event.MouseEvent evt ) {
        
    }
    
    public void mousePressed ( java.awt.event.MouseEvent evt ) {
        Insets i = getInsets();
        _insets = this.getInsets();
        
        // Inner width and height exclude the insets on both sides, so both the mouse mapping and
        // the painting use the same drawing area.
        int breite = this.getWidth() - i.left - i.right;
        int hoehe = this.getHeight() - i.top - i.bottom;
        
        // Aktion 1: Objekt einfuegen
        if ( DataManager.getDataManager().getAction() == DataObserver.ACTION_DRAW ) {
            
            int lx = evt.getX()- i.left;
            int ly = evt.getY()- i.top;
            
            // Maps the pixel to [-1, 1]: with breite 400 and lx 100, (200 / 400) - 1.0 gives -0.5,
            // while lx 0 gives -1.0 and lx 400 gives 1.0; the new object takes the DataManager's
            // current class.
            Obj obj = new Obj(( (double)( lx * 2 ) / breite -1.0 ), ( (double)( ly * 2 ) / hoehe -1.0 ), DataManager.getDataManager().getCurrentClass() );
            DataManager.getDataManager().add( obj );
            
        }
        
        
        // Aktion 2: markiertes Objekt loeschen
        if ( DataManager.getDataManager().getAction() == DataObserver.ACTION_DELETE ) {
            
            // Removes only the object highlighted by the last mouseMoved or mouseDragged, so a
            // press with nothing in reach does nothing; clearing the field stops the removed
            // object from being framed on the next paint.
            if ( _deleteObj != null ) {
                DataManager.getDataManager().remove( _deleteObj );
                _deleteObj = null;
            }
            
        }
        
    }
    
    public void mouseClicked ( java.awt.event.MouseEvent me ) {
    }
    
    public void mouseEntered ( java.awt.event.MouseEvent me ) {
    }
    
    public void mouseDragged ( java.awt.event.MouseEvent evt ) {
        Insets i = getInsets();
        _insets = this.getInsets();
        
        int breite = this.getWidth() - i.left - i.right;
        int hoehe = this.getHeight() - i.top - i.bottom;
        
        if ( DataManager.getDataManager().getAction() == DataObserver.ACTION_DRAW ) {
            
            // nur bei jedem zweiten Drag-Ereignis ein Objekt einfuegen
            if ( _paintDragged == true ) {
                int lx = evt.getX()- i.left;
                int ly = evt.getY()- i.top;
                
                Obj obj = new Obj(( (double)( lx * 2 ) / breite -1.0 ), ( (double)( ly * 2 ) / hoehe -1.0 ), DataManager.getDataManager().getCurrentClass() );
                DataManager.getDataManager().add( obj );
                
                // The toggle starts true, so the first drag event adds an object and after that
                // every second event does; six drag events add three objects on top of the one
                // added by the press.
                _paintDragged = false;
            }
            else {
                _paintDragged = true;
            }
        }
        
        
        if ( DataManager.getDataManager().getAction() == DataObserver.ACTION_DELETE ) {
            
            // The reach threshold uses the larger inner side: for a 400 x 300 area it is 9.0 / 400
            // = 0.0225 in mapped units.
            int max = breite;
            if ( hoehe > breite ) max = hoehe;
            
            int lx = evt.getX()- i.left;
            int ly = evt.getY()- i.top;
            
            Obj obj = new Obj(( (double)( lx * 2 ) / breite -1.0 ), ( (double)( ly * 2 ) / hoehe -1.0 ), 0 );
            
            Obj dobj = null;
            double dist = 0.0;
            
            // Linear nearest-object search: the first object seeds dist and later ones replace it
            // only when strictly closer, so on a tie the earlier object wins; with no objects dobj
            // stays null.
            for ( Iterator iter = DataManager.getDataManager().iterator(); iter.hasNext(); ) {
                
                Obj iobj = (Obj)iter.next();
                if ( dobj == null ) {
                    dobj = iobj;
                    dist = obj.distance( iobj );
                }
                else {
                    double disti = obj.distance( iobj );
                    if ( disti < dist ) {
                        dist = disti;
                        dobj = iobj;
                    }
                }
                
            }
            
            if ( dist > 9.0 / max ) {
                dobj = null;
            }
            
            // While dragging in delete mode a newly selected object is removed at once, so objects
            // along the drag path are erased; the repaint happens only when the selection changes.
            if ( dobj != _deleteObj ) {
                _deleteObj = dobj;
                
                DataManager.getDataManager().remove( _deleteObj );
                
                this.repaint();
            }
            
        }
        
    }
    
    /**
     * Runs the same nearest-object search as mouseDragged but only updates the highlight; removal
     * waits for mousePressed.
     */
    public void mouseMoved ( java.awt.event.MouseEvent evt ) {
        if ( DataManager.getDataManager().getAction() == DataObserver.ACTION_DELETE ) {
            
            Insets i = getInsets();
            _insets = this.getInsets();
            
            int breite = this.getWidth() - i.left - i.right;
            int hoehe = this.getHeight() - i.top - i.bottom;
            
            int max = breite;
            if ( hoehe > breite ) max = hoehe;
            
            int lx = evt.getX()- i.left;
            int ly = evt.getY()- i.top;
            
            Obj obj = new Obj(( (double)( lx * 2 ) / breite -1.0 ), ( (double)( ly * 2 ) / hoehe -1.0 ), 0 );
            
            Obj dobj = null;
            double dist = 0.0;
            
            for ( Iterator iter = DataManager.getDataManager().iterator(); iter.hasNext(); ) {
                
                Obj iobj = (Obj)iter.next();
                if ( dobj == null ) {
                    dobj = iobj;
                    dist = obj.distance( iobj );
                }
                else {
                    double disti = obj.distance( iobj );
                    if ( disti < dist ) {
                        dist = disti;
                        dobj = iobj;
                    }
                }
                
            }
            
            if ( dist > 9.0 / max ) {
                dobj = null;
            }
            
            // Repainting only when the selection changes avoids redrawing the whole panel,
            // background grid included, on every motion event.
            if ( dobj != _deleteObj ) {
                _deleteObj = dobj;
                this.repaint();
            }
            
        }
    }
    
    
    /**
     * Data notifications only repaint; the region grid is recomputed only on ACTION_ISTRAINED or
     * when paintComponent sees a new size.
     */
    public void DataDatasetsChanged ( int action, int datasetNr ) {
        this.repaint();
    }
    
    public void DataObjectAdded ( Obj obj ) {
        this.repaint();
    }
    
    
    public void DataAllObjectsRemoved () {
        this.repaint();
    }
    
    
    public void DataObjectRemoved ( Obj obj ) {
        this.repaint();
    }
    
    public void DataCurrentDatasetChanged ( int datasetNr ) {
        this.repaint();
    }
    
    public void DataActionChanged ( int action ) {
        
        // Entering delete mode drops any highlight left over from an earlier delete session.
        if ( action == DataObserver.ACTION_DELETE ) {
            _deleteObj = null;
        }
        
        // ACTION_ISTRAINED classifies the whole grid and repaints the regions.
        if ( action == DataObserver.ACTION_ISTRAINED ) {
            classify();
            this.repaint();
        }
        
    }
    
    
    public void OptionChanged ( boolean atOnceEvaluation ) {
        
    }
    
    
    public void printHelp ( String message, boolean append ) {
    }
    
    public void printMessage ( String msg ) {
        
    }
    
    protected void paintComponent ( Graphics g ) {
        super.paintComponent( g );
        
        Insets i = getInsets();
        
        _insets = this.getInsets();
        
        int breite = this.getWidth() - i.left - i.right;
        int hoehe = this.getHeight() - i.top - i.bottom;
        
        double max = breite;
        if ( hoehe > breite ) max = hoehe;
        // max becomes half of the larger inner side and is stored as _scale by createBackground.
        max = max / 2.0;
        
        // The grid is rebuilt, and reclassified if trained, on the first paint or when the inner
        // size differs from the size it was built for; otherwise the cached labels are reused.
        if ( _background == null || _width != breite || _height != hoehe ) {
            createBackground( breite, hoehe, max );
            if ( DataManager.getDataManager().isTrained() ) classify();
        }
        
        if ( DataManager.getDataManager().isTrained() && _background != null ) {
            try {
                int [][] bg;
                // bg keeps one label per pixel so that the border pass below can compare
                // neighbouring pixels.
                bg = new int [breite][hoehe];
                
                // Index 0 is the colour for label -1 and index n + 1 is the colour for label n, so
                // labels 0 to 6 are covered.
                Color c[] = new Color [8];
                c[0] = BG_COLOR_CLASS_AMBIGIOUS;
                c[1] = BG_COLOR_CLASS_0;
                c[2] = BG_COLOR_CLASS_1;
                c[3] = BG_COLOR_CLASS_2;
                c[4] = BG_COLOR_CLASS_3;
                c[5] = BG_COLOR_CLASS_4;
                c[6] = BG_COLOR_CLASS_5;
                c[7] = BG_COLOR_CLASS_6;
                
                
                // Each grid cell fills a 4 x 4 block: with breite 403, cells 0 to 99 cover pixels
                // 0 to 399, and the 3-pixel remainder strip is drawn by the next blocks.
                for ( int x = 0; x < breite / 4; x++ ) for ( int y = 0; y < hoehe / 4; y++ ) {
                    if ( _background[x][y] != -1 ) g.setColor( c[_background[x][y] + 1] ); else g.setColor( c[0] );
                    g.fillRect( x * 4 + i.left, y * 4 + i.top, 4, 4 );
                    for ( int xx = 0; xx < 4; xx++ ) for ( int yy = 0; yy < 4; yy++ ) {
                        bg[x * 4 + xx][y * 4 + yy] = _background[x][y];
                    }
                }
                
                // A bottom strip of hoehe % 4 rows uses grid row hoehe / 4, which exists because
                // the grid has size / 4 + 1 entries per axis.
                if ( hoehe % 4 != 0 ) {
                    
                    for ( int x = 0; x < breite / 4; x++ ) {
                        if ( _background[x][hoehe / 4] != -1 ) g.setColor( c[_background[x][hoehe / 4] + 1] ); else g.setColor( c[0] );
                        g.fillRect( x * 4 + i.left, (hoehe / 4) * 4 + i.top, 4, hoehe % 4 );
                        for ( int xx = 0; xx < 4; xx++ ) for ( int yy = 0; yy < hoehe % 4; yy++ ) {
                            bg[x * 4 + xx][(hoehe / 4) * 4 + yy] = _background[x][hoehe / 4];
                        }
                    }
                }
                
                if ( breite % 4 != 0 ) {
                    
                    for ( int y = 0; y < hoehe / 4; y++ ) {
                        if ( _background[breite / 4][y] != -1 ) g.setColor( c[_background[breite / 4][y] + 1] ); else g.setColor( c[0] );
                        g.fillRect( (breite / 4) * 4 + i.left, y * 4 + i.top, breite % 4, 4 );
                        for ( int xx = 0; xx < breite % 4; xx++ ) for ( int yy = 0; yy < 4; yy++ ) {
                            bg[(breite / 4) * 4 + xx][y * 4 + yy] = _background[breite / 4][y];
                        }
                    }
                    
                }
                
                // Fills the corner piece where the right and bottom remainder strips meet.
                if ( breite % 4 != 0 && hoehe % 4 != 0 ) {
                    
                    if ( _background[breite / 4][hoehe / 4] != -1 ) g.setColor( c[_background[breite / 4][hoehe / 4] + 1] ); else g.setColor( c[0] );
                    g.fillRect( (breite / 4) * 4 + i.left, (hoehe / 4) * 4 + i.top, breite % 4, hoehe % 4 );
                    for ( int xx = 0; xx < breite % 4; xx++ ) for ( int yy = 0; yy < hoehe % 4; yy++ ) {
                        bg[(breite / 4) * 4 + xx][(hoehe / 4) * 4 + yy] = _background[breite / 4][hoehe / 4];
                    }
                    
                }
                // Boundary objects overwrite single pixels with their finer labels; only the first
                // _boundaryLength entries belong to the current pass, and any later ones are left
                // from an earlier, longer boundary.
                if ( _boundary != null ) {
                    Iterator iter = _boundary.iterator();
                    int k = 0;
                    while ( k < _boundaryLength && iter.hasNext() ) {
                        Obj obj = (Obj)iter.next();
                        if ( obj.label() != -1 ) g.setColor( c[obj.label() + 1] ); else g.setColor( c[0] );
                        g.fillRect( obj.px() + i.left, obj.py() + i.top, 1, 1 );
                        k++;
                        bg[obj.px()][obj.py()] = obj.label();
                    }
                }
                
                
                // Puts a 2 x 2 black dot where a pixel's label differs from its upper-left, left
                // or upper neighbour, checked in that order, which traces the region borders.
                for ( int x = 1; x < breite; x++ ) for ( int y = 1; y < hoehe; y++ ) {
                    if ( bg[x - 1][y - 1] != bg[x][y] ) {
                        g.setColor( Color.black );
                        g.fillRect( x - 1 + i.left, y - 1 + i.top, 2, 2 );
                    }
                    else if ( bg[x - 1][y] != bg[x][y] ) {
                        g.setColor( Color.black );
                        g.fillRect( x - 1 + i.left, y + i.top, 2, 2 );
                    }
                    else if ( bg[x][y - 1] != bg[x][y] ) {
                        g.setColor( Color.black );
                        g.fillRect( x + i.left, y - 1 + i.top, 2, 2 );
                    }
                }
                
                
            }
            catch ( Exception exc ) {
                
            }
        }
        
        // Objects use the same label + 1 indexing, but they read classLabel, the object's own
        // class, rather than the background label.
        Color c[] = new Color [8];
        c[0] = OBJ_COLOR_CLASS_AMBIGIOUS;
        c[1] = OBJ_COLOR_CLASS_0;
        c[2] = OBJ_COLOR_CLASS_1;
        c[3] = OBJ_COLOR_CLASS_2;
        c[4] = OBJ_COLOR_CLASS_3;
        c[5] = OBJ_COLOR_CLASS_4;
        c[6] = OBJ_COLOR_CLASS_5;
        c[7] = OBJ_COLOR_CLASS_6;
        
        for ( Iterator iter = DataManager.getDataManager().iterator(); iter.hasNext(); ) {
            
            Obj obj = (Obj)iter.next();
            
            //Farbe waehlen
            if ( obj.classLabel() != -1 ) g.setColor( c[obj.classLabel() + 1] ); else g.setColor( c[0] );
            
            //Kreis zeichnen
            int x = (int)(((obj.x() + 1.0) * breite) / 2.0);
            // Inverse of the mouse mapping: x = -0.5 with breite 400 gives (0.5 * 400) / 2 = 100.
            int y = (int)(((obj.y() + 1.0) * hoehe) / 2.0);
            // The 6-pixel oval starts 2 pixels up and to the left, so it sits roughly centred on
            // the point.
            g.fillOval( x + i.left - 2, y + i.top - 2, 6, 6 );
        }
        
        
        g.setColor( Color.black );
        
        if ( _deleteObj != null ) {
            int bx = (int)(((_deleteObj.x() + 1.0) * breite) / 2.0);
            int by = (int)(((_deleteObj.y() + 1.0) * hoehe) / 2.0);
            
            bx = bx + i.left;
            by = by + i.top;
            
            g.setColor( OBJ_COLOR_CLASS_AMBIGIOUS );
            // A 9-pixel square starting 4 pixels up and to the left frames the highlighted
            // object's dot.
            g.drawRect( bx - 4, by - 4, 9, 9 );
        }
    }
    
    /**
     * Records the size the grid is built for, so paintComponent can detect a resize, and allocates
     * width / 4 + 1 by height / 4 + 1 cells; a zero size keeps the previous array. Resetting
     * _boundaryLength keeps stale boundary pixels from being painted until classify runs again.
     */
    private void createBackground ( int width, int height, double max ) {
        _width = width;
        _height = height;
        _scale = max;
        
        if ( width > 0 && height > 0 ) _background = new int [width / 4 + 1][height / 4 + 1];
        
        _boundaryLength = 0;
    }
    
    private void classify () {
        if ( _width > 0 && _height > 0 ) {
            Dataset background = new Dataset( true );
            
            //Hintergrundobjekte erstellen
            for ( int i = 0; i < _width / 4 + 1; i++ ) for ( int j = 0; j < _height / 4 + 1; j++ ) {
                // Cell i samples pixel 4 * i, mapped as 2 * 4i / _width - 1: with _width 400, cell
                // 50 gives 400 / 400 - 1 = 0.0.
                double x = (double)(8 * i) / _width - 1.0;
                double y = (double)(8 * j) / _height - 1.0;
                // The first two arguments carry the grid index, which is read back through px and
                // py once the objects are labelled.
                Obj obj = new Obj( i, j, x, y );
                background.add( obj );
            }
            
            //Klassifizieren und in das bgArray eintragen
            DataManager.getDataManager().classify( background );
            for ( Iterator iter = background.iterator(); iter.hasNext(); ) {
                
                Obj obj = (Obj)iter.next();
                _background[obj.px()][obj.py()] = obj.label();
                
            }
            
            // tmp2 flags cells that lie next to a label change, with 1.0 meaning flagged.
            double [][] tmp2 = new double [_width / 4 + 1][_height / 4 + 1];
            
            for ( int i = 0; i < _width / 4 + 1; i++ ) for ( int j = 0; j < _height / 4 + 1; j++ ) {
                
                tmp2[i][j] = 0;
                
            }
            
            // A cell is marked when it differs from its left, upper or upper-left neighbour; it
            // and those neighbours are then all flagged, so the cells on both sides of a border
            // are refined.
            for ( int i = 0; i < _width / 4 + 1; i++ ) for ( int j = 0; j < _height / 4 + 1; j++ ) {
                
                boolean marked = false;
                
                if ( i > 0 ) {
                    
                    if ( _background[i-1][j] != _background[i][j] ) {
                        marked = true;
                    }
                    
                }
                if ( j > 0 ) {
                    
                    if ( _background[i][j-1] != _background[i][j] ) {
                        marked = true;
                    }
                    
                }
                if ( i > 0 && j > 0 ) {
                    
                    if ( _background[i-1][j-1] != _background[i][j] ) {
                        marked = true;
                    }
                    
                }
                
                if ( marked == true ) {
                    
                    tmp2[i][j] = 1.0;
                    
                    if ( j > 0 ) {
                        tmp2[i][j-1] = 1.0;
                    }
                    if ( i > 0 ) {
                        tmp2[i-1][j] = 1.0;
                        if ( j > 0 ) {
                            tmp2[i-1][j-1] = 1.0;
                        }
                    }
                    
                    
                }
                
            }
            
            if ( _boundary == null ) _boundary = new Dataset( true );
            // The pool survives between calls; _boundaryLength counts the entries this pass fills.
            _boundaryLength = 0;
            Iterator iter = _boundary.iterator();
            // Once noObjs turns true it stays true, so the iterator is never advanced after
            // objects have been appended to the set it walks.
            boolean noObjs = false;
            
            for ( int i = 0; i < _width / 4 + 1; i++ ) for ( int j = 0; j < _height / 4 + 1; j++ ) {
                
                if ( tmp2[i][j] == 1.0 ) {
                    
                    // Each pixel of a flagged cell becomes one boundary object; pixels past the
                    // panel edge in the extra last row and column are skipped.
                    for ( int bx = i * 4; bx < i * 4 + 4; bx++ ) for ( int by = j * 4; by < j * 4 + 4; by++ ) {
                        
                        if ( bx < _width && by < _height ) {
                            
                            // Uses the same per-pixel mapping as the mouse handlers: bx 100 with
                            // _width 400 gives -0.5.
                            double x = (double)(2 * bx) / _width - 1.0;
                            double y = (double)(2 * by) / _height - 1.0;
                            
                            
                            // vorhandene Randobjekte wiederverwenden, erst danach neue anlegen
                            if ( iter.hasNext() == false ) noObjs = true;
                            
                            Obj obj;
                            
                            if ( noObjs == true ) {
                                obj = new Obj( bx, by, x, y );
                                _boundary.add( obj );
                            }
                            else {
                                obj = (Obj)iter.next();
                                obj.px( bx );
                                obj.py( by );
                                obj.x( x );
                                obj.y( y );
                            }
                            _boundaryLength++;
                        }
                        
                    }
                    
                }
                
            }
            
            // Only the first _boundaryLength objects are passed for labelling, which matches the
            // range paintComponent draws.
            DataManager.getDataManager().classify( _boundary, _boundaryLength );
            
        }
    }
    
    
    /**
     * Object nearest the pointer in delete mode, or null when none is within the reach threshold;
     * it is framed when painted and removed on press.
     */
    private Obj _deleteObj = null;
    
    /**
     * Alternates on each draw-mode drag event to decide whether that event adds an object.
     */
    private boolean _paintDragged = true;
    
    /**
     * Inner size the current grid was built for; paintComponent compares it with the actual size
     * to decide whether to rebuild.
     */
    protected int _width = 0;
    protected int _height = 0;
    protected double _scale = 0.0;
    
    
    /**
     * Reusable pool of per-pixel boundary objects, created on first use and refilled by each
     * classify call.
     */
    private Dataset _boundary = null;
    private int _boundaryLength = 0;
    
    
    //Attribute fuer den Hintergrund
    private int [][] _background = null;
    
    //Referenz auf die Insets
    private Insets _insets;
    
}
