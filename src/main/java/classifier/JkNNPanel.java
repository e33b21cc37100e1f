/*
 * Lets the user choose k for the kNN classifier, start the classification and read help text. k is
 * held in two controls kept in step: a slider from 1 to 15 and a text field. startEstimation
 * treats the text field as the source of k. It clamps the value to 1..15, turns non-numbers into 3
 * and writes the result back. If the DataManager holds at least k objects, it then sets k on the
 * classifier and trains. The Start button always runs this. Most data changes, slider moves and
 * text entry run it only while the auto option set through OptionChanged is on.
 */
package classifier;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Control panel: Parameterization of the kNN classifier
 */
public class JkNNPanel extends JPanel implements DataObserver, MultiSliderPanel{
  /**
   * Besides storing the classifier, the constructor passes it to the DataManager through
   * setClassifier.
   */
  public JkNNPanel(Classifier classifier){
    _classifier = classifier;
    DataManager.getDataManager().setClassifier(classifier);
    initComponents();
    // Feinere Parameter des Sliders
    Hashtable labels = new Hashtable();
    labels.put(new Integer(1), new JLabel("1"));
    labels.put(new Integer(5), new JLabel("5"));
    labels.put(new Integer(10), new JLabel("10"));
    labels.put(new Integer(15), new JLabel("15"));
    Enumeration elements = labels.elements();
    while(elements.hasMoreElements()){
      ((JLabel)elements.nextElement()).setFont(new Font("Dialog", Font.PLAIN, 12));
    }
    jSlider2.setLabelTable(labels);
    jSlider2.setPaintLabels(true);
    // The listener is attached only after initComponents has set the value to 3, so that setup
    // produces no slider callback.
    _sliderListener = new MultiSliderListener(this);
    jSlider2.addChangeListener(_sliderListener);
    // With append false the text area is cleared first, so the panel starts with this single hint.
    printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
  }

  private void initComponents(){//GEN-BEGIN:initComponents
    jPanel4 = new JPanel();
    jButton1 = new JButton();
    jPanel3 = new JPanel();
    jLabelK = new JLabel();
    jSlider2 = new JSlider();
    jTextField1 = new JTextField();
    jSeparator1 = new JSeparator();
    jPanel5 = new JPanel();
    jTextArea1 = new JTextArea();

    setLayout(new GridBagLayout());

    setBorder(new TitledBorder("k-nächste Nachbarn Klassifikator"));
    setBackground(Color.white);
    setName("Clustering");
    jPanel4.setLayout(new GridBagLayout());

    jPanel4.setBackground(Color.white);
    jButton1.setToolTipText("Klassifikation starten");
    jButton1.setText("Start");
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButtonStartActionPerformed(evt);
      }
    });

    GridBagConstraints gridBagConstraints2;

    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.insets = new Insets(10, 10, 0, 0);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel4.add(jButton1, gridBagConstraints2);

    jPanel3.setLayout(new GridBagLayout());

    jPanel3.setBackground(Color.white);
    jLabelK.setVerticalAlignment(SwingConstants.TOP);
    jLabelK.setText("k:");
    jLabelK.setToolTipText("Legt die Anzahl der zu berücksichtigenden nächsten Nachbarn fest");
    jLabelK.setFont(new Font("Dialog", Font.PLAIN, 12));


    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.insets = new Insets(0, 4, 0, 4);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel3.add(jLabelK, gridBagConstraints2);

    // Ticks every 1 with snapping, a range of 1 to 15 and a start value of 3 match the clamping
    // limits and the default used when the text field is parsed.
    jSlider2.setSnapToTicks(true);
    jSlider2.setMinorTickSpacing(1);
    jSlider2.setPaintTicks(true);
    jSlider2.setMinimum(1);
    jSlider2.setToolTipText("Legt die Anzahl der zu berücksichtigenden nächsten Nachbarn fest");
    jSlider2.setMaximum(15);
    jSlider2.setBackground(Color.white);
    jSlider2.setValue(3);
    jSlider2.setFont(new Font("Dialog", Font.PLAIN, 8));

    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 1;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    gridBagConstraints2.weightx = 1.0;
    jPanel3.add(jSlider2, gridBagConstraints2);

    jTextField1.setToolTipText("Legt die Anzahl der zu berücksichtigenden nächsten Nachbarn fest");
    jTextField1.setText("3");
    jTextField1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jTextField1ActionPerformed(evt);
      }
    });


    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 2;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.ipadx = 10;
    gridBagConstraints2.insets = new Insets(0, 8, 0, 4);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel3.add(jTextField1, gridBagConstraints2);

    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 2;
    gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints2.ipadx = 15;
    gridBagConstraints2.ipady = 15;
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel4.add(jPanel3, gridBagConstraints2);

    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 1;
    gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints2.insets = new Insets(10, 4, 0, 4);
    gridBagConstraints2.weightx = 1.0;
    jPanel4.add(jSeparator1, gridBagConstraints2);

    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.fill = GridBagConstraints.BOTH;
    gridBagConstraints2.weightx = 1.0;
    add(jPanel4, gridBagConstraints2);

    jPanel5.setLayout(new GridBagLayout());

    jPanel5.setBorder(new TitledBorder("Bedienungshinweise"));
    jPanel5.setBackground(Color.white);
    jTextArea1.setWrapStyleWord(true);
    jTextArea1.setLineWrap(true);
    jTextArea1.setEditable(false);
    // Eleven rows set the help area's preferred height. Lines wrap at word boundaries, and the
    // area cannot be edited.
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

    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 1;
    gridBagConstraints2.fill = GridBagConstraints.BOTH;
    gridBagConstraints2.weightx = 1.0;
    gridBagConstraints2.weighty = 1.0;
    add(jPanel5, gridBagConstraints2);

  }

  /**
   * Handles Enter in the text field. The text is parsed and clamped to 1..15, and text that is not
   * an integer becomes 3: "20" gives 15, "0" gives 1 and "abc" gives 3. The normalized k is
   * written back before the slider moves. If that move reaches SliderChanged, the text already
   * equals the slider value, so no second estimation starts.
   */
  private void jTextField1ActionPerformed(ActionEvent evt){//GEN-FIRST:event_jTextField1ActionPerformed
    // Properties von kNN neu setzen, zunächst Slider anpassen:
    String kValueString = jTextField1.getText();
    int k = 3;
    try{
      k = Integer.parseInt(kValueString); // sollte eine Zahl sein
      if(k<1) k=1;
      if(k>15) k=15;
    }catch(NumberFormatException nfe){
      k = 3; // Defaultwert
    }
    jTextField1.setText(""+k);
    jSlider2.setValue(k);
    // Automatische Evaluierung, wenn aktiviert:
    if(_atOnceEvaluation){
      startEstimation();
    }
  }//GEN-LAST:event_jTextField1ActionPerformed

  /**
   * The Start button resets the help text to three hints, the first replacing the shown text and
   * the others appending. It then estimates whether or not the auto option is on.
   */
  private void jButtonStartActionPerformed(ActionEvent evt){//GEN-FIRST:event_jButtonStartActionPerformed
    DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
    DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
    DataManager.getDataManager().printHelp("Legen Sie mit Hilfe des Schiebereglers die Zahl k der nächsten Nachbarn fest, " +
                                           "die bei der Klassifikation berücksichtigt werden sollen.", true);
    startEstimation();
  }//GEN-LAST:event_jButtonStartActionPerformed

  /**
   * Each data callback here re-estimates only while the auto option is on.
   */
  public void DataDatasetsChanged(int action, int datasetNr){
    if(_atOnceEvaluation){startEstimation();}
  }
  /**
   * Estimation runs before the help is reset, so any help text it reports is sent before these
   * three calls. The first of the three calls uses append false.
   */
  public void DataObjectAdded(Obj o){
    if(_atOnceEvaluation){startEstimation();}
    DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
    DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
    DataManager.getDataManager().printHelp("Legen Sie mit Hilfe des Schiebereglers die Zahl k der nächsten Nachbarn fest, " +
                                           "die bei der Klassifikation berücksichtigt werden sollen.", true);
  }
  /**
   * Removing all objects starts no estimation, unlike removing a single object.
   */
  public void DataAllObjectsRemoved(){}
  public void DataObjectRemoved(Obj o){
    if(_atOnceEvaluation){startEstimation();}
  }
  public void DataCurrentDatasetChanged(int datasetNr){
    if(_atOnceEvaluation){startEstimation();}
  }
  public void DataActionChanged(int action){}

  public void printMessage(String message){}

  /**
   * The option starts out false. Turning it on estimates at once with the current k, and turning
   * it off only stops later automatic runs.
   */
  public void OptionChanged(boolean atOnceEvaluation){
    // Optionen-Belegung ändern (z.B. Automatische Evaluation aktivieren)
    _atOnceEvaluation = atOnceEvaluation;
    if(_atOnceEvaluation){
      startEstimation();
    }
  }

  /**
   *  Listener for enhanced JSliders
   * @param slider : Slider, der neu gesetzt wurde
   */
  public void SliderChanged(JSlider slider, int value){
    // Properties von kNN neu setzen, zunächst Slider anpassen:
    String kValueString = jTextField1.getText();
    // The slider argument is not used. The text is parsed and clamped as in startEstimation and
    // then compared with the new slider value. For example, text "3" and value 7 differ, so the
    // field becomes "7" and, if the auto option is on, an estimation runs. Equal values change
    // nothing further.
    int k = 3;
    try{
      k = Integer.parseInt(kValueString); // sollte eine Zahl sein
      if(k<1) k=1;
      if(k>15) k=15;
    }catch(NumberFormatException nfe){
      k = 3; // Defaultwert
    }
    // Writing k first normalizes the field even when nothing else happens. Text "abc" with slider
    // value 3 gives k = 3, so the field shows "3" and no estimation runs.
    jTextField1.setText(""+k);
    if (k != value){
      jTextField1.setText(""+value);
      // Automatische Evaluierung, wenn aktiviert:
      if(_atOnceEvaluation){
        startEstimation();
      }
    }
  }

  /**
   * Prüft die Wertgrenzen von k und führt die Neuschätzung durch, wenn der Button gedrückt wurde,
   * bzw. wenn die "Auto"-Option aktiviert ist.
   */
  private void startEstimation(){
    // Properties von kNN neu setzen, zunächst Slider anpassen:
    String kValueString = jTextField1.getText();
    // Here the text field, not the slider, is the source of k. The same clamp to 1..15 and default
    // of 3 apply, and the result is written back.
    int k = 3;
    try{
      k = Integer.parseInt(kValueString); // sollte eine Zahl sein
      if(k<1) k=1;
      if(k>15) k=15;
    }catch(NumberFormatException nfe){
      k = 3; // Defaultwert
    }
    jTextField1.setText(""+k);
    // nrOfObjects() > k - 1 means at least k objects. With k = 3, three objects lead to training,
    // but two only print the hint.
    if(DataManager.getDataManager().nrOfObjects()>(k-1)){
      DataManager.getDataManager().printStatus("Klassifikation läuft...");
      ((kNN)_classifier).K(k);
      // k is set on the classifier before train runs, so training uses the clamped value. The two
      // status messages come before and after the train call.
      DataManager.getDataManager().train();
      DataManager.getDataManager().printStatus("Klassifikation beendet");
    }else{
      DataManager.getDataManager().printHelp("Zur Klassifkation müssen mindestens k-viele Objekte vorhanden sein.", false);
    }
  }

  /**
   * Writes help into this panel's text area. With append true the message is added at the end;
   * with false it replaces the whole text.
   */
  public void printHelp(String message, boolean append){
    // Concatenation turns a null message into the text "null". The two newlines leave a blank line
    // between messages.
    String convertedMessage = ""+message+"\n\n";
    if(append){
      jTextArea1.append(convertedMessage);
    }else{
      String ta1Text = jTextArea1.getText();
      // The range 0..length covers the whole text, so without append the message replaces
      // everything shown.
      jTextArea1.replaceRange(convertedMessage, 0, ta1Text.length());
    }

  }


  //GEN-BEGIN:variables
  private JPanel jPanel4;
  private JButton jButton1;
  private JPanel jPanel3;
  private JLabel jLabelK;
  private JSlider jSlider2;
  private JTextField jTextField1;
  private JSeparator jSeparator1;
  private JPanel jPanel5;
  private JTextArea jTextArea1;
  //GEN-END:variables


  private boolean _atOnceEvaluation = false;

  private MultiSliderListener _sliderListener;

  /**
   * The field is declared as Classifier, but startEstimation casts it to kNN. A classifier of any
   * other type makes that cast throw ClassCastException.
   */
  private Classifier _classifier;
}
