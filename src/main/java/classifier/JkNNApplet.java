/*
 * Builds the kNN demonstration around one kNN classifier with k = 3. The shared DataManager is
 * initialized first. The classifier is then passed to the output panel and to the kNN control
 * panel, whose constructor sets it as the DataManager's classifier. Each panel is attached to the
 * DataManager as an observer. The content pane holds two nested grid-bag panels: the output panel
 * alone on the left, and the data, kNN control and status panels stacked on the right.
 */
package classifier;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JApplet;
import javax.swing.JPanel;

/**
 * Applet, stellt die Demonstration des Klassifikators kNN dar
 */
public class JkNNApplet extends JApplet{

  public JkNNApplet(){
    // Initialisierung des DataManagers
    DataManager.getDataManager().init();
    // _k is already 3 here because field initializers run before the constructor body. This
    // matches the starting value of the slider and text field in JkNNPanel.
    classifier = new kNN(_k);
    jkNNOutputPanel=new JkNNOutputPanel(classifier);
    _jDataPanel = new J5ClassDataPanel();
    _jStatusPanel = new JStatusPanel();
    // JkNNPanel's constructor also sets this classifier as the DataManager's classifier, which
    // happens after the init call above.
    _jkNNPanel = new JkNNPanel(classifier);

    // ---- LeftPanel anlegen ----
    jLeftPanel = new JPanel(); // Rahmen für die Teilpanels anlegen
    jLeftPanel.setLayout(new GridBagLayout());

    // ---- RightPanel anlegen ----
    jRightPanel = new JPanel(); // Rahmen für die Teilpanels anlegen
    jRightPanel.setLayout(new GridBagLayout());

    // ---- Rahmen anlegen ----
    getContentPane().setLayout(new GridBagLayout());
    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.fill = GridBagConstraints.BOTH;
    // The left column takes all extra width, with weight 1 against 0 on the right, while both
    // columns stretch to the full height.
    gridBagConstraints2.weightx = 1;
    gridBagConstraints2.weighty = 1;
    getContentPane().add(jLeftPanel, gridBagConstraints2);

    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 1;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.fill = GridBagConstraints.BOTH;
    gridBagConstraints2.weightx = 0;
    gridBagConstraints2.weighty = 1;
    getContentPane().add(jRightPanel, gridBagConstraints2);

    DataManager.getDataManager().attach(jkNNOutputPanel);
    // The output panel is its own mouse and motion listener, so it handles clicks and drags on the
    // drawing area itself.
    jkNNOutputPanel.addMouseListener(jkNNOutputPanel);
    jkNNOutputPanel.addMouseMotionListener(jkNNOutputPanel);
    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1;
    // The output panel is the only component of the left panel, so any positive vertical weight
    // lets it take all of that panel's extra height.
    gridBagConstraints1.weighty = 3;
    jLeftPanel.add(jkNNOutputPanel, gridBagConstraints1);

    // The right panel stacks three rows at x 0: the data panel, the kNN control panel and the
    // status panel. Only the middle row has vertical weight, so it alone grows with the applet's
    // height.
    DataManager.getDataManager().attach(_jDataPanel);
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1;
    gridBagConstraints1.weighty = 0;
    jRightPanel.add(_jDataPanel, gridBagConstraints1);

    DataManager.getDataManager().attach(_jkNNPanel);
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1;
    gridBagConstraints1.weighty = 1;
    jRightPanel.add(_jkNNPanel, gridBagConstraints1);

    DataManager.getDataManager().attach(_jStatusPanel);
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1;
    gridBagConstraints1.weighty = 0;
    jRightPanel.add(_jStatusPanel, gridBagConstraints1);
  }

  private void initComponents(){
    jPanel11 = new JPanel();
    jPanel10 = new JPanel();
    getContentPane().setLayout(new GridBagLayout());

    jPanel11.setLayout(new GridLayout(1, 0));

    jPanel11.setBackground(Color.red);
    jPanel11.setPreferredSize(new Dimension(500, 500));

    GridBagConstraints gridBagConstraints;

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1;
    gridBagConstraints.weighty = 1;
    getContentPane().add(jPanel11, gridBagConstraints);


    jPanel10.setBackground(Color.gray);
    jPanel10.setPreferredSize(new Dimension(500, 500));

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.gridheight = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 2;
    gridBagConstraints.weighty = 2;
    getContentPane().add(jPanel10, gridBagConstraints);

  }

  private kNN classifier=null;
  /**
   * Default k, used only once, to construct the classifier.
   */
  private int _k=3;
  private JPanel jLeftPanel;
  private JPanel jRightPanel;
  private JkNNOutputPanel jkNNOutputPanel;
  private J5ClassDataPanel _jDataPanel;
  private JkNNPanel _jkNNPanel;
  private JStatusPanel _jStatusPanel;
  private javax.swing.JPanel jPanel11;
  private javax.swing.JPanel jPanel10;
}
