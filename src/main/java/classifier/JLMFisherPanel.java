/*
 * Provides the control panel for Fisher's linear discriminant training: a Start button above a
 * read-only help area. The constructor hands the classifier to the shared DataManager, and
 * training is started only through startEstimation, which calls DataManager.train() between two
 * status messages. As a DataObserver it reruns training when datasets change, objects are added or
 * removed, or the current dataset switches. It does so only while the at-once flag set through
 * OptionChanged is true. printHelp either replaces or extends the help text.
 */
package classifier;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

/**
 * Plattform fuer interaktives Klassifizieren
 */

public class JLMFisherPanel extends JPanel implements DataObserver {

// ---------- Attributes ------------------------------------------------------
  private boolean _atOnceEvaluation = false;
  private Classifier _classifier;

//--------------- GUI ---------------------------------------------------------
  private JPanel jPanel4;
  private JButton jButton1;
  private JPanel jPanel1;
  private JPanel jPanel5;
  private JTextArea jTextArea1;

// ---------- Operations ---------------------------------------------------------

  public JLMFisherPanel(Classifier classifier) {
    _classifier = classifier;
    // The classifier is registered with the DataManager here; startEstimation passes nothing and
    // only calls DataManager.train().
    DataManager.getDataManager().setClassifier(classifier);
    initComponents();

    // Must come after initComponents, because printHelp writes into jTextArea1, which is null
    // until initComponents creates it.
    printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
  }


  //-------------- GUI --------------------------------------------------
  private void initComponents()
  {
    jPanel4 = new JPanel();
    jButton1 = new JButton();
    jPanel1 = new JPanel();
    jPanel5 = new JPanel();
    jTextArea1 = new JTextArea();
    GridBagConstraints gridBagConstraints2;

    setLayout(new GridBagLayout());

    setBorder(new TitledBorder("Fisher\'s lineare Diskriminanzanalyse"));
    setBackground(Color.white);
    setName("Clustering");
    jPanel4.setLayout(new GridBagLayout());


    jPanel4.setBackground(Color.white);

    jButton1.setToolTipText("Diskriminanzanalyse starten");
    jButton1.setText("Start");
    jButton1.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        jButtonStartActionPerformed(evt);
      }
    }
    );


    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.insets = new Insets(10, 10, 15, 0);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel4.add(jButton1, gridBagConstraints2);

    jPanel1.setBackground(Color.white);

    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.weightx = 1.0;
    jPanel4.add(jPanel1, gridBagConstraints2);

    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    add(jPanel4, gridBagConstraints1);

    jPanel5.setLayout(new GridBagLayout());
    jPanel5.setBorder(new TitledBorder("Bedienungshinweise"));
    jPanel5.setBackground(Color.white);

    jTextArea1.setWrapStyleWord(true);
    jTextArea1.setLineWrap(true);
    jTextArea1.setEditable(false);
    jTextArea1.setRows(11);
    jTextArea1.setForeground(new Color(102, 102, 153));
    jTextArea1.setMaximumSize(jPanel5.getSize());
    
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.fill = GridBagConstraints.BOTH;
    gridBagConstraints2.insets = new Insets(5, 0, 5, 0);
    gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints2.weightx = 1.0;
    gridBagConstraints2.weighty = 1.0;
    jPanel5.add(jTextArea1, gridBagConstraints2);

    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    add(jPanel5, gridBagConstraints1);
  }

  private void jButtonStartActionPerformed(ActionEvent evt) {
    // The first hint is sent with false and the second with true, asking for a reset followed by
    // an append, so the two hints appear in this order.
    DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
    DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
    startEstimation();
  }
//----------------------------------------------------------------------


  /* Implementation of Observable Interface: **************** */

  public void DataDatasetsChanged(int action, int datasetNr) {
    // The same rule holds in every data callback: training reruns automatically only while at-once
    // evaluation is on, otherwise only Start triggers it.
    if (_atOnceEvaluation) { startEstimation(); }
  };
  
  public void DataObjectAdded(Obj o) {
    if (_atOnceEvaluation) { startEstimation(); }

    // The hints are rewritten after each added object, whether or not training ran.
    DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
    DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
  };

  /**
   * Removing all objects triggers no retraining, even with at-once evaluation on.
   */
  public void DataAllObjectsRemoved() { };

  public void DataObjectRemoved(Obj o) {
   if (_atOnceEvaluation) { startEstimation(); }
  };

  public void DataCurrentDatasetChanged(int datasetNr) {
    if (_atOnceEvaluation) { startEstimation(); }
  };

  public void DataActionChanged(int action) { };
  
  public void printMessage(String s) {

  }

  /* Implementation of Observer Interace: **************** */

  public void OptionChanged(boolean atOnceEvaluation) {
    // Update der eigenen Daten
    _atOnceEvaluation = atOnceEvaluation;
    // Switching the option on trains immediately, so the output matches the current data without
    // waiting for the next change; switching it off leaves the last result as it is.
    if (_atOnceEvaluation) { startEstimation(); }
  };

  private void startEstimation() {
    // The status is set before and after the call, so "Klassifikation beendet" appears only once
    // train() has returned.
    DataManager.getDataManager().printStatus("Klassifikation l\u00e4uft...");

    DataManager.getDataManager().train();

    DataManager.getDataManager().printStatus("Klassifikation beendet");
  }
  
  /**
   * Two newlines are added to each message, so consecutive hints are separated by a blank line.
   */
  public void printHelp(String message, boolean append) {
    String text = message + "\n\n";

    if (append) {
      jTextArea1.append(text);
    } else {
      // With append false the whole content is replaced: text of length 20 gives
      // replaceRange(text, 0, 20), and an empty area gives the range 0..0, which simply inserts
      // the text.
      String currentContent = jTextArea1.getText();
      jTextArea1.replaceRange(text, 0, currentContent.length());
    }
  };
}
