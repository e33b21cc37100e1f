/*
 * Control panel for a perceptron classifier, with Start, Schrittweise and Weiter buttons and a
 * read-only help area. Every button and every data or option event ends in startEstimation. That
 * method may switch the BatchPerceptron's stepwise mode, sets whether the Weiter button is
 * enabled, asks the shared DataManager to train and then shows the classifier's message as the
 * status. As a DataObserver, the panel disables Weiter on data changes and retrains at once when
 * the _atOnceEvaluation flag is on.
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

// ----------------------------------------------------------------------------
// KlassenName       : Perceptronpanel
// Description       : Panel zur Verwaltung des Perzeptrons
// ----------------------------------------------------------------------------

public class JPerceptronPanel extends JPanel implements DataObserver
{
	// ---------------------------------------------------------------
	// Konstruktoren
	// ---------------------------------------------------------------

	public JPerceptronPanel(Classifier classifier)
	{
		// The classifier must be a BatchPerceptron, because startEstimation casts it without a
		// check; it is also handed to the DataManager, whose train() startEstimation calls.
		_classifier = classifier;
		DataManager.getDataManager().setClassifier(classifier);
		// initComponents must run before printHelp, because printHelp writes into jTextArea1,
		// which is created there.
		initComponents();

		printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
	}

	// ---------------------------------------------------------------
	// Initialisierung
	// ---------------------------------------------------------------

	private void initComponents() {
		// Builds two stacked sub-panels: jPanel4 holds the buttons in row 0, and jPanel5 holds the
		// help text in row 1 with weighty 1.0, so it receives all spare height.
		jPanel4 = new JPanel();
		jButton1 = new JButton();
		jButtonStepwise = new JButton();
		jButtonContinue = new JButton();
		jPanel5 = new JPanel();
		jTextArea1 = new JTextArea();

		setLayout(new GridBagLayout());

		setBorder(new TitledBorder("Perzeptron"));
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

		jButtonStepwise.setToolTipText("Schrittweise Ausführung");
		jButtonStepwise.setText("Schrittweise");
		jButtonStepwise.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonStepwiseActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 1;
		gridBagConstraints2.insets = new Insets(10, 10, 0, 0);

		gridBagConstraints2.anchor = GridBagConstraints.WEST;
		jPanel4.add(jButtonStepwise, gridBagConstraints2);

		jButtonContinue.setToolTipText("Schrittweise Ausführung fortsetzen");
		jButtonContinue.setText("Weiter");
		// Weiter starts disabled; only startEstimation calls with resume true enable it, and those
		// come from Schrittweise and from Weiter itself.
		jButtonContinue.setEnabled(false);
		jButtonContinue.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonContinueActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 1;
		gridBagConstraints3.gridy = 1;
		gridBagConstraints3.insets = new Insets(10, 10, 0, 0);
		gridBagConstraints3.anchor = GridBagConstraints.WEST;
		// weightx 1.0 lets this cell take the spare width, which keeps Start and Schrittweise
		// packed to the left.
		gridBagConstraints3.weightx = 1.0;
		jPanel4.add(jButtonContinue, gridBagConstraints3);

		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 0;
		gridBagConstraints4.fill = GridBagConstraints.BOTH;
		gridBagConstraints4.weightx = 1.0;
		add(jPanel4, gridBagConstraints4);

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

		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 1;
		gridBagConstraints5.fill = GridBagConstraints.BOTH;
		gridBagConstraints5.insets = new Insets(10, 0, 0, 0);
		gridBagConstraints5.weightx = 1.0;
		gridBagConstraints5.weighty = 1.0;
		add(jPanel5, gridBagConstraints5);

	}

	// ---------------------------------------------------------------
	// Werte von Benutzerschnittstelle aktualisieren
	// ---------------------------------------------------------------

	private void jTextField1ActionPerformed(ActionEvent evt) {

	}

	/**
	 * stepwise is false here, so the stepwise call is skipped and only train() runs again, with
	 * whatever mode the last stepwise(...) call left; resume true keeps Weiter enabled for the
	 * next click.
	 */
	private void jButtonContinueActionPerformed(ActionEvent evt) {
		startEstimation(false, true);
	}

	/**
	 * Calls stepwise(true), which also enables Weiter, and then replaces the help text with the
	 * hint to press it.
	 */
	private void jButtonStepwiseActionPerformed(ActionEvent evt) {
		startEstimation(true, true);
		DataManager.getDataManager().printHelp("Klicken Sie auf 'Weiter' um mit der " +
                        "schrittweisen Klassifikation fortzufahren.", false);
	}

	/**
	 * The first hint replaces the text (append false) and the next two are appended, so repeated
	 * clicks never pile up hints; the run then calls stepwise(false) and disables Weiter.
	 */
	private void jButtonStartActionPerformed(ActionEvent evt) {
		DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
		DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
		DataManager.getDataManager().printHelp("Um die einzelnen Schritte des Klassifikationsvorgangs sehen zu können, klicken Sie auf 'Schrittweise'.", true);
		startEstimation(true, false);
	}

	/**
	 * Same pattern as the other data events: Weiter is disabled, and a full run follows only when
	 * at-once evaluation is on.
	 */
	public void DataDatasetsChanged(int action, int datasetNr)
	{
		jButtonContinue.setEnabled(false);
		if (_atOnceEvaluation)
		{
			startEstimation(true, false);
		}
	}

	public void DataObjectAdded(Obj object)
	{
		jButtonContinue.setEnabled(false);
		if (_atOnceEvaluation)
		{
			startEstimation(true, false);
		}
		// The help text is reset after every added object, whether or not training ran.
		DataManager.getDataManager().printHelp("Fügen Sie im Eingabefenster neue Objekte zum Datensatz hinzu.", false);
		DataManager.getDataManager().printHelp("Starten Sie die Klassifikation durch Klicken auf 'Start'.", true);
		DataManager.getDataManager().printHelp("Um die einzelnen Schritte der " +
                             "Klassifikation sehen zu können, klicken Sie auf 'Schrittweise'.", true);

	}

	/**
	 * Removing all objects only disables Weiter; no training starts here, even with at-once
	 * evaluation on.
	 */
	public void DataAllObjectsRemoved()
	{
		jButtonContinue.setEnabled(false);
	}

	public void DataObjectRemoved(Obj object)
	{
		jButtonContinue.setEnabled(false);
		if (_atOnceEvaluation)
		{
			startEstimation(true, false);
		}
	}

	public void DataCurrentDatasetChanged(int datasetNr)
	{
		jButtonContinue.setEnabled(false);
		if (_atOnceEvaluation)
		{
			startEstimation(true, false);
		}
	}

	public void DataActionChanged(int action)
	{
	}

	public void printMessage(String msg) {

	}

	/**
	 * Turning the option on trains once straight away; turning it off leaves the last result
	 * shown.
	 */
	public void OptionChanged(boolean atOnceEvaluation)
	{
		_atOnceEvaluation = atOnceEvaluation;
		if (_atOnceEvaluation)
		{
			startEstimation(true, false);
		}
	}

	/**
	 * stepwise decides whether BatchPerceptron.stepwise(resume) is called at all; resume goes to
	 * that call and also sets Weiter's enabled state. Start uses (true, false), Schrittweise
	 * (true, true) and Weiter (false, true).
	 */
	private void startEstimation(boolean stepwise, boolean resume)
	{
		if (stepwise)
		{
			((BatchPerceptron)_classifier).stepwise(resume);
		}
		jButtonContinue.setEnabled(resume);
		DataManager.getDataManager().printStatus("Klassifikation läuft...");
		DataManager.getDataManager().train();
		DataManager.getDataManager().printStatus(((BatchPerceptron)_classifier).messageText());
	}

	public void printHelp(String msg, boolean append)
	{
		// Each message is followed by a blank line, and append false replaces the whole text; for
		// example, "A" and then an appended "B" give "A\n\nB\n\n".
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
      private JButton jButtonStepwise;
      private JButton jButtonContinue;

	private JPanel jPanel5;
	private JTextArea jTextArea1;

	/**
	 * Set only in OptionChanged; while it is false, data events never start training.
	 */
	private boolean _atOnceEvaluation = false;
	private Classifier _classifier;
}
