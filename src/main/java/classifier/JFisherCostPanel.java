package classifier;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Zeichnet die Kosten der Fisher Diskriminante in Abhaengigkeit
 * vom Projektionswinkel. Mit gedrueckter Shift-Taste laesst sich
 * der Projektionswinkel per Maus setzen.
 */
public class JFisherCostPanel extends JPanel implements
    MouseListener, MouseMotionListener, DataObserver, ColorTable {


  /** Zum Loeschen markiertes Objekt
   * (null: kein Objekt markiert).  */
  private Obj _deleteObj = null;

  /** Breite des Zeichenfensters */
  protected int _width = 0;

  /** Hoehe des Zeichenfensters */
  protected int _height = 0;

  /** Umrechung Dateneinheiten in Bildpunkte */
  protected double _scale = 0.0;

  /** Dataset zur Erkennung des Randes */
  private Dataset _boundary = null;

  /** Aktuelle Breite und Hoehe des Randes */
  private int _boundaryLength = 0;

  /** Array fuer die Hintergrundfarben der Objekte */
  private int _background[][] = null;

  /** aktuelle Kosten je Grad Projektionswinkel */
  private double[] _J;

  /** Zugriff auf die Fisher Diskriminante */
  private FishersLinearDiscriminant _classifier;


  /** maximal auftretende Kosten **/
  private double maxCost;

  /** minimal auftretende Kosten **/
  private double minCost;


  /** max Kosten bei Grad **/
  private double maxCostDeg;


  /** Umrechnung der Kosten in Bildpunkte **/
  private double costScale;


  /**
   * Konstruktor erzeugt das Diagramm mit den Bedienelementen.
   *
   * @param fishersD Fisher Diskriminante zur Klassifikation.
   */
  public JFisherCostPanel(FishersLinearDiscriminant fishersD) {


    _classifier = fishersD;


    // One cost per whole degree of projection angle, 0 to 179; the loops in paintComponent assume
    // exactly 180 entries.
    _J = new double[180];

    initComponents();
  }

  /**
   * Initialisiert die Bedienelemente.
   */
  private void initComponents() {


    setLayout(new BorderLayout());
    setBorder(new CompoundBorder(new TitledBorder("Kostenfenster"),
                                 new EmptyBorder(new Insets(5, 5, 5, 5))));
    setToolTipText("Zeigt die Kosten in Abhängigkeit vom Projektionswinkel");

    setBackground(new Color(245, 245, 245));
  }

  /**
   *  Tritt ein wenn der Mauszeiger das Fenster verlaesst.
   *
   *  @param e Zeiger auf das Mausereignis.
   */
  public void mouseExited(MouseEvent e) {}

  /**
   * Behandelt das Loslassen der Maustaste.
   *
   * @param e Zeiger auf das Mausereignis.
   *
   */
  public void mouseReleased(MouseEvent e) {}

  /**
   * Behandelt das Druecken der Maustaste.
   *
   * @param e Zeiger auf das Mausereignis.
   */
  public void mousePressed(MouseEvent e) {
    Insets insets;
    int w, h;
    double r;                             // groesserer Wert von w und h
    double my;                              // horizontale Position im Zeichenbereich


    // Rand einrechnen
    if (e.isShiftDown()) {
      insets = getInsets();
      w = getWidth()-insets.left-insets.right;
      h = getHeight()-insets.top-insets.bottom;

      r=w;
      if (h>w)
        r=h;
      r=r/2;              // Radius

      // Horizontal pixel offset inside the drawing area; it is mapped to an angle below.
      my = (double)(e.getX() - insets.left-_width/2);

      double vy = (double)(e.getY() - insets.top-_height/2);

      // Mausklick ausserhalb -> nix tun
      if ((my <= -1) || (my >= w+1) || (vy <= -1) || (vy >= h+1))
        return;
      else {

        // Breite des Zeichenbereichs entspricht 0 bis 180 Grad
        double degree = my*Math.PI/w;

        double nx = Math.cos(degree);
        double ny = Math.sin(degree);
        // (cos, sin) always has length 1, so only the direction of the discriminant changes.
        _classifier.setW(nx,ny);
        DataManager.getDataManager().train();

        return;
      } // else
    } // if


  }

  /**
   * Behandelt das Klicken der Maustaste.
   *
   * @param e Zeiger auf das Mausereignis.
   */
  public void mouseClicked(MouseEvent e) {}

  /**
   * Tritt ein wenn der Mauszeiger das Fenster betritt.
   *
   * @param e Zeiger auf das Mausereignis.
   */
  public void mouseEntered(MouseEvent e) {}

  /**
   * Behandelt das Bewegen der Maus mit gedrueckter Taste
   * (GUI-Eingabe).
   *
   * @param e Zeiger auf das Mausereignis.
   */
  public void mouseDragged(MouseEvent e) {

    Insets insets;
    int w, h;
    double r;                             // groesserer Wert von w und h
    double my;                              // horizontale Position im Zeichenbereich


    // Rand einrechnen
    if (e.isShiftDown()) {
      insets = getInsets();
      w = getWidth()-insets.left-insets.right;
      h = getHeight()-insets.top-insets.bottom;

      r=w;
      if (h>w)
        r=h;
      r=r/2;              // Radius

      my = (double)(e.getX() - insets.left-_width/2);

      double vy = (double)(e.getY() - insets.top-_height/2);

      // Mausklick ausserhalb -> nix tun
      if ((my <= -1) || (my >= w+1) || (vy <= -1) || (vy >= h+1))
        return;
      else {
        // Breite des Zeichenbereichs entspricht 0 bis 180 Grad
        double degree = my*Math.PI/w;

        // Same mapping as in mousePressed, so dragging sweeps the angle continuously.
        double nx = Math.cos(degree);
        double ny = Math.sin(degree);
        _classifier.setW(nx,ny);
        DataManager.getDataManager().train();
        return;
      } // else
    } // if


  }


  /**
   * Tritt ein wenn sich die Mausposition ohne gedrueckte Taste bewegt.
   *
   * @param e Zeiger auf das Mausereignis.
   */
  public void mouseMoved(MouseEvent e) {}

  /**
   * Tritt ein wenn sich das Datenmodell aendert
   * (DataObserver Schnittstelle).
   */
  public void DataDatasetsChanged(int action, int datasetNr) {

    repaint();

  }

  /**
   * Tritt ein wenn sich das Datenmodell aendert da ein neues Objekt
   * eingefuegt wurde (DataObserver Schnittstelle).
   *
   * @param o Zeiger auf das Datenobjekt.
   */
  public void DataObjectAdded(Obj o) {

    repaint();

  }

  /**
   * Tritt ein wenn sich das Datenmodell aendert da alle Objekte
   * geloescht wurden (DataObserver Schnittstelle).
   */
  public void DataAllObjectsRemoved() {

    repaint();

  }

  /**
   * Tritt ein wenn sich das Datenmodell aendert da Objekte
   * geloescht wurden (DataObserver Schnittstelle).
   *
   * @param o Zeiger auf das Datenobjekt.
   */
  public void DataObjectRemoved(Obj o) {

    repaint();

  }

  /**
   * Tritt ein wenn der aktuelle Datensatz gewechselt wurde
   * (DataObserver Schnittstelle).
   *
   * @param datasetNr Nummer des Datensatzes.
   */
  public void DataCurrentDatasetChanged(int datasetNr) {

    repaint();

  }


  /**
   * Tritt ein wenn sich die globale Datenstruktur geaendert hat und
   * gesperrt werden muss (DataObserver Schnittstelle).
   *
   * @param action Art des Ereignis (ACTION_DELETE: Markierung aufheben, ACTION_ISTRAINED: neu
   *               zeichnen).
   */
  public void DataActionChanged(int action) {

    // Only ACTION_DELETE and ACTION_ISTRAINED are handled; every other action is ignored.
    if (action == DataObserver.ACTION_DELETE)
      _deleteObj = null;
    if (action == DataObserver.ACTION_ISTRAINED)
      repaint();

  }

  /**
   * Liest eine Message aus dem Datenmodell (Observer).
   *
   * @param message Ausgabetext.
   */
  public void printMessage(String message) {}

  /**
   * Zeichnet den Zeichenbereich neu.
   *
   * @param g Zeiger auf Graphic Objekt (intern).
   */
  protected void paintComponent(Graphics g) {
    Insets insets;
    int w, h;
    int r;


    super.paintComponent(g);

    insets = getInsets();
    w = getWidth()-insets.left-insets.right;
    h = getHeight()-insets.top-insets.bottom;

    r = w;
    if (h > w)
      r = h;


    // Kosten bei jedem Zeichnen neu bestimmen: sie haengen nur von den Daten ab
    _classifier.getCosts(_J);

    minCost = _J[0];
    maxCost = _J[0];
    maxCostDeg = 0.0;
    // The loop starts at 1 because index 0 already seeds minimum and maximum; the strict
    // comparison keeps the first degree of a repeated maximum.
    for (int i = 1; i < 180; i++) {
      if(_J[i] < minCost)
        minCost = _J[i];
      if(_J[i] > maxCost) {
        maxCost = _J[i];
        maxCostDeg = (double) i;
      }
    }

    g.setColor(BG_COLOR_CLASS_0);
    g.fillRect(insets.left, insets.top, w, h);

    // The largest cost reaches the top edge; with h = 200 and maxCost = 4 the scale is 50, so a
    // cost of 2 sits 100 pixels above the bottom.
    costScale = (double)h/maxCost;

    // Horizontal pixels per degree; with w = 360 each degree takes 2 pixels.
    double distPixel = (double)w/180.;

    g.setColor(OBJ_COLOR_CLASS_0);
    // Joins the value at 179 degrees with the one at 180 degrees, which is the one at 0 degrees,
    // since w and -w give the same projection and the curve wraps every 180 degrees.
    g.drawLine((int)(insets.left + 179*distPixel), insets.top + h - (int)(_J[179]*costScale),
               (int)(insets.left + 180*distPixel),
               insets.top + h - (int)(_J[0]*costScale) );
    // Each segment joins degree i-1 with degree i, so 179 segments cover the whole range.
    for (int i = 1; i < 180; i++) {
      g.drawLine((int)(insets.left+(i-1)*distPixel),
                 insets.top + h - (int)(_J[i-1]*costScale),
                 (int)(insets.left+i*distPixel),
                 insets.top + h - (int)(_J[i]*costScale) );
    }

    // Maximum der Kosten einzeichnen
    g.setColor(OBJ_COLOR_CLASS_1);
    // Vertical marker at the degree with the highest cost.
    g.drawLine((int)(insets.left+maxCostDeg*distPixel), insets.top,
               (int)(insets.left+maxCostDeg*distPixel), insets.top + h);

    // atan only returns -90 to 90 degrees; wx = 0 with wy nonzero yields an infinite ratio and
    // thus plus or minus 90 degrees.
    double degree = Math.atan(_classifier.getWy()/_classifier.getWx());

    degree = degree*180/Math.PI;
    // Folds negative angles into 0 to 180 so they match the axis; w = (-1, 1) gives -45, drawn at
    // 135.
    if (degree < 0) {
      degree = degree+180.;
    }

    // aktuellen Projektionswinkel der Diskriminante einzeichnen
    g.setColor(Color.black);
    g.drawLine((int)(insets.left+degree*distPixel), insets.top,
               (int)(insets.left+degree*distPixel), insets.top + h);

  }

  /**
   * Hintergrund der Klassifikationsgraphik (hier ohne Wirkung).
   *
   * @param width  Breite der Zeichenflaeche.
   * @param height Hoehe der Zeichenflaeche.
   * @param scale  Skalierungsfaktor.
   */
  private void createBackground(int width, int height, double scale) {}

  /**
   * Klassifikation der Punkte im Bild (hier ohne Wirkung).
   */
  private void classify() {}

  /**
   * Hilfetext-Ausgabe (hier ohne Wirkung).
   *
   * @param text Text.
   * @param append Falls true: Text angehaengt.
   */
  public void printHelp(String text, boolean append) {}

  /**
   * Tritt ein wenn sich Optionen aendern (hier ohne Wirkung).
   *
   * @param atOnceEvaluation Falls true: sofort auswerten.
   */
  public void OptionChanged(boolean atOnceEvaluation) {}



}
