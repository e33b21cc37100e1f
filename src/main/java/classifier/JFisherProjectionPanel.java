/*
 * Draws, for two classes, smoothed histograms of the data points projected onto the classifier's
 * direction (wx, wy). On every paint, paintComponent walks DataManager's objects and computes each
 * projection as x·wx + y·wy. It adds a truncated Gaussian bump per object into that class's row of
 * _density, one entry per pixel column. Once DataManager reports it is trained, the background is
 * split at the threshold wz into the two class colours. The class whose mean projection is below
 * wz gets the left part. Data notifications only request a repaint, and the mouse handlers do
 * nothing.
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

public class JFisherProjectionPanel extends JPanel
    implements MouseListener, MouseMotionListener, DataObserver, ColorTable 
{
    private         Obj             _deleteObj = null;
    /**
     * Width in pixels that the current _density rows were allocated for; paintComponent compares
     * it with the panel width to detect a resize.
     */
    protected       int             _width = 0;
    protected       int             _height = 0;
    protected       double          _scale = 0.0;
    
    private Dataset _boundary = null;
    private int _boundaryLength = 0;
    private int[][] _background = null;
    /**
     * wx, wy and wz are read from this classifier afresh on every paint, so the drawing always
     * follows the latest weights.
     */
    private FishersLinearDiscriminant _classifier;
    
    
    public JFisherProjectionPanel(FishersLinearDiscriminant lmfisher) 
    {
        super();
        _classifier = lmfisher;
        this.initComponents();
    }
    
    
    private void initComponents()
    {
        this.setLayout(new BorderLayout());
        this.setBorder(new CompoundBorder(new TitledBorder("Projektionsfenster"),
                                          new EmptyBorder(new Insets(5, 5, 5, 5))));
        this.setToolTipText("Zeigt die Dichte entlang der Projektionsgeraden");
        this.setBackground(new Color(245, 245, 245));
    }
    
    
    //
    // MouseListener interface
    public void mouseExited(MouseEvent e) {
    }
    
    
    public void mouseReleased(MouseEvent e) { 
    }
    
    
    public void mousePressed(MouseEvent e) 
    { 
    }
    
    
    public void mouseClicked(MouseEvent e) 
    { 
    }
    
    
    public void mouseEntered(MouseEvent e) 
    {
    }
    
    
    
    
    
    //
    // MouseMotionListener interface
    public void mouseDragged(MouseEvent e) 
    { 
    }
    
    
    public void mouseMoved(MouseEvent e) 
    {
    }
    
    
    
    
    ///////////////////////////////////
    //  DataObserver interface       //
    ///////////////////////////////////
    
    public void DataDatasetsChanged(int action, int datasetNr) 
    {
    }
    
    
    public void DataObjectAdded(Obj obj)
    {
        repaint();
    }
    
    
    public void DataAllObjectsRemoved()
    {
        repaint();
    }
    
    
    public void DataObjectRemoved(Obj obj)
    {
        repaint();
    }
    
    
    public void DataCurrentDatasetChanged(int datasetNr)
    {
        repaint();
    }
    
    
    /**
     * Of the action changes, only ACTION_ISTRAINED causes a redraw, which is when the background
     * split can appear or move.
     */
    public void DataActionChanged(int action)
    {
        if (action == DataObserver.ACTION_ISTRAINED)
        {
            repaint();
        }
    }
    
    
    public void printMessage(String message)
    { }
    
    

    /**
     * Work happens in this order: reset the density buffer, project and accumulate every object,
     * paint the trained background, scale both curves to a common maximum, and draw them as
     * polylines.
     */
    protected void paintComponent(Graphics g) 
    {
        super.paintComponent(g);
        
        Insets insets = this.getInsets();
        // The drawable area excludes the border insets; all drawing is offset by insets.left and
        // insets.top.
        int panelWidth  = this.getWidth() - (insets.left + insets.right);
        int panelHeight = this.getHeight() - (insets.top + insets.bottom);

        // The larger of width and height sets the scale, and a projected value x lands at column x
        // * longerSide/2 + width/2. For a 400 x 300 panel, x = 0.5 maps to column 300. When height
        // exceeds width, points can fall off the panel and are clipped below.
        int longerSide = panelWidth;
        if (panelHeight > panelWidth)
            longerSide = panelHeight;
        double halfLongerSide = longerSide / 2.0;
        
        // The kernel is exp(-d²/20) for a column distance d, so sigma2 plays the role of 2σ² in
        // pixels squared.
        int sigma2 = 20;
        // The loop below stops at the first d with exp(-d²/20) ≤ 0.1. At d = 6 the value is
        // exp(-1.8) ≈ 0.165, and at d = 7 it is exp(-2.45) ≈ 0.086, so range ends at 7 and each
        // bump covers 15 columns.
        int range=0;
        
        // half width of the Gaussian kernel, cut off below 0.1
        while ((Math.exp((-1.0*(range*range))/(sigma2)) > 0.1)){
            range++;
        }
         
        
          
        
        // Any exception inside this block is swallowed, so drawing simply stops where it failed
        // and the rest of the panel stays unpainted.
        try {
            
            // The buffer is reallocated only on first use or after a width change; otherwise it is
            // reused.
            if ((_density == null) || (_width != panelWidth))
            {
                _width = panelWidth;
                _density = new double[2][panelWidth];
            }
            // Both rows need zeroing because the buffer persists between paints, and bumps from
            // earlier paints would otherwise pile up.
            for (int i=0; i<2; i++)
            {
                for (int j=0; j<panelWidth; j++)
                {
                    _density[i][j] = 0;
                }
            }
            
            double wx = _classifier.getWx();
            double wy = _classifier.getWy();
            double[] sum = new double[2];
            double[] cnt = new double[2];
            for (Iterator iter = DataManager.getDataManager().iterator(); iter.hasNext(); )
            {
                Obj obj = (Obj)iter.next();
                double x = obj.x() * wx + obj.y() * wy;
                // The class label indexes the two-element sum and cnt arrays and the density rows,
                // so only labels 0 and 1 are accepted here.
                sum[obj.classLabel()] += x;
                cnt[obj.classLabel()] ++;
                // Uses the same mapping as the comment above. With halfLongerSide 200 and width
                // 400, x = -1 maps to column 0 and x = 1 to column 400, one past the last column.
                // The cast truncates toward zero.
                int posX = (int)(x * halfLongerSide) + (panelWidth / 2);
                for(int kernel=(posX - range); kernel<=(posX + range); kernel++){
                    // Columns outside 0..panelWidth-1 are skipped, so bumps near or beyond the
                    // edges are clipped, not wrapped.
                    if (kernel >=0 && kernel < panelWidth){
                        _density[obj.classLabel()][kernel] += (Math.exp((-1.0*(kernel-posX)*(kernel-posX))/(sigma2)));
                    }
                }
            }
            // Counts are whole numbers, so > 0.5 means at least one object. An empty class keeps
            // mean 0 and avoids a division by zero.
            if (cnt[0] > 0.5)
            {
                sum[0] = sum[0] / cnt[0];
            }
            if (cnt[1] > 0.5)
            {
                sum[1] = sum[1] / cnt[1];
            }
            
            if (DataManager.getDataManager().isTrained())
            {
                Color clsColor1, clsColor2;
                // Compares the class-0 mean projection with the threshold wz, both on the
                // projection axis. This decides which class colour fills the side left of the
                // threshold.
                if (sum[0] < _classifier.getWz())
                {
                    clsColor1 = BG_COLOR_CLASS_0;
                    clsColor2 = BG_COLOR_CLASS_1;
                }
                else
                {
                    clsColor1 = BG_COLOR_CLASS_1;
                    clsColor2 = BG_COLOR_CLASS_0;
                }
                
                g.setColor(clsColor1);
                // Maps wz to a column with the same formula as the points; for wz = 0 the split
                // falls at panelWidth/2.
                int posR =  (int)(_classifier.getWz() * halfLongerSide) + (panelWidth / 2);
                g.fillRect(insets.left, insets.top, posR, panelHeight);
                g.setColor(clsColor2);
                g.fillRect(insets.left +posR, insets.top, panelWidth - posR, panelHeight);
            }
            
            // A single maximum over both classes gives the two curves a common vertical scale, so
            // their heights can be compared.
            double maxDensity = 0;
            for (int i=0; i<2; i++)
            {
                for (int j=0; j<panelWidth; j++)
                {
                   if(maxDensity < _density[i][j])
                      maxDensity = _density[i][j];
                }
            }
            // 10% extra space in y direction
            double h = maxDensity * 1.1;
            for (int cnt1=0; cnt1<2; cnt1++)
            {
                switch (cnt1)
                {
                    case 0:
                        g.setColor(OBJ_COLOR_CLASS_0);
                        break;
                    case 1:
                        g.setColor(OBJ_COLOR_CLASS_1);
                        break;
                }
                // With no objects, maxDensity and h are 0 and every ratio is 0/0 = NaN, which
                // casts to 0, so both curves lie flat on the bottom edge.
                int oldY = panelHeight - (int)(_density[cnt1][0] / h * panelHeight);
                // Joins the value in each column to the next with a one-pixel-wide segment.
                for (int j=1; j < panelWidth; j ++)
                {
                    int newY = panelHeight - (int)(_density[cnt1][j] / h * panelHeight);
                    g.drawLine(j-1+insets.left, oldY+insets.top, j+insets.left, newY+insets.top);
                    oldY = newY;
                }
            }
      
            
            
        } catch(Exception e){}
    }
    
    
    
    public void printHelp(String message,boolean append)
    {
    }
    
    
    
    public void OptionChanged(boolean atOnceEvaluation)
    {
    }
    
    
    /**
     * Row 0 holds class 0 and row 1 holds class 1, with one value per pixel column of the drawable
     * width.
     */
    private double[][]  _density = null;   
    
    
}
