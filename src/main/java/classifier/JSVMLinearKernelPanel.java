/*
 * Control panel for a linear-kernel SVM, where the user sets C through a slider and a text field
 * that hold its base-10 exponent. The text field is what counts: each path parses it, clamps it to
 * [-5, 5], falls back to 4.0 if it cannot be parsed and writes it back, while the slider stores
 * the exponent times 100. startEstimation turns the exponent v into C = 10^v, passes it to the SVM
 * and asks the shared DataManager to train. It runs on Start, and on data events and changes to C
 * when at-once evaluation is on.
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

// ----------------------------------------------------------------------------
// KlassenName       : SVM-LinearKernelPanel
// Description       : Panel zur Verwaltung der SVM mit linearem Kernel
// ----------------------------------------------------------------------------

public class JSVMLinearKernelPanel extends JPanel implements DataObserver, MultiSliderPanel {


	// ---------------------------------------------------------------
	// Konstruktoren
	// ---------------------------------------------------------------

	public JSVMLinearKernelPanel(Classifier classifier)
	{
		// The classifier must be an SVM, because startEstimation casts it when it sets C.
		_classifier = classifier;
		DataManager.getDataManager().setClassifier(classifier);
		// The components must exist before the label table and listener go onto jSlider2 and
		// before printHelp writes into jTextArea1.
		initComponents();

		// Each power of ten gets a large "10" at its slider position and a small exponent label 25
		// units to its right, so a tick reads like 10 with a raised exponent; the last two pairs
		// sit at 390/415 and 475/500. The loop below gives the bases 12pt type and the exponents
		// 7pt.
		Hashtable<Integer, JLabel> labeledList = new Hashtable<Integer, JLabel>();
        labeledList.put(new Integer(-100), new JLabel("10"));
        labeledList.put(new Integer(0), new JLabel("10"));
        labeledList.put(new Integer(100), new JLabel("10"));
        labeledList.put(new Integer(200), new JLabel("10"));
        labeledList.put(new Integer(300), new JLabel("10"));
        labeledList.put(new Integer(390), new JLabel("10"));
        labeledList.put(new Integer(475), new JLabel("10"));

        labeledList.put(new Integer(-75), new JLabel("-1"));
        labeledList.put(new Integer(25), new JLabel("0"));
        labeledList.put(new Integer(125), new JLabel("1"));
        labeledList.put(new Integer(225), new JLabel("2"));
        labeledList.put(new Integer(325), new JLabel("3"));
        labeledList.put(new Integer(415), new JLabel("4"));
        labeledList.put(new Integer(500), new JLabel("5"));

        Enumeration<JLabel> labels = labeledList.elements();
        while (labels.hasMoreElements()) {
			JLabel label = labels.nextElement();
			if (label.getText() == "10") {
				label.setFont(new Font("Dialog", Font.PLAIN, 12));
			} else {
				label.setFont(new Font("Dialog", Font.PLAIN, 7));
			}
		}

        jSlider2.setLabelTable(labeledList);
        jSlider2.setPaintLabels(true);

        // Slider changes go through a MultiSliderListener that is given this panel; SliderChanged
        // below is this panel's MultiSliderPanel method.
        _sliderListener = new MultiSliderListener(this);

        jSlider2.addChangeListener(_sliderListener);

		printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
	}

	// ---------------------------------------------------------------
	// Initialisierung
	// ---------------------------------------------------------------

	private void initComponents() {
		jPanel4 = new JPanel();
		jButton1 = new JButton();
		jPanel3 = new JPanel();
		jLabelC = new JLabel();
		jSlider2 = new JSlider();
		jTextField1 = new JTextField();
		jSeparator1 = new JSeparator();

		jPanel5 = new JPanel();
		jTextArea1 = new JTextArea();

		setLayout(new GridBagLayout());

		setBorder(new TitledBorder("Linearer Kernel SVM"));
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

		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.insets = new Insets(10, 10, 0, 0);

		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		jPanel4.add(jButton1, gridBagConstraints1);

		jPanel3.setLayout(new GridBagLayout());

		jPanel3.setBackground(Color.white);
		jLabelC.setVerticalAlignment(SwingConstants.TOP);
		jLabelC.setText("C:");
		jLabelC.setToolTipText("Legt den Paramter C der SVM fest");
		jLabelC.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 0;
		gridBagConstraints5.insets = new Insets(0, 4, 0, 4);
		gridBagConstraints5.anchor = GridBagConstraints.WEST;
		jPanel3.add(jLabelC, gridBagConstraints5);

		// The slider covers -100 to 500, that is exponents -1 to 5 at 100 units per step, so a
		// text value below -1 cannot appear on it; the start value 400 matches the default text
		// "4.00".
		jSlider2.setMinorTickSpacing(50);
		jSlider2.setPaintTicks(true);
		jSlider2.setMinimum(-100);
		jSlider2.setMajorTickSpacing(100);
		jSlider2.setToolTipText("Legt den Parameter C der SVM fest");
		jSlider2.setMaximum(500);
		jSlider2.setBackground(Color.white);
		jSlider2.setValue(400);
		jSlider2.setFont(new Font("Dialog", Font.PLAIN, 8));
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.gridx = 1;
		gridBagConstraints6.gridy = 0;
		gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.anchor = GridBagConstraints.WEST;
		gridBagConstraints6.weightx = 1.0;
		jPanel3.add(jSlider2, gridBagConstraints6);

		jTextField1.setToolTipText("Legt den Paramter C der SVM fest");
		// The first path that normalises the text rewrites "4.00" as "4.0".
		jTextField1.setText("4.00");
		jTextField1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jTextField1ActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.gridx = 2;
		gridBagConstraints7.gridy = 0;
		gridBagConstraints7.ipadx = 10;
		gridBagConstraints7.insets = new Insets(0, 8, 0, 4);
		gridBagConstraints7.anchor = GridBagConstraints.WEST;
		jPanel3.add(jTextField1, gridBagConstraints7);


		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		gridBagConstraints8.gridx = 0;
		// jPanel3, which holds the C controls, goes into row 2 of jPanel4, below Start in row 0
		// and the separator in row 1.
		gridBagConstraints8.gridy = 2;
		gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints8.ipadx = 15;
		gridBagConstraints8.ipady = 15;
		gridBagConstraints8.anchor = GridBagConstraints.WEST;
		jPanel4.add(jPanel3, gridBagConstraints8);

		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.gridx = 0;
		gridBagConstraints9.gridy = 1;
		gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints9.insets = new Insets(10, 4, 0, 4);
		gridBagConstraints9.weightx = 1.0;
		jPanel4.add(jSeparator1, gridBagConstraints9);

		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		gridBagConstraints10.gridx = 0;
		gridBagConstraints10.gridy = 0;
		gridBagConstraints10.fill = GridBagConstraints.BOTH;
		gridBagConstraints10.weightx = 1.0;
		add(jPanel4, gridBagConstraints10);

		jPanel5.setLayout(new GridBagLayout());

		jPanel5.setBorder(new TitledBorder("Bedienungshinweise"));
		jPanel5.setBackground(Color.white);
		jTextArea1.setWrapStyleWord(true);
		jTextArea1.setLineWrap(true);
        jTextArea1.setEditable(false);
		jTextArea1.setRows(11);
		jTextArea1.setForeground(new Color(102, 102, 153));
		jTextArea1.setMaximumSize(jPanel5.getSize());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel5.add(jTextArea1, gridBagConstraints);

		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		gridBagConstraints11.gridx = 0;
		gridBagConstraints11.gridy = 1;
		gridBagConstraints11.fill = GridBagConstraints.BOTH;
		gridBagConstraints11.weightx = 1.0;
		gridBagConstraints11.weighty = 1.0;
		add(jPanel5, gridBagConstraints11);

	}

	// ---------------------------------------------------------------
	// Werte von Benutzerschnittstelle aktualisieren
	// ---------------------------------------------------------------

	private void jTextField1ActionPerformed(ActionEvent evt) {
		// Parses the exponent, clamps it to [-5, 5] and falls back to 4.0 if it cannot be parsed,
		// then writes it back normalised; for example "7" becomes "5.0". The slider gets the value
		// times 100, rounded, so 2.346 gives 235.
		String msg = jTextField1.getText();
		double v = 4.0;
		try {
			v = Double.parseDouble(msg);
			if (v < -5.0) v = -5.0;
			if (v > 5.0) v = 5.0;
		} catch (NumberFormatException nfe) {

		}
		jTextField1.setText("" + v);
		// The text is written before the slider, so if this change reaches SliderChanged, the
		// rounded text value already matches the slider and that method does nothing more.
		jSlider2.setValue((int) Math.round(v * 100.0));
		if (_atOnceEvaluation) {
			startEstimation();
		}
	}

	/**
	 * Replaces the help text with the two standard hints, then trains once whatever the at-once
	 * option is.
	 */
	private void jButtonStartActionPerformed(ActionEvent evt) {
		DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
		DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
		startEstimation();
	}

	public void DataDatasetsChanged(int action, int datasetNr)
	{
		if (_atOnceEvaluation) {
			startEstimation();
		}
	}

	/**
	 * With at-once evaluation on, training runs before the help text is reset; the reset happens
	 * after every added object.
	 */
	public void DataObjectAdded(Obj object) {
		if (_atOnceEvaluation) {
			startEstimation();
		}
		DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
		DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
	}

	/**
	 * Removing all objects starts nothing here, even with at-once evaluation on.
	 */
	public void DataAllObjectsRemoved() {

	}

	public void DataObjectRemoved(Obj object)
	{
		if (_atOnceEvaluation) {
			startEstimation();
		}
	}

	public void DataCurrentDatasetChanged(int datasetNr) {
		if (_atOnceEvaluation) {
			startEstimation();
		}
	}

	public void DataActionChanged(int action)
	{
	}

	public void printMessage(String msg) {

	}

	/**
	 * Turning the option on trains once straight away; turning it off leaves the last result in
	 * place.
	 */
	public void OptionChanged(boolean atOnceEvaluation)
	{
		_atOnceEvaluation = atOnceEvaluation;
		if (_atOnceEvaluation) {
			startEstimation();
		}
	}

	/**
	 * Normalises the text, then compares its value times 100, raised to at least the slider
	 * minimum, with the new slider value. Only when they differ does the slider win: it writes
	 * sliderValue / 100 into the field and retrains if at-once evaluation is on. For example, text
	 * "-3" gives -300, which is raised to -100, so a slider at -100 leaves "-3.0" as it is, while
	 * moving the slider to 250 writes "2.5".
	 */
	public void SliderChanged(JSlider jSlider, int sliderValue)
	{
		String msg = jTextField1.getText();
		double v = 4.0;
		try {
			v = Double.parseDouble(msg);
			if (v < -5.0) v = -5.0;
			if (v > 5.0) v = 5.0;
		} catch (NumberFormatException nfe) {

		}
		jTextField1.setText("" + v);
		if(Math.max((int) Math.round(v  * 100.0), jSlider.getMinimum()) != sliderValue) {
			double d = sliderValue;
			jTextField1.setText("" + (d / 100.0));
			if (_atOnceEvaluation) {
				startEstimation();
			}
		}
	}

	/**
	 * C is read from the text field, not from the slider, and clamped as elsewhere: the default
	 * 4.0 gives C = 10^4 = 10000, and -5 gives 0.00001.
	 */
	private void startEstimation()
	{
		String msg = jTextField1.getText();
		double v = 4.0;
		try {
			v = Double.parseDouble(msg);
			if (v < -5.0) v = -5.0;
			if (v > 5.0) v = 5.0;
		} catch (NumberFormatException nfe) {

		}
		jTextField1.setText("" + v);
		// With no objects, the help text is replaced with a hint and setC and train() are skipped.
		if (DataManager.getDataManager().nrOfObjects() <= 0) {
			DataManager.getDataManager().printHelp("Zur Klassifkation muss mindestens ein Objekt vorhanden sein.", false);
		} else {
			DataManager.getDataManager().printStatus("Klassifikation läuft...");
			((SVM)_classifier).setC(Math.pow(10.0,v));
			DataManager.getDataManager().train();
			DataManager.getDataManager().printStatus("Klassifikation beendet");
		}
	}

	/**
	 * append true adds the message; false replaces the whole text. Either way the message ends
	 * with a blank line.
	 */
	public void printHelp(String msg, boolean append)
	{
		String helpText = msg + "\n\n";
		if (append)
		{
			jTextArea1.append(helpText);
		}
		else
		{   String s = jTextArea1.getText();
			jTextArea1.replaceRange(helpText, 0, s.length());
		}
	}

	private JPanel jPanel4;
	private JButton jButton1;
	private JPanel jPanel3;
	private JSlider jSlider2;
	private JLabel jLabelC;
    private JTextField jTextField1;

	private JSeparator jSeparator1;

	private JPanel jPanel5;
	private JTextArea jTextArea1;

	/**
	 * Set only in OptionChanged; it decides whether data events, the text field and the slider
	 * start training.
	 */
	private boolean _atOnceEvaluation = false;
	private Classifier _classifier;
	private MultiSliderListener _sliderListener;

}
