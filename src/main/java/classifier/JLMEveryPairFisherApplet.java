package classifier;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JApplet;
import javax.swing.JPanel;

/**
 * Plattform fuer interaktives Klassifizieren
 */

public class JLMEveryPairFisherApplet extends JApplet {

  private JLMFisherOutputPanel jFisherOutputPanel;
  private J5ClassDataPanel _jDataPanel;
  private JLMFisherPanel _jFisherPanel;
  private JStatusPanel _jStatusPanel;

  /**
   * Field initializers, including _numberOfClasses = 5 and _classifier = null, run before this
   * body even though they are declared at the end of the class, so the loop below sees 5.
   */
  public JLMEveryPairFisherApplet() {
    DataManager.getDataManager(); //Erzeugen des Daten-Interface-Objekts
    DataManager.init(); //Initialisieren des Daten-Interface-Objekts
    
    // Ein Classifier aus _numberOfClasses * _numberOfClasses Fisher-Diskriminanten wird initialisiert.
    _classifier = new LinearMachineEveryPair(_numberOfClasses);
    // With 5 classes there are 5 * 5 = 25 slots, indices 0 to 24; each gets its own
    // FishersLinearDiscriminant, registered at the same index.
    _internCls = new FishersLinearDiscriminant[_numberOfClasses * _numberOfClasses];
    for (int i = 0; i < _numberOfClasses * _numberOfClasses; i++) {
      _internCls[i] = new FishersLinearDiscriminant();
      _classifier.setClassifier(_internCls[i], i);
    }

    // The panels are built after the loop and share the one classifier object; JLMFisherPanel's
    // constructor also hands it to the DataManager.
    jFisherOutputPanel = new JLMFisherOutputPanel(_classifier);
    _jDataPanel = new J5ClassDataPanel();
    _jFisherPanel = new JLMFisherPanel(_classifier);
    _jStatusPanel = new JStatusPanel();
	
    jLeftPanel = new JPanel();
    jRightPanel = new JPanel();
    // Erstes GridBagLayout für die Applet-Komponenten
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    getContentPane().setLayout(gridBagLayout1);

    // Für jedes der beiden Paneln wird einAnordnungs-Objekt benötigt.
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    jLeftPanel.setLayout(gridBagLayout2);
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    jRightPanel.setLayout(gridBagLayout3);
    // Ein Hilfsdatenblock zur Positionierung wird erstellt.
    GridBagConstraints gridBagC1 = new GridBagConstraints();
    // Dann wird jeweils  die Position (gridx und gridy, Position gibt an,
    // wo im Gesamtraster) und die Ausdehnung (gridwidth und gridheight,
    // Position gibt an,wie viele Rasterelemente) definiert.
    gridBagC1.gridx = 0;
    gridBagC1.gridy = 0;
    // Außerdem wird festgelegt, welches Gewicht der Bereich hat
    // (weightx und weighty),
    // also wie viel ein Bereich im Verhältnis zu anderen Bereichen vergrößert werden soll.
    // Letztendlich wird bestimmt,
    // wie die Komponente sich verändern soll, wenn die Größe des Bereichs kleiner ist
    // als die Größe der Komponente (fill).
    gridBagC1.fill = GridBagConstraints.BOTH;
    // Only the left panel has a horizontal weight, so it takes all extra width; the right panel
    // keeps its preferred width because weightx defaults to 0.
    gridBagC1.weightx = 1.0;
    gridBagC1.weighty = 1.0;
    // Nun können die Komponente hinzugefügt werden.
    getContentPane().add(jLeftPanel, gridBagC1);

    // Die gleiche Prozedur für das rechte Panel.
    GridBagConstraints gridBagC2 = new GridBagConstraints();
    gridBagC2.gridx = 1;
    gridBagC2.gridy = 0;
    gridBagC2.fill = GridBagConstraints.BOTH;
    gridBagC2.weighty = 1.0;
    getContentPane().add(jRightPanel,  gridBagC2);

    // Die FisherOutputPanel wird der Liste der im der DataManager angemeldeten Componenten hinzugefuegt
    DataManager.getDataManager().attach(jFisherOutputPanel);
    // Um die Eingaben der Maustasten und -position nach auszuwerten,
    // werden Listener hinzugefuegt.
    jFisherOutputPanel.addMouseListener(jFisherOutputPanel);
    // The output panel handles its own mouse events; without the motion listener, drag and move
    // events would not reach it.
    jFisherOutputPanel.addMouseMotionListener(jFisherOutputPanel);
    // Hinzufuegen des FisherOutputPanels zum linken Panel.
    GridBagConstraints gridBagC11 = new GridBagConstraints();
    gridBagC11.gridx = 0;
    gridBagC11.gridy = 0;
    gridBagC11.fill = GridBagConstraints.BOTH;
    gridBagC11.weightx = 1.0;
    // As the only component in the left panel it takes all extra height; any positive weighty
    // would act the same as 3.0.
    gridBagC11.weighty = 3.0;
    jLeftPanel.add(jFisherOutputPanel, gridBagC11);

    // Obenstehende Prozedur fuer das 5Class-Daten-Panel
    DataManager.getDataManager().attach(_jDataPanel);
    GridBagConstraints gridBagC21 = new GridBagConstraints();
    gridBagC21.gridx = 0;
    gridBagC21.gridy = 0;
    gridBagC21.fill = GridBagConstraints.BOTH;
    gridBagC21.weightx = 1.0;
    // In the right panel only the Fisher panel has vertical weight, so the data and status panels
    // keep their preferred heights.
    gridBagC21.weighty = 0.0;
    jRightPanel.add(_jDataPanel,  gridBagC21);

    // Obenstehende Prozedur fuer das Fishers-Linears-Machines-Panel
    DataManager.getDataManager().attach(_jFisherPanel);
    GridBagConstraints gridBagC22 = new GridBagConstraints();
    gridBagC22.gridx = 0;
    gridBagC22.gridy = 1;
    gridBagC22.fill = GridBagConstraints.BOTH;
    gridBagC22.weightx = 1.0;
    gridBagC22.weighty = 1.0;
    jRightPanel.add(_jFisherPanel,  gridBagC22);
    // Obenstehende Prozedur fuer das StatusPanel
    DataManager.getDataManager().attach(_jStatusPanel);
    GridBagConstraints gridBagC23 = new GridBagConstraints();
    gridBagC23.gridx = 0;
    gridBagC23.gridy = 2;
    gridBagC23.fill = GridBagConstraints.BOTH;
    gridBagC23.weightx = 1.0;
    gridBagC23.weighty = 0.0;
    jRightPanel.add(_jStatusPanel,  gridBagC23);
  }


  // ------------------ GUI -------------------------------------------------------
  private void initComponents()
  {
    jPanel11 = new JPanel();
    jPanel10 = new JPanel();
    GridBagConstraints grid;

// Applet Layout
    getContentPane().setLayout(new GridBagLayout());


// JPanel fuer Clusterkarte
    jPanel11.setLayout(new GridLayout(1,0));
    jPanel11.setBackground(Color.red);
    jPanel11.setPreferredSize(new Dimension(500, 500));
    grid = new GridBagConstraints(); grid.gridx=1; grid.gridy=0; grid.gridwidth=3; grid.fill=GridBagConstraints.BOTH; grid.weightx=1.0; grid.weighty=1.0;
    getContentPane().add(jPanel11, grid);

    jPanel10.setBackground(Color.gray);
    jPanel10.setPreferredSize(new Dimension(500, 500));
    grid = new GridBagConstraints(); grid.gridx=0; grid.gridy=0; grid.gridwidth=2; grid.gridheight=2; grid.fill=GridBagConstraints.BOTH; grid.weightx=2.0; grid.weighty=2.0;
    getContentPane().add(jPanel10, grid);
  }


  private LinearMachineEveryPair _classifier = null;
  private JPanel jLeftPanel;
  private JPanel jRightPanel;
  private FishersLinearDiscriminant[] _internCls;
  /**
   * The number of discriminants grows with the square of this value.
   */
  private int _numberOfClasses = 5;
  private JPanel jPanel11;
  private JPanel jPanel10;
}
