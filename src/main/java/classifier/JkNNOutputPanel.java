package classifier;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Paint area for drawing <code>Obj</code> objects.
 * Paint area for the manual modification (addition,
 * selection, deletion) of <code>Obj</code> objects.
 */
public class JkNNOutputPanel extends JOutputPanel implements ColorTable{

  /**
   * kNN Ausgabefeld anlegen
   * @param classifier der darzustellende kNN-Klassifikator
   */
  public JkNNOutputPanel(Classifier classifier){
    // Any classifier other than kNN fails here with a ClassCastException.
    _classifier = (kNN) classifier;
    initComponents();
  }

  private void initComponents(){
    // ---- Panel initialisieren ----
    setLayout(new BorderLayout());
    setBorder(new CompoundBorder(new TitledBorder("Ein- und Ausgabefenster"),
                                 new EmptyBorder(new Insets(5, 5, 5, 5))));
    setBackground(new Color(245,245,245));
  }

  /**
   * Listener-Methode: Veränderungen der Controlpanels auswerten
   */
  public void DataActionChanged(int action){
    super.DataActionChanged(action);
  }

  /**
   * alle Punkte wurden gelöscht --> zeichnen 
   */
  public void DataAllObjectsRemoved(){
    // These data handlers only schedule a repaint; nothing is recomputed here.
    repaint();
  }

  /**
   * Punkte wurden vom CurrentModel wieder neu zugewiesen --> zeichnen 
   * @param datasetNr
   */
  public void DataCurrentDatasetChanged(int datasetNr){
    repaint();
  }

  /**
   * Punkt wurde gelöscht --> zeichnen 
   * @param o der gelöschte Punkt
   */
  public void DataObjectRemoved(Obj o){
    repaint();
  }

  /**
   * Nachrichten über die Anzeige darstellen
   * in Funktion noch nicht voll implementiert
   */
  public void printMessage(String message){}

  /**
   * Zeichnet das Ausgabefenster
   */
  protected void paintComponent(Graphics g){
    // Paints the background first, using the colour set in initComponents when the panel is
    // opaque.
    super.paintComponent(g);
    Insets insets=getInsets();
    // The drawing area excludes the border insets. The diameter is the larger side, e.g. an inner
    // 400 x 300 area gives diameter 400 and radius 200.
    double width=getWidth()-insets.left-insets.right;
    double height=getHeight()-insets.top-insets.bottom;
    double diameter=width;
    if(height>width){
      diameter=height;
    }
    double radius=diameter/2.0;

    g.setColor(Color.black);
    BasicStroke thick = new BasicStroke(2.0f);
    BasicStroke thin = new BasicStroke(1.0f);
    ((Graphics2D)g).setStroke(thick);
    ((Graphics2D)g).setStroke(thin);
    g.setColor(Color.black);
  }


  private kNN _classifier = null;

}
