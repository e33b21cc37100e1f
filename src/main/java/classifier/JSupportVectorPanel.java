/*
 * Builds a Swing panel that configures a libsvm-based classifier. A combo box picks a linear,
 * polynomial or radial-basis kernel. Paired sliders and text fields set the polynomial degree and
 * the base-10 exponents of C and of gamma, which the panel labels Beta. Text-field handlers clamp
 * the typed value and move the slider, while SliderChanged copies a moved slider back into its
 * field. startEstimation reads the fields, pushes the kernel type, degree, gamma, coef0 and C into
 * the SVM, and asks the DataManager to train when it holds objects. Most data callbacks and every
 * control rerun it only while _atOnceEvaluation is on, while the Start button always runs it.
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

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import libsvm.svm_parameter;

/**
 * The text fields hold the values that startEstimation reads, and each slider mirrors one field.
 * The field handlers and SliderChanged keep the two in step, so a change to one range must be made
 * in the slider, the clamp in its field handler and the clamp in SliderChanged together.
 */
public class JSupportVectorPanel extends JPanel implements DataObserver, MultiSliderPanel {

  //Konstruktor
  public JSupportVectorPanel(SVM svm) {
    // Stores the SVM this panel writes parameters into and registers the same instance with the
    // DataManager, whose train call startEstimation later triggers.
    _classifier = svm;
    DataManager.getDataManager().setClassifier(svm);

    initComponents();

    //Befuellen/Einstellen der ComboBox zur Kernelauswahl
    this.jComboBoxKernel.addItem("linear");
    this.jComboBoxKernel.addItem("polynomial");
    this.jComboBoxKernel.addItem("radial basis func.");
    // The combo's action listener was registered in initComponents, so changing the selection to
    // index 2 runs jComboBoxKernelActionPerformed and leaves the controls in the radial-basis
    // state. No estimation starts, because _atOnceEvaluation is still false here.
    this.jComboBoxKernel.setSelectedIndex(2);
    
    //Slider1
    Hashtable newlabel = new Hashtable();
    newlabel.put(new Integer(-100), new JLabel("10"));
    newlabel.put(new Integer(0), new JLabel("10"));
    newlabel.put(new Integer(100), new JLabel("10"));
    newlabel.put(new Integer(200), new JLabel("10"));
    newlabel.put(new Integer(300), new JLabel("10"));
    newlabel.put(new Integer(390), new JLabel("10"));
    newlabel.put(new Integer(475), new JLabel("10"));
    newlabel.put(new Integer(-65), new JLabel("-1"));
    newlabel.put(new Integer(25), new JLabel("0"));
    newlabel.put(new Integer(125), new JLabel("1"));
    newlabel.put(new Integer(225), new JLabel("2"));
    newlabel.put(new Integer(325), new JLabel("3"));
    newlabel.put(new Integer(415), new JLabel("4"));
    newlabel.put(new Integer(500), new JLabel("5"));
 
    // Gives the "10" labels a 12-point font and the exponent labels a 7-point font, so the base
    // reads larger than its exponent.
    Enumeration en = newlabel.elements();
    while (en.hasMoreElements()) {
      JLabel newlab = (JLabel) en.nextElement();
      if (newlab.getText()=="10"){
        newlab.setFont(new java.awt.Font("Dialog", 0, 12));
      } else {
        newlab.setFont(new java.awt.Font("Dialog", 0, 7));         
      }        
    }
    // setLabelTable replaces the default numeric labels, which would otherwise show raw positions
    // such as 400 instead of the power of ten.
    jSlider5.setLabelTable(newlabel);
    jSlider5.setPaintLabels(true); 
 
    //Slider2 Bild
    
    newlabel = new Hashtable();
    newlabel.put(new Integer(-200), new JLabel("10"));
    newlabel.put(new Integer(-100), new JLabel("10"));    
    newlabel.put(new Integer(0), new JLabel("10"));
    newlabel.put(new Integer(100), new JLabel("10"));
    newlabel.put(new Integer(200), new JLabel("10"));
    newlabel.put(new Integer(285), new JLabel("10"));
    newlabel.put(new Integer(370), new JLabel("10"));
    newlabel.put(new Integer(-165), new JLabel("-2"));
    newlabel.put(new Integer(-65), new JLabel("-1"));
    newlabel.put(new Integer(25), new JLabel("0"));
    newlabel.put(new Integer(125), new JLabel("1"));
    newlabel.put(new Integer(225), new JLabel("2"));
    newlabel.put(new Integer(315), new JLabel("3"));
    newlabel.put(new Integer(400), new JLabel("4"));
    
    en = newlabel.elements();
    while (en.hasMoreElements()) {
      JLabel newlab = (JLabel) en.nextElement();
      if (newlab.getText()=="10"){
        newlab.setFont(new java.awt.Font("Dialog", 0, 12));
      } else {
        newlab.setFont(new java.awt.Font("Dialog", 0, 7));         
      }        
    }
    jSlider6.setLabelTable(newlabel);
    jSlider6.setPaintLabels(true);
    
    // The degree slider uses plain integer labels 1 to 7, matching its range and the clamp in
    // jTextField6ActionPerformed.
    newlabel = new Hashtable();
    newlabel.put(new Integer(1), new JLabel("1"));
    newlabel.put(new Integer(2), new JLabel("2"));
    newlabel.put(new Integer(3), new JLabel("3"));
    newlabel.put(new Integer(4), new JLabel("4"));
    newlabel.put(new Integer(5), new JLabel("5"));
    newlabel.put(new Integer(6), new JLabel("6"));
    newlabel.put(new Integer(7), new JLabel("7"));
    
    en = newlabel.elements();
    while (en.hasMoreElements()) {
      JLabel newlab = (JLabel) en.nextElement();
      newlab.setFont(new java.awt.Font("Dialog", 0, 12));     
    }
    jSlider4.setLabelTable(newlabel);
    jSlider4.setPaintLabels(true);

    //Initialisierung des gemeinsamen Listeners der Slider der Controller-Panels
    _sliderListener = new MultiSliderListener(this);
    // The listeners are attached only after initComponents has set the initial slider values, so
    // those setValue calls never reach SliderChanged.
    this.jSlider4.addChangeListener(_sliderListener);
    this.jSlider5.addChangeListener(_sliderListener);
    this.jSlider6.addChangeListener(_sliderListener);

    //Information 
    printHelp("F\u00fcgen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
  }

  //Methoden des DataObserver interfaces
  public void DataDatasetsChanged(int action, int datasetNr) {
    // Both arguments are ignored, because any change to the datasets reruns the whole estimation
    // when immediate evaluation is on.
    if(_atOnceEvaluation) startEstimation();
  }

  public void DataObjectAdded(Obj obj) {
    if(_atOnceEvaluation) startEstimation();
    //Klassifikation moeglich
    DataManager.getDataManager().printHelp("F\u00fcgen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
    DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
  }
  public void DataAllObjectsRemoved() {
    //Starte Berechnung nicht wenn alle Objekte geloescht werden!
  }
  public void DataObjectRemoved(Obj obj) {
    if(_atOnceEvaluation) startEstimation();
  }
  public void printHelp(String help, boolean append){
    // The trailing blank line separates successive hints when append is true.
    String message = help + "\n\n";
    if (append) jTextArea1.append(message);
    else{
      String oldtext = jTextArea1.getText();      
      // Replacing the range from 0 to the old length swaps out the whole text, the same effect as
      // setText.
      jTextArea1.replaceRange(message,0, oldtext.length());
    };  
  } 
  
  public void printMessage(String message){
  }
  public void DataCurrentDatasetChanged(int datasetNr) {
    if(_atOnceEvaluation) startEstimation();
  }
  public void DataActionChanged(int action) 
  {
    //hier keine Aktion notwendig...
  }

//OptionChanged

  /**
   * Input des Users im Controller-Panel
   */
  public void OptionChanged(boolean atOnceEvaluation){
    // Switching immediate evaluation on retrains at once with the current settings. Switching it
    // off only stops later control and data changes from retraining.
    _atOnceEvaluation = atOnceEvaluation;
    //Berechnung ausloesen
    if(_atOnceEvaluation) startEstimation();
  }


  /**
   * Gleicht die Textfelder mit den Slidern ab und startet ggf. die Neuberechnung.
   * Wird von den Slider-Panels ueber das Standard-Interface MultiSliderPanel aufgerufen.
   */
  public void SliderChanged(JSlider slider, int value){
    // C branch. The field is parsed and clamped to the slider's exponent range of -1 to 5.
    // Unparsable text falls back to 4.0.
    if(slider == jSlider5) {
      int scaleC = 100;
      String svm_CS = this.jTextField4.getText();
      double CNum=4.0;
      try{
        CNum = Double.parseDouble(svm_CS);
        /* Bounds - for Validity-check, see Slider-Min & Max */    
        if(CNum<-1.0) CNum=-1.0;
        if(CNum>5.0) CNum=5.0;
      }catch(NumberFormatException e){};
     // The clamped value is written back before the comparison. Example: a field holding "7"
     // becomes "5.0" and is compared as 500 against the slider.
     this.jTextField4.setText(""+CNum);
     // This rounds as jTextField4ActionPerformed does, so both paths turn a field value into the
     // same slider value and compare equal; "0.29" gives 29, not the 28 a cast would give.
     int zuPruefen = (int) Math.round(CNum*scaleC);
     
     // The field handlers push the rounded value*100 into the slider, and that change calls back
     // here. The values then agree, so this check stops a second estimation. Example: field "4.5"
     // sets the slider to 450, and 4.5*100 rounds to 450.
     if(zuPruefen != value) {
       //Textfeld entspricht nicht dem Slider, also aus dem Sliderwert setzen
       double res = ((double)value)/scaleC;  
       this.jTextField4.setText(""+res);     
       if(_atOnceEvaluation) startEstimation();
        }
    }
    
    // Beta branch, the same scheme as C with range -2 to 4 and fallback 0.0. Example: a slider
    // value of -150 against a field of "0.0" sets the field to "-1.5".
    if(slider == jSlider6) {
      int scaleC = 100;
      String svm_B = this.jTextField5.getText();
      double BNum=0.0;
      try{
        BNum = Double.parseDouble(svm_B);
        if(BNum<-2.0) BNum=-2.0;
        if(BNum>4.0) BNum=4.0;
      }catch(NumberFormatException e){};     
      this.jTextField5.setText(""+BNum);
      
      int zuPruefen = (int) Math.round(BNum*scaleC);
      if(zuPruefen != value) {
        //Textfeld entspricht nicht dem Slider, also aus dem Sliderwert setzen
        double res = ((double)value)/scaleC;  
        this.jTextField5.setText(""+res);     
        if(_atOnceEvaluation) startEstimation();
         }
    }    
    
    // Degree branch. The slider snaps to whole numbers, so the clamped integer from the field is
    // compared with the slider value directly. Unparsable text counts as 3, and the field is only
    // rewritten when the values differ.
    if(slider == jSlider4) {
      //Berechnung neu starten
      //Textfeld updaten
      int KgradNum=3;
      String Kgrad = jTextField6.getText();
      try{
        KgradNum = Integer.parseInt(Kgrad);
        if(KgradNum<1) KgradNum=1;
        if(KgradNum>7) KgradNum=7;
      }catch(NumberFormatException e){};
      if(KgradNum != value ){
        this.jTextField6.setText(value+"");
        if(_atOnceEvaluation) startEstimation();
      }
      
    }
  };


  /**
   * Lays out a four-row grid. Row 0 holds the Start button, row 1 the kernel panel, and row 2 the
   * parameter labels, sliders and text fields in columns 0 to 2. Row 3 holds the help text area.
   * The sliders' column and the help row take the spare space through their weights.
   */
  private void initComponents() {
    buttonGroup1 = new ButtonGroup();
    this.jButtonStart = new JButton();
    this.jPanel1 = new JPanel();
    this.jLabel1 = new JLabel();
    this.jComboBoxKernel = new JComboBox();
    this.jLabelKernelfunction = new JLabel();
    this.jPanel3 = new JPanel();
    this.jPanel2 = new JPanel();
    this.jLabel5 = new JLabel();
    this.jLabel6 = new JLabel();
    this.jLabel7 = new JLabel();
    this.jPanel6 = new JPanel();
    this.jSlider4 = new JSlider();
    this.jSlider5 = new JSlider();
    this.jSlider6 = new JSlider();
    this.jPanel7 = new JPanel();
    this.jTextField4 = new JTextField();    
    this.jTextField5 = new JTextField();
    this.jTextField6 = new JTextField();
    jLabel2 = new JLabel();    
    this.jPanel4 = new JPanel();
    this.jTextArea1 = new JTextArea();
    setLayout(new GridBagLayout());
    setBorder(new CompoundBorder(new TitledBorder("SVM"),new EmptyBorder(
            new Insets(5,5,5,5))));
    setBackground(Color.white);
    this.jButtonStart.setToolTipText("Klassifikation starten");
    this.jButtonStart.setText("Start");
    // A click clears and resets the help hints and then trains no matter how _atOnceEvaluation is
    // set.
    this.jButtonStart.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButtonStartActionPerformed(evt);
      }
    });
    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.gridwidth = 3;
    gridBagConstraints1.insets = new Insets(0, 0, 12, 0);
    gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
    add(this.jButtonStart, gridBagConstraints1);
    this.jPanel1.setLayout(new GridBagLayout());
    this.jPanel1.setBorder(new TitledBorder("Kernelauswahl"));
    this.jPanel1.setBackground(Color.white);
    this.jLabel1.setText("Kernel:");
    this.jLabel1.setToolTipText("W\u00e4hlt einen SVM-Kernel aus");
    this.jLabel1.setFont(new java.awt.Font("Dialog", 0, 12));
    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.insets = new Insets(0, 0, 5, 5);
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    jPanel1.add(this.jLabel1, gridBagConstraints2);
    this.jComboBoxKernel.setToolTipText("W\u00e4hlt einen SVM-Kernel aus");
    this.jComboBoxKernel.setFont(new java.awt.Font("Dialog", 0, 12));
    // This listener exists before the constructor fills the combo box, so the constructor's
    // setSelectedIndex call already runs the kernel-dependent enabling.
    this.jComboBoxKernel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jComboBoxKernelActionPerformed(evt);
      }
    });
    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.insets = new Insets(0, 0, 5, 0);
    jPanel1.add(this.jComboBoxKernel, gridBagConstraints3);
    this.jLabelKernelfunction.setText("Kernelfunktion:");
    this.jLabelKernelfunction.setToolTipText("Zeigt die aktuelle Kernelfunktion");
    this.jLabelKernelfunction.setFont(new java.awt.Font("Dialog", 0, 12));
    GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.gridx = 0;
    gridBagConstraints4.gridy = 1;
    gridBagConstraints4.gridwidth = 3;
    gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
    jPanel1.add(this.jLabelKernelfunction, gridBagConstraints4);
    this.jPanel3.setBackground(Color.white);
    GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
    gridBagConstraints5.gridheight = 2;
    gridBagConstraints5.fill = GridBagConstraints.BOTH;
    gridBagConstraints5.weightx = 1.0;
    // An empty panel with weightx 1.0 takes the extra width inside jPanel1, so the label and the
    // combo box keep their preferred widths.
    jPanel1.add(this.jPanel3, gridBagConstraints5);
    GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
    gridBagConstraints6.gridx = 0;
    gridBagConstraints6.gridy = 1;
    gridBagConstraints6.gridwidth = 3;
    gridBagConstraints6.fill = GridBagConstraints.BOTH;
    gridBagConstraints6.insets = new Insets(0, 0, 12, 0);
    gridBagConstraints6.anchor = GridBagConstraints.NORTHWEST;
    add(this.jPanel1, gridBagConstraints6);
    this.jPanel2.setLayout(new GridBagLayout());
    this.jPanel2.setBackground(Color.white);
    this.jLabel5.setVerticalAlignment(SwingConstants.TOP);
    this.jLabel5.setText("Kernelgrad:");
    this.jLabel5.setToolTipText("Legt den Grad eines polynomiellen Kernels fest");
    this.jLabel5.setFont(new java.awt.Font("Dialog", 0, 12));
    GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
    gridBagConstraints7.gridx = 0;
    gridBagConstraints7.gridy = 0;
    gridBagConstraints7.insets = new Insets(0, 4, 0, 4);
    gridBagConstraints7.anchor = GridBagConstraints.WEST;
    gridBagConstraints7.weighty = 1.0;
    jPanel2.add(this.jLabel5, gridBagConstraints7);
    this.jLabel6.setVerticalAlignment(SwingConstants.TOP);
    this.jLabel6.setText("C:");
    this.jLabel6.setToolTipText("Legt den Paramter C der SVM fest");
    this.jLabel6.setFont(new java.awt.Font("Dialog", 0, 12));
    GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
    gridBagConstraints8.gridx = 0;
    gridBagConstraints8.gridy = 1;
    gridBagConstraints8.insets = new Insets(0, 4, 0, 4);
    gridBagConstraints8.anchor = GridBagConstraints.EAST;
    gridBagConstraints8.weighty = 1.0;
    jPanel2.add(this.jLabel6, gridBagConstraints8);
    this.jLabel7.setVerticalAlignment(SwingConstants.TOP);
    this.jLabel7.setText("Beta:");
    this.jLabel7.setToolTipText("Legt den Paramter Beta der SVM fest");
    this.jLabel7.setFont(new java.awt.Font("Dialog", 0, 12));
    GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
    gridBagConstraints9.gridx = 0;
    gridBagConstraints9.gridy = 2;
    gridBagConstraints9.insets = new Insets(0, 4, 0, 4);
    gridBagConstraints9.anchor = GridBagConstraints.EAST;
    gridBagConstraints9.weighty = 1.0;
    jPanel2.add(this.jLabel7, gridBagConstraints9);
    GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
    gridBagConstraints10.gridx = 0;
    gridBagConstraints10.gridy = 2;
    gridBagConstraints10.fill = GridBagConstraints.BOTH;
    // Column 0 of row 2 holds the three labels. Their rows 0 to 2 line up with the slider rows in
    // jPanel6 and the field rows in jPanel7.
    add(this.jPanel2, gridBagConstraints10);
    this.jPanel6.setLayout(new GridBagLayout());
    this.jPanel6.setBackground(Color.white);
    this.jSlider4.setSnapToTicks(true);
    this.jSlider4.setMinorTickSpacing(1);
    this.jSlider4.setPaintLabels(true);
    this.jSlider4.setPaintTicks(true);
    this.jSlider4.setMinimum(1);
    this.jSlider4.setMajorTickSpacing(1);
    this.jSlider4.setToolTipText("Legt den Grad eines polynomiellen Kernels fest");
    this.jSlider4.setMaximum(7);
    this.jSlider4.setBackground(Color.white);
    // The starting value 3 matches the initial text of jTextField6, so slider and field agree
    // before any input.
    this.jSlider4.setValue(3);
    this.jSlider4.setFont(new java.awt.Font("Dialog", 0, 8));
    GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
    gridBagConstraints11.gridx = 0;
    gridBagConstraints11.gridy = 0;
    gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints11.anchor = GridBagConstraints.WEST;
    gridBagConstraints11.weightx = 1.0;
    gridBagConstraints11.weighty = 1.0;
    jPanel6.add(this.jSlider4, gridBagConstraints11);
    // The range -100 to 500 stands for exponents -1 to 5. The starting value 400 matches the
    // field's "4.00".
    this.jSlider5.setMinorTickSpacing(50);
    this.jSlider5.setPaintTicks(true);
    this.jSlider5.setMinimum(-100);
    this.jSlider5.setMajorTickSpacing(100);
    this.jSlider5.setToolTipText("Legt den Parameter C der SVM fest");
    this.jSlider5.setMaximum(500);
    this.jSlider5.setBackground(Color.white);
    this.jSlider5.setValue(400);
    this.jSlider5.setFont(new java.awt.Font("Dialog", 0, 8));
    GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
    gridBagConstraints12.gridx = 0;
    gridBagConstraints12.gridy =1;
    gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints12.anchor = GridBagConstraints.WEST;
    gridBagConstraints12.weightx = 1.0;
    gridBagConstraints12.weighty = 1.0;
    jPanel6.add(this.jSlider5, gridBagConstraints12);
    this.jSlider6.setMinorTickSpacing(50);
    this.jSlider6.setPaintTicks(true);
    // The range -200 to 400 stands for exponents -2 to 4. The starting value 0 matches the field's
    // "0.00".
    this.jSlider6.setMinimum(-200);
    this.jSlider6.setMajorTickSpacing(100);
    this.jSlider6.setToolTipText("Legt den Parameter Beta der SVM fest");
    this.jSlider6.setMaximum(400);
    this.jSlider6.setBackground(Color.white);
    this.jSlider6.setValue(0);
    this.jSlider6.setFont(new java.awt.Font("Dialog", 0, 8));
    GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
    gridBagConstraints13.gridx = 0;
    gridBagConstraints13.gridy = 2;
    gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints13.anchor = GridBagConstraints.WEST;
    gridBagConstraints13.weightx = 1.0;
    gridBagConstraints13.weighty = 1.0;
    jPanel6.add(this.jSlider6, gridBagConstraints13);
    GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
    gridBagConstraints14.gridx = 1;
    gridBagConstraints14.gridy = 2;
    gridBagConstraints14.fill = GridBagConstraints.BOTH;
    gridBagConstraints14.weightx = 1.0;
    // weightx 1.0 lets the slider column stretch with the panel while the labels and fields keep
    // their preferred widths.
    add(this.jPanel6, gridBagConstraints14);
    this.jPanel7.setLayout(new GridBagLayout());
    this.jPanel7.setBackground(Color.white);
    this.jTextField4.setToolTipText("Legt den Paramter C der SVM fest");
    // After the first Enter the handler rewrites the text through Double.toString, so "4.00"
    // becomes "4.0".
    this.jTextField4.setText("4.00");
    this.jTextField4.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jTextField4ActionPerformed(evt);
      }
    });
    GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
    gridBagConstraints15.gridx = 0;
    gridBagConstraints15.gridy = 1;
    gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints15.ipadx = 10;
    gridBagConstraints15.insets = new Insets(0, 8, 0, 4);
    gridBagConstraints15.weighty = 1.0;
    this.jPanel7.add(this.jTextField4, gridBagConstraints15);    
    this.jTextField5.setToolTipText("Legt den Paramter Beta der SVM fest");
    this.jTextField5.setText("0.00");
    this.jTextField5.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent evt) {
        jTextField5ActionPerformed(evt);
    }
});
    GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
    gridBagConstraints20.gridx = 0;
    gridBagConstraints20.gridy = 2;
    gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints20.ipadx = 10;
    gridBagConstraints20.insets = new Insets(0, 8, 0, 4);
    gridBagConstraints20.anchor = GridBagConstraints.WEST;
    gridBagConstraints20.weighty = 1.0;
    this.jPanel7.add(this.jTextField5, gridBagConstraints20);
    this.jTextField6.setToolTipText("Legt den Grad eines polynomiellen Kernels fest");
    this.jTextField6.setText("3");
    this.jTextField6.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jTextField6ActionPerformed(evt);
      }
    });
    GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
    gridBagConstraints16.gridx = 0;
    gridBagConstraints16.gridy = 0;
    gridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints16.ipadx = 5;
    gridBagConstraints16.insets = new Insets(0, 8, 0, 4);
    gridBagConstraints16.anchor = GridBagConstraints.WEST;
    gridBagConstraints16.weighty = 1.0;
    this.jPanel7.add(this.jTextField6, gridBagConstraints16);
    this.jLabel2.setText("11111");
    this.jLabel2.setForeground(Color.white);
    this.jLabel2.setBackground(Color.white);
    GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
    gridBagConstraints17.gridx = 0;
    gridBagConstraints17.gridy = 0;
    this.jPanel7.add(jLabel2, gridBagConstraints17);
    GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
    gridBagConstraints18.gridx = 2;
    gridBagConstraints18.gridy = 2;
    gridBagConstraints18.fill = GridBagConstraints.BOTH;
    gridBagConstraints18.weighty = 1.0;
    // The text fields go in column 2 of row 2, beside the sliders in column 1.
    add(this.jPanel7, gridBagConstraints18);
    this.jPanel4.setLayout(new GridBagLayout());
    this.jPanel4.setBorder(new TitledBorder("Bedienungshinweise"));
    this.jPanel4.setBackground(Color.white);
    this.jTextArea1.setWrapStyleWord(true);
    this.jTextArea1.setLineWrap(true);
    // The help area is read-only and is filled only through printHelp.
    this.jTextArea1.setEditable(false);
    this.jTextArea1.setRows(11);
    this.jTextArea1.setForeground(new Color(102, 102, 153));
    GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
    gridBagConstraints19.gridx = 0;
    gridBagConstraints19.gridy = 0;
    gridBagConstraints19.fill = GridBagConstraints.BOTH;
    gridBagConstraints19.insets = new Insets(5, 0, 5, 0);
    gridBagConstraints19.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints19.weightx = 1.0;
    gridBagConstraints19.weighty = 1.0;
    jPanel4.add(this.jTextArea1, gridBagConstraints19);  
    GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
    gridBagConstraints21.gridx = 0;
    gridBagConstraints21.gridy = 3;
    gridBagConstraints21.gridwidth = 3;
    gridBagConstraints21.fill = GridBagConstraints.BOTH;
    gridBagConstraints21.weightx = 1.0;
    gridBagConstraints21.weighty = 1.0;
    // With weighty 1.0 only the help row grows vertically, so extra height goes to the hints.
    add(this.jPanel4,gridBagConstraints21);   
  }
  
  //Controller-Methoden
  private void jTextField6ActionPerformed(ActionEvent evt) {
    // Runs when Enter is pressed in the degree field. Unparsable text becomes 3, and the value is
    // clamped to 1 to 7. Example: "9" becomes "7" and moves the slider to 7.
    String Kgrad =jTextField6.getText();
    int res=3;
    //Validity-Check
    try{
      res = Integer.parseInt(Kgrad);
      if(res<1) res=1;
      if(res>7) res=7;
    }catch(NumberFormatException e){};
    jTextField6.setText(res+"");
    //Slider mitziehen
    jSlider4.setValue(res);
    if(_atOnceEvaluation) startEstimation();
  }
  
  private void jTextField5ActionPerformed(ActionEvent event) {
    // Runs when Enter is pressed in the Beta field. Unparsable text becomes 0.0, and the value is
    // clamped to -2 to 4. Example: "5" becomes "4.0" and the slider is set to 400.
    String Kgrad =jTextField5.getText();
    double res=0.0;
    //Validity-Check
    try{
      res = Double.parseDouble(Kgrad);
      if(res<-2.0) res=-2.0;
      if(res>4.0) res=4.0;
    }catch(NumberFormatException e){};
    jTextField5.setText(res+"");
    //Slider mitziehen
    jSlider6.setValue((int)Math.round(res*100));
    if(_atOnceEvaluation) startEstimation();
  }
  
  private void jTextField4ActionPerformed(ActionEvent evt) {
    // Runs when Enter is pressed in the C field. Unparsable text becomes 4.0, and the value is
    // clamped to -1 to 5. Example: "-3" becomes "-1.0" and the slider is set to -100.
    String Kgrad =jTextField4.getText();
    double res=4.0;
    //Validity-Check
    try{
      res = Double.parseDouble(Kgrad);
      if(res<-1.0) res=-1.0;
      if(res>5.0) res=5.0;
    }catch(NumberFormatException e){};
    jTextField4.setText(res+"");
    //Slider mitziehen
    jSlider5.setValue((int)Math.round(res*100));
    if(_atOnceEvaluation) startEstimation();
  }
  
  private void jButtonCUpActionPerformed(ActionEvent evt) {
  }

  private void jButtonCDownActionPerformed(ActionEvent evt) {
  }

  private void jButtonSigmaUpActionPerformed(ActionEvent evt) {
  }

  private void jComboBoxKernelActionPerformed(ActionEvent evt) {
    // Shows the selected kernel's formula and enables only the controls that kernel uses. The
    // linear kernel disables both degree and Beta, and the radial-basis kernel disables the
    // degree.
    switch(this.jComboBoxKernel.getSelectedIndex()) {
      case 0:
        jLabelKernelfunction.setText("K(x1,x2) = x1'*x2");
        jLabel5.setEnabled(false);
        jSlider4.setEnabled(false);
        jTextField6.setEnabled(false);
        jLabel7.setEnabled(false);
        jSlider6.setEnabled(false);
        jTextField5.setEnabled(false);
        break;
      case 1:
        jLabelKernelfunction.setText("K(x1,x2) = (beta*x1'*x2 + c0)^d");
        jLabel5.setEnabled(true);
        jSlider4.setEnabled(true);
        jTextField6.setEnabled(true);
        jLabel7.setEnabled(false);
        // The polynomial kernel fixes Beta at exponent 0, which is why the slider and field are
        // reset before they are disabled. startEstimation then sends gamma = 10^0 = 1.
        jSlider6.setValue(0);
        jSlider6.setEnabled(false);
        jTextField5.setText("0.0");
        jTextField5.setEnabled(false);
        break;
      case 2:
       jLabelKernelfunction.setText("K(x1,x2) = exp(-beta*|x1-x2|^2)");
       jLabel5.setEnabled(false);
       jSlider4.setEnabled(false);
       jTextField6.setEnabled(false);
       jLabel7.setEnabled(true);
       jSlider6.setEnabled(true);
       jTextField5.setEnabled(true);
       break;
    }
    //Berechnung nur bei sofortiger Auswertung
    if (_atOnceEvaluation) startEstimation();
  }
  /**
   * Startet den Klassifikation des Objektes
   * @param evt
   */
  private void jButtonStartActionPerformed(ActionEvent evt) {
    // Resets the help text to the two standard hints before training, in the same way as
    // DataObjectAdded.
    DataManager.getDataManager().printHelp("F\u00fcgen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
    DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
    startEstimation();   
  }

  /**
   * Uebertraegt die Parameter an den Classifier und startet die Klassifikation
   * ueber den DataManager.
   */
  private void startEstimation(){  
   /* Kernel list and setting in classifierSVM*/
   switch (this.jComboBoxKernel.getSelectedIndex()) {
     // The cases follow the order of the combo items added in the constructor: 0 linear,
     // 1 polynomial, 2 radial basis. Reordering the items changes which kernel is sent.
     case 0:_classifier.setKernelType(svm_parameter.LINEAR);break;
     case 1:_classifier.setKernelType(svm_parameter.POLY);break;
     case 2:_classifier.setKernelType(svm_parameter.RBF);break;
    }
   
    /*Degree: uses textbox6-value*/
    double KgradNum=3;
    // The degree is read as a double from the field. On a parse error a dialog shows the message
    // and setDegree is skipped, so the classifier keeps its previous degree. The later parameters
    // are still set and training still runs.
    String Kgrad = jTextField6.getText();
    try{
      KgradNum = Double.parseDouble(Kgrad);
      _classifier.setDegree(KgradNum);
    }catch(NumberFormatException e){JOptionPane.showMessageDialog(null, "Kernelgrad: "+e.getMessage());}
    
    /* B-Parameter */
    double BNum=0.0;
    String Bpara = jTextField5.getText();
    try{
      BNum = Double.parseDouble(Bpara);
      // The field holds a base-10 exponent. Example: "-1.5" gives gamma = 10^-1.5, about 0.0316.
      _classifier.setGamma(Math.pow(10,BNum));
    }catch(NumberFormatException e){JOptionPane.showMessageDialog(null, "Beta: "+e.getMessage());}
    
    // coef0 is always 1.0 and has no control. It is the constant c0 in the polynomial formula
    // shown by the combo handler.
    double CzeroNum = 1.0;
    _classifier.setCoef0(CzeroNum);
    
    /* C-Parameter */
    double CNum = 4.0;
    String Cpara = jTextField4.getText();
    try{
      CNum = Double.parseDouble(Cpara);
       // As with gamma, the field is an exponent. Example: the initial "4.0" gives C = 10^4 =
       // 10000.
       _classifier.setC(Math.pow(10,CNum));
    }catch(NumberFormatException e){JOptionPane.showMessageDialog(null, "C: "+e.getMessage());}
    // Training runs only when at least one object exists. The status line shows the running
    // message before train and the finished message after it returns, on the calling thread.
    if(DataManager.getDataManager().nrOfObjects() >0){
      DataManager.getDataManager().printStatus("Klassifikation l\u00e4uft...");  
      DataManager.getDataManager().train();
      DataManager.getDataManager().printStatus("Klassifikation beendet");
    }
    else{
      DataManager.getDataManager().printHelp("Zur Klassifkation muss mindestens ein Objekt vorhanden sein.", false);
    };
   
  }

  private ButtonGroup buttonGroup1;
  private JButton jButtonStart;
  private JPanel jPanel1;
  private JLabel jLabel1;
  private JComboBox jComboBoxKernel;
  private JLabel jLabelKernelfunction;
  private JPanel jPanel3;
  private JPanel jPanel2;
  private JLabel jLabel5;
  private JLabel jLabel6;
  private JLabel jLabel7;
  private JPanel jPanel6;
  private JSlider jSlider4;
  private JSlider jSlider5;
  private JSlider jSlider6;
  private JPanel jPanel7;
  private JTextField jTextField4;
  private JTextField jTextField5;
  private JTextField jTextField6;
  private JLabel jLabel2;
  private JPanel jPanel4;
  private JTextArea jTextArea1;


  /**
   * Starts false, so control and data changes only update the widgets until OptionChanged(true) is
   * called or Start is clicked.
   */
  private boolean _atOnceEvaluation=false;
  private MultiSliderListener _sliderListener;
  /**
   * Receives the kernel type, degree, gamma, coef0 and C from each startEstimation call, before
   * the DataManager is asked to train.
   */
  private SVM _classifier;  
}
