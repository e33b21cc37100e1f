/*
 * Assembles the linear-kernel SVM demo: it initialises the shared DataManager, creates one SVM set
 * to the linear kernel and builds the output, data, control and status panels around it. Each
 * panel is attached to the DataManager as an observer. The control panel gets the same SVM whose
 * support vectors the output panel draws.
 */
package classifier;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JApplet;

import libsvm.svm_parameter;

// ----------------------------------------------------------------------------
// KlassenName       : JSVMLinearKernelApplet
// Description       : Applet für die SVM mit linearem Kernel
// ----------------------------------------------------------------------------

public class JSVMLinearKernelApplet extends JApplet
{
	// ---------------------------------------------------------------
	// Konstruktoren
	// ---------------------------------------------------------------

	public JSVMLinearKernelApplet()
	{
		// The DataManager singleton is fetched before init() is called on it, and every panel
		// created below works through it.
		DataManager.getDataManager();
		DataManager.init();
		_classifier = new SVM(false);
		_classifier.setKernelType(svm_parameter.LINEAR);

		_jOutputPanel = new JSVMOutputPanel();
		// The output panel takes an array of SVMs; this applet passes one element.
		SVM[] svm = {_classifier};
		_jOutputPanel.setSVM(svm);

		_jDataPanel = new J2ClassDataPanel();
		_jStatusPanel = new JStatusPanel();

		_jSVMLinearKernelPanel = new JSVMLinearKernelPanel(_classifier);

		// The output panel fills column 0 across three rows and, as the only cell with non-zero
		// weightx, takes all spare width; column 1 stacks the data, SVM control and status panels.
		getContentPane().setLayout(new GridBagLayout());

		DataManager.getDataManager().attach(_jOutputPanel);
		// The output panel acts as its own mouse and mouse-motion listener.
		_jOutputPanel.addMouseListener(_jOutputPanel);
		_jOutputPanel.addMouseMotionListener(_jOutputPanel);

		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
	    gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridheight = 3;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 2.0;
		gridBagConstraints1.weighty = 1.0;
		getContentPane().add(_jOutputPanel, gridBagConstraints1);

		DataManager.getDataManager().attach(_jDataPanel);
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 1;
	    gridBagConstraints2.gridy = 0;
		gridBagConstraints2.gridwidth = 1;
		gridBagConstraints2.gridheight = 1;
		gridBagConstraints2.fill = GridBagConstraints.BOTH;
		gridBagConstraints2.weightx = 0.0;
		gridBagConstraints2.weighty = 0.0;
		getContentPane().add(_jDataPanel, gridBagConstraints2);

		DataManager.getDataManager().attach(_jSVMLinearKernelPanel);
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 1;
	    gridBagConstraints3.gridy = 1;
		gridBagConstraints3.gridwidth = 1;
		gridBagConstraints3.gridheight = 1;
		gridBagConstraints3.fill = GridBagConstraints.BOTH;
		gridBagConstraints3.weightx = 0.0;
		// weighty 1.0 makes the SVM control panel the one that grows in height within column 1.
		gridBagConstraints3.weighty = 1.0;
		getContentPane().add(_jSVMLinearKernelPanel, gridBagConstraints3);

        DataManager.getDataManager().attach(_jStatusPanel);
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 1;
	    gridBagConstraints4.gridy = 2;
		gridBagConstraints4.fill = GridBagConstraints.BOTH;
		gridBagConstraints4.weightx = 0.0;
		gridBagConstraints4.weighty = 0.0;
		getContentPane().add(_jStatusPanel, gridBagConstraints4);

	}

	// ---------------------------------------------------------------
	// Initialisierung
	// ---------------------------------------------------------------

	private void initComponents()
	{
		getContentPane().setLayout(null);
	}

	private JSVMOutputPanel _jOutputPanel;

	private JStatusPanel _jStatusPanel;

	private J2ClassDataPanel _jDataPanel;

	private JSVMLinearKernelPanel _jSVMLinearKernelPanel;

	private SVM _classifier;


}
