/*
 * Builds the SVM demonstration. The shared DataManager is initialized first, and then one SVM is
 * created and set as its classifier. Four panels are created, attached to the DataManager as
 * observers and placed in a two-column grid. The output panel fills the left column across all
 * three rows, and the data, support vector and status panels are stacked in the right column.
 */
package classifier;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JApplet;

/**
 * Applet, stellt die Demonstration des Klassifikators SVM dar
 */
public class JSupportVectorApplet extends JApplet{

  public JSupportVectorApplet(){
    // Initialisierung des DataManagers
    DataManager.getDataManager().init();
    _svm = new SVM(false);
    DataManager.getDataManager().setClassifier(_svm);
    // The output panel takes an array of SVMs. Here the array holds only the SVM that was set on
    // the DataManager, so both refer to the same instance.
    SVM[] svms = new SVM[1];
    svms[0] = _svm;
    _jOutputPanel = new JSVMOutputPanel();
    _jOutputPanel.setSVM(svms);
    _jDataPanel = new J2ClassDataPanel();
    _jStatusPanel = new JStatusPanel();
    _jSupportVectorPanel = new JSupportVectorPanel(_svm);
    getContentPane().setLayout(new GridBagLayout());
    DataManager.getDataManager().attach(_jOutputPanel);
    // The output panel is its own mouse and motion listener, so it receives the clicks and drags
    // in its area.
    _jOutputPanel.addMouseListener(_jOutputPanel);
    _jOutputPanel.addMouseMotionListener(_jOutputPanel);
    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridheight = 3;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    // A weight of 2 here against 0 for every right-hand panel gives all extra width to the output
    // panel.
    gridBagConstraints1.weightx = 2;
    gridBagConstraints1.weighty = 1;
    getContentPane().add(_jOutputPanel,gridBagConstraints1);

    DataManager.getDataManager().attach(_jDataPanel);
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 1;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 0;
    gridBagConstraints1.weighty = 0;
    getContentPane().add(_jDataPanel,gridBagConstraints1);

    DataManager.getDataManager().attach(_jSupportVectorPanel);
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 1;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.gridwidth = 1;
    gridBagConstraints1.gridheight = 1;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 0;
    // This is the only right-hand panel with vertical weight, so it absorbs the extra height while
    // the data and status panels keep their preferred heights.
    gridBagConstraints1.weighty = 1;
    getContentPane().add(_jSupportVectorPanel,gridBagConstraints1);


    DataManager.getDataManager().attach(_jStatusPanel);
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 1;
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 0;
    gridBagConstraints1.weighty = 0;
    getContentPane().add(_jStatusPanel,gridBagConstraints1);
  }
  
  private void initComponents(){
    getContentPane().setLayout(null);
  }

  private JSVMOutputPanel _jOutputPanel;
  private J2ClassDataPanel _jDataPanel;
  private JStatusPanel _jStatusPanel;
  private JSupportVectorPanel _jSupportVectorPanel;

  private SVM _svm = null;
}
