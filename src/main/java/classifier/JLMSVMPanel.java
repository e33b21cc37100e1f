/*
 * Builds a Swing panel that sets up one SVM per class for a linear-machine classifier and starts
 * training through the shared DataManager. The kernel is picked in a combo box. Degree, C and beta
 * are edited through three slider and text-field pairs kept in step; C and beta are entered as
 * base-10 exponents, which startEstimation turns into powers of ten. startEstimation copies the
 * settings into every SVM, counts objects per class in the current dataset and trains only when at
 * least two classes have data. When at-once evaluation is on, kernel and parameter changes and
 * notifications about datasets and added or removed objects rerun startEstimation. The same SVM
 * array is shared with an output panel set through setOutputPanel.
 */
package classifier;

import java.awt.Font;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import libsvm.svm_parameter;

/**
 * Acts as a DataObserver, reacting to dataset and object notifications, and as a MultiSliderPanel,
 * receiving slider moves in SliderChanged. Each slider mirrors one text field, so a parameter can
 * be edited in either.
 */
public class JLMSVMPanel
	extends JPanel
	implements DataObserver, MultiSliderPanel {
		
	/**
	 * Combined classifier registered with DataManager in the constructor; it holds the SVMs of
	 * _internCls, each set at its class index.
	 */
	private LinearMachineComp classifier = null;
	/**
	 * One SVM per class, handed to classifier at the same index and later to the output panel;
	 * startEstimation writes identical parameters into each of them.
	 */
	private SVM[] _internCls;
	/**
	 * Number of classes, 5 unless the int constructor gives another. It sets the length of
	 * _internCls and _nrOfObjects, so every object's classLabel must be below it.
	 */
	private int _nrOfClasses = 5;
	/**
	 * Objects per class label, kept up to date from data notifications and recounted from the
	 * current dataset in startEstimation. It is only used to decide whether enough classes have
	 * data to train.
	 */
	private int[] _nrOfObjects;
	/**
	 * When true, setting changes and data notifications rerun startEstimation at once. Only
	 * OptionChanged sets it, and it starts false, so building the panel never trains.
	 */
	private boolean _atOnceEvaluation = false;
	/**
	 * One change listener built from this panel and added to all three sliders; SliderChanged
	 * below is the MultiSliderPanel callback that handles their moves.
	 */
	private MultiSliderListener _sliderListener;
	/**
	 * Receives _internCls in setOutputPanel and stays null until then.
	 */
	private JSVMOutputPanel _outputPanel = null;
	
    /**
     * Creates one SVM per class and registers classifier with DataManager, then builds the
     * widgets. Kernel items, label tables and slider listeners are added after initComponents,
     * because they need the combo box and sliders it creates.
     */
    public JLMSVMPanel() {
    	classifier = new LinearMachineComp(_nrOfClasses);

		_internCls = new SVM[_nrOfClasses];
		
		for (int i=0; i<_nrOfClasses; i++)
		{
			_internCls[i] = new SVM();
			classifier.setClassifier(_internCls[i],i);
		}
	
		_nrOfObjects = new int[_nrOfClasses];
	
		DataManager.getDataManager().setClassifier(classifier);
		
        initComponents();		
        
		// JComboBox selects the first item added and fires its action listener. The later
		// setSelectedIndex(2) fires it again, so jComboBoxKernelActionPerformed shows the RBF
		// formula and enables only the beta controls. No training follows, because
		// _atOnceEvaluation is still false.
		jComboBoxKernel.addItem("linear"); 
	    jComboBoxKernel.addItem("polynomial");
	    jComboBoxKernel.addItem("radial basis func.");
	    
	    jComboBoxKernel.setSelectedIndex(2);

			
		// Labels for the C slider, whose value is the exponent times 100. A large "10" sits at or
		// near each hundred mark, with a small number a little to its right, so each mark reads as
		// a power of ten. This matches the Math.pow(10, value) that startEstimation applies to C.
		java.util.Hashtable labelTable = new java.util.Hashtable();
		labelTable.put(new Integer(-100), new JLabel("10"));
		labelTable.put(new Integer(0), new JLabel("10"));
		labelTable.put(new Integer(100), new JLabel("10"));
		labelTable.put(new Integer(200), new JLabel("10"));
		labelTable.put(new Integer(300), new JLabel("10"));
		labelTable.put(new Integer(390), new JLabel("10"));
		labelTable.put(new Integer(475), new JLabel("10"));
		labelTable.put(new Integer(-65), new JLabel("-1"));
		labelTable.put(new Integer(25), new JLabel("0"));
		labelTable.put(new Integer(125), new JLabel("1"));
		labelTable.put(new Integer(225), new JLabel("2"));
		labelTable.put(new Integer(325), new JLabel("3"));
		labelTable.put(new Integer(415), new JLabel("4"));
		labelTable.put(new Integer(500), new JLabel("5"));
		java.util.Enumeration tableKeys = labelTable.elements();
		while(tableKeys.hasMoreElements())
		{
			JLabel temp  = (JLabel)tableKeys.nextElement();
			// The font is chosen by the label text: labels holding the "10" literal get 12 points
			// and the small exponent labels get 7 points.
			if(temp.getText()=="10")
				temp.setFont(new Font("Dialog",Font.PLAIN,12));
			else
				temp.setFont(new Font("Dialog",Font.PLAIN,7));
		}
    	jSlider5.setLabelTable(labelTable);
    	jSlider5.setPaintLabels(true);
		
		// Same layout for the beta slider, whose range of -200..400 covers exponents -2 to 4.
		java.util.Hashtable labelTable2 = new java.util.Hashtable();
		labelTable2.put(new Integer(-200), new JLabel("10"));
		labelTable2.put(new Integer(-100), new JLabel("10"));
		labelTable2.put(new Integer(0), new JLabel("10"));
		labelTable2.put(new Integer(100), new JLabel("10"));
		labelTable2.put(new Integer(200), new JLabel("10"));
		labelTable2.put(new Integer(285), new JLabel("10"));
		labelTable2.put(new Integer(370), new JLabel("10"));
		labelTable2.put(new Integer(-165), new JLabel("-2"));
		labelTable2.put(new Integer(-65), new JLabel("-1"));
		labelTable2.put(new Integer(25), new JLabel("0"));
		labelTable2.put(new Integer(125), new JLabel("1"));
		labelTable2.put(new Integer(225), new JLabel("2"));
		labelTable2.put(new Integer(315), new JLabel("3"));
		labelTable2.put(new Integer(400), new JLabel("4"));
		java.util.Enumeration tableKeys2 = labelTable2.elements();
		while(tableKeys2.hasMoreElements())
		{
			JLabel temp  = (JLabel)tableKeys2.nextElement();
			if(temp.getText()=="10")
				temp.setFont(new Font("Dialog",Font.PLAIN,12));
			else
				temp.setFont(new Font("Dialog",Font.PLAIN,7));
		}
    	jSlider6.setLabelTable(labelTable2);
    	jSlider6.setPaintLabels(true);
		
		// Plain labels 1 to 7 for the polynomial degree slider, one per tick.
		java.util.Hashtable labelTable3 = new java.util.Hashtable();
		
		labelTable3.put(new Integer(1), new JLabel("1"));
    	labelTable3.put(new Integer(2), new JLabel("2"));
    	labelTable3.put(new Integer(3), new JLabel("3"));
    	labelTable3.put(new Integer(4), new JLabel("4"));
		labelTable3.put(new Integer(5), new JLabel("5"));
		labelTable3.put(new Integer(6), new JLabel("6"));
		labelTable3.put(new Integer(7), new JLabel("7"));
		
		tableKeys = labelTable3.elements();
		while(tableKeys.hasMoreElements())
		{
			((JLabel)tableKeys.nextElement()).setFont(new Font("Dialog",Font.PLAIN,12));
		}
		
    	jSlider4.setLabelTable(labelTable3);
    	jSlider4.setPaintLabels(true);
    	
    	
    	// Listeners are added last, so the initial slider values set in initComponents never reach
    	// SliderChanged.
    	_sliderListener = new MultiSliderListener(this);
    	
    	jSlider4.addChangeListener(_sliderListener);
    	jSlider5.addChangeListener(_sliderListener);
    	jSlider6.addChangeListener(_sliderListener);
    	
    	// Replaces the empty help area with the first hint, which asks the user to add objects in
    	// the input window.
    	printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
    	
    }
    
    /**
     * Builds the same panel as the no-argument constructor, but with nrOfClasses SVMs. That count
     * fixes both array lengths and the range of class labels that startEstimation can index.
     */
    public JLMSVMPanel(int nrOfClasses) {
    	
    	_nrOfClasses = nrOfClasses;
    	
    	classifier = new LinearMachineComp(_nrOfClasses);

		_internCls = new SVM[_nrOfClasses];
		
		for (int i=0; i<_nrOfClasses; i++)
		{
			_internCls[i] = new SVM();
			classifier.setClassifier(_internCls[i],i);
		}
	
		_nrOfObjects = new int[_nrOfClasses];
	
		DataManager.getDataManager().setClassifier(classifier);
		
        initComponents();		
        
		jComboBoxKernel.addItem("linear"); 
	    jComboBoxKernel.addItem("polynomial");
	    jComboBoxKernel.addItem("radial basis func.");
	    
	    jComboBoxKernel.setSelectedIndex(2);

			
		java.util.Hashtable labelTable = new java.util.Hashtable();
		labelTable.put(new Integer(-100), new JLabel("10"));
		labelTable.put(new Integer(0), new JLabel("10"));
		labelTable.put(new Integer(100), new JLabel("10"));
		labelTable.put(new Integer(200), new JLabel("10"));
		labelTable.put(new Integer(300), new JLabel("10"));
		labelTable.put(new Integer(390), new JLabel("10"));
		labelTable.put(new Integer(475), new JLabel("10"));
		labelTable.put(new Integer(-65), new JLabel("-1"));
		labelTable.put(new Integer(25), new JLabel("0"));
		labelTable.put(new Integer(125), new JLabel("1"));
		labelTable.put(new Integer(225), new JLabel("2"));
		labelTable.put(new Integer(325), new JLabel("3"));
		labelTable.put(new Integer(415), new JLabel("4"));
		labelTable.put(new Integer(500), new JLabel("5"));
		java.util.Enumeration tableKeys = labelTable.elements();
		while(tableKeys.hasMoreElements())
		{
			JLabel temp  = (JLabel)tableKeys.nextElement();
			if(temp.getText()=="10")
				temp.setFont(new Font("Dialog",Font.PLAIN,12));
			else
				temp.setFont(new Font("Dialog",Font.PLAIN,7));
		}
    	jSlider5.setLabelTable(labelTable);
    	jSlider5.setPaintLabels(true);
		
		java.util.Hashtable labelTable2 = new java.util.Hashtable();
		labelTable2.put(new Integer(-200), new JLabel("10"));
		labelTable2.put(new Integer(-100), new JLabel("10"));
		labelTable2.put(new Integer(0), new JLabel("10"));
		labelTable2.put(new Integer(100), new JLabel("10"));
		labelTable2.put(new Integer(200), new JLabel("10"));
		labelTable2.put(new Integer(285), new JLabel("10"));
		labelTable2.put(new Integer(370), new JLabel("10"));
		labelTable2.put(new Integer(-165), new JLabel("-2"));
		labelTable2.put(new Integer(-65), new JLabel("-1"));
		labelTable2.put(new Integer(25), new JLabel("0"));
		labelTable2.put(new Integer(125), new JLabel("1"));
		labelTable2.put(new Integer(225), new JLabel("2"));
		labelTable2.put(new Integer(315), new JLabel("3"));
		labelTable2.put(new Integer(400), new JLabel("4"));
		java.util.Enumeration tableKeys2 = labelTable2.elements();
		while(tableKeys2.hasMoreElements())
		{
			JLabel temp  = (JLabel)tableKeys2.nextElement();
			if(temp.getText()=="10")
				temp.setFont(new Font("Dialog",Font.PLAIN,12));
			else
				temp.setFont(new Font("Dialog",Font.PLAIN,7));
		}
    	jSlider6.setLabelTable(labelTable2);
    	jSlider6.setPaintLabels(true);
		
		java.util.Hashtable labelTable3 = new java.util.Hashtable();
		
		labelTable3.put(new Integer(1), new JLabel("1"));
    	labelTable3.put(new Integer(2), new JLabel("2"));
    	labelTable3.put(new Integer(3), new JLabel("3"));
    	labelTable3.put(new Integer(4), new JLabel("4"));
		labelTable3.put(new Integer(5), new JLabel("5"));
		labelTable3.put(new Integer(6), new JLabel("6"));
		labelTable3.put(new Integer(7), new JLabel("7"));
		
		tableKeys = labelTable3.elements();
		while(tableKeys.hasMoreElements())
		{
			((JLabel)tableKeys.nextElement()).setFont(new Font("Dialog",Font.PLAIN,12));
		}
		
    	jSlider4.setLabelTable(labelTable3);
    	jSlider4.setPaintLabels(true);
    	
    	
    	_sliderListener = new MultiSliderListener(this);
    	
    	jSlider4.addChangeListener(_sliderListener);
    	jSlider5.addChangeListener(_sliderListener);
    	jSlider6.addChangeListener(_sliderListener);
    	
    	printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
    	
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        buttonGroup1 = new javax.swing.ButtonGroup();
        jButtonStart = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jComboBoxKernel = new javax.swing.JComboBox();
        jLabelKernelfunction = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jSlider4 = new javax.swing.JSlider();
        jSlider5 = new javax.swing.JSlider();
        jSlider6 = new javax.swing.JSlider();
        jPanel7 = new javax.swing.JPanel();
        jTextField4 = new javax.swing.JTextField();
        jTextField5 = new javax.swing.JTextField();
        jTextField6 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jTextArea1 = new javax.swing.JTextArea();

        // Main grid: row 0 holds the Start button and row 1 the kernel panel. Row 2 holds
        // parameter labels, sliders and text fields in columns 0 to 2, and row 3 the help area,
        // which takes the spare height.
        setLayout(new java.awt.GridBagLayout());

        setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.TitledBorder("SVM"), new javax.swing.border.EmptyBorder(new java.awt.Insets(5, 5, 5, 5))));
        setBackground(java.awt.Color.white);
        jButtonStart.setToolTipText("Klassifikation starten");
        jButtonStart.setText("Start");
        jButtonStart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonStartActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 12, 0);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        add(jButtonStart, gridBagConstraints);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel1.setBorder(new javax.swing.border.TitledBorder("Kernelauswahl"));
        jPanel1.setBackground(java.awt.Color.white);
        jLabel1.setText("Kernel:");
        jLabel1.setToolTipText("Wählt einen SVM-Kernel aus");
        jLabel1.setFont(new java.awt.Font("Dialog", 0, 12));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 5);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        jPanel1.add(jLabel1, gridBagConstraints);

        jComboBoxKernel.setToolTipText("Wählt einen SVM-Kernel aus");
        jComboBoxKernel.setFont(new java.awt.Font("Dialog", 0, 12));
        jComboBoxKernel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxKernelActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel1.add(jComboBoxKernel, gridBagConstraints);

        jLabelKernelfunction.setText("Kernelfunktion:");
        jLabelKernelfunction.setToolTipText("Ausgewählte Kernelfunktion");
        jLabelKernelfunction.setFont(new java.awt.Font("Dialog", 0, 12));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        jPanel1.add(jLabelKernelfunction, gridBagConstraints);

        // White filler with weightx 1, placed after the combo box, so the kernel panel's spare
        // width goes to it instead of to the label and combo.
        jPanel3.setBackground(java.awt.Color.white);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 12, 0);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        add(jPanel1, gridBagConstraints);

        // The rows of jPanel2, jPanel6 and jPanel7 line up: row 0 is degree, row 1 is C, row 2 is
        // beta. Moving a parameter to another row means changing all three panels.
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jPanel2.setBackground(java.awt.Color.white);
        jLabel5.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel5.setText("Kernelgrad:");
        jLabel5.setToolTipText("Legt den Grad eines polynomiellen Kernels fest");
        jLabel5.setFont(new java.awt.Font("Dialog", 0, 12));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 4);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jLabel5, gridBagConstraints);

        jLabel6.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel6.setText("C:");
        jLabel6.setToolTipText("Legt den Paramter C der SVM fest");
        jLabel6.setFont(new java.awt.Font("Dialog", 0, 12));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 4);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jLabel6, gridBagConstraints);

        jLabel7.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel7.setText("Beta:");
        jLabel7.setToolTipText("Legt den Paramter Beta der SVM fest");
        jLabel7.setFont(new java.awt.Font("Dialog", 0, 12));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 4);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jLabel7, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        add(jPanel2, gridBagConstraints);

        jPanel6.setLayout(new java.awt.GridBagLayout());

        jPanel6.setBackground(java.awt.Color.white);
        // The degree slider snaps to whole ticks from 1 to 7 and starts at 3, matching the "3" in
        // jTextField6.
        jSlider4.setSnapToTicks(true);
        jSlider4.setMinorTickSpacing(1);
        jSlider4.setPaintLabels(true);
        jSlider4.setPaintTicks(true);
        jSlider4.setMinimum(1);
        jSlider4.setMajorTickSpacing(1);
        jSlider4.setToolTipText("Legt den Grad eines polynomiellen Kernels fest");
        jSlider4.setMaximum(7);
        jSlider4.setBackground(java.awt.Color.white);
        jSlider4.setValue(3);
        jSlider4.setFont(new java.awt.Font("Dialog", 0, 8));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel6.add(jSlider4, gridBagConstraints);

        // The C slider holds the exponent times 100, from -100 to 500, that is 10^-1 to 10^5. Its
        // start value of 400 matches the field's "4.00".
        jSlider5.setMinorTickSpacing(50);
        jSlider5.setPaintTicks(true);
        jSlider5.setMinimum(-100);
        jSlider5.setMajorTickSpacing(100);
        jSlider5.setToolTipText("Legt den Parameter C der SVM fest");
        jSlider5.setMaximum(500);
        jSlider5.setBackground(java.awt.Color.white);
        jSlider5.setValue(400);
        jSlider5.setFont(new java.awt.Font("Dialog", 0, 8));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel6.add(jSlider5, gridBagConstraints);

        // The beta slider holds the exponent times 100, from -200 to 400. Its start value of 0
        // matches "0.00", which gives gamma 10^0 = 1.
        jSlider6.setMinorTickSpacing(50);
        jSlider6.setPaintTicks(true);
        jSlider6.setMinimum(-200);
        jSlider6.setMajorTickSpacing(100);
        jSlider6.setToolTipText("Legt den Parameter Beta der SVM fest");
        jSlider6.setMaximum(400);
        jSlider6.setBackground(java.awt.Color.white);
        jSlider6.setValue(0);
        jSlider6.setFont(new java.awt.Font("Dialog", 0, 8));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel6.add(jSlider6, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // weightx 1 makes the slider column take the extra width of row 2.
        add(jPanel6, gridBagConstraints);

        jPanel7.setLayout(new java.awt.GridBagLayout());

        jPanel7.setBackground(java.awt.Color.white);
        jTextField4.setToolTipText("Legt den Paramter C der SVM fest");
        jTextField4.setText("4.00");
        jTextField4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField4ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 8, 0, 4);
        gridBagConstraints.weighty = 1.0;
        jPanel7.add(jTextField4, gridBagConstraints);

        jTextField5.setToolTipText("Legt den Paramter Beta der SVM fest");
        jTextField5.setText("0.00");
        jTextField5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField5ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 8, 0, 4);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weighty = 1.0;
        jPanel7.add(jTextField5, gridBagConstraints);

        jTextField6.setToolTipText("Legt den Grad eines polynomiellen Kernels fest");
        jTextField6.setText("3");
        jTextField6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField6ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.insets = new java.awt.Insets(0, 8, 0, 4);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weighty = 1.0;
        jPanel7.add(jTextField6, gridBagConstraints);

        // White text on a white background, sharing grid cell 0,0 of jPanel7 with the degree
        // field, so it does not show.
        jLabel2.setText("11111");
        jLabel2.setForeground(java.awt.Color.white);
        jLabel2.setBackground(java.awt.Color.white);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel7.add(jLabel2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        add(jPanel7, gridBagConstraints);

        jPanel4.setLayout(new java.awt.GridBagLayout());

        jPanel4.setBorder(new javax.swing.border.TitledBorder("Bedienungshinweise"));
        jPanel4.setBackground(java.awt.Color.white);
        // Read-only, word-wrapped help text, written only through printHelp.
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setLineWrap(true);
        jTextArea1.setEditable(false);
        jTextArea1.setRows(11);
        jTextArea1.setForeground(new java.awt.Color(102, 102, 153));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel4.add(jTextArea1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel4, gridBagConstraints);

    }

    /**
     * Clamps the typed degree to 1..7 and falls back to 3 when the text is not an integer: "9"
     * becomes 7 and "2.5" becomes 3. Moving the slider calls SliderChanged, which finds slider and
     * field equal and does nothing. So only the explicit call below retrains.
     */
    private void jTextField6ActionPerformed(java.awt.event.ActionEvent evt) {
    	int value = 3;
    	String rString = jTextField6.getText();
    	try
    	{
	    	value = Integer.parseInt(rString);
	    	if(value < 1) 	value = 1;
	    	if(value > 7) 	value = 7;
    	}
    	catch(NumberFormatException e){}
    	
    	jTextField6.setText(""+value);
    	jSlider4.setValue(value);
    	
    	if(_atOnceEvaluation)
    		this.startEstimation();
    }

    /**
     * The beta exponent is clamped to -2..4 with fallback 0.0. The slider holds the value times
     * 100, rounded, so "1.239" puts the slider at 124.
     */
    private void jTextField5ActionPerformed(java.awt.event.ActionEvent evt) {
    	double value = 0.0;
    	String rString = jTextField5.getText();
    	try
    	{
	    	value = (Double.parseDouble(rString));
	    	if(value < -2.0) 	value = -2.0;
	    	if(value > 4.0) 	value = 4.0;
    	}
    	catch(NumberFormatException e){}
    	
    	// The field is rewritten from the double, so "1" shows as "1.0".
    	jTextField5.setText(""+value);
    	jSlider6.setValue((int)Math.round(value*100));
    	
    	if(_atOnceEvaluation)
    		this.startEstimation();
    }

    /**
     * Same scheme for the C exponent: range -1..5, fallback 4.0, slider at the value times 100.
     * Typing "6" gives the text "5.0" and slider 500; startEstimation later sets C to 10^5.
     */
    private void jTextField4ActionPerformed(java.awt.event.ActionEvent evt) {
    	double value = 4.0;
    	String rString = jTextField4.getText();
    	try
    	{
	    	value = (Double.parseDouble(rString));
	    	if(value < -1.0) 	value = -1.0;
	    	if(value > 5.0) 	value = 5.0;
    	}
    	catch(NumberFormatException e){}
    	
    	jTextField4.setText(""+value);
    	jSlider5.setValue((int)Math.round(value*100));
    	
    	if(_atOnceEvaluation)
    		this.startEstimation();
    }

    private void jButtonCUpActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButtonCDownActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButtonSigmaUpActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Shows the formula and enables only the controls the chosen kernel uses: degree for
     * polynomial, beta for RBF, neither for linear. Values in disabled controls stay as they are,
     * except beta under polynomial.
     */
    private void jComboBoxKernelActionPerformed(java.awt.event.ActionEvent evt) {
        switch(jComboBoxKernel.getSelectedIndex()) 
        {
	        case 0: // linear
	        	jLabelKernelfunction.setText("K(x1,x2) = x1'*x2");
	    		jLabel5.setEnabled(false);
	    		jSlider4.setEnabled(false);
	    		jTextField6.setEnabled(false);
	    		jLabel7.setEnabled(false);
	    		jSlider6.setEnabled(false);
	    		jTextField5.setEnabled(false);
	    		break;
	    		
	        case 1: // polynomiell
	        	jLabelKernelfunction.setText("K(x1,x2) = (beta*x1'*x2 + c0)^d");
	    		jLabel5.setEnabled(true);
	    		jSlider4.setEnabled(true);
	    		jTextField6.setEnabled(true);
	    		jLabel7.setEnabled(false);
	    		// The beta exponent is reset to 0, so startEstimation sets gamma to 10^0 = 1, the
	    		// beta of the shown polynomial formula. Moving the slider first runs
	    		// SliderChanged, which rewrites the field from the slider and may retrain. The
	    		// text is then set to "0.0" explicitly.
	    		jSlider6.setValue(0);
	    		jSlider6.setEnabled(false);
	    		jTextField5.setText("0.0");
	    		jTextField5.setEnabled(false);    		
	    		break;
	    		
	        case 2: // rbf
	        	jLabelKernelfunction.setText("K(x1,x2) = exp(-beta*|x1-x2|^2)");
	    		jLabel5.setEnabled(false);
	    		jSlider4.setEnabled(false);
	    		jTextField6.setEnabled(false);
	    		jLabel7.setEnabled(true);
	    		jSlider6.setEnabled(true);
	    		jTextField5.setEnabled(true);   	
	    		break;
	    		
	        default:
        	break;
        }
        if(_atOnceEvaluation)
    		this.startEstimation();
    }

    /**
     * Replaces the help text with the add-objects hint and appends the start hint before training.
     */
    private void jButtonStartActionPerformed(java.awt.event.ActionEvent evt) {
		DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
		DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
		
		startEstimation();
    }
    
    /**
     * Copies kernel type, degree, gamma, coef0 and C into every SVM from the current widget text,
     * then trains through DataManager if enough classes have objects. The fields are read as they
     * stand, without the clamping done by the text-field handlers, so a value typed without
     * pressing Enter is used as typed.
     */
    private void startEstimation()
    {
		// the combo box index picks the kernel: 0 linear, 1 polynomial, 2 rbf
		switch(jComboBoxKernel.getSelectedIndex()) 
		{
			case 0: 
				for (int i=0; i<_nrOfClasses; i++)
				_internCls[i].setKernelType(svm_parameter.LINEAR);					 
				break;
				
			case 1: 
			
				for (int i=0; i<_nrOfClasses; i++)
				_internCls[i].setKernelType(svm_parameter.POLY);     	
				break;
	    		
			case 2: 
			
				for (int i=0; i<_nrOfClasses; i++)
				_internCls[i].setKernelType(svm_parameter.RBF);     	
				break;
	    		
			default:
				break;
		}
		
		// The degree is parsed as a double from the integer text. A parse error shows a dialog and
		// leaves each SVM's previous degree, and the steps below still run.
		String rString = jTextField6.getText();
		double value = 0.0;
	
		try
		{
			value = (Double.parseDouble(rString));
			
			for (int i=0; i<_nrOfClasses; i++)
			_internCls[i].setDegree(value); 
			
		}
		catch(NumberFormatException e)
		{
				JOptionPane.showMessageDialog(null, "Kernelgrad: " + e.getMessage()); 
					
		}
	
		// The field holds a base-10 exponent: "-1.5" gives gamma 10^-1.5 ≈ 0.0316, and "0.0" gives
		// 1.
		rString = jTextField5.getText();
		value = 0.0;
		
		try
		{
			value = (Double.parseDouble(rString));    
			
			for (int i=0; i<_nrOfClasses; i++)
			_internCls[i].setGamma(Math.pow(10,value));  
						
		}
		catch(NumberFormatException e)
		{
			JOptionPane.showMessageDialog(null, "Beta: " + e.getMessage()); 
		}
	
		// coef0 is fixed at 1, the c0 in the polynomial formula shown by the combo handler.
		for (int i=0; i<_nrOfClasses; i++)
		_internCls[i].setCoef0(1.0);
	
		// C is also an exponent; the default "4.00" gives C = 10^4 = 10000. A parse error keeps
		// the previous C and still goes on to the class check.
		rString = jTextField4.getText();
		value = 0.0;
	
		try
		{
			value = (Double.parseDouble(rString)); 
			for (int i=0; i<_nrOfClasses; i++)
			_internCls[i].setC(Math.pow(10,value));
			
		}
		catch(NumberFormatException e)
		{
			JOptionPane.showMessageDialog(null, "C: " + e.getMessage()); 		
		}
	
		// Training needs objects from at least two classes. With two classes both counts must be
		// positive; otherwise at least two counts must be. For example, counts {3,0,0,2,0} train,
		// while {4,0,0,0,0} only prints the hint.
		// The counts are taken from the current dataset here, since the data events do not
		// follow a change of the current dataset and may come after this check.
		Arrays.fill(_nrOfObjects, 0);
		// Each object's classLabel indexes the array directly, so every label must lie in
		// 0.._nrOfClasses-1.
		for (Iterator it = DataManager.getDataManager().iterator(); it.hasNext(); )
			_nrOfObjects[((Obj)it.next()).classLabel()]++;
		if(_nrOfClasses==2)
		{
			if(_nrOfObjects[0]>0 && _nrOfObjects[1]>0) 
			{    	
	    		// Both status messages run on the calling thread around train, so the finished
	    		// message appears only after train returns.
	    		DataManager.getDataManager().printStatus("Klassifikation läuft...");
				DataManager.getDataManager().train();
	    		DataManager.getDataManager().printStatus("Klassifikation beendet");
			}
			else
			{
				DataManager.getDataManager().printHelp("Zur Klassifkation muss aus jeder Klasse mindestens ein Objekt vorhanden sein.", false);
			}
		}
		else
		{	
			// Counts the classes that have at least one object; counts of {0,2,0,0,1} give 2,
			// which trains.
			int counter = 0;
		
			for(int i=0; i<_nrOfClasses; i++)
				if(_nrOfObjects[i]>0) counter++;
		
			if(counter>1) 
			{
				DataManager.getDataManager().printStatus("Klassifikation läuft...");
				DataManager.getDataManager().train();
				DataManager.getDataManager().printStatus("Klassifikation beendet");
			}
			else
			{
				DataManager.getDataManager().printHelp("Zur Klassifkation müssen Objekte aus mindestens zwei Klassen vorhanden sein.", false);
			}
		}
    }
    
    // DataObserver interface & utility methods    
	public void DataDatasetsChanged(int action, int datasetNr)
	{
		// Counts are not changed here, since startEstimation recounts them from the current
		// dataset.
		if(_atOnceEvaluation)
    		this.startEstimation();
	}
	
	/**
	 * startEstimation recounts from the dataset, so training does not depend on the increment
	 * below. Afterwards the help area is reset to the two hints.
	 */
	public void DataObjectAdded(Obj o)
	{
		if(_atOnceEvaluation)
    		this.startEstimation();
    	_nrOfObjects[o.classLabel()]++;
    	DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
		DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
	}
	
	/**
	 * Zeroes the counts without retraining, even with at-once evaluation on.
	 */
	public void DataAllObjectsRemoved()
	{
		for (int i=0; i<_nrOfClasses; i++)
    	_nrOfObjects[i]=0;
	}
	
	/**
	 * Retrains for the new current dataset, whose objects startEstimation counts.
	 */
	public void DataCurrentDatasetChanged(int datasetNr)
	{
		if(_atOnceEvaluation)
    		this.startEstimation();
	}
	
	/**
	 * Retrains first, then lowers the count. Any exception from the label or the index, such as a
	 * label outside the array, is swallowed and leaves the counts unchanged.
	 */
	public void DataObjectRemoved(Obj o)
	{
		if(_atOnceEvaluation)
    		this.startEstimation();
		try
		{
			_nrOfObjects[o.classLabel()]--;
		}
		catch (Exception e)
		{
		}
	}
	
	/**
	 * Messages and action changes have no effect on this panel.
	 */
	public void printMessage(String message) 
	{

	}
	
	public void DataActionChanged(int action) 
	{

	}
	
	/**
	 * append=false replaces the whole text and append=true adds to the end. Each message is
	 * followed by a blank line, so printHelp("A", false) then printHelp("B", true) shows
	 * "A\n\nB\n\n".
	 */
	public void printHelp(String message, boolean append)
	{
	
		if(append) 	jTextArea1.append(message + "\n\n");
		else 
		{
			String cur = jTextArea1.getText();
			jTextArea1.replaceRange(message + "\n\n",0,cur.length());
		}
	}
	
	/**
	 * Turning at-once evaluation on trains right away with the current settings. Turning it off
	 * only stops later automatic runs.
	 */
	public void OptionChanged(boolean atOnceEvaluation) 
	{
		_atOnceEvaluation = atOnceEvaluation;	
		
		if(_atOnceEvaluation)
    		this.startEstimation();
	}
	
	// MultiSliderPanel interface methods
	public void SliderChanged(javax.swing.JSlider slider, int sliderValue)
	{	
		// Each branch reads its text field, clamps it like that field's own handler and writes it
		// back in normalized form. It then compares the field with the slider; for C a field of
		// "9" is clamped to 5.0 before the comparison.
		if(slider==jSlider5) 
		{
			String rString = jTextField4.getText();
			double value = 4.0;
			try
			{
				value = (Double.parseDouble(rString));
				if(value < -1.0) 	value = -1.0;
				if(value > 5.0) 	value = 5.0;
			}
			catch(NumberFormatException e){}
			jTextField4.setText(""+value);
    	
			// The field value is brought to the slider scale and rounded before the comparison,
			// so "4.567" becomes 457. When the text-field handler has just moved the slider, the
			// two agree and no second estimation starts. Only a slider position that differs
			// rewrites the field and, with at-once evaluation, retrains.
			if((int)Math.round(value*100)!=sliderValue)
			{
				jTextField4.setText(""+(sliderValue/100.0));
				if(_atOnceEvaluation) this.startEstimation();
			}
		}
		// Beta branch: range -2..4, fallback 0.0. A slider moved to 250 writes "2.5" and, with
		// at-once evaluation, retrains.
		if(slider==jSlider6) 
		{
			String rString = jTextField5.getText();
			double value = 0.0;
			try
			{
				value = (Double.parseDouble(rString));
				if(value < -2.0) 	value = -2.0;
				if(value > 4.0) 	value = 4.0;
			}
			catch(NumberFormatException e){}
			jTextField5.setText(""+value);
    	
			if((int)Math.round(value*100)!=sliderValue)
			{
				jTextField5.setText(""+(sliderValue/100.0));
				if(_atOnceEvaluation) this.startEstimation();
			}
		}
		
		// The degree branch compares integers directly and leaves the field text alone when they
		// agree. With the field at "3" and the slider moved to 5, the field becomes "5"; text that
		// is not an integer counts as 3.
		if(slider==jSlider4) 
		{
			int value = 3;
			String rString = jTextField6.getText();
			try
			{
				value = Integer.parseInt(rString);
				if(value < 1) 	value = 1;
				if(value > 7) 	value = 7;
			}
			catch(NumberFormatException e){}
    	
			if(value!=sliderValue)
			{
				jTextField6.setText(""+sliderValue);
				if(_atOnceEvaluation) this.startEstimation();
			}
    		
		}
	}
	
	/**
	 * Hands the panel's own SVM array to the output panel, so that panel sees every parameter
	 * startEstimation writes. A null argument throws NullPointerException at setSVM.
	 */
	public void setOutputPanel(JSVMOutputPanel outputPanel)
	{
		_outputPanel = outputPanel;
		_outputPanel.setSVM(_internCls);
	}
	
	
    // Variables declaration
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButtonStart;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel jLabel1;
    /**
     * Index 0 is linear, 1 polynomial and 2 RBF. Both the combo handler and startEstimation switch
     * on this index, so the item order must stay fixed.
     */
    private javax.swing.JComboBox jComboBoxKernel;
    private javax.swing.JLabel jLabelKernelfunction;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel6;
    /**
     * Polynomial degree, 1 to 7, mirrored by jTextField6.
     */
    private javax.swing.JSlider jSlider4;
    /**
     * C exponent times 100, mirrored by jTextField4.
     */
    private javax.swing.JSlider jSlider5;
    /**
     * Beta exponent times 100, mirrored by jTextField5.
     */
    private javax.swing.JSlider jSlider6;
    private javax.swing.JPanel jPanel7;
    /**
     * C exponent text, clamped to -1..5 when Enter is pressed or the slider is handled.
     */
    private javax.swing.JTextField jTextField4;
    /**
     * Beta exponent text, clamped to -2..4 and forced to "0.0" under the polynomial kernel.
     */
    private javax.swing.JTextField jTextField5;
    /**
     * Degree text, parsed as an integer by the handlers and as a double in startEstimation.
     */
    private javax.swing.JTextField jTextField6;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel4;
    /**
     * Help area; printHelp either replaces its whole content or appends to it.
     */
    private javax.swing.JTextArea jTextArea1;

}
