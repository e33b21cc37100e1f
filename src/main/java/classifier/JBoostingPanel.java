/*
 * Swing panel that lets the user configure and run AdaBoost classification: picking the
 * weak-learner type, the subsample size and the number of weak learners, then starting a full or
 * stepwise run. The subsample size and the weak-learner count are each held twice, in a slider and
 * in a text field, and the handlers clamp values and copy them between the two. Every run goes
 * through startEstimation, which pushes the field values into the AdaBoost classifier and then
 * calls train on the shared DataManager singleton. As a DataObserver the panel disables the
 * Continue button whenever the data changes, and it retrains at once when immediate evaluation has
 * been switched on through OptionChanged. SetErrorPanel must be called before any run that reads
 * the text fields, because those runs reset the error panel.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Implements DataObserver to follow dataset edits, and MultiSliderPanel so that slider moves and
 * option changes reach SliderChanged and OptionChanged.
 */
public class JBoostingPanel extends	JPanel implements DataObserver, MultiSliderPanel
{
	/**
	 * Expects c to be an AdaBoost instance, because it is cast to AdaBoost here and in every
	 * handler that configures it. It is handed to the DataManager before any component is built.
	 */
	public JBoostingPanel(Classifier c)
	{
		super();
		
		_classifier = c;
		DataManager.getDataManager().setClassifier(c);
		
		// Must run before printHelp and before the slider setup below, since both use the
		// components it creates.
		initComponents();
		
		printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
		
		
		// One factory per weak-learner type is built once and kept, so the radio buttons switch
		// between the same instances. Least squares is installed first, which matches the radio
		// button preselected in initComponents.
		LSFactory = new LeastSquaresFactory();
		FFactory = new FisherFactory();
		PFactory = new PerceptronFactory();
			
		((AdaBoost)c).SetWeakLearnerFactory(LSFactory);
		

		// Beschriftung der Slider
		Hashtable labelTable;
		Enumeration e;
		
		// Slider 1
		labelTable = new Hashtable();
		// Labels go at the minimum 2, at 50, 100 and 150, and at the maximum 200 of the subsample
		// slider.
		labelTable.put(new Integer(2), new JLabel("2"));
		labelTable.put(new Integer(50), new JLabel("50"));
		labelTable.put(new Integer(100), new JLabel("100"));
		labelTable.put(new Integer(150), new JLabel("150"));
		labelTable.put(new Integer(200), new JLabel("200"));
		
		e = labelTable.elements();
		
		// Hashtable.elements yields the values, which are the JLabels, so each label gets the
		// smaller font before the table is installed on the slider.
		while (e.hasMoreElements())
		{
			JLabel label = (JLabel)(e.nextElement());
			label.setFont(new Font("Dialog", Font.PLAIN, 11));
		}
		
		jSliderSubsamples.setLabelTable(labelTable);
        jSliderSubsamples.setPaintLabels(true);
		
		// Slider 2
		labelTable = new Hashtable();
		// Labels go at the minimum 1 and then every 200 up to the maximum 1000 of the weak-learner
		// slider.
		labelTable.put(new Integer(1), new JLabel("1"));
		labelTable.put(new Integer(200), new JLabel("200"));
		labelTable.put(new Integer(400), new JLabel("400"));
		labelTable.put(new Integer(600), new JLabel("600"));
		labelTable.put(new Integer(800), new JLabel("800"));
		labelTable.put(new Integer(1000), new JLabel("1000"));
		
		e = labelTable.elements();
		
		while (e.hasMoreElements())
		{
			JLabel label = (JLabel)(e.nextElement());
			label.setFont(new Font("Dialog", Font.PLAIN, 10));
		}
		
		jSliderWeakLearner.setLabelTable(labelTable);
        jSliderWeakLearner.setPaintLabels(true);
		

		// The listener is attached only after the initial values and label tables are in place, so
		// the setup fires no SliderChanged callbacks. One listener serves both sliders, and
		// SliderChanged tells them apart by reference.
		_sliderListener = new MultiSliderListener(this);
        jSliderSubsamples.addChangeListener(_sliderListener);
        jSliderWeakLearner.addChangeListener(_sliderListener);
		
		
	}
		

    //Handle button-click.
    private void jButtonStartActionPerformed (ActionEvent e) 
    {
    	DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
		DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
		DataManager.getDataManager().printHelp("Um die einzelnen Schritte des Klassifikationsvorgangs sehen zu können, klicken Sie auf 'Schrittweise'.", true);
    	
    	// fromText true re-reads and applies both fields. stepwise false runs the whole training
    	// in one go and leaves Continue disabled.
    	startEstimation ( true, false );
    }

 	private void jButtonStepwiseActionPerformed(ActionEvent e) 
 	{
		// Reads the parameters the same way as Start, but with stepwise mode on. If objects exist,
		// the run leaves Continue enabled so the next step can be requested.
		startEstimation ( true, true );
 		
 		DataManager.getDataManager().printHelp("Klicken Sie auf 'Weiter' um mit der schrittweisen Klassifikation fortzufahren.", false);
 	}

	private void jButtonContinueActionPerformed(ActionEvent e) 
	{
		// fromText false skips the error-panel reset and the parameter read-in. The classifier
		// therefore continues with the settings and stepwise flag from the last Start or Stepwise
		// run, and only the subsample display is refreshed from the classifier.
		startEstimation ( false, true );
	}  

	/**
	 * Only swaps the factory used by later training. Nothing is retrained here, even with
	 * immediate evaluation on.
	 */
	private void jRadioButtonLeastSquaresActionPerformed(java.awt.event.ActionEvent e) 
	{
		if ( jRadioButtonLeastSquares.isSelected() )
			((AdaBoost)_classifier).SetWeakLearnerFactory(LSFactory);
	}

	private void jRadioButtonFishersLDAActionPerformed(java.awt.event.ActionEvent e) 
	{
		if ( jRadioButtonFishersLDA.isSelected() )
			((AdaBoost)_classifier).SetWeakLearnerFactory(FFactory);
	}

	private void jRadioButtonPerceptronActionPerformed(java.awt.event.ActionEvent e) 
	{
		if ( jRadioButtonPerceptron.isSelected() )
			((AdaBoost)_classifier).SetWeakLearnerFactory(PFactory);
	}
	
	
	/**
	 * Runs when Enter is pressed. Parses the field and clamps the result to 2..200; non-numeric
	 * text falls back to 25 because number keeps its default when parseInt throws. Example: '500'
	 * becomes 200, 'x' becomes 25, and the normalized value is written back to the field.
	 */
	private void jTextFieldSubsamplesActionPerformed(ActionEvent e) 
	{
		String text = jTextFieldSubsamples.getText();
		
		int number = _DefaultNrOfSubsamples;
		
		try
		{
			number = Integer.parseInt(text);
			
			if ( number < _MinNrOfSubsamples )
				number = _MinNrOfSubsamples;
				
			if ( number > _MaxNrOfSubsamples )
				number = _MaxNrOfSubsamples;
		}
		catch ( NumberFormatException exc)
		{
		}
			
		// The text is set before the slider. If the listener forwards the new slider value,
		// SliderChanged then finds the field already equal to it and starts no second estimation.
		jTextFieldSubsamples.setText ( "" + number );
		jSliderSubsamples.setValue ( number );
		
		// With immediate evaluation on, the new value is applied and trained right away. Otherwise
		// it waits for the next Start.
		if ( _atOnceEvaluation )
			startEstimation ( true, false );
	}    
        
	/**
	 * Same steps as the subsample field, but with range 1..1000 and fallback 50; for example '0'
	 * becomes 1 and '2000' becomes 1000.
	 */
	private void jTextFieldWeakLearnerActionPerformed(ActionEvent e) 
	{
		String text = jTextFieldWeakLearner.getText();
		
		int number = _DefaultNrOfWeakLearners;
		
		try
		{
			number = Integer.parseInt(text);
			
			if ( number < _MinNrOfWeakLearners )
				number = _MinNrOfWeakLearners;
				
			if ( number > _MaxNrOfWeakLearners )
				number = _MaxNrOfWeakLearners;
		}
		catch ( NumberFormatException exc)
		{
		}
			
		jTextFieldWeakLearner.setText ( "" + number );
		jSliderWeakLearner.setValue ( number );

		
		if ( _atOnceEvaluation )
			startEstimation ( true, false );
	}    

 /**
 * from DataObserver
 * updates the buttons, if nr of datasets changes
 */
	public void DataDatasetsChanged(int action, int datasetNr)
	{
		// A stepwise run belongs to the old data, so Continue is switched off on every data change
		// and the user must start again with Stepwise.
		jButtonContinue.setEnabled(false);
		
		if ( _atOnceEvaluation )
			startEstimation ( true, false );
	}

	/**
	 * Besides retraining when immediate evaluation is on, this restores the three-part help text:
	 * the first message replaces the text and the next two append.
	 */
	public void DataObjectAdded(Obj o)
	{
		jButtonContinue.setEnabled(false);
		
		if ( _atOnceEvaluation )
			startEstimation ( true, false );
        
        DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
		DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
		DataManager.getDataManager().printHelp("Um die einzelnen Schritte der Klassifikation sehen zu können, klicken Sie auf 'Schrittweise'.", true);
	}
	

	public void DataAllObjectsRemoved()
	{
    	// No retrain here, because with no objects left startEstimation would only print its
    	// empty-data message.
    	jButtonContinue.setEnabled(false);
	}
	
	public void DataObjectRemoved(Obj o)
	{
		jButtonContinue.setEnabled(false);
		
		if ( _atOnceEvaluation )
			startEstimation ( true, false );
        
	}
	
	
	/**
	 * Switching the active dataset also invalidates a stepwise run, just like editing objects
	 * does.
	 */
	public void DataCurrentDatasetChanged ( int datasetNr )
	{
		jButtonContinue.setEnabled(false);
		
		if ( _atOnceEvaluation )
			startEstimation ( true, false );
	}

	/**
	 * Action changes and plain messages need no reaction from this panel.
	 */
	public void DataActionChanged( int action ) {}

	public void printMessage (String msg) {}
    
/**
 * from MultiSliderPanel
 */
    public void OptionChanged(boolean atOnceEvaluation)
    {
    	// Every data, slider and text handler reads this flag to decide whether to retrain
    	// immediately. A call with true also trains once right away, so the result matches the
    	// current settings.
    	_atOnceEvaluation = atOnceEvaluation;
    	
    	if ( _atOnceEvaluation )
    		startEstimation ( true, false );
    }


 /** Starts the classification, taking the parameters from the text fields if fromText is set */
	private void startEstimation (boolean fromText, boolean stepwise)
	{
		// With no objects nothing is trained, and the buttons and classifier settings stay as they
		// are.
		if ( DataManager.getDataManager().nrOfObjects() <= 0 )
        {
        	DataManager.getDataManager().printHelp("Zur Klassifkation muss mindestens ein Objekt vorhanden sein.", false);
        }
        else
        {
			// Start, Stepwise and every automatic retrain pass fromText true. Only Continue passes
			// false.
			if ( fromText )
			{
				// Needs _ErrorPanel set through SetErrorPanel beforehand. It is cleared before
				// each run that starts from the current settings.
				_ErrorPanel.reset();
				
				// The field, not the slider, supplies the value. It is clamped as in the field
				// handlers but not written back, so a field still showing '500' trains with 200.
				String text = jTextFieldSubsamples.getText();
				
				int number = _DefaultNrOfSubsamples;
				
				try
				{
					number = Integer.parseInt(text);
					
					if ( number < _MinNrOfSubsamples )
						number = _MinNrOfSubsamples;
						
					if ( number > _MaxNrOfSubsamples )
						number = _MaxNrOfSubsamples;
				}
				catch ( NumberFormatException exc)
				{
				}
				
				((AdaBoost)_classifier).SetSubsampleSize(number);
				
				 
				// The weak-learner count is passed as the AdaBoost repetition rate, clamped to
				// 1..1000 with 50 as the fallback.
				text = jTextFieldWeakLearner.getText();
				
				number = _DefaultNrOfWeakLearners;
				
				try
				{
					number = Integer.parseInt(text);
					
					if ( number < _MinNrOfWeakLearners )
						number = _MinNrOfWeakLearners;
						
					if ( number > _MaxNrOfWeakLearners )
						number = _MaxNrOfWeakLearners;
				}
				catch ( NumberFormatException exc)
				{
				}
				
				((AdaBoost)_classifier).SetRepetitionRate(number);
				((AdaBoost)_classifier).stepwise(stepwise);
			}
			else
			{
				// On Continue, the classifier's own subsample size is shown in both the field and
				// the slider.
				jTextFieldSubsamples.setText ( "" + ((AdaBoost)_classifier).SubsampleSize() );
				jSliderSubsamples.setValue ( ((AdaBoost)_classifier).SubsampleSize() );
			}
				
			// Continue stays usable only after a stepwise run, so a full run disables it.
			jButtonContinue.setEnabled(stepwise);
			
	    	DataManager.getDataManager().printStatus("Klassifikation läuft...");
			DataManager.getDataManager().train();
			DataManager.getDataManager().printStatus("Klassifikation beendet.");
			
        }
	}
	
	
	public void printHelp(String helpText, boolean append)
	{
		// Every message is followed by a blank line.
		helpText += "\n\n";
		
		// With append true the message is added at the end. With false the whole current text,
		// from 0 to its length, is replaced by the message.
		if ( append )
		{
			jTextArea1.append ( helpText );
		}
		else
		{
			String text = jTextArea1.getText();
			jTextArea1.replaceRange(helpText, 0, text.length());
		}
	}
    
/**
 * from MultiSliderPanel
 */
    /** called by MultiSliderListener */
	public void SliderChanged (JSlider slider, int newValue)
	{
		// Compared by reference, because one listener serves both sliders.
		if ( slider == jSliderSubsamples )
		{
	       	// The field is first normalized by the same parse-and-clamp rule; if it then differs
	       	// from the slider, the slider wins. Example: field '30' and slider dragged to 40 give
	       	// a field of '40' and, with immediate evaluation, a new training run. If the field
	       	// already equals newValue, nothing is retrained.
	       	String text = jTextFieldSubsamples.getText();
			
			int number = _DefaultNrOfSubsamples;
			
			try
			{
				number = Integer.parseInt(text);
				
				if ( number < _MinNrOfSubsamples )
					number = _MinNrOfSubsamples;
					
				if ( number > _MaxNrOfSubsamples )
					number = _MaxNrOfSubsamples;
			}
			catch ( NumberFormatException ex)
			{
			}
				
			// Writing the clamped number back first means an entry such as 'abc' is replaced by
			// 25, even when it then matches the slider.
			jTextFieldSubsamples.setText ( "" + number );

			if ( number != newValue )
			{
				jTextFieldSubsamples.setText ( "" + newValue );
				if ( _atOnceEvaluation )
					startEstimation ( true, false );
			}
		}
		
		if ( slider == jSliderWeakLearner )
		{
	       	// Same steps for the weak-learner pair, with range 1..1000 and fallback 50.
	       	String text = jTextFieldWeakLearner.getText();
			
			int number = _DefaultNrOfWeakLearners;
			
			try
			{
				number = Integer.parseInt(text);
				
				if ( number < _MinNrOfWeakLearners )
					number = _MinNrOfWeakLearners;
					
				if ( number > _MaxNrOfWeakLearners )
					number = _MaxNrOfWeakLearners;
			}
			catch ( NumberFormatException ex )
			{
			}
				
			jTextFieldWeakLearner.setText ( "" + number );

			if ( number != newValue )
			{
				jTextFieldWeakLearner.setText ( "" + newValue);
				if ( _atOnceEvaluation )
					startEstimation ( true, false );
			}
		}
	}
	

	/**
	 * Must be called before any run with fromText true, since startEstimation resets this panel
	 * without checking it.
	 */
	public void SetErrorPanel ( JBoostingErrorPanel panel)
	{
		_ErrorPanel = panel;
	}

	
    /**
     * Builds the outer GridBagLayout: buttons in row 0 and the weak-learner choice in row 1. Row 2
     * holds the parameters, split into labels, sliders and text fields in columns 0 to 2, and the
     * help area sits in row 3.
     */
    private void initComponents()
    {
        buttonGroup1 = new ButtonGroup();
        jPanel4 = new JPanel();
        jButton1 = new JButton();
        jButtonStepwise = new JButton();
        jButtonContinue = new JButton();
        jPanel5 = new JPanel();
        jTextArea1 = new JTextArea();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jPanel6 = new JPanel();
        jSliderSubsamples = new JSlider();
        jSliderWeakLearner = new JSlider();
        jPanel7 = new JPanel();
        jTextFieldSubsamples = new JTextField();
        jTextFieldWeakLearner = new JTextField();
        jLabel3 = new JLabel();
        jTextArea2 = new JTextArea();
        jPanel8 = new JPanel();
        jRadioButtonLeastSquares = new JRadioButton();
        jRadioButtonFishersLDA = new JRadioButton();
        jRadioButtonPerceptron = new JRadioButton();
        setLayout(new GridBagLayout());
        setBorder(new TitledBorder("AdaBoost"));
        setBackground(Color.white);
        setName("Clustering");
        jPanel4.setLayout(new GridBagLayout());
        jPanel4.setBackground(Color.white);
        jButton1.setToolTipText("Klassifikation starten");
        jButton1.setText("Start");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonStartActionPerformed(e);
            }
        });
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.insets = new Insets(10, 10, 0, 0);
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        jPanel4.add(jButton1, gridBagConstraints4);
        jButtonStepwise.setToolTipText("Schrittweise Klassifkation");
        jButtonStepwise.setText("Schrittweise");
        jButtonStepwise.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonStepwiseActionPerformed(e);
            }
        });
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 1;
        gridBagConstraints5.insets = new Insets(10, 10, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        jPanel4.add(jButtonStepwise, gridBagConstraints5);
        jButtonContinue.setToolTipText("Schrittweise Ausführung fortsetzen");
        jButtonContinue.setText("Weiter");
        // Starts disabled because there is no stepwise run to continue yet.
        jButtonContinue.setEnabled(false);
        jButtonContinue.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonContinueActionPerformed(e);
            }
        });
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 1;
        gridBagConstraints6.gridy = 1;
        gridBagConstraints6.insets = new Insets(10, 10, 0, 0);
        gridBagConstraints6.anchor = GridBagConstraints.WEST;
        // weightx 1.0 on the last button takes the spare width, keeping the buttons packed to the
        // left.
        gridBagConstraints6.weightx = 1.0;
        jPanel4.add(jButtonContinue, gridBagConstraints6);
        GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
        gridBagConstraints16.gridx = 0;
        gridBagConstraints16.gridy = 0;
        gridBagConstraints16.gridwidth = 3;
        gridBagConstraints16.fill = GridBagConstraints.BOTH;
        gridBagConstraints16.weightx = 1.0;
        add(jPanel4, gridBagConstraints16);
        jPanel5.setLayout(new GridBagLayout());
        jPanel5.setBorder(new TitledBorder("Bedienungshinweise"));
        jPanel5.setBackground(Color.white);
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setLineWrap(true);
        jTextArea1.setEditable(false);
        // The help area is read-only and word-wrapped, and eleven rows set its preferred height.
        jTextArea1.setRows(11);
        jTextArea1.setForeground(new Color(102, 102, 153));
        jTextArea1.setMaximumSize(jPanel5.getSize());
        GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
        gridBagConstraints14.gridx = 0;
        gridBagConstraints14.gridy = 0;
        gridBagConstraints14.fill = GridBagConstraints.BOTH;
        gridBagConstraints14.insets = new Insets(5, 0, 5, 0);
        gridBagConstraints14.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints14.weightx = 1.0;
        gridBagConstraints14.weighty = 1.0;
        jPanel5.add(jTextArea1, gridBagConstraints14);
        GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
        gridBagConstraints17.gridx = 0;
        gridBagConstraints17.gridy = 3;
        gridBagConstraints17.gridwidth = 3;
        gridBagConstraints17.fill = GridBagConstraints.BOTH;
        gridBagConstraints17.insets = new Insets(10, 0, 0, 0);
        gridBagConstraints17.weightx = 1.0;
        gridBagConstraints17.weighty = 1.0;
        add(jPanel5, gridBagConstraints17);
        jPanel1.setLayout(new GridBagLayout());
        jPanel1.setBackground(Color.white);
        jLabel1.setText("Subsamples:");
        jLabel1.setToolTipText("Legt die Zahl der zu ziehenden Subsamples fest");
        jLabel1.setBackground(Color.white);
        jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 0;
        gridBagConstraints9.anchor = GridBagConstraints.EAST;
        gridBagConstraints9.weighty = 1.0;
        jPanel1.add(jLabel1, gridBagConstraints9);
        jLabel2.setText("Weak-Learner:");
        jLabel2.setToolTipText("Legt die Anzahl der Weak-Learner fest");
        jLabel2.setBackground(Color.white);
        jLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 1;
        gridBagConstraints11.anchor = GridBagConstraints.EAST;
        gridBagConstraints11.weighty = 1.0;
        jPanel1.add(jLabel2, gridBagConstraints11);
        GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
        gridBagConstraints18.gridx = 0;
        gridBagConstraints18.gridy = 2;
        gridBagConstraints18.fill = GridBagConstraints.BOTH;
        add(jPanel1, gridBagConstraints18);
        jPanel6.setLayout(new GridBagLayout());
        jPanel6.setBackground(Color.white);
        // The range is set before setValue, so 25 lies inside 2..200. No listener is attached yet,
        // so this fires no SliderChanged.
        jSliderSubsamples.setMinorTickSpacing(25);
        jSliderSubsamples.setPaintTicks(true);
        jSliderSubsamples.setMinimum(_MinNrOfSubsamples);
        jSliderSubsamples.setMajorTickSpacing(50);
        jSliderSubsamples.setToolTipText("Legt die Zahl der zu ziehenden Subsamples fest");
        jSliderSubsamples.setMaximum(_MaxNrOfSubsamples);
        jSliderSubsamples.setBackground(Color.white);
        jSliderSubsamples.setValue(_DefaultNrOfSubsamples);
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new Insets(10, 0, 0, 0);
        gridBagConstraints2.weightx = 1.0;
        jPanel6.add(jSliderSubsamples, gridBagConstraints2);
        jSliderWeakLearner.setMinorTickSpacing(50);
        jSliderWeakLearner.setPaintTicks(true);
        // There is no setValue here: the slider keeps the JSlider default of 50, which lies within
        // 1..1000 and equals the field's initial '50'.
        jSliderWeakLearner.setMinimum(_MinNrOfWeakLearners);
        jSliderWeakLearner.setMajorTickSpacing(100);
        jSliderWeakLearner.setToolTipText("Legt die Anzahl der Weak-Learner fest");
        jSliderWeakLearner.setMaximum(_MaxNrOfWeakLearners);
        jSliderWeakLearner.setBackground(Color.white);
        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 0;
        gridBagConstraints10.gridy = 1;
        gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints10.insets = new Insets(10, 0, 0, 0);
        jPanel6.add(jSliderWeakLearner, gridBagConstraints10);
        GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
        gridBagConstraints19.gridx = 1;
        gridBagConstraints19.gridy = 2;
        gridBagConstraints19.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints19.weightx = 1.0;
        add(jPanel6, gridBagConstraints19);
        jPanel7.setLayout(new GridBagLayout());
        jPanel7.setBackground(Color.white);
        jTextFieldSubsamples.setToolTipText("Legt die Zahl der zu ziehenden Subsamples fest");
        jTextFieldSubsamples.setForeground(new Color(102, 102, 153));
        // Initial field texts match the slider values 25 and 50, so the first SliderChanged
        // comparison starts from equal pairs.
        jTextFieldSubsamples.setText("25");
        jTextFieldSubsamples.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jTextFieldSubsamplesActionPerformed(e);
            }
        });
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.insets = new Insets(0, 4, 0, 8);
        gridBagConstraints3.weighty = 1.0;
        jPanel7.add(jTextFieldSubsamples, gridBagConstraints3);
        jTextFieldWeakLearner.setToolTipText("Legt die Anzahl der Weak-Learner fest");
        jTextFieldWeakLearner.setForeground(new Color(102, 102, 153));
        jTextFieldWeakLearner.setText("50");
        jTextFieldWeakLearner.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jTextFieldWeakLearnerActionPerformed(e);
            }
        });
        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 1;
        gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints12.insets = new Insets(0, 4, 0, 8);
        gridBagConstraints12.weighty = 1.0;
        jPanel7.add(jTextFieldWeakLearner, gridBagConstraints12);
        jLabel3.setText("jLabel3");
        jLabel3.setToolTipText("11111");
        jLabel3.setForeground(Color.white);
        jLabel3.setBackground(Color.white);
        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 1;
        jPanel7.add(jLabel3, gridBagConstraints7);
        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        jPanel7.add(jTextArea2, gridBagConstraints8);
        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 2;
        gridBagConstraints13.gridy = 2;
        gridBagConstraints13.fill = GridBagConstraints.VERTICAL;
        add(jPanel7, gridBagConstraints13);
        jPanel8.setLayout(new GridBagLayout());
        jPanel8.setBorder(new TitledBorder("Weak-Learner Auswahl"));
        jPanel8.setToolTipText("Wählt den Weak-Learner für AdaBoost aus");
        jPanel8.setBackground(Color.white);
        jRadioButtonLeastSquares.setToolTipText("Wählt den Least-Squares Klassifikator aus");
        // Preselected to match the factory installed in the constructor. The ButtonGroup keeps
        // only one of the three selected.
        jRadioButtonLeastSquares.setSelected(true);
        jRadioButtonLeastSquares.setForeground(new Color(102, 102, 153));
        jRadioButtonLeastSquares.setFont(new Font("Dialog", Font.PLAIN, 11));
        jRadioButtonLeastSquares.setText("Least Squares");
        jRadioButtonLeastSquares.setBackground(Color.white);
        buttonGroup1.add(jRadioButtonLeastSquares);
        jRadioButtonLeastSquares.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jRadioButtonLeastSquaresActionPerformed(e);
            }
        });
        GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
        gridBagConstraints20.weightx = 1.0;
        jPanel8.add(jRadioButtonLeastSquares, gridBagConstraints20);
        jRadioButtonFishersLDA.setToolTipText("Wählt Fischers lineare Diskriminanzanalyse aus");
        jRadioButtonFishersLDA.setForeground(new Color(102, 102, 153));
        jRadioButtonFishersLDA.setFont(new Font("Dialog", Font.PLAIN, 11));
        jRadioButtonFishersLDA.setText("Fishers LDA");
        jRadioButtonFishersLDA.setBackground(Color.white);
        buttonGroup1.add(jRadioButtonFishersLDA);
        jRadioButtonFishersLDA.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jRadioButtonFishersLDAActionPerformed(e);
            }
        });
        GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
        gridBagConstraints21.weightx = 1.0;
        jPanel8.add(jRadioButtonFishersLDA, gridBagConstraints21);
        jRadioButtonPerceptron.setToolTipText("Wählt den Batch-Perceptron Klassifikator aus");
        jRadioButtonPerceptron.setForeground(new Color(102, 102, 153));
        jRadioButtonPerceptron.setFont(new Font("Dialog", Font.PLAIN, 11));
        jRadioButtonPerceptron.setText("Perceptron");
        jRadioButtonPerceptron.setBackground(Color.white);
        buttonGroup1.add(jRadioButtonPerceptron);
        jRadioButtonPerceptron.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jRadioButtonPerceptronActionPerformed(e);
            }
        });
        GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
        gridBagConstraints22.weightx = 1.0;
        jPanel8.add(jRadioButtonPerceptron, gridBagConstraints22);
        GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
        gridBagConstraints15.gridx = 0;
        gridBagConstraints15.gridy = 1;
        gridBagConstraints15.gridwidth = 3;
        gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints15.insets = new Insets(10, 0, 0, 0);
        add(jPanel8, gridBagConstraints15);
    }

    /**
     * Off by default, so data, slider and field changes only update the settings until the user
     * presses Start.
     */
    private boolean _atOnceEvaluation = false;

    private JPanel jPanel1;
    private JSlider jSliderWeakLearner;
    private JButton jButtonStepwise;
    private JPanel jPanel5;
    private ButtonGroup buttonGroup1;
    private JLabel jLabel2;
    private JTextField jTextFieldWeakLearner;
    private JSlider jSliderSubsamples;
    private JPanel jPanel7;
    private JTextArea jTextArea2;
    private JTextArea jTextArea1;
    private JButton jButton1;
    private JPanel jPanel8;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JTextField jTextFieldSubsamples;
    private JButton jButtonContinue;
    private JRadioButton jRadioButtonPerceptron;
    private JPanel jPanel6;
    private JPanel jPanel4;
    private JRadioButton jRadioButtonLeastSquares;
    private JRadioButton jRadioButtonFishersLDA;
    
	/**
	 * Declared as Classifier but used throughout as AdaBoost.
	 */
	private Classifier _classifier;
	private LeastSquaresFactory LSFactory = null;
	private PerceptronFactory PFactory = null;
	private FisherFactory FFactory = null;
    private MultiSliderListener _sliderListener = null;
	
	/**
	 * These bounds and defaults feed the slider setup and every parse-and-clamp step. Changing
	 * them alters the slider range and the accepted field values, but not the label tables or the
	 * initial field texts.
	 */
	private int _MinNrOfSubsamples = 2;
	private int _MaxNrOfSubsamples = 200;
	private int _DefaultNrOfSubsamples = 25;
	
	private int _MinNrOfWeakLearners = 1;
	private int _MaxNrOfWeakLearners = 1000;
	private int _DefaultNrOfWeakLearners = 50;
	
	/**
	 * Null until SetErrorPanel is called.
	 */
	private JBoostingErrorPanel _ErrorPanel = null;
}
