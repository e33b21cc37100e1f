package classifier;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JApplet;

/**
 * Plattform fuer interaktives Klassifizieren
 */

public class JLMSVMApplet extends JApplet {


  /**
   * As in the Fisher applet, the DataManager is obtained before init() is called on it.
   */
  public JLMSVMApplet() {

    DataManager.getDataManager(); //Erzeugen des Daten-Interface-Objekts
    DataManager.init(); //Initialisieren des Daten-Interface-Objekts

    _jOutputPanel = new JSVMOutputPanel();
    _jDataPanel = new J5ClassDataPanel();
    _jSupportVectorPanel = new JLMSVMPanel();
    // Das SV-Panel erhaelt eine Referenz auf das Ausgabefenster
    _jSupportVectorPanel.setOutputPanel(_jOutputPanel);
    _jStatusPanel = new JStatusPanel();

    //Festlegen des Anordnungs-Objekt
    getContentPane().setLayout(new GridBagLayout());

    // Die OutputPanel wird der Liste der im der DataManager angemeldeten Componenten hinzugefuegt
    DataManager.getDataManager().attach(_jOutputPanel);

    // Um die Eingaben der Maustasten und -position nach auszuwerten,
    // werden Listener hinzugefuegt.
    _jOutputPanel.addMouseListener(_jOutputPanel);
    _jOutputPanel.addMouseMotionListener(_jOutputPanel);
    // Hinzufuegen des OutputPanels zum Applet.
    GridBagConstraints gridBagC11 = new GridBagConstraints();
    // The output panel fills column 0 across all three rows and, with weightx 2.0 against 0 for
    // column 1, takes all extra width.
    gridBagC11.gridx = 0;
    gridBagC11.gridy = 0;
    gridBagC11.gridwidth=1;
    gridBagC11.gridheight=3;
    gridBagC11.fill = GridBagConstraints.BOTH;
    gridBagC11.weightx = 2.0;
    gridBagC11.weighty = 1.0;
    getContentPane().add(_jOutputPanel, gridBagC11);

    // Obenstehende Prozedur fuer das 5Class-Daten-Panel
    DataManager.getDataManager().attach(_jDataPanel);
    GridBagConstraints gridBagC21 = new GridBagConstraints();
    gridBagC21.gridx = 1;
    gridBagC21.gridy = 0;
    gridBagC21.gridwidth=1;
    gridBagC21.gridheight=1;
    gridBagC21.fill = GridBagConstraints.BOTH;
    gridBagC21.weightx = 0.0;
    gridBagC21.weighty = 0.0;
    getContentPane().add(_jDataPanel,  gridBagC21);

    // Obenstehende Prozedur fuer das SV-Evaluationspanel
    DataManager.getDataManager().attach(_jSupportVectorPanel);
    GridBagConstraints gridBagC22 = new GridBagConstraints();
    gridBagC22.gridx = 1;
    gridBagC22.gridy = 1;
    gridBagC22.gridwidth=1;
    gridBagC22.gridheight=1;
    gridBagC22.fill = GridBagConstraints.BOTH;
    gridBagC22.weightx = 0.0;
    // The SV panel is the only component in column 1 with vertical weight, so the data and status
    // panels keep their preferred heights.
    gridBagC22.weighty = 1.0;
    getContentPane().add(_jSupportVectorPanel,  gridBagC22);
    // Obenstehende Prozedur fuer das StatusPanel
    DataManager.getDataManager().attach(_jStatusPanel);
    GridBagConstraints gridBagC23 = new GridBagConstraints();
    gridBagC23.gridx = 1;
    gridBagC23.gridy = 2;
    gridBagC23.fill = GridBagConstraints.BOTH;
    gridBagC23.weightx = 0.0;
    gridBagC23.weighty = 0.0;

    getContentPane().add(_jStatusPanel,  gridBagC23);

  }


  // ------------------ GUI -------------------------------------------------------
  private void initComponents()
  {
    getContentPane().setLayout(null);
  }


  private JSVMOutputPanel _jOutputPanel;
  private J5ClassDataPanel _jDataPanel;
  private JStatusPanel _jStatusPanel;
  private JLMSVMPanel _jSupportVectorPanel;

}
