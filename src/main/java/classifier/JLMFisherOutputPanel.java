package classifier;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Iterator;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Plattform fuer interaktives Klassifizieren
 */

public class JLMFisherOutputPanel extends JOutputPanel implements ColorTable {

// ---------- Attributes -------------------------------------------------------
  private Classifier _classifier = null;
  private Dataset _projectedDataset = null;

// ---------- Operations -------------------------------------------------------
  public JLMFisherOutputPanel(Classifier classifier)
  {
  	super();

        _classifier = classifier;

    	initComponents();
  }

//--------------- GUI ----------------------------------------------------------
  private void initComponents()
  {
    // Festlegen, dass der Bereich an den Randsbereich angeordnet wird.
    setLayout(new BorderLayout());

    // Festlegen, dass ein Rand gezeichnet wird, welcher als eine Linie mit dem Titel
    // gezeichnet wird.
    TitledBorder titledBorder = new TitledBorder("Ein- und Ausgabefenster");
    // Der innere Raum ist 5 Pixel groß in Bezug auf einen hypothetischen
    // rechteckigen Körper.
    EmptyBorder emptyBorder = new EmptyBorder(new Insets(5,5,5,5));
    // Der Rand ergibt sich aus der Kombination des titledBorder und des emptyBorder
    setBorder(new CompoundBorder(titledBorder, emptyBorder));

    setBackground(new Color(245, 245, 245));
  }
// -----------------------------------------------------------------------------

  public void DataActionChanged(int action) {

    // The copy is rebuilt only if none exists or its object count differs from the DataManager's;
    // a copy with the same count is kept unchanged.
    if (action == DataObserver.ACTION_ISTRAINED) {// Ein Anlernvorgang beendet

      int nrOfObjects = DataManager.getDataManager().nrOfObjects();

      if (_projectedDataset == null || _projectedDataset.nrOfObjects() != nrOfObjects) {
        _projectedDataset = new Dataset(true);

        for (Iterator e = DataManager.getDataManager().iterator() ; e.hasNext() ; ) {

          Obj o = (Obj)e.next();
          // Each object is copied by x, y and class label, so the copy shares no Obj instances
          // with the DataManager.
          Obj proj = new Obj(o.x(), o.y(), o.classLabel());
          _projectedDataset.add(proj);
         }
      }
    }
    super.DataActionChanged(action);
  }

  /**
   * Every removal or dataset switch discards the copy, so the next ACTION_ISTRAINED rebuilds it.
   */
  public void DataAllObjectsRemoved() {
    _projectedDataset = null;
    repaint();
  }

  public void DataCurrentDatasetChanged(int datasetNr) {
    _projectedDataset = null;
    repaint();
  }

  public void DataObjectRemoved(Obj o) {
    _projectedDataset = null;
    repaint();
  }

  public void printMessage(String  s) {

  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
  }
}
